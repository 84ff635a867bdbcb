/*
 * Declares the injector that fills in a RadioSearchFragment's dependencies.
 */
package com.dalvelin.app.new_pattern.features.radio_search;

public interface RadioSearchComponent {
    void inject(RadioSearchFragment radioSearchFragment);
}
