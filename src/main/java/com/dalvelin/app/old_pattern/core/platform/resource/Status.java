/*
 * States a LiveResource can report: a finished load, one in progress, or a failure.
 */
package com.dalvelin.app.old_pattern.core.platform.resource;

public enum Status {
    SUCCESS,
    LOADING,
    ERROR
}
