package com.installshield.wizard.swing;

import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * Stand-in for the installer framework's Swing text (the host cannot be had here): read-only text
 * that wraps at word boundaries to the width it is given.
 */
public class SwingText extends JTextArea {

	/**
	 * @param text the text to show
	 * @param rows the number of rows it asks room for at least
	 * @param editable whether the user may change the text
	 */
	public SwingText(String text, int rows, boolean editable) {
		super(text, rows, 0);
		setEditable(editable);
		setLineWrap(true);
		setWrapStyleWord(true);
		setOpaque(false);
		setFont(UIManager.getFont("Label.font"));
	}
}
