/*
 * Binds one week-programme entry. bind resolves one colour from the current, previous and light
 * flags, then sets both the start-time and the programme-name views to their text and that colour.
 * The holder's two Material text views come from viewById delegates, and each is read with the
 * KProperty at its index in the static properties array. The generated subclass writes the flags
 * through the setters and assigns time and name directly.
 */
package com.dalvelin.app.features.channel.epoxy;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dalvelin.app.R;
import com.dalvelin.app.favourites.BaseEpoxyHolder;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * A programme of the week tabs (layout item_week_program): start time and name, gray once over,
 * ginger while on air, otherwise in the text colour of the light or dark theme. time and name must
 * be set before binding.
 */
public abstract class WeekProgramModelBase extends EpoxyModelWithHolder<WeekProgramModelBase.Holder> {
    public String time;

    public String name;

    private boolean previous;

    private boolean current;

    private boolean light;

    @Override
    public void bind(Holder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.bind(holder);
        // The order is current, then previous, then theme. An entry flagged both current and
        // previous is ginger; with neither flag, light gives colorBlack and dark gives light_gray.
        int color = isCurrent() ? R.color.ginger : isPrevious() ? R.color.gray : isLight() ? R.color.colorBlack : R.color.light_gray;
        TextView timeView = holder.getTvTime();
        String time = this.time;
        // An unset time fails here with Kotlin's uninitialized-property error; the throw null
        // after it is never reached.
        if (time == null) {
            Intrinsics.throwUninitializedPropertyAccessException("time");
            throw null;
        }
        timeView.setText(time);
        // Both views take the same resolved colour, so time and name are always tinted alike.
        timeView.setTextColor(ContextCompat.getColor(timeView.getContext(), color));
        TextView nameView = holder.getTvProgram();
        String name = this.name;
        // name is checked only after the time view has been updated, so an unset name throws with
        // the time already shown.
        if (name == null) {
            Intrinsics.throwUninitializedPropertyAccessException("name");
            throw null;
        }
        nameView.setText(name);
        nameView.setTextColor(ContextCompat.getColor(nameView.getContext(), color));
    }

    public boolean isPrevious() {
        return previous;
    }

    public void setPrevious(boolean previous) {
        this.previous = previous;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public boolean isLight() {
        return light;
    }

    public void setLight(boolean light) {
        this.light = light;
    }

    public static final class Holder extends BaseEpoxyHolder {
        static final KProperty[] properties;

        private final kotlin.properties.ReadOnlyProperty tvTime = viewById(R.id.tvTime);
        private final kotlin.properties.ReadOnlyProperty tvProgram = viewById(R.id.tvProgram);

        static {
            // Two slots: index 0 for tvTime and index 1 for tvProgram, the indices the getters
            // pass to getValue.
            KProperty[] delegates = new KProperty[2];
            PropertyReference1Impl tvTimeProperty = new PropertyReference1Impl(Holder.class, "tvTime", "getTvTime()Lcom/google/android/material/textview/MaterialTextView;", 0);
            Reflection.property1(tvTimeProperty);
            delegates[0] = tvTimeProperty;
            PropertyReference1Impl tvProgramProperty = new PropertyReference1Impl(Holder.class, "tvProgram", "getTvProgram()Lcom/google/android/material/textview/MaterialTextView;", 0);
            Reflection.property1(tvProgramProperty);
            delegates[1] = tvProgramProperty;
            properties = delegates;
        }

        public final MaterialTextView getTvTime() {
            // The cast holds only if the view with id tvTime in the inflated layout is a
            // MaterialTextView.
            return (MaterialTextView) this.tvTime.getValue(this, properties[0]);
        }

        public final MaterialTextView getTvProgram() {
            return (MaterialTextView) this.tvProgram.getValue(this, properties[1]);
        }
    }
}
