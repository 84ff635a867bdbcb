/*
 * FileProvider subclass that adds no behaviour; all file sharing comes from the androidx base
 * class.
 */
package com.dalvelin.app;

import androidx.core.content.FileProvider;

public final class GenericFileProvider extends FileProvider {
}
