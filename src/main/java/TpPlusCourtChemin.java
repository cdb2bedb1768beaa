/*
 * Loads a road graph from a DGS file and prints its size, average degree, degree distribution and
 * clustering, then measures shortest paths weighted by the edges' "length" attribute. One Dijkstra
 * instance is reused throughout: it paints one random pair's path blue, then takes each node as
 * source to sum all distances and find the longest shortest path. APSP then recomputes every pair,
 * and its maximum is printed beside the Dijkstra one and the Toolkit diameter. Finally the
 * Dijkstra diameter path is painted red before display.
 */
import java.io.IOException;

import org.graphstream.algorithm.APSP;
import org.graphstream.algorithm.Dijkstra;
import org.graphstream.algorithm.Toolkit;
import org.graphstream.graph.Edge;
import org.graphstream.graph.Graph;
import org.graphstream.graph.Node;
import org.graphstream.graph.implementations.SingleGraph;
import org.graphstream.stream.GraphParseException;

/*
 * Utilisation autres algorithmes
 */

public class TpPlusCourtChemin {

	public static void main(String[] args) {
			
		/*
		 * creation d'un graphe en memoire vide
		 */
		Graph g = new SingleGraph("leHavre");

		/*
		 * remplissage du graphe en lisant un fichier
		 */
		try {
			g.read("data/lh.dgs");
		} catch (IOException e) {
			e.printStackTrace();
		} catch (GraphParseException e2) {
			e2.printStackTrace();
		}

		/*
		 * visualisation...
		 */
		g.addAttribute("ui.stylesheet", "node {size: 3px; fill-color: #777; text-mode: hidden; z-index: 0;} edge { shape: line; fill-color: #222; arrow-size: 3px, 2px;}");
		g.addAttribute("ui.quality");
		g.addAttribute("ui.antialias");
		
		
		int nbNode = g.getNodeCount() ;
		System.out.println("noeuds : " + nbNode) ;
		
		int nbEdge = g.getEdgeCount() ;
		System.out.println("arretes : " + nbEdge) ;
		
		double avgD = Toolkit.averageDegree(g) ;
		System.out.println("degres : " + avgD) ;
		
		// Entry i counts the nodes of degree i, so each printed value is the share of nodes with
		// that degree; zero entries are skipped.
		int[] distD = Toolkit.degreeDistribution(g) ;
		for (int i = 0  ; i < distD.length ; i++){
			if (distD[i] >0)
				System.out.printf("%6d%20.8f%n" , i, (double)distD[i]/nbNode);
        }
		
		double avgCC = Toolkit.averageClusteringCoefficient(g) ;
		System.out.println("clustering : " + avgCC) ;

		
		/*
		 * Dijkstra
		 */
		Dijkstra dijkstra = new Dijkstra(Dijkstra.Element.EDGE, "result", "length");
		
		// Math.random() is below 1, so the truncated index lies in 0..n-1; with 10 nodes, 0.73
		// gives node 7.
		double source = Math.random() * g.getNodeCount() ;		
		double puit = Math.random() * g.getNodeCount() ;

		// init must come before setSource and compute; each later setSource plus compute replaces
		// the previous results.
		dijkstra.init(g);				

		dijkstra.setSource(g.getNode((int) source));

		dijkstra.compute();
		 
		for (Edge e : dijkstra.getPathEdges(g.getNode((int) puit))){
			e.addAttribute("ui.style", "fill-color: blue;");
			e.addAttribute("label", (Object) e.getAttribute("length")) ;
		}
		 
		long debutD = System.currentTimeMillis() ;
		double dist = 0 ;
		
		double diamD = 0.0 ;
		Node diamDS = null ; 
		Node diamDP = null ;
	
		for (Node s: g) {
			dijkstra.setSource(s);
			dijkstra.compute();
			
			for (Node p : g){
				double length = dijkstra.getPathLength(p) ;
				// The strict comparison keeps the first pair found among equal maxima.
				if (length > diamD) {
					diamD = length ;
					diamDS = s ; 
					diamDP = p ;
				}
				dist += length ;
			}
		}
		
		// The divisor counts all n*n ordered pairs, including each node paired with itself at
		// length 0.
		System.out.println("Distance moyenne : " + dist/(g.getNodeCount()*g.getNodeCount())) ;
		
		// This timing also covers the average printed above.
		long finD = System.currentTimeMillis() ;
		System.out.println("Temps pour dijkstra : " + (finD - debutD)); 

		APSP apsp = new APSP() ;
		apsp.init(g);
		apsp.setDirected(false);
		apsp.setWeightAttributeName("length");
		apsp.compute();
	
		double diamFW = 0.0 ;
		Node diamFWS = null ; 
		Node diamFWP = null ;
		
		for (Node s: g){
			// APSP.compute stored this attribute on every node, so it must run before this loop.
			APSP.APSPInfo info = s.getAttribute("APSPInfo");
			for (Node p : g){
				double length = info.getShortestPathTo(p.getId()).getPathWeight("length") ;
				if (length > diamFW) {
					diamFW = length ;
					diamFWS = s ; 
					diamFWP = p ;
				}
			}
		}

		System.out.println("Temps pour Floyd-Warshall : " + (System.currentTimeMillis() - finD)); 

		System.out.println(Toolkit.diameter(g, "length", false));
		System.out.println(diamD);
		System.out.println(diamFW);
		
		// The loop left results for the last source, so the diameter source is computed again
		// before its path is read.
		dijkstra.setSource(diamDS);
		dijkstra.compute();
		 
		for (Edge e : dijkstra.getPathEdges(diamDP)){
			e.addAttribute("ui.style", "fill-color: red;");
		}
		
		/*
		 * Visualisation
		 */
		
		g.display(false);

	}
}
