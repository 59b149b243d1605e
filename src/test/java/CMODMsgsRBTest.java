/*
 * Compares each translated bundle of the installer's messages with the base bundle.
 * keysAndPlaceholders reduces a bundle to a sorted list of "key placeholders" strings, so two
 * bundles compare equal regardless of key order or placeholder order. Each message is then checked
 * for the listed characters and for placeholders left unformatted.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.Enumeration;
import java.util.ListResourceBundle;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Catches a broken translation of the installer's messages.
 */
public class CMODMsgsRBTest {

	private static final String[] LANGUAGES = {"de", "en", "es", "fr", "it", "ja", "ko"};

	/** each key with its placeholders, in any order a translation puts them, as "KEY [{0}, {1}]", sorted */
	private static Vector keysAndPlaceholders(ListResourceBundle bundle) {
		Vector result = new Vector();
		for (Enumeration keys = bundle.getKeys(); keys.hasMoreElements();) {
			String key = (String)keys.nextElement();
			// Matches single-digit placeholders such as {0}; a placeholder with a format type,
			// such as {0,number}, is not counted.
			Matcher m = Pattern.compile("\\{\\d\\}").matcher(bundle.getString(key));
			Vector placeholders = new Vector();
			while (m.find())
				placeholders.addElement(m.group());
			Collections.sort(placeholders);
			result.addElement(key + " " + placeholders);
		}
		Collections.sort(result);
		return result;
	}

	@Test
	public void everyTranslationHoldsTheBaseKeysWithTheSamePlaceholders() throws Exception {
		Vector base = keysAndPlaceholders(new CMODMsgsRB());
		for (int i = 0; i < LANGUAGES.length; i++) {
			// Each language bundle is loaded as a class named CMODMsgsRB_ plus its code; a missing
			// one ends the test with ClassNotFoundException.
			ListResourceBundle bundle = (ListResourceBundle)Class.forName("CMODMsgsRB_" + LANGUAGES[i]).newInstance();
			assertEquals(LANGUAGES[i], base, keysAndPlaceholders(bundle));
			for (Enumeration keys = bundle.getKeys(); keys.hasMoreElements();) {
				String key = (String)keys.nextElement();
				String message = bundle.getString(key);
				assertFalse(LANGUAGES[i] + ": code page 850 read as 1252", message.matches(".*[\u201a\u0160\u02c6\u0192].*"));
				// MessageFormat treats an apostrophe as a quote, so l'{0} formats as l{0}. Any '{'
				// left in the output fails the test.
				if (message.indexOf('{') >= 0)
					assertEquals(LANGUAGES[i] + " " + key + ": an apostrophe quotes a placeholder", -1, MessageFormat.format(message, new Object[] {"a", "b", "c"}).indexOf('{'));
			}
		}
	}
}
