package com.installshield.wizardx.ui;

import com.installshield.wizard.service.file.FileService;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;

/**
 * Stand-in for the installer framework's remote directory browser (the host and the OS/400
 * system it browses cannot be had here). It shows a chooser over this machine's files in place of
 * the remote system's, in a dialog under the folder label.
 */
public class DirectoryBrowser implements ActionListener {

	private JDialog dialog;
	private JFileChooser chooser = new JFileChooser();
	private String dirName = null;

	/**
	 * @param owner the window the dialog belongs to, or null
	 * @param title the dialog's title
	 * @param message a line shown below the chooser, or null for none
	 * @param fileService the service of the system to browse (here this machine)
	 * @param folderLabel the label above the chooser
	 * @param modal whether run() waits until the dialog is closed
	 */
	public DirectoryBrowser(Frame owner, String title, String message, FileService fileService, String folderLabel, boolean modal) {
		dialog = new JDialog(owner, title, modal);
		JLabel label = new JLabel(folderLabel);
		label.setBorder(BorderFactory.createEmptyBorder(6, 6, 0, 6));
		dialog.getContentPane().add(label, BorderLayout.NORTH);
		dialog.getContentPane().add(chooser, BorderLayout.CENTER);
		if (message != null)
			dialog.getContentPane().add(new JLabel(message), BorderLayout.SOUTH);
		chooser.addActionListener(this);
	}

	/**
	 * @param type 2 to choose a file, 1 to choose a directory
	 */
	public void setSelectionType(int type) {
		chooser.setFileSelectionMode(type == 2 ? JFileChooser.FILES_ONLY : JFileChooser.DIRECTORIES_ONLY);
	}

	/**
	 * Opens the chooser in this directory, or in the directory of this file.
	 */
	public void setInitialDirectory(String path) {
		chooser.setCurrentDirectory(new java.io.File(path));
	}

	/**
	 * Shows the dialog.
	 */
	public void run() {
		dialog.pack();
		dialog.setLocationRelativeTo(dialog.getOwner());
		dialog.setVisible(true);
	}

	/**
	 * Returns the chosen path, or null when the dialog was cancelled or closed.
	 */
	public String dirName() {
		return dirName;
	}

	public void actionPerformed(ActionEvent e) {
		if (JFileChooser.APPROVE_SELECTION.equals(e.getActionCommand()))
			dirName = chooser.getSelectedFile().getPath();
		dialog.dispose();
	}
}
