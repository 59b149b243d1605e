import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Prints one message of the installer's bundles, as the installer looks it up: the bundle for the
 * locale, the arguments, if any, filled in by position; a message without arguments is shown as it stands.
 * <pre>
 * java -cp target/classes BundleExample BUNDLE LOCALE KEY [ARG...]
 * </pre>
 * LOCALE is a tag such as fr or zh-TW.
 */
public class BundleExample {

	public static void main(String[] args) {
		if (args.length < 3) {
			System.out.println("usage: BundleExample BUNDLE LOCALE KEY [ARG...]");
			System.exit(1);
		}
		// Everything after the key becomes a message argument: {0} is args[3], {1} is args[4], and
		// so on.
		String[] messageArgs = new String[args.length - 3];
		System.arraycopy(args, 3, messageArgs, 0, messageArgs.length);
		try {
			ResourceBundle bundle = ResourceBundle.getBundle(args[0], Locale.forLanguageTag(args[1]));
			String message = bundle.getString(args[2]);
			// Only a message with arguments goes through MessageFormat, so apostrophes and braces
			// in a message without arguments print exactly as written.
			System.out.println(messageArgs.length == 0 ? message : MessageFormat.format(message, (Object[])messageArgs));
		}
		catch (MissingResourceException e) {
			// A missing bundle or key prints the exception text and exits with status 1.
			System.out.println(e.getMessage());
			System.exit(1);
		}
	}
}
