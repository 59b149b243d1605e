package com.installshield.wizard;

/**
 * Stand-in for the installer framework's wizard (the host cannot be had here): it holds the user
 * interface that shows its panels.
 */
public class Wizard {

	private Object ui;

	public Wizard(Object ui) {
		this.ui = ui;
	}

	/**
	 * Returns the wizard's user interface, a SwingWizardUI for the Swing face.
	 */
	public Object getUI() {
		return ui;
	}
}
