import java.io.IOException;

import org.graphstream.graph.Graph;
import org.graphstream.graph.implementations.SingleGraph;
import org.graphstream.stream.GraphParseException;

/* 
 * Prise de connaissance avec GraphStream
 */

public class TP1 {

	/**
	 * Loads a DGS file into a single graph, styles it and shows it; node ids "b" and "c" must
	 * exist in the file.
	 */
	public static void main(String[] args) {

		/*
		 * creation d'un graphe en memoire vide
		 */
		Graph g = new SingleGraph("exemple");

		/*
		 * remplissage du graphe en lisant un fichier
		 */
		try {
			// A read or parse failure is only printed, so the code below runs on an empty or
			// partly loaded graph.
			g.read("data/exemple.dgs");
		} catch (IOException e) {
			e.printStackTrace();
		} catch (GraphParseException e2) {
			e2.printStackTrace();
		}

		/*
		 * visualisation
		 */
		g.display(false);

		/*
		 * utilisation de feuille de style pour customiser
		 */		
		g.addAttribute("ui.stylesheet", "url('file:style/ssc.css')");

		// getNode returns null for an unknown id, so a file without node "b" ends here with a
		// NullPointerException.
		g.getNode("b").addAttribute("ui.class", "important");
		
		/*
		 * on peut aussi customiser a la main: ... dans la vue les couleurs/taille/etc seront appliquees...
		 */
		g.getNode("c").addAttribute("ui.style", "fill-color:blue; size:20px;");
		
		/*
		 * il est auusi possible d'ajout des attributs a des aretes ou le graphe
		 */
		g.setAttribute("ui.quality");
		
		/*
		 * petite precision: on peut mettre autant d'arguments que l'on veut dans setAttribute
		 * setAttribute(String name, Object ... values) 
		 * de meme pour addAttribute...
		 */
		g.setAttribute("ui.antialias");
	

	}

}
