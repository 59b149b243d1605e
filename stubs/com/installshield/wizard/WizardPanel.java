package com.installshield.wizard;

/**
 * Stand-in for the installer framework's wizard panel bean (the host cannot be had here): a bean
 * that belongs to a wizard and is shown by a panel face.
 */
public class WizardPanel extends WizardBean {

	private Wizard wizard;

	public Wizard getWizard() {
		return wizard;
	}

	public void setWizard(Wizard wizard) {
		this.wizard = wizard;
	}
}
