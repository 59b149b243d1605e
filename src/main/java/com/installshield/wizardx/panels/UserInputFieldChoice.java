package com.installshield.wizardx.panels;

/**
 * One choice of a user input field's list: the name shown for it, with an optional "&"
 * mnemonic, and whether it is selected.
 */
public class UserInputFieldChoice {

	private String displayName;
	private boolean selected;

	/**
	 * The display name is kept as given, "&" mnemonic included.
	 */
	public UserInputFieldChoice(String displayName, boolean selected) {
		this.displayName = displayName;
		this.selected = selected;
	}

	public String getDisplayName() {
		return displayName;
	}

	public boolean isSelected() {
		return selected;
	}

	/**
	 * Changing the selection after construction is how picks reach the field.
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
