// Stand-in for RxPermissions (not served by the registry): a permission that the context already
// holds (checkSelfPermission) is answered at once; the others are asked of the system through a
// headless fragment, and answered when the system gives its result (the user's answer to its dialog).
package com.tbruyelle.rxpermissions3;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Context context;
    private final FragmentManager fragments;

    /** The fragment must be attached. */
    public RxPermissions(@NonNull Fragment fragment) {
        this.context = fragment.requireContext();
        this.fragments = fragment.getChildFragmentManager();
    }

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.context = activity;
        this.fragments = activity.getSupportFragmentManager();
    }

    /** One Permission for each name: the granted ones when subscribed, the others once the system answers. */
    @NonNull
    public Observable<Permission> requestEach(@NonNull final String... permissions) {
        return Observable.defer(() -> {
            List<Permission> granted = new ArrayList<>();
            List<String> asked = new ArrayList<>();
            for (String permission : permissions) {
                if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(new Permission(permission, true));
                } else {
                    asked.add(permission);
                }
            }
            if (asked.isEmpty()) {
                return Observable.fromIterable(granted);
            }
            PublishSubject<Permission> answers = PublishSubject.create();
            new Handler(Looper.getMainLooper()).post(() -> request().ask(asked.toArray(new String[0]), answers));
            // Already granted permissions come first in this stub, then the system's answers;
            // RxPermissions emits in the order requested.
            return Observable.fromIterable(granted).concatWith(answers.take(asked.size()));
        });
    }

    private RequestFragment request() {
        RequestFragment fragment = (RequestFragment) fragments.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fragments.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** The headless fragment that asks the system and hands on its answer. */
    public static class RequestFragment extends Fragment {
        private PublishSubject<Permission> answers;

        void ask(String[] permissions, PublishSubject<Permission> answers) {
            this.answers = answers;
            requestPermissions(permissions, 42);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            for (int i = 0; i < permissions.length && answers != null; i++) {
                answers.onNext(new Permission(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED));
            }
        }
    }
}
