/*
 * Builds a Swing wizard page from the input fields of its UserInputPanel, rebuilds the page each
 * time it is entered, and writes user edits straight back into the field objects. entering() asks
 * createFieldUI for one component per field by its numeric type and lays captions and components
 * out with UserInputPanelLayout constraints. It also fills two Hashtables that map components to
 * fields and fields to components. The listener methods use those tables, or a "field" property
 * stored on text documents, to find the field an event belongs to. Browse buttons open a
 * JFileChooser, or a DirectoryBrowser when initialize() detected remote mode.
 */
package com.installshield.wizardx.panels;

import com.installshield.util.LocalizedStringResolver;
import com.installshield.util.MnemonicString;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.awt.ColumnConstraints;
import com.installshield.wizard.awt.ColumnLayout;
import com.installshield.wizard.service.ServiceFactory;
import com.installshield.wizard.service.file.FileService;
import com.installshield.wizard.swing.DefaultSwingWizardPanelImpl;
import com.installshield.wizard.swing.SwingText;
import com.installshield.wizard.swing.SwingWizardUI;
import com.installshield.wizardx.ui.DirectoryBrowser;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

/**
 * 
 * For each field:  { caption, value, UI }
 * <pre>
 *    label            Label
 *    text             value=""          caption=""
 *    password         value=""          caption=""
 *    file             value=""          caption=""
 *    dir              value=""          caption=""
 *    checklist        choices=""        caption=""
 *    list             choices=""        caption=""
 *    choice           choices=""        caption=""
 * </pre>
 *
 */
public class UserInputPanelSwingImpl extends DefaultSwingWizardPanelImpl implements ActionListener,
																					ItemListener,
                                                                                    ListSelectionListener,
                                                                                    DocumentListener {

	/** Spacing between caption labels and fields (in pixels). */
	public final static int DEFAULT_CAPTION_SPACING = 0;
	
	/** Spacing between fields and the browse buttons (in pixels). */
	public final static int DEFAULT_BROWSE_BUTTON_SPACING = 6;

	/** Spacing between items in check/radio lists (in pixels). */
	public final static int DEFAULT_LIST_ITEM_SPACING = 0;

	/**
	 * Outer scroll pane that fills the content pane; entering() resets both of its bars and
	 * selectField() moves the vertical one.
	 */
	private JScrollPane scroll = null;
	/**
	 * Holds every caption and field component; it is emptied and refilled on each entering().
	 */
	private JPanel view = null;
    /**
     * Component to field; a file or directory field has two keys here, its text field and its
     * browse button, so actionPerformed can find the field from the button.
     */
    private Hashtable fieldsPerComponent = new Hashtable();
    /**
     * Field to the one component that carries its state: the text field of a file or directory
     * panel, the inner panel of a check list, or the JList rather than its scroll pane.
     */
    private Hashtable componentsPerField = new Hashtable();
    //<os400>
    private boolean isRemote = false;
	//</os400>
	/**
	 * Called when the panel is initialized.  This method creates the user
	 * interface.
	 */
	public void initialize( WizardBeanEvent wizEvent ) {
		super.initialize(wizEvent);


   //<os400>
	    try {
		    // the OS/400 utilities are looked up reflectively, so they need not be present
	        Class as400UtilsClass = Class.forName("com.ibm.wizard.platform.as400.IBMAS400PpkUtils");
	        // getMethod with no parameter types finds the no-argument method, which is invoked
	        // statically with a null receiver below.
	        Method getSystemCompatibility = as400UtilsClass.getMethod("getSystemCompatibility");
		    // getInt reads a static field, so the object argument is ignored by reflection.
		    int remoteInstall = as400UtilsClass.getDeclaredField("REMOTEINSTALL").getInt(as400UtilsClass);
		    boolean isRemoteInstall = ((Integer)getSystemCompatibility.invoke(null)).intValue() == remoteInstall;
     	    FileService fsvc = (FileService) getPanel().getServices().getService("fileService");
	        // Remote mode also requires that the active file service implementor's class name ends
	        // with the suffix checked here.
	        boolean remoteIsAS400FileServiceImpl = ServiceFactory.getCurrentImplementorType(fsvc).endsWith("IBMAS400FileServiceImpl");
		    isRemote = isRemoteInstall && remoteIsAS400FileServiceImpl;
	    }
	    catch (Exception genErr) {
		    // Any failure, such as a missing class, field or method, a failed cast or a service
		    // lookup error, leaves the panel in local mode, which uses JFileChooser for browsing.
		    isRemote = false;
	    }
	//</os400>

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(scroll=new JScrollPane(), BorderLayout.CENTER);

		JPanel pane = new JPanel(new BorderLayout());
		pane.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
		scroll.add(pane);
		// The padded panel becomes the viewport's view; its 6-pixel empty border surrounds all
		// fields.
		scroll.setViewportView(pane);
		// Each arrow click or wheel step scrolls 15 pixels.
		scroll.getVerticalScrollBar().setUnitIncrement(15);
		
		// use an extra panel in the middle to avoid vertical stretching of the fields
		pane.add(view=new JPanel(),BorderLayout.NORTH);

		// Turns on delivery of focus events to this component's own event processing, even if no
		// focus listener is registered.
		enableEvents(AWTEvent.FOCUS_EVENT_MASK);
	}

    /**
     * Called when user is entering the panel.
	 * Updates the display.
     */
	public void entering( WizardBeanEvent evt ) {
		super.entering( evt );
		// Old components are removed and both maps are cleared before rebuilding, so no event or
		// lookup can resolve to a component from an earlier visit; unregistering is paired with
		// the registerFocusListener call after the new components are added.
		view.removeAll();
		unregisterFocusListener(this,view);
		view.setLayout(new UserInputPanelLayout());
        fieldsPerComponent.clear();
        componentsPerField.clear();

		// scroll back to the top-left corner
		scroll.getVerticalScrollBar().setValue(0);
		scroll.getHorizontalScrollBar().setValue(0);

		UserInputField[] fields = getUIP().getFields();
		// The first shown field gets no extra top gap; after any field is added, the gap becomes
		// getFieldSpacing(). For example, with insets "4,0,0,0" on every field and a field spacing
		// of 10, the first top inset is 4 and later ones are 14.
		int fieldSpacing = DEFAULT_CAPTION_SPACING;
		for (int ii = 0; ii < fields.length; ii++) {
			JComponent c = createFieldUI(fields[ii]);
        	// createFieldUI returns null for unknown types; such fields are skipped and do not
        	// switch on the field spacing.
        	if (c != null) {
				Insets i = parseInsets(fields[ii].getInsets());
				String caption = resolveString(fields[ii].getCaption());
				// An empty caption gives no label, and the component takes all four insets itself.
				if (caption.length() > 0) {
					JLabel l = createCaption(caption,c);
					// caption location 1: caption above the field
					if (fields[ii].getCaptionLocation()==1) {
						// The label takes the top inset and the spacing gap, and the field below
						// it uses the caption spacing as its top gap. Only the field gets the
						// bottom inset, so the pair reads as one unit.
						l.setBorder(BorderFactory.createEmptyBorder(2,2,2,2));
						view.add(l, new UserInputPanelConstraints(
							new Insets(i.top + fieldSpacing,i.left,0,i.right),1));
						view.add(c, new UserInputPanelConstraints(
							new Insets(getCaptionSpacing(),i.left,i.bottom,i.right),2));
					} else {
						// Side by side: the label's 10-pixel right border and getCaptionSpacing()
						// separate it from the field, and the field's left inset becomes 0 because
						// the label occupies the left edge.
						l.setBorder(BorderFactory.createEmptyBorder(2,2,2,10));
						view.add(l, new UserInputPanelConstraints(
							new Insets(i.top + fieldSpacing,i.left,0,getCaptionSpacing()),4));
						view.add(c, new UserInputPanelConstraints(
							new Insets(i.top + fieldSpacing,0,i.bottom,i.right),3));
					}
				} else {
					view.add(c, new UserInputPanelConstraints(
						new Insets(i.top + fieldSpacing,i.left,i.bottom,i.right),2));
				}
				fieldSpacing = getUIP().getFieldSpacing();
        	}
		}
        registerFocusListener(this,view);

		// Lays out the rebuilt components so they are sized before the panel is shown.
		validate();
	}

	/**
	 * Focuses the specified field and scrolls it into view.
	 */
    public void selectField(UserInputField field) {
		// The field must have been shown by the last entering(), since the lookup uses
		// componentsPerField.
		Component fieldComponent=getComponentForField(field);
		fieldComponent.requestFocus();
		if (fieldComponent instanceof JTextField) {
			((JTextField)fieldComponent).selectAll();
		}
		// Walks up from the field component to its ancestor that is a direct child of view, for
		// example the file panel around a text field or the scroll pane around a list.
		for (Component c=fieldComponent;
			 c!=null;
			 c=c.getParent())
			if (c.getParent()==view)
			{
				// This is the container, scroll to it
                final float vertPos=(float)c.getLocation().y/view.getSize().height;
				final JScrollBar vbar = scroll.getVerticalScrollBar();
                // The child's y position as a fraction of the view height is mapped onto the bar's
                // range. For example, y=300 in a view 1000 high, with a bar from 0 to 1200, gives
                // the value 360.
                vbar.setValue(vbar.getMinimum()+(int)(vertPos*(vbar.getMaximum()-vbar.getMinimum())));
				break;
			}
    }

	/**
	 * Reads a comma-separated "top,left,bottom,right" string; missing or non-numeric entries stay
	 * 0 and extra entries are ignored. For example, "5, 10" gives top 5, left 10, bottom 0, right
	 * 0, and "x,3" gives top 0, left 3.
	 */
	private Insets parseInsets( String s ) {
		StringTokenizer st = new StringTokenizer(s,",");
		Insets i = new Insets(0,0,0,0);
		if (st.hasMoreTokens()) {
			try {
				i.top = Integer.parseInt(st.nextToken().trim());
			}
			catch (NumberFormatException ex) {
			}
		}
		if (st.hasMoreTokens()) {
			try {
				i.left = Integer.parseInt(st.nextToken().trim());
			}
			catch (NumberFormatException ex) {
			}
		}
		if (st.hasMoreTokens()) {
			try {
				i.bottom = Integer.parseInt(st.nextToken().trim());
			}
			catch (NumberFormatException ex) {
			}
		}
		if (st.hasMoreTokens()) {
			try {
				i.right = Integer.parseInt(st.nextToken().trim());
			}
			catch (NumberFormatException ex) {
			}
		}
		return i;
	}

	private UserInputPanel getUIP() {
		// The panel bean behind this implementation is cast to UserInputPanel.
		return (UserInputPanel)getPanel();
	}
	
	protected JComponent createFieldUI(UserInputField field) {
		// Type codes 1 to 10 choose a builder; any other code returns null, which entering()
		// skips. Subclasses may override this to add types.
		switch (field.getType()) {
			case 1: return createLabel(field);
			case 2: return createText(field);
			case 3: return createPassword(field);
			case 4: return createFile(field);
			case 5: return createDirectory(field);
			case 6: return createRadioList(field);
			case 7: return createCheckList(field);
			case 8: return createScrollableCheckList(field);
			case 9: return createList(field);
			case 10: return createDropDown(field);
		}
		return null;
	}

	/**
	 * Replaces each non-overlapping occurrence from left to right; for example, replace("a\\nb",
	 * "\\n", "<br>") returns "a<br>b".
	 */
	String replace(String caption, String oldValue, String newValue)
	{
		int s=0;
		int e=0;
		StringBuffer result=new StringBuffer();
		while ((e=caption.indexOf(oldValue,s))>=0) {
			result.append(caption.substring(s,e));
			result.append(newValue);
			s=e+oldValue.length();
		}
		result.append(caption.substring(s));
		return result.toString();
	}
	
	protected JLabel createCaption(String caption, JComponent fieldUI) {

		// The two-character escape backslash-n is replaced before real newline characters, and the
		// html wrapper below makes the JLabel render each break.
		caption = replace(caption,"\\n","<br>");
		caption = replace(caption,"\n","<br>");

		MnemonicString mns = new MnemonicString(caption);
		JLabel l = new JLabel("<html><body>" + mns.toString() + "</body></html>");
		JComponent labelFor = null;
		// Only these component types take the label's mnemonic and accessible name directly; for a
		// SwingText or an empty panel, labelFor stays null and the label gets neither.
		if ( (fieldUI instanceof JTextComponent) || (fieldUI instanceof JList) || (fieldUI instanceof JComboBox) || (fieldUI instanceof JCheckBox) || (fieldUI instanceof JRadioButton) ) {
			labelFor = fieldUI;
		}
		else if ( fieldUI instanceof JScrollPane ) {
			// Container cases recurse into the real input and return the new label. For a
			// scrollable check list, the path is scroll pane, then indented panel, then check
			// panel, then its first check box. The caption has no newlines left, so the second
			// replace pass changes nothing.
			return createCaption(caption,(JComponent)((JScrollPane)fieldUI).getViewport().getView());
		}
		else if ( fieldUI instanceof JPanel && (fieldUI.getComponentCount() > 0 )) {
				return createCaption(caption,(JComponent)fieldUI.getComponent(0));
		}
		if (labelFor != null) {
			if (mns.isMnemonicSpecified()) {
				l.setDisplayedMnemonic(mns.getMnemonicChar());
			}
			l.getAccessibleContext().setAccessibleName(mns.toString());

			l.setLabelFor(labelFor);
		}
		return l;
	}
	
	protected JComponent createLabel(UserInputField field) {
		// Label fields get no listener, so the field's value is never changed from this component.
		SwingText t = new SwingText(resolveString(field.getValue()),1,false);
		t.getAccessibleContext().setAccessibleName(resolveString(field.getValue()));
        setFieldPerComponent(field,t);
        setComponentPerField(t,field);
		return t;
	}
	
	protected JComponent createText(UserInputField field) {
		JTextField t = new JTextField(resolveString(field.getValue()));
		t.getDocument().addDocumentListener(this);
		// The document listener methods receive only the Document, so the field is stored on it as
		// a property to be found again.
		t.getDocument().putProperty("field",field);
        setFieldPerComponent(field,t);
        setComponentPerField(t,field);
		return t;
	}

	protected JComponent createPassword(UserInputField field) {
		// Same wiring as a text field: the document property and listener write each edit into the
		// field.
		JPasswordField p = new JPasswordField(resolveString(field.getValue()));
		p.getDocument().addDocumentListener(this);
		p.getDocument().putProperty("field",field);
        setFieldPerComponent(field,p);
        setComponentPerField(p,field);
		return p;
	}

	protected JComponent createFile(UserInputField field) {
		JPanel pane = new JPanel(new ColumnLayout(getBrowseButtonSpacing()));
        JTextField file = new JTextField(resolveString(field.getValue()));
        // The text field fills the row, and the browse button is right-aligned after it with the
        // browse-button spacing as the gap.
        pane.add(file, ColumnConstraints.createHorizontalFill());
		file.getDocument().addDocumentListener(this);
		file.getAccessibleContext().setAccessibleName(resolveString(field.getCaption()));

		file.getDocument().putProperty("field",field);

		MnemonicString browseLabel = new MnemonicString( resolveString(field.getBrowseLabel()) );
		JButton fileBrowse = new JButton("  " + browseLabel.toString() + "  ");
		if ( browseLabel.isMnemonicSpecified() )
			fileBrowse.setMnemonic( browseLabel.getMnemonicChar() );
		pane.add(fileBrowse, ColumnConstraints.createRightAlign());
		
		fileBrowse.addActionListener(this);

		fileBrowse.getAccessibleContext().setAccessibleName(
				LocalizedStringResolver.resolve("com.installshield.wizardx.i18n.WizardXResources", 
				  "UserInputPanelSwingImpl.fileBrowseName"));

		// actionPerformed uses the "file" command to pick file selection.
		fileBrowse.setActionCommand("file");
        // The button entry lets actionPerformed find the field; componentsPerField gets the text
        // field so the chosen path can be written back into it.
        setFieldPerComponent(field,fileBrowse);
        setFieldPerComponent(field,file);
        setComponentPerField(file,field);
		return pane;
	}

	protected JComponent createDirectory(UserInputField field) {
		JPanel pane = new JPanel(new ColumnLayout(getBrowseButtonSpacing()));
        JTextField file = new JTextField(resolveString(field.getValue()));
        pane.add(file, ColumnConstraints.createHorizontalFill());
		file.getDocument().addDocumentListener(this);
		file.getAccessibleContext().setAccessibleName(resolveString(field.getCaption()));

		file.getDocument().putProperty("field",field);

		MnemonicString browseLabel = new MnemonicString( resolveString(field.getBrowseLabel()) );
		JButton fileBrowse = new JButton("  " + browseLabel.toString() + "  ");
		if ( browseLabel.isMnemonicSpecified() )
			fileBrowse.setMnemonic( browseLabel.getMnemonicChar() );
		pane.add(fileBrowse, ColumnConstraints.createRightAlign());
        
		fileBrowse.addActionListener(this);

		fileBrowse.getAccessibleContext().setAccessibleName(
				LocalizedStringResolver.resolve("com.installshield.wizardx.i18n.WizardXResources", 
				  "UserInputPanelSwingImpl.directoryBrowseName"));

		// actionPerformed treats every command other than "file" as directory selection.
		fileBrowse.setActionCommand("directory");

        setFieldPerComponent(field,fileBrowse);
        setFieldPerComponent(field,file);
        setComponentPerField(file,field);
		return pane;
	}

	protected void setMnemonicForButton(JButton button) {
		// Uses the first character of the trimmed button text; empty or blank text leaves the
		// mnemonic unchanged.
		final String caption = button.getText().trim();

		if (caption.length()>0)
			button.setMnemonic(caption.charAt(0));
	}

	protected JComponent createRadioList(UserInputField field) {
		JPanel pane = new JPanel(new ColumnLayout(getListItemSpacing()));
		UserInputFieldChoice[] choices = field.getChoices();
		// The ButtonGroup keeps at most one button selected; if the field marks several choices
		// selected, the last one set wins.
		ButtonGroup group=new ButtonGroup();
		for (int ii = 0; ii < choices.length; ii++) {
			MnemonicString displayName = new MnemonicString(resolveString(choices[ii].getDisplayName()));
			JRadioButton cb = new JRadioButton(displayName.toString());
			// itemStateChanged uses each button's index among the panel's children as its choice
			// index, so the panel must hold only these buttons, in choice order.
			pane.add(cb, ColumnConstraints.createLeftAlign());
			group.add(cb);

			if (displayName.isMnemonicSpecified()) {
				cb.setMnemonic(displayName.getMnemonicChar());
			}
			cb.setSelected(field.isChoiceSelected(ii));
			// The listener is added after the initial setSelected, so building the list fires no
			// item events for it.
			cb.addItemListener(this);

			cb.getAccessibleContext().setAccessibleParent(pane);
		}
        setFieldPerComponent(field,pane);
        setComponentPerField(pane,field);
		return pane;
	}
	
	protected JComponent createCheckList(UserInputField field) {
		
		return createCheckList( field , null );
		
	}
	
	private JComponent createCheckList(UserInputField field, Color bg) {
		JPanel pane = new JPanel(new ColumnLayout(getListItemSpacing()));
		UserInputFieldChoice[] choices = field.getChoices();
		for (int ii = 0; ii < choices.length; ii++) {
			MnemonicString displayName = new MnemonicString(resolveString(choices[ii].getDisplayName()));
			JCheckBox cb = new JCheckBox(displayName.toString());
			pane.add(cb, ColumnConstraints.createLeftAlign());
			
			if (displayName.isMnemonicSpecified()) {
				cb.setMnemonic(displayName.getMnemonicChar());
			}
			cb.setSelected(field.isChoiceSelected(ii));
			cb.addItemListener(this);
			cb.addFocusListener(this);

			// A null background keeps the check boxes' default; the scrollable variant passes the
			// list background.
			if( bg != null )
				cb.setBackground(bg);
		}
        setFieldPerComponent(field,pane);
        setComponentPerField(pane,field);
		return pane;
	}
	

	protected JComponent createScrollableCheckList(UserInputField field){

		JScrollPane listScroll = new JScrollPane();
		// The height is fixed at 110 pixels, and a width of 0 leaves the width to the surrounding
		// layout.
		listScroll.setPreferredSize(new Dimension(0, 110));
		listScroll.getVerticalScrollBar().setUnitIncrement(20);

		JPanel indented = new JPanel();
		indented.setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 6));
		listScroll.add(indented);
		listScroll.setViewportView(indented);
				
		indented.setLayout(new BorderLayout());
		// Takes the default background of a JList so the check boxes look like a list.
		indented.setBackground(new JList().getBackground());

		JComponent checkList = createCheckList(field,indented.getBackground());
		indented.add(checkList, BorderLayout.CENTER);
		checkList.setBackground(indented.getBackground());
        setFieldPerComponent(field,checkList);
        setComponentPerField(checkList,field);
		
		return listScroll;
	}

	protected JComponent createList(UserInputField field) {
		UserInputFieldChoice[] choices = field.getChoices();
		String[] choicesString = new String[choices.length];
		for ( int i = 0; i < choices.length; i++) {
			choicesString[i] = (new MnemonicString(resolveString(choices[i].getDisplayName()))).toString();
		}
		// The display strings come from MnemonicString, so the list shows the same text as the
		// other choice widgets.
		JList list = new JList(choicesString);
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Shows four rows before the scroll pane returned below scrolls.
		list.setVisibleRowCount(4);
		// The listener is added before the initial selection, so the valueChanged events fired
		// here find no mapped field yet (the mapping comes below) and are ignored.
		list.addListSelectionListener(this);
		for (int i=0; i< choices.length;i++) {
			if (field.isChoiceSelected(i)) {
				// In single selection mode, each call replaces the previous selection, so the last
				// choice marked selected wins.
				list.setSelectedIndex(i);
			}
		}
        setFieldPerComponent(field,list);
        setComponentPerField(list,field);
		return new JScrollPane(list);
	}


	protected JComponent createDropDown(UserInputField field) {
		JComboBox choice = new JComboBox();
		// The first addItem selects index 0 on its own and fires an item event, but the combo is
		// not mapped until after the loop, so that event is ignored. If no choice is marked
		// selected, the first item shows while the field is unchanged.
		choice.addItemListener(this);
		UserInputFieldChoice[] choices = field.getChoices();
		for (int ii = 0; ii < choices.length; ii++) {
			choice.addItem((new MnemonicString(resolveString(choices[ii].getDisplayName()))).toString());
			if (field.isChoiceSelected(ii)) {
				choice.setSelectedIndex(ii);
			}
		}
        setFieldPerComponent(field,choice);
        setComponentPerField(choice,field);
		return choice;
	}


	protected void setFieldPerComponent(UserInputField field , JComponent component) {
        // Hashtable rejects null keys and values, so a null field or component here throws
        // NullPointerException.
        fieldsPerComponent.put(component,field);
    }

    protected void setComponentPerField(JComponent component, UserInputField field) {
    	// A later put for the same field replaces the earlier component.
    	componentsPerField.put(field,component);
    }

    protected UserInputField getFieldForComponent(JComponent component) {
        return (UserInputField)fieldsPerComponent.get(component);
    }

    protected JComponent getComponentForField(UserInputField field) {
    	return (JComponent)componentsPerField.get(field);
    }
 
	/**
	 * DocumentListener
	 */
	public void insertUpdate(DocumentEvent e) {
		final Document d = e.getDocument();
        final UserInputField field = ((UserInputField)d.getProperty("field"));
		try
		{
        	// The whole document text replaces the field value on every edit; typing "ab" sets "a"
        	// and then "ab". The range 0 to length is always valid, so the ignored exception is
        	// not expected.
        	field.setValue(d.getText(0, d.getLength()));
		} catch (BadLocationException ex) { }
	}

	/**
	 * DocumentListener
	 */
	public void removeUpdate(DocumentEvent e) {
		final Document d = e.getDocument();
        final UserInputField field = ((UserInputField)d.getProperty("field"));
		try
		{
        	field.setValue(d.getText(0, d.getLength()));
		} catch (BadLocationException ex) { }
	}

	/**
	 * DocumentListener
	 */
	public void changedUpdate(DocumentEvent e) {
		final Document d = e.getDocument();
        final UserInputField field = ((UserInputField)d.getProperty("field"));
		try
		{
        	field.setValue(d.getText(0, d.getLength()));
		} catch (BadLocationException ex) { }
	}

	/**
	 * ActionListener
	 */
    public void actionPerformed(ActionEvent e) {
		// Only browse buttons use this panel as an action listener, and each was mapped to its
		// field when it was created.
		final UserInputField field = getFieldForComponent((JComponent)e.getSource());
        
		if ( field != null) {

			SwingWizardUI wizardUI = (SwingWizardUI)( getPanel().getWizard().getUI() );

			if ( wizardUI != null ) {
				// The default colors stay in effect while a dialog is open; setWizardColors()
				// below restores the wizard colors whether or not the user picked anything.
				wizardUI.restoreDefaultColors();
			}

			String title = null;
			if (e.getActionCommand().equalsIgnoreCase("file")) {
				title = LocalizedStringResolver.resolve("com.installshield.wizardx.i18n.WizardXResources",
							"DirectoryInputComponent.selectFile");
			} else {
				title = LocalizedStringResolver.resolve("com.installshield.wizardx.i18n.WizardXResources",
							"DirectoryInputComponent.selectDirectory");
			}

        //<os400>
			if (isRemote) {
				// The browser dialog needs an owning Frame, found by walking up the parents; if
				// none is found, null is passed.
				Component c = getParent();
				while (c != null && !(c instanceof Frame)) {
					c = c.getParent();
				}

				try {
					DirectoryBrowser dirBrowser = new DirectoryBrowser((Frame)c, title, null, 
															  (FileService)getPanel().getServices().getService("fileService"),
		                                                      LocalizedStringResolver.resolve("com.installshield.wizardx.i18n.WizardXResources",
																							"DirectoryBrowser.Folder"),true);

					// The "file" command passes selection type 2, and any other command passes 1.
					dirBrowser.setSelectionType(e.getActionCommand().equals("file") ? 2 : 1);
					dirBrowser.setInitialDirectory(field.getValue());
					dirBrowser.run();
					if (dirBrowser.dirName() != null) {
						field.setValue(dirBrowser.dirName());

						if (getComponentForField(field) instanceof JTextComponent) {
							JTextComponent text = (JTextComponent)getComponentForField(field);
							// setText fires a remove and then an insert on the document, so the
							// field briefly holds "" and then the chosen path again through the
							// document listener.
							text.setText(field.getValue());
							text.selectAll();
							text.requestFocus();
						}
					}
				} catch (Exception ex) {
					// Any failure in the remote browser is logged as an error event, and the field
					// keeps its old value.
					getPanel().logEvent(this,"err",ex);
				}
			} else {
   // </os400>
			final JFileChooser fc = new JFileChooser();
			
				fc.setDialogTitle(title);
	            // File mode allows files and directories; directory mode allows directories only.
	            fc.setFileSelectionMode(e.getActionCommand().equals("file") ? JFileChooser.FILES_AND_DIRECTORIES : JFileChooser.DIRECTORIES_ONLY);
		        // The preferred size is read before setSelectedFile and set back afterwards, so
		        // the dialog keeps the size it had before the initial file was applied.
		        Dimension prefSize = fc.getPreferredSize();
			    fc.setSelectedFile(new File(resolveString(field.getValue())));
				fc.setPreferredSize(prefSize);

			// Only an approve result updates the field; a cancel or an error leaves it as it was.
			if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
				// user has approved
				// update the field
				field.setValue(fc.getSelectedFile().getPath());

				if (getComponentForField(field) instanceof JTextComponent) {
					JTextComponent text = (JTextComponent)getComponentForField(field);
					text.setText(field.getValue());
					text.selectAll();
					text.requestFocus();
				}
	        }
      //<os400>
			}
			
			// reset our colors back 
			if ( wizardUI != null ) {
				wizardUI.setWizardColors();
			}
	  //</os400>            
		}
    } 
	    
	/**
	 * ListSelectionListener
	 */
	public void valueChanged(ListSelectionEvent e) {
		JList l = (JList)e.getSource();
        UserInputField field = getFieldForComponent(l);
        if (field != null) {

			// Every list index is written back, so the field's choices mirror the list's whole
			// selection state, with exactly the selected row set true.
			for (int i=0; i<l.getModel().getSize(); i++) {
				 field.setChoiceSelected(i, l.isSelectedIndex(i));
			}
			
			return;
		}
    }
    
	/**
	 * ItemListener
	 */
    public void itemStateChanged(ItemEvent e) {
        // A combo change fires a DESELECTED and a SELECTED event; each one rewrites all choices
        // from getSelectedIndex(), so both leave the same result.
        if ( e.getSource() instanceof JComboBox) {
			final JComboBox c = (JComboBox)e.getSource();
        	UserInputField field = getFieldForComponent(c);
        	if (field != null) {
				final UserInputFieldChoice[] choices = field.getChoices();
				for (int ii = 0; ii < c.getItemCount(); ii++) {
                	// Items beyond the field's choice count are skipped so setChoiceSelected gets
                	// only valid indexes.
                	if (ii < choices.length) {
                    	// updates the value of this field
                    	field.setChoiceSelected(ii, c.getSelectedIndex() == ii);
                	}
				}
				return;
            }
        } else if (e.getSource() instanceof JComponent) {
        	// Check boxes and radio buttons are not mapped themselves; their parent panel is. For
        	// example, in a three-box list with only the second box ticked, this sets choice 0
        	// false, 1 true and 2 false.
        	Container c = ((JComponent)e.getSource()).getParent();
        	UserInputField field = getFieldForComponent((JComponent)c);
        	if (field != null) {
				final UserInputFieldChoice[] choices = field.getChoices();
				for (int ii = 0; ii < c.getComponentCount(); ii++) {
					if (c.getComponent(ii) instanceof JCheckBox && (ii < choices.length)) {
						field.setChoiceSelected( ii , ((JCheckBox)c.getComponent(ii)).isSelected() );
					}
					else if (c.getComponent(ii) instanceof JRadioButton && (ii < choices.length)) {
						field.setChoiceSelected(ii, ((JRadioButton)c.getComponent(ii)).isSelected() );
					}
				}
				return;
        	}
    	}
	}
	protected JFrame getParentFrame() {
		// Returns the nearest JFrame ancestor, or null when the panel is not inside one.
		Container c = getParent();
		while( c != null && !(c instanceof JFrame) ) {
			c = c.getParent();
		}
		return (JFrame)c;
	}



	/**
	 * Returns the spacing in pixels between caption labels and fields/lists.  
	 * A subclass may override this method to return a different spacing.
	 * @return the spacing (in pixels).
	 */
	protected int getCaptionSpacing() {
		// Used as the field's top gap under a caption that sits above it, and as the right inset
		// of a caption placed beside its field.
		return DEFAULT_CAPTION_SPACING;
	}

	/**
	 * Returns the spacing in pixels between fields and the browse buttons.  
	 * A subclass may override this method to return a different spacing.
	 * @return the spacing (in pixels).
	 */
	protected int getBrowseButtonSpacing() {
		// Used as the ColumnLayout gap in the file and directory panels.
		return DEFAULT_BROWSE_BUTTON_SPACING;
	}

	/**
	 * Returns the spacing in pixels between items in check/radio lists.  
	 * A subclass may override this method to return a different spacing.
	 * @return the spacing (in pixels).
	 */
	protected int getListItemSpacing() {
		// Used as the ColumnLayout gap for radio lists and check lists.
		return DEFAULT_LIST_ITEM_SPACING;
	}

    public void build(WizardBuilderSupport support) {
	    // Registers with the builder the layout classes, the file service and the directory
	    // browser with its nested classes, named by their "$" suffixes.
	    super.build(support);

	    try {
		    support.putClass(UserInputPanelLayout.class.getName());
		    support.putClass(UserInputPanelConstraints.class.getName());
		    //<os400>
		    support.putRequiredService("fileService");
		    support.putClass(DirectoryBrowser.class.getName());
		    support.putClass(DirectoryBrowser.class.getName() + "$1");
		    support.putClass(DirectoryBrowser.class.getName() + "$IconBase11");
		    support.putClass(DirectoryBrowser.class.getName() + "$IconListBox11");
		    support.putClass(DirectoryBrowser.class.getName() + "$DirTextDisplay");
		    support.putClass(DirectoryBrowser.class.getName() + "$FileStructure");
		    support.putClass(DirectoryBrowser.class.getName() + "$Comparator");
		    //</os400>
		} catch (IOException e) {
			// An IOException from any put skips the registrations after it, and it is logged as an
			// error event.
			support.logEvent( this, "err", e );
		}
	}
}
