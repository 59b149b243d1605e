package com.installshield.util;

/**
 * Stand-in for the installer framework's mnemonic string (the host cannot be had here). An "&"
 * marks the character after it as the mnemonic; the text is shown without the "&".
 */
public class MnemonicString {

	private String text;
	private char mnemonic = 0;

	public MnemonicString(String s) {
		int i = s.indexOf('&');
		if (i >= 0 && i + 1 < s.length()) {
			mnemonic = s.charAt(i + 1);
			text = s.substring(0, i) + s.substring(i + 1);
		}
		else {
			text = s;
		}
	}

	public boolean isMnemonicSpecified() {
		return mnemonic != 0;
	}

	public char getMnemonicChar() {
		return mnemonic;
	}

	public String toString() {
		return text;
	}
}
