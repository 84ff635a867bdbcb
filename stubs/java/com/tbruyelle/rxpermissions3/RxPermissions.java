// Stand-in for RxPermissions (not served by the registry): tells whether each permission is
// granted, from the context's own checkSelfPermission; it shows no request dialog.
package com.tbruyelle.rxpermissions3;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

public class RxPermissions {
    private final Context context;

    /** The fragment must be attached. */
    public RxPermissions(@NonNull Fragment fragment) {
        this.context = fragment.requireContext();
    }

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.context = activity;
    }

    /** One Permission for each name, in order, each read when the Observable is subscribed. */
    @NonNull
    public Observable<Permission> requestEach(@NonNull final String... permissions) {
        return Observable.defer(() -> {
            List<Permission> answers = new ArrayList<>();
            for (String permission : permissions) {
                boolean granted = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                answers.add(new Permission(permission, granted));
            }
            return Observable.fromIterable(answers);
        });
    }
}
