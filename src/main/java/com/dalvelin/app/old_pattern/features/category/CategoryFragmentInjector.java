/*
 * Implemented by the generated component; CategoryFragmentBase casts the component to it to inject
 * the fragment.
 */
package com.dalvelin.app.old_pattern.features.category;

public interface CategoryFragmentInjector {
    void inject(CategoryFragment fragment);
}
