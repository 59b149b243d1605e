package com.ibm.wizard.platform.as400;

import com.installshield.wizard.service.file.FileService;

/**
 * Stand-in for the OS/400 file service (no OS/400 system here). Handed to a panel as its
 * "fileService", it makes the panel browse the remote way, through the DirectoryBrowser.
 */
public class IBMAS400FileServiceImpl extends FileService {
}
