package com.installshield.product;

import com.installshield.wizard.WizardBuilderSupport;

/**
 * Stand-in for the installer framework's product build support (the host cannot be had here). It
 * records the classes and services that a product bean declares, as WizardBuilderSupport does.
 */
public class ProductBuilderSupport extends WizardBuilderSupport {
}
