/*
 * Implemented by the generated component; BookmarkFragmentBase casts the component to it to inject
 * the fragment.
 */
package com.dalvelin.app.old_pattern.features.bookmark;

public interface BookmarkFragmentInjector {
    void inject(BookmarkFragment fragment);
}
