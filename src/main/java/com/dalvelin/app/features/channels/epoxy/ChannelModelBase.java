/*
 * Binds one channel card. bind hands the image string and the banner view to
 * ImageLoaderKt.loadImage, sets the badge visibility from newChannel, sets the name with a theme
 * colour, and chooses a filled or outlined star from selected. It then sets two listeners, one on
 * the layout's itemView view and one on the star. Both go through invoke, which reads the action
 * field at tap time. The holder's five views come from viewById delegates, each paired with the
 * KProperty at its index in the static properties array, which the property helper builds.
 */
package com.dalvelin.app.features.channels.epoxy;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dalvelin.app.R;
import com.dalvelin.app.common.ImageLoaderKt;
import com.dalvelin.app.favourites.BaseEpoxyHolder;
import com.dalvelin.app.favourites.ext.ViewVisibilityKt;
import com.google.android.material.textview.MaterialTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * A channel card (layout item_channel_view): banner, "new" badge, name in the colours of the light
 * or dark theme, and the favourite star. A tap on the card runs click, a tap on the star
 * selectClick. image, name and both actions must be set before binding.
 */
public abstract class ChannelModelBase extends EpoxyModelWithHolder<ChannelModelBase.Holder> {
    public String name;

    public String image;

    public Function0<Unit> click;

    public Function0<Unit> selectClick;

    private boolean light;

    private boolean newChannel;

    private boolean selected;

    @Override
    public void bind(Holder holder) {
        // A null holder is rejected by Kotlin's parameter check before any view is touched.
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.bind(holder);
        String image = this.image;
        // image is checked and handed to the loader before name is checked, so an unset name
        // throws after the banner request has already been made.
        if (image == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image");
            throw null;
        }
        ImageLoaderKt.loadImage(image, holder.getImgBanner());
        // The badge state is applied on every bind, so a recycled holder follows this card's flag
        // rather than the previous card's.
        ViewVisibilityKt.setVisibleOrGone(holder.getImgNewBadge(), isNewChannel());
        TextView nameView = holder.getTvChannelName();
        String name = this.name;
        if (name == null) {
            Intrinsics.throwUninitializedPropertyAccessException("name");
            throw null;
        }
        nameView.setText(name);
        // A light theme gives colorBlack and otherwise light_gray; light defaults to false.
        nameView.setTextColor(ContextCompat.getColor(nameView.getContext(), isLight() ? R.color.colorBlack : R.color.light_gray));
        // The star image is set on every bind in both cases, so a recycled holder never keeps the
        // star of the card it showed before.
        holder.getImgFavourite().setImageResource(isSelected()
                ? R.drawable.ic_baseline_star_white
                : R.drawable.ic_baseline_star_border_white);
        // setOnClickListener replaces any earlier listener, so a recycled holder's views run this
        // model's actions and not those of the card bound before.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read when the tap happens, so an action assigned after binding is
                // still the one that runs.
                invoke(ChannelModelBase.this.click, "click");
            }
        });
        holder.getImgFavourite().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invoke(ChannelModelBase.this.selectClick, "selectClick");
            }
        });
    }

    /**
     * Shared by both listeners. An unset action throws Kotlin's uninitialized-property error
     * naming the field; for example, tapping the star while selectClick is null reports
     * "selectClick". Otherwise the action runs once per tap.
     */
    private static void invoke(Function0<Unit> action, String name) {
        if (action == null) {
            Intrinsics.throwUninitializedPropertyAccessException(name);
            throw null;
        }
        action.invoke();
    }

    public boolean isLight() {
        return light;
    }

    public void setLight(boolean light) {
        this.light = light;
    }

    public boolean isNewChannel() {
        return newChannel;
    }

    public void setNewChannel(boolean newChannel) {
        this.newChannel = newChannel;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static final class Holder extends BaseEpoxyHolder {
        static final KProperty[] properties;

        /**
         * This is the view whose id is itemView in the inflated layout, and the card's tap
         * listener is set on it.
         */
        private final kotlin.properties.ReadOnlyProperty itemView = viewById(R.id.itemView);
        private final kotlin.properties.ReadOnlyProperty imgBanner = viewById(R.id.imgBanner);
        private final kotlin.properties.ReadOnlyProperty imgNewBadge = viewById(R.id.imgNewBadge);
        private final kotlin.properties.ReadOnlyProperty imgFavourite = viewById(R.id.imgFavourite);
        private final kotlin.properties.ReadOnlyProperty tvChannelName = viewById(R.id.tvChannelName);

        static {
            // Five slots, in the order the getters index them: itemView 0, imgBanner 1,
            // imgNewBadge 2, imgFavourite 3, tvChannelName 4.
            KProperty[] delegates = new KProperty[5];
            delegates[0] = property("itemView", "getItemView()Landroid/view/View;");
            delegates[1] = property("imgBanner", "getImgBanner()Landroidx/appcompat/widget/AppCompatImageView;");
            delegates[2] = property("imgNewBadge", "getImgNewBadge()Landroidx/appcompat/widget/AppCompatImageView;");
            delegates[3] = property("imgFavourite", "getImgFavourite()Landroidx/appcompat/widget/AppCompatImageView;");
            delegates[4] = property("tvChannelName", "getTvChannelName()Lcom/google/android/material/textview/MaterialTextView;");
            properties = delegates;
        }

        /**
         * Builds the property reference for one getter of this holder and passes it through
         * Kotlin's Reflection.property1. The name and JVM signature must describe that getter.
         */
        private static KProperty property(String name, String signature) {
            PropertyReference1Impl reference = new PropertyReference1Impl(Holder.class, name, signature, 0);
            Reflection.property1(reference);
            return reference;
        }

        public final View getItemView() {
            return (View) this.itemView.getValue(this, properties[0]);
        }

        public final AppCompatImageView getImgBanner() {
            return (AppCompatImageView) this.imgBanner.getValue(this, properties[1]);
        }

        public final AppCompatImageView getImgNewBadge() {
            return (AppCompatImageView) this.imgNewBadge.getValue(this, properties[2]);
        }

        public final AppCompatImageView getImgFavourite() {
            return (AppCompatImageView) this.imgFavourite.getValue(this, properties[3]);
        }

        public final MaterialTextView getTvChannelName() {
            // The cast holds only if the view with id tvChannelName is a MaterialTextView.
            return (MaterialTextView) this.tvChannelName.getValue(this, properties[4]);
        }
    }
}
