/*
 * Builds a user input panel with eleven fields, one of each type from 1 to 10 plus a second text
 * field without a caption, and shows its Swing face in a window. main moves the work onto the
 * Swing event thread. show joins the file service, a wizard and the fields to the panel, then runs
 * initialize before entering on the Swing face, with the panel as the source of both events.
 * Closing the window disposes it, and windowClosed prints every field through print before ending
 * the process.
 */
import com.ibm.wizard.platform.as400.IBMAS400FileServiceImpl;
import com.installshield.wizard.Wizard;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.service.WizardServices;
import com.installshield.wizard.service.file.FileService;
import com.installshield.wizard.swing.SwingWizardUI;
import com.installshield.wizardx.panels.UserInputField;
import com.installshield.wizardx.panels.UserInputFieldChoice;
import com.installshield.wizardx.panels.UserInputPanel;
import com.installshield.wizardx.panels.UserInputPanelSwingImpl;

import java.awt.Color;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Plays the installer host for the user input panel: a panel with one field of each type, its
 * Swing face initialized and entered inside a window. When the window closes, it prints each
 * field's caption, value and selected choices.
 * <pre>
 * java -cp target/classes UserInputPanelExample [-remote]
 * </pre>
 * With -remote the panel gets the OS/400 file service, so Browse opens the DirectoryBrowser.
 */
public class UserInputPanelExample {

	/**
	 * The panel gets the OS/400 file service only when the first argument is exactly -remote; any
	 * other arguments are ignored.
	 */
	public static void main(String[] args) {
		final boolean remote = args.length > 0 && args[0].equals("-remote");
		// Building the window inside invokeLater keeps every Swing object on the event dispatch
		// thread, and main returns at once.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				show(remote);
			}
		});
	}

	private static void show(boolean remote) {
		SwingWizardUI ui = new SwingWizardUI(new Color(232, 238, 247));
		ui.setWizardColors();

		WizardServices services = new WizardServices();
		// Both services go under the same key, so the two modes differ only in the class of the
		// object the panel finds there.
		services.putService("fileService", remote ? new IBMAS400FileServiceImpl() : new FileService());

		final UserInputPanel panel = new UserInputPanel();
		panel.setBeanId("userInput");
		panel.setServices(services);
		panel.setWizard(new Wizard(ui));
		panel.setFieldSpacing(8);
		panel.setFields(new UserInputField[] {
			field(1, "", 1, "Enter the settings of your installation.", null),
			field(2, "&Name:", 2, "admin", null),
			field(3, "Password:", 2, "", null),
			field(4, "Configuration file:", 1, "/etc/hosts", null),
			field(5, "Install directory:", 1, "/tmp", null),
			field(6, "Setup type:", 1, "", new String[] {"Typical", "Custom", "Minimal"}),
			field(7, "Components:", 1, "", new String[] {"Server", "Client", "Documentation"}),
			field(8, "Languages:", 1, "", new String[] {"English", "French", "German", "Italian", "Japanese", "Korean", "Spanish"}),
			field(9, "Database:", 2, "", new String[] {"DB", "Files", "Memory", "Remote", "None"}),
			field(10, "Start mode:", 2, "", new String[] {"Automatic", "Manual", "Disabled"}),
			field(2, "", 1, "a field with no caption", null),
		});
		// Indexes 3 and 4 are the file and directory fields. The & in each label marks a different
		// letter, B and r, so the two buttons do not share a mnemonic.
		panel.getFields()[3].setBrowseLabel("&Browse...");
		panel.getFields()[4].setBrowseLabel("B&rowse...");
		// Index 5 is the radio list. This insets text has three parts of the top,left,bottom,right
		// form, and its second part is not a number.
		panel.getFields()[5].setInsets("5,x,3");

		UserInputPanelSwingImpl impl = new UserInputPanelSwingImpl();
		JFrame frame = new JFrame("User input");
		frame.getContentPane().add(impl);
		// The face is added to the frame first. Then initialize and entering run in that order,
		// each on an event whose source is the panel.
		impl.initialize(new WizardBeanEvent(panel));
		impl.entering(new WizardBeanEvent(panel));
		frame.setSize(520, 640);
		// With DISPOSE_ON_CLOSE the frame is disposed and windowClosed fires. EXIT_ON_CLOSE would
		// end the process while the window is closing, before print could run.
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosed(WindowEvent e) {
				print(panel);
				System.exit(0);
			}
		});
		frame.setVisible(true);
	}

	/**
	 * A field; choices, if any, with the second one selected.
	 */
	private static UserInputField field(int type, String caption, int captionLocation, String value, String[] choices) {
		UserInputField field = new UserInputField();
		field.setType(type);
		field.setCaption(caption);
		field.setCaptionLocation(captionLocation);
		field.setValue(value);
		if (choices != null) {
			UserInputFieldChoice[] c = new UserInputFieldChoice[choices.length];
			// i == 1 selects the second choice. For example, Setup type starts on Custom and
			// Database starts on Files.
			for (int i = 0; i < choices.length; i++)
				c[i] = new UserInputFieldChoice(choices[i], i == 1);
			field.setChoices(c);
		}
		return field;
	}

	/**
	 * For each field, prints its caption in brackets, so a field without a caption shows as [].
	 * Next comes its quoted value, then the display names of its selected choices joined by ", ".
	 * For example, a check list with Server and Documentation picked gives selected=[Server,
	 * Documentation].
	 */
	private static void print(UserInputPanel panel) {
		UserInputField[] fields = panel.getFields();
		for (int i = 0; i < fields.length; i++) {
			StringBuffer selected = new StringBuffer();
			// A field that was never given choices keeps the empty array from UserInputField, so
			// the selected part is left off.
			UserInputFieldChoice[] choices = fields[i].getChoices();
			for (int j = 0; j < choices.length; j++) {
				if (fields[i].isChoiceSelected(j))
					selected.append(selected.length() > 0 ? ", " : "").append(choices[j].getDisplayName());
			}
			System.out.println("[" + fields[i].getCaption() + "] value=\"" + fields[i].getValue() + "\""
				+ (choices.length > 0 ? " selected=[" + selected + "]" : ""));
		}
	}
}
