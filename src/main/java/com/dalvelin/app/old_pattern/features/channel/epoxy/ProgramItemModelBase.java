/*
 * Base Epoxy model for a program row that shows a start time and title, colored by airing state.
 * bind first picks gray for past programs and the primary text color otherwise. It then switches
 * both views to ginger when the program is current, and finally sets the two texts. The nested
 * Holder resolves its two text views lazily through viewById delegates, which are indexed by the
 * static properties array.
 */
package com.dalvelin.app.old_pattern.features.channel.epoxy;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dalvelin.app.R;
import com.dalvelin.app.favourites.BaseEpoxyHolder;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Program item showing start time and title, highlighted by its airing state.
 */
public abstract class ProgramItemModelBase
        extends EpoxyModelWithHolder<ProgramItemModelBase.Holder> {
    /**
     * Must be set before bind; if it is still null there, bind throws
     * UninitializedPropertyAccessException. The same rule holds for program.
     */
    public String time;

    public String program;

    /**
     * Changed only through setPrevious2 and setCurrent2; bind reads both through their getters,
     * which subclasses override.
     */
    private boolean isPrevious;

    private boolean isCurrent;

    @Override
    public void bind(Holder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.bind(holder);

        // Each view gets its own color lookup from its own context. The past-or-not choice here is
        // later overridden when the program is current.
        holder.getTvTime().setTextColor(androidx.core.content.ContextCompat.getColor(
                holder.getTvTime().getContext(),
                isPrevious() ? R.color.gray : R.color.text_primary));

        holder.getTvProgram().setTextColor(androidx.core.content.ContextCompat.getColor(
                holder.getTvProgram().getContext(),
                !isPrevious() ? R.color.text_primary : R.color.gray));
        // Runs after the gray or primary choice, so a program flagged both previous and current
        // ends up ginger, not gray.
        if (isCurrent()) {
            holder.getTvTime().setTextColor(androidx.core.content.ContextCompat.getColor(
                    holder.getTvTime().getContext(),
                    R.color.ginger));

            holder.getTvProgram().setTextColor(androidx.core.content.ContextCompat.getColor(
                    holder.getTvProgram().getContext(),
                    R.color.ginger));
        }

        TextView timeView = holder.getTvTime();
        String time = this.time;
        if (time == null) {
            Intrinsics.throwUninitializedPropertyAccessException("time");
            // Never reached because the call above always throws; the statement only tells Java
            // that this branch ends.
            throw null;
        }
        timeView.setText(time);
        TextView programView = holder.getTvProgram();
        String program = this.program;
        if (program == null) {
            Intrinsics.throwUninitializedPropertyAccessException("program");
            throw null;
        }
        programView.setText(program);
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    public boolean isPrevious() {
        return isPrevious;
    }

    public void setCurrent2(boolean isCurrent) {
        this.isCurrent = isCurrent;
    }

    public void setPrevious2(boolean isPrevious) {
        this.isPrevious = isPrevious;
    }

    public static final class Holder extends BaseEpoxyHolder {
        private final kotlin.properties.ReadOnlyProperty tvTime = viewById(R.id.tvTime);
        private final kotlin.properties.ReadOnlyProperty tvProgram = viewById(R.id.tvProgram);

        static final KProperty[] properties;

        static {
            // Index 0 is tvTime and index 1 is tvProgram. The getters below read properties by
            // these positions, so the order must stay.
            KProperty[] propertyArray = new KProperty[2];
            PropertyReference1Impl tvTimeProperty = new PropertyReference1Impl(Holder.class, "tvTime", "getTvTime()Lcom/google/android/material/textview/MaterialTextView;", 0);
            Reflection.property1(tvTimeProperty);
            propertyArray[0] = tvTimeProperty;
            PropertyReference1Impl tvProgramProperty = new PropertyReference1Impl(Holder.class, "tvProgram", "getTvProgram()Lcom/google/android/material/textview/MaterialTextView;", 0);
            Reflection.property1(tvProgramProperty);
            propertyArray[1] = tvProgramProperty;
            properties = propertyArray;
        }

        public final MaterialTextView getTvProgram() {
            return (MaterialTextView) this.tvProgram.getValue(this, properties[1]);
        }

        public final MaterialTextView getTvTime() {
            return (MaterialTextView) this.tvTime.getValue(this, properties[0]);
        }
    }
}
