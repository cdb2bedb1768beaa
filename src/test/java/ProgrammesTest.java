import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/*
 * Lance chaque programme comme depuis la racine du projet (il faut un affichage, cf. README)
 * et lit ce qu'il ecrit.
 */
public class ProgrammesTest {

	// GraphStream journalise sous des noms de classe courts: on ecoute la racine
	private static final Logger RACINE = Logger.getLogger("");

	private final ByteArrayOutputStream sortie = new ByteArrayOutputStream();
	private final ByteArrayOutputStream erreurs = new ByteArrayOutputStream();
	/**
	 * Synchronized because records may arrive from the viewer's own thread.
	 */
	private final List<String> avertissements = Collections.synchronizedList(new ArrayList<String>());
	private final Handler journal = new Handler() {
		public void publish(LogRecord r) {
			// Only WARNING and above fail a test. Lower-level messages are ignored.
			if (r.getLevel().intValue() >= Level.WARNING.intValue())
				avertissements.add(r.getLoggerName() + ": " + r.getMessage());
		}
		public void flush() {
		}
		public void close() {
		}
	};
	private PrintStream out, err;

	@Before
	public void capturer() {
		out = System.out;
		err = System.err;
		System.setOut(new PrintStream(sortie, true));
		System.setErr(new PrintStream(erreurs, true));
		RACINE.addHandler(journal);
	}

	@After
	public void rendre() {
		// The root logger outlives each test. Removing the handler keeps handlers from piling up
		// across tests.
		RACINE.removeHandler(journal);
		System.setOut(out);
		System.setErr(err);
	}

	/* la vue lit la feuille de style dans son propre fil: on lui laisse le temps */
	private void verifierSansErreur() throws InterruptedException {
		Thread.sleep(2000);
		// Comparing strings puts any warning text in the failure message.
		assertEquals("[]", avertissements.toString());
		assertEquals("", erreurs.toString());
	}

	@Test
	public void tp1ChargeEtStyleSansErreur() throws Exception {
		TP1.main(new String[0]);
		verifierSansErreur();
	}

	@Test
	public void tp2CompteLesPlusCourtsCheminsDepuisC() throws Exception {
		TP2.main(new String[0]);
		TreeMap<String, String> poids = new TreeMap<String, String>();
		String ligne = sortie.toString().trim();
		// The output is one map printed as "{k=v, ...}". The braces are stripped and the pairs are
		// re-put in a TreeMap, so the comparison does not depend on printed key order.
		for (String paire : ligne.substring(1, ligne.length() - 1).split(", ")) {
			String[] cle = paire.split("=");
			poids.put(cle[0], cle[1]);
		}
		// data/exemple.dgs : b par a et d, f par d et e, g par b (2) et f (2)
		assertEquals("{a=1, b=2, c=0, d=1, e=1, f=2, g=4}", poids.toString());
		verifierSansErreur();
	}

	@Test
	public void tpPlusCourtCheminDonneTroisDiametresEgaux() throws Exception {
		TpPlusCourtChemin.main(new String[0]);
		// \R accepts both \n and \r\n line endings.
		String[] lignes = sortie.toString().trim().split("\\R");
		int n = lignes.length;
		assertEquals("noeuds : 25", lignes[0]);
		assertEquals("arretes : 40", lignes[1]);
		// diametre de data/lh.dgs (Floyd-Warshall fait a part sur les longueurs du fichier)
		assertEquals("1278.0", lignes[n - 3]);
		assertEquals("1278.0", lignes[n - 2]);
		assertEquals("1278.0", lignes[n - 1]);
		verifierSansErreur();
	}
}
