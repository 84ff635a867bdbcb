/*
 * Declares the one injection method that RadioFragmentBase.inject calls with the fragment.
 */
package com.dalvelin.app.new_pattern.features.radio;

/**
 * Injects {@link RadioFragment}.
 */
public interface RadioFragmentComponent  {
    void inject(RadioFragment fragment);
}
