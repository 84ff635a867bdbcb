package com.dalvelin.app.old_pattern.features.channel.epoxy;

import android.widget.TextView;

import com.airbnb.epoxy.q;
import com.dalvelin.app.R;
import com.dalvelin.app.favourites.BaseEpoxyHolder;
import com.google.android.material.textview.MaterialTextView;

import i.d0.d.i_2;
import i.d0.d.p;
import i.d0.d.u;
import i.h0.f_2;

/**
 * Program item showing start time and title, highlighted by its airing state.
 */
public abstract class ProgramItemModelBase
        extends q<ProgramItemModelBase.Holder> {
    public String time;

    public String program;

    private boolean isPrevious;

    private boolean isCurrent;

    @Override
    public void u(Holder holder) {
        i_2.e(holder, "holder");
        super.u(holder);

        // Colours are set in order: gray for previous items, primary otherwise, then ginger for
        // current items, so current wins when both flags are set.
        holder.getTvTime2().setTextColor(d.g.h.a.c(
                holder.getTvTime2().getContext(),
                isPrevious() ? R.color.gray : R.color.text_primary));

        holder.getTvProgram2().setTextColor(d.g.h.a.c(
                holder.getTvProgram2().getContext(),
                !isPrevious() ? R.color.text_primary : R.color.gray));
        if (isCurrent()) {
            holder.getTvTime2().setTextColor(d.g.h.a.c(
                    holder.getTvTime2().getContext(),
                    R.color.ginger));

            holder.getTvProgram2().setTextColor(d.g.h.a.c(
                    holder.getTvProgram2().getContext(),
                    R.color.ginger));
        }

        TextView timeView = holder.getTvTime2();
        String time = this.time;
        // time and program must be set before binding; when either is null, the method does not
        // return normally.
        if (time == null) {
            i_2.s("time");
            throw null;
        }
        timeView.setText(time);
        TextView programView = holder.getTvProgram2();
        String program = this.program;
        if (program == null) {
            i_2.s("program");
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

    /**
     * The properties array is indexed by the getters: 0 belongs to tvTime, 1 to tvProgram.
     * Swapping the entries swaps the views.
     */
    public static final class Holder extends BaseEpoxyHolder {
        private final i.e0.c_2 tvTime = viewById(R.id.tvTime);
        private final i.e0.c_2 tvProgram = viewById(R.id.tvProgram);

        static final f_2[] properties;

        static {
            f_2[] propertyArray = new f_2[2];
            p tvTimeProperty = new p(Holder.class, "tvTime", "getTvTime()Lcom/google/android/material/textview/MaterialTextView;", 0);
            u.d(tvTimeProperty);
            propertyArray[0] = tvTimeProperty;
            p tvProgramProperty = new p(Holder.class, "tvProgram", "getTvProgram()Lcom/google/android/material/textview/MaterialTextView;", 0);
            u.d(tvProgramProperty);
            propertyArray[1] = tvProgramProperty;
            properties = propertyArray;
        }

        public final MaterialTextView getTvProgram2() {
            return (MaterialTextView) this.tvProgram.a(this, properties[1]);
        }

        public final MaterialTextView getTvTime2() {
            return (MaterialTextView) this.tvTime.a(this, properties[0]);
        }
    }
}
