package com.installshield.wizard.swing;

import java.awt.Color;

import javax.swing.UIManager;

/**
 * Stand-in for the installer framework's Swing wizard window (the host cannot be had here). Its
 * one wizard color is the panel background: setWizardColors puts it in force for the components
 * made after it, restoreDefaultColors puts the look and feel's own back (for a dialog, say).
 */
public class SwingWizardUI {

	private Object defaultBackground = UIManager.get("Panel.background");
	private Color wizardBackground;

	public SwingWizardUI(Color wizardBackground) {
		this.wizardBackground = wizardBackground;
	}

	public void restoreDefaultColors() {
		UIManager.put("Panel.background", defaultBackground);
	}

	public void setWizardColors() {
		UIManager.put("Panel.background", wizardBackground);
	}
}
