/*
 * Binds one channel row of the TV programme. bind passes the image string and icon view to
 * ImageLoaderKt.loadImage, sets the name, and then feeds the programs list to a nested
 * TvProgramInnerController whose adapter it attaches to the row's RecyclerView. The controller
 * lives on the model, so a rebind of the same model reattaches the same adapter and hands it the
 * current list. programs starts as an empty list, and setPrograms rejects null. The holder's four
 * views come from viewById delegates indexed by the static properties array.
 */
package com.dalvelin.app.features.tv_program.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dalvelin.app.R;
import com.dalvelin.app.common.ImageLoaderKt;
import com.dalvelin.app.favourites.BaseEpoxyHolder;
import com.dalvelin.app.features.tv_program.ProgramItem;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * A channel row of the TV programme (layout item_tv_program): icon, name and, in a nested list of
 * its own controller, what is on; a tap on the row runs click. image, name and click must be set
 * before binding.
 */
public abstract class ChannelRowModel extends EpoxyModelWithHolder<ChannelRowModel.Holder> {
    public String image;

    public String name;

    public Function0<Unit> click;

    /**
     * Starts empty, so a row bound without programs shows an empty nested list instead of failing.
     */
    private List<ProgramItem> programs = CollectionsKt.emptyList();

    /**
     * One nested controller per model, made on first bind.
     */
    private TvProgramInnerController controller;

    @Override
    public void bind(Holder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.bind(holder);
        String image = this.image;
        if (image == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image");
            throw null;
        }
        // image is handed to the loader before name is checked, so an unset name throws after the
        // icon request has already been made.
        ImageLoaderKt.loadImage(image, holder.getImgChannelIcon());
        String name = this.name;
        if (name == null) {
            Intrinsics.throwUninitializedPropertyAccessException("name");
            throw null;
        }
        holder.getTvChannelName().setText(name);
        // Created once per model on first bind. A later bind of the same model reuses it, while a
        // different model bound to the same holder brings its own controller.
        if (controller == null) {
            controller = new TvProgramInnerController();
        }
        RecyclerView programsView = holder.getRvPrograms();
        // Item animations are switched off for the nested list, so setData changes appear without
        // animation.
        programsView.setItemAnimator(null);
        // The adapter is set on every bind because a recycled holder's RecyclerView may still hold
        // another row's adapter.
        programsView.setAdapter(controller.getAdapter());
        // getPrograms is used, so the nested list shows the list last given to setPrograms or to
        // programs(...).
        controller.setData(getPrograms());
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at tap time; an unset click throws Kotlin's uninitialized-property error.
                Function0<Unit> click = ChannelRowModel.this.click;
                if (click == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("click");
                    throw null;
                }
                click.invoke();
            }
        });
    }

    public List<ProgramItem> getPrograms() {
        return programs;
    }

    public void setPrograms(List<ProgramItem> programs) {
        // Kotlin's parameter check throws on a null list, so programs is never null.
        Intrinsics.checkNotNullParameter(programs, "<set-?>");
        this.programs = programs;
    }

    public static final class Holder extends BaseEpoxyHolder {
        static final KProperty[] properties;

        private final kotlin.properties.ReadOnlyProperty imgChannelIcon = viewById(R.id.imgChannelIcon);
        private final kotlin.properties.ReadOnlyProperty tvChannelName = viewById(R.id.tvChannelName);
        private final kotlin.properties.ReadOnlyProperty rvPrograms = viewById(R.id.rvPrograms);
        private final kotlin.properties.ReadOnlyProperty itemView = viewById(R.id.itemView);

        static {
            // The index order must match the getters: imgChannelIcon 0, tvChannelName 1,
            // rvPrograms 2, itemView 3.
            KProperty[] delegates = new KProperty[4];
            delegates[0] = property("imgChannelIcon", "getImgChannelIcon()Landroidx/appcompat/widget/AppCompatImageView;");
            delegates[1] = property("tvChannelName", "getTvChannelName()Lcom/google/android/material/textview/MaterialTextView;");
            delegates[2] = property("rvPrograms", "getRvPrograms()Landroidx/recyclerview/widget/RecyclerView;");
            delegates[3] = property("itemView", "getItemView()Landroid/view/View;");
            properties = delegates;
        }

        /**
         * Builds the property reference for one holder getter and passes it through
         * Reflection.property1. The name and signature must describe that getter.
         */
        private static KProperty property(String name, String signature) {
            PropertyReference1Impl reference = new PropertyReference1Impl(Holder.class, name, signature, 0);
            Reflection.property1(reference);
            return reference;
        }

        public final AppCompatImageView getImgChannelIcon() {
            return (AppCompatImageView) imgChannelIcon.getValue(this, properties[0]);
        }

        public final MaterialTextView getTvChannelName() {
            return (MaterialTextView) tvChannelName.getValue(this, properties[1]);
        }

        public final RecyclerView getRvPrograms() {
            return (RecyclerView) rvPrograms.getValue(this, properties[2]);
        }

        public final View getItemView() {
            return (View) itemView.getValue(this, properties[3]);
        }
    }
}
