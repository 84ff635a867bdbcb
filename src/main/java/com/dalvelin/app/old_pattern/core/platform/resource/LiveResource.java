/*
 * Immutable holder that pairs a Status with optional data and an optional Failure, so one LiveData
 * value can carry the outcome of a load. Instances are built directly or through FACTORY.success,
 * which fills only the data. Consumers either read getData or call ifSuccess, which calls back
 * only for a successful, non-null payload. Equality, hashing and toString cover all three fields,
 * so two values with the same status, data and failure compare equal.
 */
package com.dalvelin.app.old_pattern.core.platform.resource;

import com.dalvelin.app.old_pattern.core.platform.Failure;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LiveResource<T> {
    public static final Factory FACTORY = new Factory(null);
    private final T data;
    private final Failure failure;
    private final Status status;

    public LiveResource(Status status, T t, Failure failure) {
        // Status is the only field that must be non-null; data and failure may each be null.
        Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
        this.data = t;
        this.failure = failure;
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Public entry used to build the shared FACTORY instance; the marker argument is ignored.
         */
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final <T> LiveResource<T> success(T data) {
            return new LiveResource<>(Status.SUCCESS, data, null);
        }
    }

    public final T getData() {
        return this.data;
    }

    public final void ifSuccess(Function1<? super T, Unit> func) {
        Intrinsics.checkNotNullParameter(func, "func");
        // A SUCCESS carrying null data is skipped, so ifSuccess on the result of success(null)
        // never invokes func.
        if (this.status == Status.SUCCESS && this.data != null) {
            func.invoke(data);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LiveResource) {
                LiveResource liveResource = (LiveResource) obj;
                if (!Intrinsics.areEqual(this.status, liveResource.status) || !Intrinsics.areEqual(this.data, liveResource.data) || !Intrinsics.areEqual(this.failure, liveResource.failure)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        Status status = this.status;
        int i = 0;
        int hashCode = (status != null ? status.hashCode() : 0) * 31;
        T t = this.data;
        int hashCode2 = (hashCode + (t != null ? t.hashCode() : 0)) * 31;
        Failure failure = this.failure;
        if (failure != null) {
            i = failure.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        return "LiveResource(status=" + this.status + ", data=" + this.data + ", failure=" + this.failure + ")";
    }
}
