package com.installshield.archive.index;

/**
 * Stand-in for the installer framework's archive index (the host cannot be had here). The
 * framework's file beans pass it to their callbacks; the stand-in Files copies from a folder and
 * has no archive, so it passes null and this is a type only.
 */
public interface ArchiveIndexAccessor {
}
