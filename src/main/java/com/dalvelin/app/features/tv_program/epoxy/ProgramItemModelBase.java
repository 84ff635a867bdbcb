/*
 * Binds one programme's start time and name into the row's two text views. bind throws an
 * uninitialised-property error when either field is still null, so the subclass's time and name
 * setters must both run before binding. The Holder reaches its views through viewById delegates.
 * The static properties array gives each delegate the property it serves: index 0 for time and
 * index 1 for name.
 */
package com.dalvelin.app.features.tv_program.epoxy;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dalvelin.app.R;
import com.dalvelin.app.favourites.BaseEpoxyHolder;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * One programme of a channel row (layout item_tv_program_inner): start time and name, both to be
 * set before binding.
 */
public abstract class ProgramItemModelBase extends EpoxyModelWithHolder<ProgramItemModelBase.Holder> {
    public String time;

    public String name;

    @Override
    public void bind(Holder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.bind(holder);
        String time = this.time;
        // Time is checked first, so a model missing both fields reports time, and no text has been
        // set yet.
        if (time == null) {
            Intrinsics.throwUninitializedPropertyAccessException("time");
            throw null;
        }
        holder.getTvTime().setText(time);
        String name = this.name;
        if (name == null) {
            Intrinsics.throwUninitializedPropertyAccessException("name");
            throw null;
        }
        holder.getTvProgramName().setText(name);
    }

    public static final class Holder extends BaseEpoxyHolder {
        static final KProperty[] properties;

        private final kotlin.properties.ReadOnlyProperty tvTime = viewById(R.id.tvTime);
        private final kotlin.properties.ReadOnlyProperty tvProgramName = viewById(R.id.tvProgramName);

        static {
            // getTvTime reads index 0 and getTvProgramName reads index 1, so the entries must stay
            // in this order.
            KProperty[] delegates = new KProperty[2];
            PropertyReference1Impl timeProperty = new PropertyReference1Impl(Holder.class, "tvTime", "getTvTime()Lcom/google/android/material/textview/MaterialTextView;", 0);
            Reflection.property1(timeProperty);
            delegates[0] = timeProperty;
            PropertyReference1Impl nameProperty = new PropertyReference1Impl(Holder.class, "tvProgramName", "getTvProgramName()Lcom/google/android/material/textview/MaterialTextView;", 0);
            Reflection.property1(nameProperty);
            delegates[1] = nameProperty;
            properties = delegates;
        }

        public final MaterialTextView getTvTime() {
            // The delegate's value is cast, so the view with this id must be a MaterialTextView.
            return (MaterialTextView) tvTime.getValue(this, properties[0]);
        }

        public final MaterialTextView getTvProgramName() {
            return (MaterialTextView) tvProgramName.getValue(this, properties[1]);
        }
    }
}
