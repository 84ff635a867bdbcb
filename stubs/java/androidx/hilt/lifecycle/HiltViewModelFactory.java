// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (not served by the registry): the default
// view model factory of Hilt's activities and fragments. A view model whose class name is a key
// of the component's map is created by that factory with its SavedStateHandle; any other is
// created as SavedStateViewModelFactory would create it.
package androidx.hilt.lifecycle;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import javax.inject.Provider;

public final class HiltViewModelFactory extends AbstractSavedStateViewModelFactory {
    private final Application application;
    private final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories;

    HiltViewModelFactory(@NonNull SavedStateRegistryOwner owner, @Nullable Bundle defaultArgs,
            @NonNull Application application,
            @NonNull Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
        super(owner, defaultArgs);
        this.application = application;
        this.viewModelFactories = viewModelFactories;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass,
            @NonNull SavedStateHandle handle) {
        Provider<ViewModelAssistedFactory<? extends ViewModel>> factory = viewModelFactories.get(modelClass.getCanonicalName());
        if (factory != null) {
            return (T) factory.get().create(handle);
        }
        try {
            if (AndroidViewModel.class.isAssignableFrom(modelClass)) {
                try {
                    return modelClass.getConstructor(Application.class, SavedStateHandle.class).newInstance(application, handle);
                } catch (NoSuchMethodException ignored) {
                    // created below without the handle
                }
            } else {
                try {
                    return modelClass.getConstructor(SavedStateHandle.class).newInstance(handle);
                } catch (NoSuchMethodException ignored) {
                    // created below without the handle
                }
            }
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(modelClass);
    }
}
