package com.dalvelin.app.old_pattern.features.tv_program.epoxy;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dalvelin.app.R;
import com.dalvelin.app.favourites.BaseEpoxyHolder;
import com.google.android.material.textview.MaterialTextView;

import i.d0.d.i_2;
import i.d0.d.p;
import i.d0.d.u;

/**
 * Base model for one program row. Both time and name must be set before binding.
 */
public abstract class InnerItemBaseModel extends EpoxyModelWithHolder<InnerItemBaseModel.InnerItemHolder> {
    public String time;
    public String name;

    @Override
    public void u(InnerItemHolder holder) {
        i_2.e(holder, "holder");
        super.u(holder);
        TextView timeView = holder.getTvTime();
        String time = this.time;
        // A null time never reaches the view: this branch ends in throw null, so binding stops
        // with an exception.
        if (time == null) {
            i_2.s("time");
            throw null;
        }
        timeView.setText(time);
        TextView nameView = holder.getTvProgramName();
        String name = this.name;
        // The same rule applies to name. The time view has already been set when this check runs.
        if (name == null) {
            i_2.s("name");
            throw null;
        }
        nameView.setText(name);
    }

    /**
     * Holder whose two text views are looked up by id through property delegates.
     */
    public static final class InnerItemHolder extends BaseEpoxyHolder {
        // Property references used by the view delegates below
        static final i.h0.f_2[] delegatedProperties;
        private final i.e0.c_2 tvTime = viewById(R.id.tvTime);
        private final i.e0.c_2 tvProgramName = viewById(R.id.tvProgramName);

        static {
            // The array order is fixed: getTvTime reads index 0 and getTvProgramName reads index
            // 1. Reordering would hand each delegate the other's property.
            i.h0.f_2[] properties = new i.h0.f_2[2];
            p timeProperty = new p(InnerItemHolder.class, "tvTime", "getTvTime()Lcom/google/android/material/textview/MaterialTextView;", 0);
            u.d(timeProperty);
            properties[0] = timeProperty;
            p nameProperty = new p(InnerItemHolder.class, "tvProgramName",
                    "getTvProgramName()Lcom/google/android/material/textview/MaterialTextView;", 0);
            u.d(nameProperty);
            properties[1] = nameProperty;
            delegatedProperties = properties;
        }

        public final MaterialTextView getTvProgramName() {
            return (MaterialTextView) tvProgramName.a(this, delegatedProperties[1]);
        }

        public final MaterialTextView getTvTime() {
            return (MaterialTextView) tvTime.a(this, delegatedProperties[0]);
        }
    }
}
