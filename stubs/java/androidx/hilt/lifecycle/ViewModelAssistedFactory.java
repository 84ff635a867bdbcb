// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (not served by the registry): what the
// component binds for each view model, by the view model's class name.
package androidx.hilt.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public interface ViewModelAssistedFactory<T extends ViewModel> {
    @NonNull
    T create(@NonNull SavedStateHandle handle);
}
