package com.dalvelin.app;

/**
 * Ties the app injector to the component contracts.
 */
public abstract class BaseComponent implements AppInjector, f.a.b.c.d.b.b_2, f.a.c.a {
}
