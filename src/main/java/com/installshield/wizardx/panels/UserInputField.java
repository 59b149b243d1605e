package com.installshield.wizardx.panels;

/**
 * One field of a user input panel. Its type chooses the control that shows it:
 * <pre>
 *    1 label        5 directory           9 list
 *    2 text         6 radio list         10 drop-down
 *    3 password     7 check list
 *    4 file         8 scrollable check list
 * </pre>
 * A caption location of 1 puts the caption above the field, any other at its left. The insets
 * are a text "top,left,bottom,right" in pixels.
 */
public class UserInputField {

	private int type;
	private String caption = "";
	/**
	 * Left at 0 unless set, which puts the caption at the field's left, since only 1 puts it
	 * above.
	 */
	private int captionLocation;
	private String value = "";
	private String insets = "";
	private String browseLabel = "";
	/**
	 * An empty array rather than null, so callers can loop over the choices of any field.
	 */
	private UserInputFieldChoice[] choices = new UserInputFieldChoice[0];

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public int getCaptionLocation() {
		return captionLocation;
	}

	public void setCaptionLocation(int captionLocation) {
		this.captionLocation = captionLocation;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getInsets() {
		return insets;
	}

	public void setInsets(String insets) {
		this.insets = insets;
	}

	public String getBrowseLabel() {
		return browseLabel;
	}

	public void setBrowseLabel(String browseLabel) {
		this.browseLabel = browseLabel;
	}

	/**
	 * Returns the stored array itself. Changing its elements changes the field.
	 */
	public UserInputFieldChoice[] getChoices() {
		return choices;
	}

	public void setChoices(UserInputFieldChoice[] choices) {
		this.choices = choices;
	}

	/**
	 * index must lie within the choices, or this throws ArrayIndexOutOfBoundsException.
	 */
	public boolean isChoiceSelected(int index) {
		return choices[index].isSelected();
	}

	public void setChoiceSelected(int index, boolean selected) {
		choices[index].setSelected(selected);
	}
}
