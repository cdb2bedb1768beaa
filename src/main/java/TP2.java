import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.graphstream.graph.BreadthFirstIterator;
import org.graphstream.graph.Edge;
import org.graphstream.graph.Graph;
import org.graphstream.graph.Node;
import org.graphstream.graph.implementations.SingleGraph;
import org.graphstream.stream.GraphParseException;

/* 
 * Prise de parcours en largeur de graphe
 */

public class TP2 {

	public static void main(String[] args) {

		/*
		 * creation d'un graphe en memoire vide
		 */
		Graph g = new SingleGraph("exemple");

		/*
		 * remplissage du graphe en lisant un fichier
		 */
		try {
			g.read("data/exemple.dgs");
		} catch (IOException e) {
			e.printStackTrace();
		} catch (GraphParseException e2) {
			e2.printStackTrace();
		}

		
		/*
		 * la ligne suivante change la couleur des aretes.
		 * noter aussi que les aretes sont tres fines
		 */
		g.addAttribute("ui.stylesheet", "edge { fill-color: #CACACA; }");
		

		/*
		 * afficher la distance au point de d√©part en label
		 */
		
		//le noeud "a" sera le point de depart du breadth first iterator
		BreadthFirstIterator<Node> bfi = new BreadthFirstIterator<Node>(g.getNode("a")); 
		// Labels every node reachable from "a" with its breadth-first depth; unreachable nodes
		// keep no label.
		while (bfi.hasNext()) {
			Node v = bfi.next();
			v.setAttribute("label", v.getId()+ "(" + bfi.getDepthOf(v) + ")");
		}

		// Distances come from our own BFS started at "c", not from the iterator above.
		HashMap<Node, Integer> distance  = bfs(g, g.getNode("c"));
		
		HashMap<Node, Integer> poids = new HashMap<Node, Integer>();
		
		// Les noeuds sont visites par distance croissante depuis "c", donc le compte d'un voisin
		// plus proche est deja final quand on le lit.
		BreadthFirstIterator<Node> parcours = new BreadthFirstIterator<Node>(g.getNode("c"));
		while (parcours.hasNext()) {
			Node c = parcours.next();
			poids.put(c, 0);
			int nb = 0;
			Iterator<Node> it = c.getNeighborNodeIterator();
			while (it.hasNext()) {
				Node n = it.next();
				// Only neighbours strictly closer to "c" add to the count; an unvisited neighbour
				// still holds 100.
				if (distance.get(n) < distance.get(c)){
					// La source "c" (compte 0) donne un chemin; un autre voisin ajoute son compte.
					if (poids.get(n) == 0){
						nb++;						
					} else {
						nb+= poids.get(n);						
					} 
				} 
			}
			poids.put(c, poids.get(c) + nb);
		}

		

		System.out.println(poids);
		
		/*
		 * visualisation
		 */
		g.display(false);		
		
	}
	
	/**
	 * Breadth-first search from s; the open list is used as a FIFO queue, so distances are hop
	 * counts.
	 */
	private static HashMap<Node, Integer> bfs(Graph g, Node s) {
		ArrayList<Node> open = new ArrayList<Node>() ;
		HashMap<Node, Integer> dist = new HashMap<Node, Integer>();
		for (int i = 0; i < g.getNodeCount(); i++) {
			Node v = g.getNode(i) ;
			// 100 marks "not reached yet"; a node really 100 hops away would be taken as
			// unvisited.
			dist.put(v, 100) ;
		}
		dist.put(s, 0) ;
		open.add(s) ;
		while (! open.isEmpty()){
			// remove(0) on an ArrayList shifts the list, costing time linear in its size per step.
			Node v = open.remove(0) ;
			Iterator<Edge> it = v.getEdgeIterator() ;
			while (it.hasNext()){
				Edge e = it.next() ;
				Node u = e.getOpposite(v) ;
				if (dist.get(u) == 100){		
					dist.put(u, dist.get(v)+1) ;
					open.add(u) ;
					// Colours the BFS tree edges, each set once when its far node is first
					// reached.
					e.setAttribute("ui.style", "fill-color:black;");
				}
			}
		}
		return dist ;
	}
}
