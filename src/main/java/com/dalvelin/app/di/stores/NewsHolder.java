/*
 * Persists the ids of watched news items as a list of longs under "prefWatchedNewsIds". It
 * defaults to an empty list, so the getter returns an empty list rather than null before anything
 * is saved.
 */
package com.dalvelin.app.di.stores;

import com.dalvelin.app.favourites.Preference;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.List;

public final class NewsHolder {
    static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(NewsHolder.class, "watchedNews", "getWatchedNews()Ljava/util/List;", 0))};
    private final Preference watchedNewsPref = new Preference("prefWatchedNewsIds", CollectionsKt.emptyList());

    public final List<Long> getWatchedNewsIds() {
        return (List) this.watchedNewsPref.getValue(this, delegatedProperties[0]);
    }

    /**
     * Null is rejected, and the given list replaces the stored one whole.
     */
    public final void setWatchedNewsIds(List<Long> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.watchedNewsPref.setValue(this, delegatedProperties[0], list);
    }
}
