/*
 * The injection entry point that the base fragment casts its component to in order to inject a
 * RadioCategoryFragment.
 */
package com.dalvelin.app.new_pattern.features.radio_category;

public interface RadioCategoryComponent {

   void inject(RadioCategoryFragment fragment);
}
