package com.installshield.wizardx.panels;

import com.installshield.wizard.WizardPanel;

/**
 * The wizard panel of user input fields. Its Swing face, UserInputPanelSwingImpl, shows the
 * fields top to bottom with the field spacing (in pixels) between them, and writes what the user
 * enters back into the fields.
 */
public class UserInputPanel extends WizardPanel {

	/**
	 * A panel with no fields set holds an empty array, never null.
	 */
	private UserInputField[] fields = new UserInputField[0];
	private int fieldSpacing;

	public UserInputField[] getFields() {
		return fields;
	}

	public void setFields(UserInputField[] fields) {
		// The array is stored, not copied, so editing getFields()[i] afterwards changes the field
		// shown.
		this.fields = fields;
	}

	public int getFieldSpacing() {
		return fieldSpacing;
	}

	public void setFieldSpacing(int fieldSpacing) {
		this.fieldSpacing = fieldSpacing;
	}
}
