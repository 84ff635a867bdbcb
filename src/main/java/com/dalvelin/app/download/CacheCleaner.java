/*
 * Empties the directory that contains the app's cache directory. clearCache lists its top-level
 * entries and passes each one except "lib" to deleteRecursively. That method deletes plain files
 * directly and handles directories depth first, removing the children before the directory itself.
 */
package com.dalvelin.app.download;

import android.content.Context;

import java.io.File;

public final class CacheCleaner {

    private final Context context;

    public CacheCleaner(Context context) {
        this.context = context;
    }

    private boolean deleteRecursively(File file) {
        // A null file counts as success.
        boolean r = true;
        if (file != null) {
            if (file.isDirectory()) {
                String[] children = file.list();
                int length = children.length;
                r = true;
                for (int i = 0; i < length; i++) {
                    // The recursive call comes before the test of r, so every child is still
                    // attempted after an earlier one fails. r ends true only if all of them
                    // succeeded.
                    if (deleteRecursively(new File(file, children[i])) && r) {
                        r = true;
                    } else {
                        r = false;
                    }
                }
                file.delete();
            } else {
                r = file.delete();
            }
        }
        return r;
    }

    // Deletes everything in the application's data directory except the "lib" folder
    public void clearCache() {
        File cacheDir = context.getCacheDir();
        File applicationDirectory = new File(cacheDir.getParent());
        if (applicationDirectory.exists()) {
            String[] fileNames = applicationDirectory.list();
            for (String fileName : fileNames) {
                if (!"lib".equals(fileName)) {
                    deleteRecursively(new File(applicationDirectory, fileName));
                }
            }
        }
    }
}
