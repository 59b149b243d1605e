package com.installshield.wizardx.panels;

import java.awt.Insets;

/**
 * Where a component stands in a UserInputPanelLayout, and the insets around it. Positions:
 * 1 a caption above its field, 2 a field on a row of its own, 4 a caption at the left of a row,
 * 3 the field to the right of that caption.
 */
public class UserInputPanelConstraints {

	/**
	 * Read directly by UserInputPanelLayout. The Insets object is kept, not copied.
	 */
	final Insets insets;
	final int position;

	public UserInputPanelConstraints(Insets insets, int position) {
		this.insets = insets;
		this.position = position;
	}
}
