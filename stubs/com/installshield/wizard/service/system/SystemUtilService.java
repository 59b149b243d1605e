package com.installshield.wizard.service.system;

/**
 * Stand-in for the installer framework's system utility service (the host cannot be had here).
 * Win32Utils takes it to reach the target system; the stand-in calls none of its members.
 */
public class SystemUtilService {
}
