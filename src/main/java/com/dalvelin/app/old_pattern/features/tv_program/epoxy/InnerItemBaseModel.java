/*
 * Binds one program row, putting a start-time string and a program name into two text views of a
 * holder. The holder finds its views lazily through property delegates. bind reads both fields and
 * throws an uninitialized-property exception if either is still null, so time and name must be set
 * before the model is bound. The holder's static table of property references gives each delegate
 * the property it resolves, by index.
 */
package com.dalvelin.app.old_pattern.features.tv_program.epoxy;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dalvelin.app.R;
import com.dalvelin.app.favourites.BaseEpoxyHolder;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public abstract class InnerItemBaseModel extends EpoxyModelWithHolder<InnerItemBaseModel.InnerItemHolder> {
    /**
     * Neither field has a default value; each stays null until a setter writes it, and bind
     * rejects null.
     */
    public String time;
    public String name;

    @Override
    public void bind(InnerItemHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.bind(holder);
        TextView timeView = holder.getTvTime();
        String time = this.time;
        // A null here means the field was never set. The call throws, and the throw statement
        // after it only ends the branch.
        if (time == null) {
            Intrinsics.throwUninitializedPropertyAccessException("time");
            throw null;
        }
        // The view is resolved through its delegate on each bind, using index 0 of the holder's
        // property table.
        timeView.setText(time);
        TextView nameView = holder.getTvProgramName();
        String name = this.name;
        if (name == null) {
            Intrinsics.throwUninitializedPropertyAccessException("name");
            throw null;
        }
        nameView.setText(name);
    }

    /**
     * Holds the row's two text views, each resolved by id through a read-only delegate.
     */
    public static final class InnerItemHolder extends BaseEpoxyHolder {
        // Property references used by the view delegates below
        static final kotlin.reflect.KProperty[] delegatedProperties;
        private final kotlin.properties.ReadOnlyProperty tvTime = viewById(R.id.tvTime);
        private final kotlin.properties.ReadOnlyProperty tvProgramName = viewById(R.id.tvProgramName);

        static {
            // Array slot 0 is the time view and slot 1 is the name view, and the getters below
            // read these fixed indices, so the order must match.
            kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[2];
            PropertyReference1Impl timeProperty = new PropertyReference1Impl(InnerItemHolder.class, "tvTime", "getTvTime()Lcom/google/android/material/textview/MaterialTextView;", 0);
            Reflection.property1(timeProperty);
            properties[0] = timeProperty;
            PropertyReference1Impl nameProperty = new PropertyReference1Impl(InnerItemHolder.class, "tvProgramName",
                    "getTvProgramName()Lcom/google/android/material/textview/MaterialTextView;", 0);
            Reflection.property1(nameProperty);
            properties[1] = nameProperty;
            delegatedProperties = properties;
        }

        public final MaterialTextView getTvProgramName() {
            // Index 1 is the tvProgramName reference that the static block stores.
            return (MaterialTextView) tvProgramName.getValue(this, delegatedProperties[1]);
        }

        public final MaterialTextView getTvTime() {
            return (MaterialTextView) tvTime.getValue(this, delegatedProperties[0]);
        }
    }
}
