package com.dalvelin.app.old_pattern.features.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dalvelin.app.download.CacheCleaner;
import com.dalvelin.app.features.MainActivity;
import com.dalvelin.app.util.CacheSession;

/**
 * Base of the settings screen joined from another version: inflates getLayoutId(), hands the new
 * view to onFragmentCreated, and holds the progress session of a cache clear and the storage
 * cleaner the component injects (SettingsFragmentFieldInjector).
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Public so SettingsFragmentFieldInjector can set it directly. Null until injected.
     */
    public CacheCleaner clearStorageUseCase;

    private CacheSession cacheSession;

    public abstract int getLayoutId();

    public abstract void onFragmentCreated(Bundle savedInstanceState);

    public abstract void clearViewCache();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Made before onFragmentCreated, so the subclass's setup already finds a session.
        cacheSession = new CacheSession();
        onFragmentCreated(savedInstanceState);
    }

    /**
     * The host when it is that version's MainActivity; null under the app's own MainActivity, which
     * shows its ads by itself.
     */
    public final MainActivity getHostActivity() {
        Activity activity = getActivity();
        // getActivity() is null once detached, and instanceof is false for null, so that case also
        // gives null.
        return activity instanceof MainActivity ? (MainActivity) activity : null;
    }

    /**
     * The progress shown while the cache is cleared; null before the view exists and after the
     * fragment is detached.
     */
    public final CacheSession getCacheSession() {
        return cacheSession;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Hides any progress still shown when the fragment leaves. The session is then dropped, so
        // getCacheSession returns null.
        if (cacheSession != null) {
            cacheSession.finish();
        }
        cacheSession = null;
    }
}
