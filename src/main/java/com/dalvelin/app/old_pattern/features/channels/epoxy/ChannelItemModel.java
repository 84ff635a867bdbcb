/*
 * Renders one channel row in an Epoxy list. bind pushes the banner image, new-badge visibility,
 * channel name and favourite star into the views of a ChannelItemHolder and hooks up two click
 * handlers. The model's fields are filled before binding: image, channelName and both click
 * callbacks must be set, or the first read of each throws an uninitialized-property error.
 * ChannelItemHolder reaches its views through property delegates, each read with the property
 * reference at a fixed index of a shared array.
 */
package com.dalvelin.app.old_pattern.features.channels.epoxy;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dalvelin.app.R;
import com.dalvelin.app.common.ImageLoaderKt;
import com.dalvelin.app.old_pattern.core.platform.ViewExtKt;
import com.dalvelin.app.favourites.BaseEpoxyHolder;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.Unit;

public abstract class ChannelItemModel extends EpoxyModelWithHolder<ChannelItemModel.ChannelItemHolder> {

    /**
     * Drives the star icon: true shows the filled star, false the outline.
     */
    private boolean selected;

    /**
     * Passed to manageVisibility for the badge view on each bind.
     */
    private boolean newBadge;

    /**
     * Image location given to loadImage; null until set, and bind throws if it is still null.
     */
    public String image;

    public String channelName;

    /**
     * Invoked when the row's itemView is clicked. It is read only at click time, so bind itself
     * succeeds without it.
     */
    public kotlin.jvm.functions.Function0<Unit> clickListener;

    public kotlin.jvm.functions.Function0<Unit> clickFavourite;

    @Override
    public void bind(ChannelItemHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.bind(holder);
        AppCompatImageView banner = holder.getImgBanner();
        String url = this.image;
        if (url == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image");
            throw null;
        }
        ImageLoaderKt.loadImage(url, banner);
        // Unset flags default to false, so the badge follows false unless newBadge was set to
        // true.
        ViewExtKt.manageVisibility(holder.getImgNewBadge(), getNewBadge());

        TextView nameView = holder.getTvChannelName();
        String text = channelName;
        if (text == null) {
            Intrinsics.throwUninitializedPropertyAccessException("channelName");
            throw null;
        }
        nameView.setText(text);

        holder.getImgFavourite().setImageResource(!getSelected() ?
            R.drawable.ic_baseline_star_border_white :
            R.drawable.ic_baseline_star_white);

        // Built anew on every bind; it fetches the row callback at click time, so whichever
        // callback is current then is the one that runs.
        final class ItemClickHandler extends Lambda implements Function1 {
            ItemClickHandler() {
                super(1);
            }

            public final void handleClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ChannelItemModel.this.getClickListener().invoke();
            }

            @Override
            public Object invoke(Object o) {
                // Unwraps the Function1 call into the typed handler and returns Unit, as Kotlin
                // function objects must.
                handleClick((View) o);
                return Unit.INSTANCE;
            }
        }
        ViewExtKt.onClick(holder.getItemView(), new ItemClickHandler());

        // Same pattern as the row handler, but attached to the star view and calling
        // clickFavourite.
        final class FavouriteClickHandler extends Lambda implements Function1 {
            FavouriteClickHandler() {
                super(1);
            }

            public final void handleClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ChannelItemModel.this.getClickFavourite().invoke();
            }

            @Override
            public Object invoke(Object o) {
                handleClick((View) o);
                return Unit.INSTANCE;
            }
        }
        ViewExtKt.onClick(holder.getImgFavourite(), new FavouriteClickHandler());
    }

    /**
     * Throws Kotlin's uninitialized-property error when no row callback was set.
     */
    public final kotlin.jvm.functions.Function0<Unit> getClickListener() {
        kotlin.jvm.functions.Function0<Unit> listener = this.clickListener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("click");
            throw null;
        }
        return listener;
    }

    /**
     * Same guard as getClickListener, reached only when the star handler runs.
     */
    public final kotlin.jvm.functions.Function0<Unit> getClickFavourite() {
        kotlin.jvm.functions.Function0<Unit> listener = this.clickFavourite;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clickFavourite");
            throw null;
        }
        return listener;
    }

    public boolean getSelected() {
        return selected;
    }

    public boolean getNewBadge() {
        return newBadge;
    }

    /**
     * Plain setter; the change shows only after the model is bound again.
     */
    public void setSelected(boolean bool) {
        selected = bool;
    }

    public void setNewBadge(boolean bool) {
        newBadge = bool;
    }

    /**
     * Looks up its five views by id through delegates from BaseEpoxyHolder; each getter casts the
     * result to the view type the layout must use for that id.
     */
    public static final class ChannelItemHolder extends BaseEpoxyHolder {

        /**
         * Property references for the five delegates, indexed 0 itemView, 1 imgBanner, 2
         * imgNewBadge, 3 imgFavourite, 4 tvChannelName; the getters rely on this order.
         */
        static final KProperty[] properties;

        private final kotlin.properties.ReadOnlyProperty itemView = viewById(R.id.itemView);
        private final kotlin.properties.ReadOnlyProperty imgBanner = viewById(R.id.imgBanner);
        private final kotlin.properties.ReadOnlyProperty imgNewBadge = viewById(R.id.imgNewBadge);
        private final kotlin.properties.ReadOnlyProperty imgFavourite = viewById(R.id.imgFavourite);
        private final kotlin.properties.ReadOnlyProperty tvChannelName = viewById(R.id.tvChannelName);

        static {
            // Filled once at class load; adding a view means growing this array and keeping its
            // index in step with the new getter.
            KProperty[] delegates = new KProperty[5];
            kotlin.jvm.internal.PropertyReference1Impl itemViewProperty = new kotlin.jvm.internal.PropertyReference1Impl(ChannelItemHolder.class, "itemView", "getItemView()Landroid/view/View;", 0);
            Reflection.property1(itemViewProperty);
            delegates[0] = itemViewProperty;
            kotlin.jvm.internal.PropertyReference1Impl imgBannerProperty = new kotlin.jvm.internal.PropertyReference1Impl(ChannelItemHolder.class, "imgBanner",
                    "getImgBanner()Landroidx/appcompat/widget/AppCompatImageView;", 0);
            Reflection.property1(imgBannerProperty);
            delegates[1] = imgBannerProperty;
            kotlin.jvm.internal.PropertyReference1Impl imgNewBadgeProperty = new kotlin.jvm.internal.PropertyReference1Impl(ChannelItemHolder.class, "imgNewBadge",
                    "getImgNewBadge()Landroidx/appcompat/widget/AppCompatImageView;", 0);
            Reflection.property1(imgNewBadgeProperty);
            delegates[2] = imgNewBadgeProperty;
            kotlin.jvm.internal.PropertyReference1Impl imgFavouriteProperty = new kotlin.jvm.internal.PropertyReference1Impl(ChannelItemHolder.class, "imgFavourite",
                    "getImgFavourite()Landroidx/appcompat/widget/AppCompatImageView;", 0);
            Reflection.property1(imgFavouriteProperty);
            delegates[3] = imgFavouriteProperty;
            kotlin.jvm.internal.PropertyReference1Impl tvChannelNameProperty = new kotlin.jvm.internal.PropertyReference1Impl(ChannelItemHolder.class, "tvChannelName",
                    "getTvChannelName()Lcom/google/android/material/textview/MaterialTextView;", 0);
            Reflection.property1(tvChannelNameProperty);
            delegates[4] = tvChannelNameProperty;
            properties = delegates;
        }

        public final View getItemView() {
            // The index passed here must point at this delegate's own property reference.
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
            return (MaterialTextView) this.tvChannelName.getValue(this, properties[4]);
        }
    }
}
