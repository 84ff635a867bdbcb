/*
 * Deletes a file, or a directory tree depth-first, and reports through a boolean whether
 * everything was removed.
 */
package com.dalvelin.app.favourites;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DirectoryCleaner {
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns true only if every entry and then the target itself were deleted. It stops at
         * the first failure and leaves the rest in place. A null path, or one that is neither a
         * directory nor a file, returns false.
         */
        public final boolean deleteRecursively(File fileOrDirectory) {
            String[] list;
            boolean z = false;
            if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
                list = fileOrDirectory.list();
                // File.list returns null on an I/O error. Treating that as an empty listing still
                // lets the method try to delete the directory itself.
                if (list == null) {
                    list = new String[0];
                }
                for (String listFile : list) {
                    if (!deleteRecursively(new File(fileOrDirectory, listFile))) {
                        return false;
                    }
                }
            } else {
                if (fileOrDirectory == null || !fileOrDirectory.isFile()) {
                    return false;
                }
            }
            // Children are removed first because File.delete fails on a non-empty directory.
            if (fileOrDirectory.delete()) {
                z = true;
            }
            return z;
        }
    }
}
