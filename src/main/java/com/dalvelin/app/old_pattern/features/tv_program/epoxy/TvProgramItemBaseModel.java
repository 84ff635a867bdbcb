package com.dalvelin.app.old_pattern.features.tv_program.epoxy;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dalvelin.app.R;
import com.dalvelin.app.common.ImageLoaderKt;
import com.dalvelin.app.favourites.BaseEpoxyHolder;
import com.dalvelin.app.old_pattern.core.platform.ViewExtKt;
import com.dalvelin.app.old_pattern.features.tv_program.ProgramItem;
import com.google.android.material.textview.MaterialTextView;

import i.d0.c.l_2;
import i.d0.d.p;
import i.d0.d.u;
import i.g_2;
import i.i_2;
import i.w;
import i.y.j_2;

import java.util.List;

/**
 * Base model for a channel row. It holds an icon, a channel name, a click action, and a nested
 * list of programs shown through its own controller.
 */
public abstract class TvProgramItemBaseModel extends EpoxyModelWithHolder<TvProgramItemBaseModel.TvProgramItemHolder> {
    public String iconPath;
    public String channelName;
    public i.d0.c.a<w> click;
    private List<ProgramItem> program = j_2.e();
    /**
     * Each model instance has its own controller field. The factory's b() returns a new
     * TvProgramInnerController on every call, which the cast in getController relies on.
     */
    private final g_2 controller = i_2.b(ControllerFactory.INSTANCE);

    private final TvProgramInnerController getController() {
        return (TvProgramInnerController) controller.getValue();
    }

    @Override
    public void u(TvProgramItemHolder holder) {
        i.d0.d.i_2.e(holder, "holder");
        super.u(holder);
        String iconPath = this.iconPath;
        // A null iconPath or channelName never reaches the views: each branch ends in throw null,
        // so binding stops there.
        if (iconPath == null) {
            i.d0.d.i_2.s("iconPath");
            throw null;
        }
        ImageLoaderKt.loadImage(iconPath, holder.getImgChannelIcon());
        TextView channelNameView = holder.getTvChannelName();
        String channelName = this.channelName;
        if (channelName == null) {
            i.d0.d.i_2.s("channelName");
            throw null;
        }
        channelNameView.setText(channelName);
        RecyclerView programsView = holder.getRvPrograms();
        // The item animator is cleared, so nested rows are not animated when their list is rebuilt
        // on each bind.
        programsView.setItemAnimator(null);
        // The adapter is attached before setData, so the rebuild requested by setData lands in the
        // adapter this RecyclerView now shows.
        programsView.setAdapter(getController().getAdapter());
        // Every bind pushes this model's program list, so a recycled row view shows this channel's
        // programs rather than the previous ones.
        getController().setData(getProgram());
        // Wraps click as a one-argument function for the row view. Any tap on the row calls click
        // and ignores which view was tapped.
        final class OnItemClick extends i.d0.d.j_2 implements l_2 {
            OnItemClick() {
                super(1);
            }

            public final void onClick(View it) {
                i.d0.d.i_2.e(it, "it");
                // An unset click fails only when the row is tapped, not when it is bound, because
                // getClick does the null check.
                TvProgramItemBaseModel.this.getClick().b();
            }

            @Override
            public Object g(Object o) {
                onClick((View) o);
                return w.a;
            }
        }
        ViewExtKt.onClick(holder.getItemView(), new OnItemClick());
    }

    public final i.d0.c.a<w> getClick() {
        i.d0.c.a<w> click = this.click;
        // A null click never gets returned: the branch ends in throw null.
        if (click == null) {
            i.d0.d.i_2.s("click");
            throw null;
        }
        return click;
    }

    public List<ProgramItem> getProgram() {
        return program;
    }

    public void setProgram(List<ProgramItem> program) {
        i.d0.d.i_2.e(program, "<set-?>");
        this.program = program;
    }

    // Creates the nested programs controller on first use
    static final class ControllerFactory extends i.d0.d.j_2<TvProgramInnerController>
            implements i.d0.c.a<TvProgramInnerController> {
        public static final ControllerFactory INSTANCE = new ControllerFactory();

        ControllerFactory() {
            super(0);
        }

        @Override
        public final TvProgramInnerController b() {
            return new TvProgramInnerController();
        }
    }

    /**
     * Holder whose icon, name, nested list and row views are looked up by id through property
     * delegates.
     */
    public static final class TvProgramItemHolder extends BaseEpoxyHolder {
        // Property references used by the view delegates below
        static final i.h0.f_2[] delegatedProperties;
        private final i.e0.c_2 imgChannelIcon = viewById(R.id.imgChannelIcon);
        private final i.e0.c_2 tvChannelName = viewById(R.id.tvChannelName);
        private final i.e0.c_2 rvPrograms = viewById(R.id.rvPrograms);
        private final i.e0.c_2 itemView = viewById(R.id.itemView);

        static {
            // Indices 0 to 3 must match the getters: icon 0, channel name 1, programs 2, row view
            // 3.
            i.h0.f_2[] properties = new i.h0.f_2[4];
            p iconProperty = new p(TvProgramItemHolder.class, "imgChannelIcon",
                    "getImgChannelIcon()Landroidx/appcompat/widget/AppCompatImageView;", 0);
            u.d(iconProperty);
            properties[0] = iconProperty;
            p channelNameProperty = new p(TvProgramItemHolder.class, "tvChannelName",
                    "getTvChannelName()Lcom/google/android/material/textview/MaterialTextView;", 0);
            u.d(channelNameProperty);
            properties[1] = channelNameProperty;
            p programsProperty = new p(TvProgramItemHolder.class, "rvPrograms",
                    "getRvPrograms()Landroidx/recyclerview/widget/RecyclerView;", 0);
            u.d(programsProperty);
            properties[2] = programsProperty;
            p itemViewProperty = new p(TvProgramItemHolder.class, "itemView", "getItemView()Landroid/view/View;", 0);
            u.d(itemViewProperty);
            properties[3] = itemViewProperty;
            delegatedProperties = properties;
        }

        public final AppCompatImageView getImgChannelIcon() {
            return (AppCompatImageView) imgChannelIcon.a(this, delegatedProperties[0]);
        }

        public final View getItemView() {
            return (View) itemView.a(this, delegatedProperties[3]);
        }

        public final RecyclerView getRvPrograms() {
            return (RecyclerView) rvPrograms.a(this, delegatedProperties[2]);
        }

        public final MaterialTextView getTvChannelName() {
            return (MaterialTextView) tvChannelName.a(this, delegatedProperties[1]);
        }
    }
}
