/*
 * Lets Epoxy holders declare child views as read-only properties that are looked up by id the
 * first time they are read. bindView stores the item view. viewById wraps a ViewIdFinder in a
 * LazyView, which calls the finder on the first getValue and keeps the result. Reading such a
 * property before bindView has run fails, because getView throws while the stored view is still
 * null.
 */
package com.dalvelin.app.favourites;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class BaseEpoxyHolder extends EpoxyHolder {

    /**
     * Static accessor used by ViewIdFinder. When bindView has not run yet, it throws Kotlin's
     * uninitialized-property exception instead of returning null.
     */
    public static final View getView(BaseEpoxyHolder $this) {
        View view = $this.view;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }

    private View view;

    @Override
    protected void bindView(View itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.view = itemView;
    }

    protected final <V extends View> ReadOnlyProperty<BaseEpoxyHolder, V> viewById(int viewId) {
        return new LazyView(new ViewIdFinder(viewId));
    }

    // Looks the view up on first access and caches it afterwards.
    private static final class LazyView<V> implements ReadOnlyProperty<BaseEpoxyHolder, V> {
        private final Function2<BaseEpoxyHolder, KProperty<?>, V> initializer;
        private Object value;

        public LazyView(Function2<? super BaseEpoxyHolder, ? super KProperty<?>, ? extends V> initializer2) {
            Intrinsics.checkNotNullParameter(initializer2, "initializer");
            this.initializer = (Function2<BaseEpoxyHolder, KProperty<?>, V>) (Function2) initializer2;
            // A private sentinel, not null, marks "not yet computed", so any stored result counts
            // as computed.
            this.value = Uninitialized.UNINITIALIZED;
        }

        private static final class Uninitialized {
            public static final Uninitialized UNINITIALIZED = new Uninitialized();
        }

        @Override
        public V getValue(BaseEpoxyHolder thisRef, KProperty<?> property) {
            Intrinsics.checkNotNullParameter(thisRef, "thisRef");
            Intrinsics.checkNotNullParameter(property, "property");
            // Only the first read runs the initializer. Later reads return the cached view, even
            // after bindView stores a different item view.
            if (Intrinsics.areEqual(this.value, Uninitialized.UNINITIALIZED)) {
                this.value = this.initializer.invoke(thisRef, property);
            }
            return (V) this.value;
        }
    }
}
