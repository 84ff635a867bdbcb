// Stand-in for RxPermissions (not served by the registry): one permission and whether it is
// granted.
package com.tbruyelle.rxpermissions3;

import androidx.annotation.NonNull;

public class Permission {
    public final String name;
    /**
     * No shouldShowRequestPermissionRationale field in this stub.
     */
    public final boolean granted;

    public Permission(@NonNull String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted + "}";
    }
}
