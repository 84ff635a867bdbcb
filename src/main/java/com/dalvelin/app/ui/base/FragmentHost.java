package com.dalvelin.app.ui.base;

import androidx.fragment.app.Fragment;

/**
 * The activity that hosts a fragment, as the type its caller expects. The Kotlin screen bases
 * take it from here: in this build kotlinc cannot check a cast to an activity class, whose nested
 * supertypes (AppCompatActivity's) do not resolve while the AAR classes share its output
 * directory.
 */
public final class FragmentHost {
    private FragmentHost() {
    }

    @SuppressWarnings("unchecked")
    public static <A> A of(Fragment fragment) {
        // The cast to A is erased and checked nowhere here, so a wrong host type fails at the
        // caller. requireActivity throws when the fragment is detached.
        return (A) fragment.requireActivity();
    }
}
