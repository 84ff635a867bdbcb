package com.dalvelin.app;

/**
 * Adds nothing to its base class.
 */
public final class GenericFileProvider extends d.g.h.b {
}
