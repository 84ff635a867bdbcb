/*
 * Binds one channel row. It loads the channel icon from iconPath, shows the channel name, and
 * fills a nested RecyclerView with the channel's programs through an inner controller. Each model
 * creates its inner controller lazily on first use and reuses it afterwards. On bind it attaches
 * that controller's adapter to the row's list and passes in the current program list, which
 * requests a rebuild of the program rows. A click on the row's item view invokes the click
 * callback. iconPath, channelName and click must be set before bind, while program starts as an
 * empty list.
 */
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

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class TvProgramItemBaseModel extends EpoxyModelWithHolder<TvProgramItemBaseModel.TvProgramItemHolder> {
    public String iconPath;
    public String channelName;
    public kotlin.jvm.functions.Function0<Unit> click;
    /**
     * Starts empty and setProgram rejects null, so getProgram does not return null.
     */
    private List<ProgramItem> program = CollectionsKt.emptyList();
    /**
     * Each model instance has its own controller field. The factory's invoke() returns a new
     * TvProgramInnerController on every call, which the cast in getController relies on.
     */
    private final Lazy controller = LazyKt.lazy(ControllerFactory.INSTANCE);

    /**
     * Within one model, every call returns the same controller instance, which the lazy value
     * creates on first access.
     */
    private final TvProgramInnerController getController() {
        return (TvProgramInnerController) controller.getValue();
    }

    @Override
    public void bind(TvProgramItemHolder holder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        super.bind(holder);
        String iconPath = this.iconPath;
        if (iconPath == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("iconPath");
            throw null;
        }
        // Starts loading the channel icon from the stored path into the image view.
        ImageLoaderKt.loadImage(iconPath, holder.getImgChannelIcon());
        TextView channelNameView = holder.getTvChannelName();
        String channelName = this.channelName;
        if (channelName == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("channelName");
            throw null;
        }
        channelNameView.setText(channelName);
        RecyclerView programsView = holder.getRvPrograms();
        // With no item animator, changes to the nested program list are shown without animation.
        programsView.setItemAnimator(null);
        // The adapter is attached before setData, so the rebuilt program rows appear in this row's
        // list.
        programsView.setAdapter(getController().getAdapter());
        // This hands the current program list to the inner controller, which stores it and
        // requests a model build.
        getController().setData(getProgram());
        // Wraps the click callback as a one-argument function of the clicked view. getClick is
        // read at click time, so a missing callback throws on the click, not during bind.
        final class OnItemClick extends kotlin.jvm.internal.Lambda implements Function1 {
            OnItemClick() {
                super(1);
            }

            public final void onClick(View it) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                TvProgramItemBaseModel.this.getClick().invoke();
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }
        }
        // A new handler object is created on every bind.
        ViewExtKt.onClick(holder.getItemView(), new OnItemClick());
    }

    /**
     * Throws an uninitialized-property exception if no click callback was set.
     */
    public final kotlin.jvm.functions.Function0<Unit> getClick() {
        kotlin.jvm.functions.Function0<Unit> click = this.click;
        if (click == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("click");
            throw null;
        }
        return click;
    }

    public List<ProgramItem> getProgram() {
        return program;
    }

    /**
     * Rejects null, so the program list can be empty but never null.
     */
    public void setProgram(List<ProgramItem> program) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(program, "<set-?>");
        this.program = program;
    }

    // Creates the nested programs controller on first use
    static final class ControllerFactory extends kotlin.jvm.internal.Lambda<TvProgramInnerController>
            implements kotlin.jvm.functions.Function0<TvProgramInnerController> {
        /**
         * One factory is shared by all models, but each invoke returns a new controller, so every
         * model still gets its own.
         */
        public static final ControllerFactory INSTANCE = new ControllerFactory();

        ControllerFactory() {
            super(0);
        }

        @Override
        public final TvProgramInnerController invoke() {
            return new TvProgramInnerController();
        }
    }

    /**
     * Holds four views, each resolved by id through a read-only delegate: icon, channel name,
     * program list and the clickable item view.
     */
    public static final class TvProgramItemHolder extends BaseEpoxyHolder {
        // Property references used by the view delegates below
        static final kotlin.reflect.KProperty[] delegatedProperties;
        private final kotlin.properties.ReadOnlyProperty imgChannelIcon = viewById(R.id.imgChannelIcon);
        private final kotlin.properties.ReadOnlyProperty tvChannelName = viewById(R.id.tvChannelName);
        private final kotlin.properties.ReadOnlyProperty rvPrograms = viewById(R.id.rvPrograms);
        private final kotlin.properties.ReadOnlyProperty itemView = viewById(R.id.itemView);

        static {
            // Slots 0 to 3 hold icon, channel name, program list and item view, in that order, and
            // the getters below read those fixed indices.
            kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[4];
            PropertyReference1Impl iconProperty = new PropertyReference1Impl(TvProgramItemHolder.class, "imgChannelIcon",
                    "getImgChannelIcon()Landroidx/appcompat/widget/AppCompatImageView;", 0);
            Reflection.property1(iconProperty);
            properties[0] = iconProperty;
            PropertyReference1Impl channelNameProperty = new PropertyReference1Impl(TvProgramItemHolder.class, "tvChannelName",
                    "getTvChannelName()Lcom/google/android/material/textview/MaterialTextView;", 0);
            Reflection.property1(channelNameProperty);
            properties[1] = channelNameProperty;
            PropertyReference1Impl programsProperty = new PropertyReference1Impl(TvProgramItemHolder.class, "rvPrograms",
                    "getRvPrograms()Landroidx/recyclerview/widget/RecyclerView;", 0);
            Reflection.property1(programsProperty);
            properties[2] = programsProperty;
            PropertyReference1Impl itemViewProperty = new PropertyReference1Impl(TvProgramItemHolder.class, "itemView", "getItemView()Landroid/view/View;", 0);
            Reflection.property1(itemViewProperty);
            properties[3] = itemViewProperty;
            delegatedProperties = properties;
        }

        public final AppCompatImageView getImgChannelIcon() {
            return (AppCompatImageView) imgChannelIcon.getValue(this, delegatedProperties[0]);
        }

        public final View getItemView() {
            // Index 3 is the itemView reference, the view that bind gives the click handler.
            return (View) itemView.getValue(this, delegatedProperties[3]);
        }

        public final RecyclerView getRvPrograms() {
            return (RecyclerView) rvPrograms.getValue(this, delegatedProperties[2]);
        }

        public final MaterialTextView getTvChannelName() {
            return (MaterialTextView) tvChannelName.getValue(this, delegatedProperties[1]);
        }
    }
}
