// Stand-in for androidx.databinding:viewbinding (not served by the registry): what every
// generated view binding implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
