package com.installshield.wizard.awt;

/**
 * Stand-in for the installer framework's column constraints (the host cannot be had here): how a
 * component stands in its row of a ColumnLayout.
 */
public class ColumnConstraints {

	static final int FILL = 0;
	static final int LEFT = 1;
	static final int RIGHT = 2;

	final int align;

	private ColumnConstraints(int align) {
		this.align = align;
	}

	/** The component fills the width of its row. */
	public static ColumnConstraints createHorizontalFill() {
		return new ColumnConstraints(FILL);
	}

	/** The component keeps its preferred width at the left of its row. */
	public static ColumnConstraints createLeftAlign() {
		return new ColumnConstraints(LEFT);
	}

	/** The component keeps its preferred width at the right of its row. */
	public static ColumnConstraints createRightAlign() {
		return new ColumnConstraints(RIGHT);
	}
}
