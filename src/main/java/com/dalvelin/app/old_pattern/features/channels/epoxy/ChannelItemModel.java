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

import i.d0.c.l_2;
import i.d0.d.i_2;
import i.d0.d.j_2;
import i.d0.d.u;
import i.h0.f_2;
import i.w;

/**
 * Binds channel data to the holder. image, channelName and both callbacks must be set before
 * binding.
 */
public abstract class ChannelItemModel extends EpoxyModelWithHolder<ChannelItemModel.ChannelItemHolder> {

    private boolean selected;

    private boolean newBadge;

    public String image;

    public String channelName;

    public i.d0.c.a<w> clickListener;

    public i.d0.c.a<w> clickFavourite;

    @Override
    public void u(ChannelItemHolder holder) {
        i_2.e(holder, "holder");
        super.u(holder);
        AppCompatImageView banner = holder.getImgBanner2();
        String url = this.image;
        // A missing image throws during binding instead of loading nothing.
        if (url == null) {
            i_2.s("image");
            throw null;
        }
        ImageLoaderKt.loadImage(url, banner);
        ViewExtKt.manageVisibility(holder.getImgNewBadge2(), getNewBadge());

        TextView nameView = holder.getTvChannelName2();
        String text = channelName;
        if (text == null) {
            i_2.s("channelName");
            throw null;
        }
        nameView.setText(text);

        // A filled star means selected; an outline star means not selected.
        holder.getImgFavourite2().setImageResource(!getSelected() ?
            R.drawable.ic_baseline_star_border_white :
            R.drawable.ic_baseline_star_white);

        final class ItemClickHandler extends j_2 implements l_2 {
            ItemClickHandler() {
                super(1);
            }

            public final void handleClick(View it) {
                i_2.e(it, "it");
                // The listener is looked up on each click, so an unset callback throws at click
                // time and not at bind time.
                ChannelItemModel.this.getClickListener().b();
            }

            @Override
            public Object g(Object o) {
                handleClick((View) o);
                return w.a;
            }
        }
        // The whole row opens the channel; the star below has its own handler.
        ViewExtKt.onClick2(holder.getItemView2(), new ItemClickHandler());

        final class FavouriteClickHandler extends j_2 implements l_2 {
            FavouriteClickHandler() {
                super(1);
            }

            public final void handleClick(View it) {
                i_2.e(it, "it");
                ChannelItemModel.this.getClickFavourite().b();
            }

            @Override
            public Object g(Object o) {
                handleClick((View) o);
                return w.a;
            }
        }
        ViewExtKt.onClick2(holder.getImgFavourite2(), new FavouriteClickHandler());
    }

    /**
     * Throws if no click callback was set.
     */
    public final i.d0.c.a<w> getClickListener() {
        i.d0.c.a<w> listener = this.clickListener;
        if (listener == null) {
            i_2.s("click");
            throw null;
        }
        return listener;
    }

    /**
     * Throws if no favourite callback was set.
     */
    public final i.d0.c.a<w> getClickFavourite() {
        i.d0.c.a<w> listener = this.clickFavourite;
        if (listener == null) {
            i_2.s("clickFavourite");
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

    public void setSelected(boolean bool) {
        selected = bool;
    }

    public void setNewBadge(boolean bool) {
        newBadge = bool;
    }

    /**
     * Views are found lazily by id through delegates, indexed to match the properties array.
     */
    public static final class ChannelItemHolder extends BaseEpoxyHolder {

        static final f_2[] properties;

        private final i.e0.c_2 itemView = viewById(R.id.itemView);
        private final i.e0.c_2 imgBanner = viewById(R.id.imgBanner);
        private final i.e0.c_2 imgNewBadge = viewById(R.id.imgNewBadge);
        private final i.e0.c_2 imgFavourite = viewById(R.id.imgFavourite);
        private final i.e0.c_2 tvChannelName = viewById(R.id.tvChannelName);

        static {
            // The order of the array must match the indices used by the getters below.
            f_2[] delegates = new f_2[5];
            i.d0.d.p itemViewProperty = new i.d0.d.p(ChannelItemHolder.class, "itemView", "getItemView()Landroid/view/View;", 0);
            u.d(itemViewProperty);
            delegates[0] = itemViewProperty;
            i.d0.d.p imgBannerProperty = new i.d0.d.p(ChannelItemHolder.class, "imgBanner",
                    "getImgBanner()Landroidx/appcompat/widget/AppCompatImageView;", 0);
            u.d(imgBannerProperty);
            delegates[1] = imgBannerProperty;
            i.d0.d.p imgNewBadgeProperty = new i.d0.d.p(ChannelItemHolder.class, "imgNewBadge",
                    "getImgNewBadge()Landroidx/appcompat/widget/AppCompatImageView;", 0);
            u.d(imgNewBadgeProperty);
            delegates[2] = imgNewBadgeProperty;
            i.d0.d.p imgFavouriteProperty = new i.d0.d.p(ChannelItemHolder.class, "imgFavourite",
                    "getImgFavourite()Landroidx/appcompat/widget/AppCompatImageView;", 0);
            u.d(imgFavouriteProperty);
            delegates[3] = imgFavouriteProperty;
            i.d0.d.p tvChannelNameProperty = new i.d0.d.p(ChannelItemHolder.class, "tvChannelName",
                    "getTvChannelName()Lcom/google/android/material/textview/MaterialTextView;", 0);
            u.d(tvChannelNameProperty);
            delegates[4] = tvChannelNameProperty;
            properties = delegates;
        }

        public final View getItemView2() {
            return (View) this.itemView.a(this, properties[0]);
        }

        public final AppCompatImageView getImgBanner2() {
            return (AppCompatImageView) this.imgBanner.a(this, properties[1]);
        }

        public final AppCompatImageView getImgNewBadge2() {
            return (AppCompatImageView) this.imgNewBadge.a(this, properties[2]);
        }

        public final AppCompatImageView getImgFavourite2() {
            return (AppCompatImageView) this.imgFavourite.a(this, properties[3]);
        }

        public final MaterialTextView getTvChannelName2() {
            return (MaterialTextView) this.tvChannelName.a(this, properties[4]);
        }
    }
}
