/*
 * Drives UserInputPanelSwingImpl without a window. enter joins the fields and a chosen file
 * service to a panel and runs initialize, then entering. The tests check which components entering
 * builds and that edits in them reach the fields and their choices. They also check how
 * UserInputPanelLayout places captions at the left and above, what the browse button does under
 * each file service, and what build declares. view digs out the container of field components from
 * the scroll pane the face puts first.
 */
package com.installshield.wizardx.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.wizard.platform.as400.IBMAS400FileServiceImpl;
import com.installshield.wizard.Wizard;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.service.WizardServices;
import com.installshield.wizard.service.file.FileService;
import com.installshield.wizard.swing.SwingWizardUI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.HeadlessException;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * Runs the panel's Swing face headless, as the host example joins it: initialized and entered on
 * a UserInputPanel, with no window.
 */
public class UserInputPanelSwingImplTest {

	/**
	 * Every test field gets the choices one, two and three, with two selected, even a field type
	 * that shows no choices.
	 */
	private static UserInputField field(int type, String caption, int captionLocation) {
		UserInputField field = new UserInputField();
		field.setType(type);
		field.setCaption(caption);
		field.setCaptionLocation(captionLocation);
		field.setChoices(new UserInputFieldChoice[] {
			new UserInputFieldChoice("one", false), new UserInputFieldChoice("two", true), new UserInputFieldChoice("three", false)});
		return field;
	}

	private static UserInputPanelSwingImpl enter(UserInputField[] fields, FileService fileService) {
		WizardServices services = new WizardServices();
		services.putService("fileService", fileService);
		UserInputPanel panel = new UserInputPanel();
		panel.setServices(services);
		panel.setWizard(new Wizard(new SwingWizardUI(Color.white)));
		panel.setFields(fields);
		UserInputPanelSwingImpl impl = new UserInputPanelSwingImpl();
		impl.initialize(new WizardBeanEvent(panel));
		impl.entering(new WizardBeanEvent(panel));
		return impl;
	}

	/** the panel that holds the fields' components */
	private static Container view(UserInputPanelSwingImpl impl) {
		// Child 0 of the face is a scroll pane. Its viewport's view is a container whose child 0
		// holds the fields' components.
		return (Container)((Container)((JScrollPane)impl.getComponent(0)).getViewport().getView()).getComponent(0);
	}

	@Test
	public void enteringBuildsAComponentForEachKnownTypeAndSkipsAnUnknownOne() {
		UserInputField[] fields = new UserInputField[11];
		for (int i = 0; i < 10; i++)
			fields[i] = field(i + 1, "", 1);
		fields[10] = field(42, "caption of nothing", 1);
		UserInputPanelSwingImpl impl = enter(fields, new FileService());
		// Ten fields with empty captions give exactly ten components, so an empty caption adds no
		// component. Type 42 adds neither a field nor its non-empty caption, and has no component
		// mapped.
		assertEquals(10, view(impl).getComponentCount());
		for (int i = 0; i < 10; i++)
			assertNotNull(impl.getComponentForField(fields[i]));
		assertNull(impl.getComponentForField(fields[10]));
	}

	@Test
	public void typedTextReachesTheField() {
		UserInputField text = field(2, "Name", 1);
		UserInputField password = field(3, "Password", 2);
		UserInputPanelSwingImpl impl = enter(new UserInputField[] {text, password}, new FileService());
		((JTextField)impl.getComponentForField(text)).setText("admin");
		((JTextField)impl.getComponentForField(password)).setText("secret");
		assertEquals("admin", text.getValue());
		assertEquals("secret", password.getValue());
	}

	@Test
	public void picksReachTheChoices() {
		UserInputField radio = field(6, "", 1);
		UserInputField check = field(7, "", 1);
		UserInputField list = field(9, "", 1);
		UserInputField dropDown = field(10, "", 1);
		UserInputPanelSwingImpl impl = enter(new UserInputField[] {radio, check, list, dropDown}, new FileService());

		((JRadioButton)impl.getComponentForField(radio).getComponent(2)).setSelected(true);
		assertFalse(radio.isChoiceSelected(1));
		assertTrue(radio.isChoiceSelected(2));

		((JCheckBox)impl.getComponentForField(check).getComponent(0)).setSelected(true);
		assertTrue(check.isChoiceSelected(0) && check.isChoiceSelected(1));

		((JList)impl.getComponentForField(list)).setSelectedIndex(0);
		assertTrue(list.isChoiceSelected(0));
		assertFalse(list.isChoiceSelected(1));

		((JComboBox)impl.getComponentForField(dropDown)).setSelectedIndex(2);
		assertFalse(dropDown.isChoiceSelected(1));
		assertTrue(dropDown.isChoiceSelected(2));
	}

	@Test
	public void theLayoutPutsLeftCaptionsInOneColumnBesideTheirFieldsAndOtherCaptionsAbove() {
		// Each field adds its caption, then its own component, giving six components: two rows
		// with the caption at the left, then one with the caption above.
		UserInputPanelSwingImpl impl = enter(new UserInputField[] {
			field(2, "A long caption at the left", 2), field(2, "Short", 2), field(2, "Above", 1)}, new FileService());
		Container view = view(impl);
		// setSize and doLayout run layoutContainer without showing anything.
		view.setSize(600, 400);
		view.doLayout();
		Component longCaption = view.getComponent(0), longField = view.getComponent(1);
		Component shortCaption = view.getComponent(2), shortField = view.getComponent(3);
		Component aboveCaption = view.getComponent(4), aboveField = view.getComponent(5);

		assertEquals(longCaption.getY(), longField.getY());
		assertEquals(shortCaption.getY(), shortField.getY());
		assertTrue(longField.getY() < shortField.getY());
		// Every left-caption field starts after the widest caption. The long caption sets the
		// column, so the short row's field lines up with it.
		assertTrue(longCaption.getX() + longCaption.getPreferredSize().width <= longField.getX());
		assertEquals(longField.getX(), shortField.getX());
		// The field fills to the right edge: x plus width comes to 600 less the view's right inset
		// and the field's right inset, both 0 here.
		assertEquals(600, shortField.getX() + shortField.getWidth());

		assertTrue(aboveCaption.getY() + aboveCaption.getHeight() <= aboveField.getY());
		assertEquals(aboveCaption.getX(), aboveField.getX());
		// The preferred height is the sum of all row heights, so with no bottom insets it ends
		// exactly at the last field's bottom.
		assertEquals(view.getPreferredSize().height, aboveField.getY() + aboveField.getHeight());
	}

	@Test
	public void browseGoesToTheDirectoryBrowserOnlyWithTheOS400FileService() {
		// With an empty caption, the directory field is child 0 of the view, and its browse button
		// is that container's child 1.
		UserInputField remoteField = field(5, "", 1);
		UserInputPanelSwingImpl remote = enter(new UserInputField[] {remoteField}, new IBMAS400FileServiceImpl());
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// The remote branch reports the dialog's failure on System.out, so the output is captured
		// and then restored in finally.
		System.setOut(new PrintStream(log, true));
		try {
			// headless, the browser's dialog fails, and the remote branch logs that
			((JButton)((Container)view(remote).getComponent(0)).getComponent(1)).doClick();
		}
		finally {
			System.setOut(out);
		}
		assertTrue(log.toString().startsWith("err UserInputPanelSwingImpl: java.awt.HeadlessException"));

		UserInputPanelSwingImpl local = enter(new UserInputField[] {field(5, "", 1)}, new FileService());
		// The local branch lets HeadlessException escape doClick; reaching fail would mean no
		// chooser was tried.
		try {
			((JButton)((Container)view(local).getComponent(0)).getComponent(1)).doClick();
			fail("the local branch shows a JFileChooser, which cannot be shown headless");
		}
		catch (HeadlessException e) {
		}
	}

	@Test
	public void buildDeclaresTheLayoutClassesAndTheFileService() throws Exception {
		// build must list both layout classes and the fileService the face looks up.
		WizardBuilderSupport builder = new WizardBuilderSupport();
		new UserInputPanelSwingImpl().build(builder);
		assertTrue(builder.getClasses().contains(UserInputPanelLayout.class.getName()));
		assertTrue(builder.getClasses().contains(UserInputPanelConstraints.class.getName()));
		assertTrue(builder.getRequiredServices().contains("fileService"));
	}
}
