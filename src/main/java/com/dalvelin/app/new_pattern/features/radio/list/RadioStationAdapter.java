/*
 * Binds radio list rows to views, choosing a layout for each row type and filling it either fully
 * or from a partial-change payload. The constructor registers one layout for each RadioItemType
 * number. The multi-item adapter library then picks the layout from the item's type and calls one
 * of the convert methods. A full bind sets every view of the row. A payload bind, fed by
 * RadioStationDiffCallback, touches only the fields that changed.
 */
package com.dalvelin.app.new_pattern.features.radio.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvelin.app.R;
import com.dalvelin.app.radio.list.RadioStationListItem;
import com.dalvelin.app.common.ImageLoaderKt;
import com.dalvelin.app.common.ext.ViewUtils;
import com.dalvelin.app.new_pattern.features.radio.list.diff.RadioStationPayload;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import androidx.core.content.ContextCompat;

public final class RadioStationAdapter extends BaseMultiItemQuickAdapter<RadioStationListItem, BaseViewHolder> {

    /**
     * Layout for station rows comes from the caller, unlike the fixed layouts of the other row
     * kinds; it must contain the station views bound below: name, icon, play, loading and
     * favourite.
     */
    private final int dataLayoutId;

    public RadioStationAdapter(int dataLayoutId) {
        // Starts with no data list; rows are supplied later.
        super(null);
        this.dataLayoutId = dataLayoutId;
        // Every type number a row can report needs a registered layout before binding, or the
        // library has nothing to inflate for it.
        this.addItemType(RadioItemType.DATA.getViewType(), this.dataLayoutId);
        this.addItemType(RadioItemType.LOADER.getViewType(), R.layout.list_item_radio_station_load_more);
        this.addItemType(RadioItemType.EMPTY.getViewType(), R.layout.list_item_radio_station_empty);
        this.addItemType(RadioItemType.HEADER.getViewType(), R.layout.list_item_radio_station_header);
        this.addItemType(RadioItemType.SEPARATOR.getViewType(), R.layout.list_item_radio_station_separator);
        // Registers the star for child clicks, so a tap on it is reported through the adapter's
        // child-click listener with the row position.
        this.addChildClickViewIds(R.id.favouriteImageView);
    }

    /**
     * Applies one partial change to a row that is already bound. Each payload field is null when
     * that value did not change, so only non-null fields are written. For example, a payload
     * holding only isLoading=true shows the spinner and hides the play icon, while name, icon and
     * star stay as they were.
     */
    private final void convertPayload(BaseViewHolder helper, RadioStationListItem item, RadioStationPayload payload) {
        if (item instanceof RadioStationListItem.StationData) {

            String name = payload.getName();
            if (name != null) {
                helper.setText(R.id.stationName, name);
            }

            String iconUrl = payload.getIconUrl();
            if (iconUrl != null) {
                ImageLoaderKt.loadImage(iconUrl, (ImageView) helper.getView(R.id.stationIcon));
            }

            Integer playIconResId = payload.getPlayIconResId();
            if (playIconResId != null) {
                helper.setImageResource(R.id.playImageView, playIconResId.intValue());
            }

            Boolean isLoading = payload.isLoading();
            if (isLoading != null) {
                boolean loading = isLoading.booleanValue();
                // The spinner and the play icon are kept mutually exclusive: showing one hides the
                // other.
                ViewUtils.setVisible(helper.getView(R.id.loading), loading);
                ViewUtils.setVisible(helper.getView(R.id.playImageView), !loading);
            }

            Boolean isFavourite = payload.isFavourite();
            if (isFavourite != null) {
                helper.setImageResource(R.id.favouriteImageView, isFavourite.booleanValue() ? R.drawable.ic_star_filled : R.drawable.ic_star_empty);
            }

        } else {
            // Rows other than stations take nothing from the payload; their text is set again from
            // the item itself.
            if (item instanceof RadioStationListItem.StationEmpty) {
                helper.setText(R.id.emptyMessage, ((RadioStationListItem.StationEmpty) item).getTextResId());
            } else if (item instanceof RadioStationListItem.StationHeader) {
                helper.setText(R.id.header, ((RadioStationListItem.StationHeader) item).getTextResId());
            } else if (!(item instanceof RadioStationListItem.StationLoaderItem)) {
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, RadioStationListItem item) {
        Intrinsics.checkNotNullParameter(helper, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        // The full bind sets every view of the row from the item, so a recycled view still holding
        // another station's state is fully overwritten.
        if (item instanceof RadioStationListItem.StationData) {
            RadioStationListItem.StationData stationItem = (RadioStationListItem.StationData) item;
            helper.setText(R.id.stationName, stationItem.getName());
            ImageLoaderKt.loadImage(stationItem.getImageUrl(), (ImageView) helper.getView(R.id.stationIcon));
            helper.setImageResource(R.id.playImageView, stationItem.getPlayIconResId());
            // Same rule as the payload path: while loading, the spinner replaces the play icon.
            ViewUtils.setVisible(helper.getView(R.id.loading), stationItem.isLoading());
            ViewUtils.setVisible(helper.getView(R.id.playImageView), !stationItem.isLoading());
            helper.setImageResource(R.id.favouriteImageView, stationItem.isFavourite() ? R.drawable.ic_star_filled : R.drawable.ic_star_empty);
        } else if (item instanceof RadioStationListItem.StationEmpty) {
            helper.setText(R.id.emptyMessage, ((RadioStationListItem.StationEmpty) item).getTextResId());
        } else if (item instanceof RadioStationListItem.StationHeader) {
            RadioStationListItem.StationHeader mediaHeader = (RadioStationListItem.StationHeader) item;
            // The header colour is a colour resource on the item, resolved against the adapter's
            // context so that context's resources and theme apply.
            helper.setText(R.id.header, mediaHeader.getTextResId());
            ((TextView) helper.getView(R.id.header)).setTextColor(ContextCompat.getColor(this.getContext(), mediaHeader.getTextColorResId()));
        } else if (item instanceof RadioStationListItem.StationSeparator) {
            // The separator row is a plain view whose background is painted with the item's
            // colour.
            View view = helper.getView(R.id.separator);
            view.setBackgroundColor(ContextCompat.getColor(this.getContext(), ((RadioStationListItem.StationSeparator) item).getColorResId()));
        } else if (!(item instanceof RadioStationListItem.StationLoaderItem)) {
        }
    }

    /**
     * With several payloads queued, each is applied in the order queued, and anything that is not
     * a RadioStationPayload is ignored.
     */
    @Override
    protected void convert(BaseViewHolder helper, RadioStationListItem item, List<? extends Object> payloads) {
        // An empty payload list arrives on a plain rebind or when the diff produced no payload;
        // either way the row falls back to the full bind.
        Intrinsics.checkNotNullParameter(helper, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        if (payloads.isEmpty()) {
            this.convert(helper, item);
        } else {
            for (Object payload : payloads) {
                if (payload instanceof RadioStationPayload) {
                    this.convertPayload(helper, item, (RadioStationPayload) payload);
                }
            }
        }
    }

}
