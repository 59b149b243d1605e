package com.installshield.wizard.service.file;

/**
 * Stand-in for the installer framework's file service (the host cannot be had here). The panel
 * only asks which implementation it is; the stand-in calls none of its members.
 */
public class FileService {
}
