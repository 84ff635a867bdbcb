/*
 * Defines the row models of a station list: a station row, an empty-state message row, a colored
 * header row, a loader row and a colored separator row. The station row holds its streams, artwork
 * URL, play icon and loading and favourite flags. Each subclass reads its view type from a fixed
 * RadioItemType constant when it is built and returns it from getItemType. Every row except the
 * loader is an immutable value that compares and hashes over its constructor arguments; the loader
 * row keeps identity equality. Only the nested classes can extend the base, because its
 * constructor is private.
 */
package com.dalvelin.app.radio.list;

import com.dalvelin.app.new_pattern.features.radio.list.RadioItemType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Rows of the station list; getItemType() gives each row's view type from RadioItemType, fixed per
 * subclass.
 */
public abstract class RadioStationListItem implements MultiItemEntity {

    public static final class StationData extends RadioStationListItem {

        private final int viewType;
        private final long id;
        private final String name;
        /**
         * Compared with List.equals, so two rows match only if their streams hold equal
         * RadioStationStreamScreen values in the same order; a null list matches only another
         * null.
         */
        private final List<RadioStationStreamScreen> streams;
        private final String imageUrl;
        private final int playIconResId;
        /**
         * isLoading and isFavourite take part in equals and hashCode, so the same station id with
         * a changed flag gives an unequal row.
         */
        private final boolean isLoading;
        private final boolean isFavourite;

        public StationData(long id, String name, List<RadioStationStreamScreen> streams, String imageUrl, int playIconResId, boolean isLoading, boolean isFavourite) {
            super(null);
            this.id = id;
            this.name = name;
            // Stored by reference as passed, so changes made to the list through another reference
            // alter this row's equals and hashCode results.
            this.streams = streams;
            this.imageUrl = imageUrl;
            this.playIconResId = playIconResId;
            this.isLoading = isLoading;
            this.isFavourite = isFavourite;
            // Fixed per class and left out of equals, hashCode and toString.
            this.viewType = RadioItemType.DATA.getViewType();
        }

        @Override
        public int getItemType() {
            return this.viewType;
        }

        public final long getId() {
            return this.id;
        }

        public final String getImageUrl() {
            return this.imageUrl;
        }

        public final String getName() {
            return this.name;
        }

        public final int getPlayIconResId() {
            return this.playIconResId;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof StationData) {
                    StationData stationData = (StationData) obj;
                    // Checks each field in declaration order; the first mismatch returns false.
                    if (this.id != stationData.id || !Intrinsics.areEqual(this.name, stationData.name) || !Intrinsics.areEqual(this.streams, stationData.streams) || !Intrinsics.areEqual(this.imageUrl, stationData.imageUrl) || this.playIconResId != stationData.playIconResId || this.isLoading != stationData.isLoading || this.isFavourite != stationData.isFavourite) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        public final boolean isFavourite() {
            return this.isFavourite;
        }

        public final boolean isLoading() {
            return this.isLoading;
        }

        public int hashCode() {
            int hash = ((Long.hashCode(this.id) * 31) + (this.name == null ? 0 : this.name.hashCode())) * 31;
            // Continues the 31-multiplier fold over streams, imageUrl, playIconResId and the two
            // flags. Nulls count as 0 and booleans as 1 or 0. The sum may overflow and wrap, which
            // keeps it consistent with equals.
            int hash2 = (((((((hash + (this.streams == null ? 0 : this.streams.hashCode())) * 31) + (this.imageUrl == null ? 0 : this.imageUrl.hashCode())) * 31) + this.playIconResId) * 31) + (this.isLoading ? 1 : 0)) * 31;
            return hash2 + (this.isFavourite ? 1 : 0);
        }

        public String toString() {
            return "Data(id=" + this.id + ", name=" + this.name + ", streams=" + this.streams + ", imageUrl=" + this.imageUrl + ", playIconResId=" + this.playIconResId + ", isLoading=" + this.isLoading + ", isFavourite=" + this.isFavourite + ')';
        }
    }

    public static final class StationEmpty extends RadioStationListItem {

        private final int viewType;
        private final int textResId;

        public StationEmpty(int textResId) {
            super(null);
            this.textResId = textResId;
            this.viewType = RadioItemType.EMPTY.getViewType();
        }

        @Override
        public int getItemType() {
            return this.viewType;
        }

        public final int getTextResId() {
            return this.textResId;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof StationEmpty) {
                    // Only the text resource id is compared, since viewType is the same for every
                    // StationEmpty.
                    if (this.textResId != ((StationEmpty) obj).textResId) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            // The text resource id is all the state that equals compares, so it serves directly as
            // the hash.
            return this.textResId;
        }

        public String toString() {
            return "Empty(textResId=" + this.textResId + ')';
        }
    }

    public static final class StationHeader extends RadioStationListItem {

        private final int viewType;
        private final int textResId;
        private final int textColorResId;

        public StationHeader(int textResId, int textColorResId) {
            super(null);
            this.textResId = textResId;
            this.textColorResId = textColorResId;
            this.viewType = RadioItemType.HEADER.getViewType();
        }

        // Default-arguments constructor: bit 2 in mask selects the default text color
        public /* synthetic */ StationHeader(int textResId, int textColorResId, int mask, DefaultConstructorMarker marker) {
            // With mask 2 set, textColorResId is ignored and R.color.text_primary is used; with
            // mask 0, the given color is kept.
            this(textResId, (mask & 2) != 0 ? com.dalvelin.app.R.color.text_primary : textColorResId);
        }

        @Override
        public int getItemType() {
            return this.viewType;
        }

        public final int getTextColorResId() {
            return this.textColorResId;
        }

        public final int getTextResId() {
            return this.textResId;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof StationHeader) {
                    StationHeader stationHeader = (StationHeader) obj;
                    // Both resource ids must match; viewType is not compared.
                    if (this.textResId != stationHeader.textResId || this.textColorResId != stationHeader.textColorResId) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Same fold as the category header: textResId 2 and textColorResId 3 give 65.
            return (this.textResId * 31) + this.textColorResId;
        }

        public String toString() {
            return "Header(textResId=" + this.textResId + ", textColorResId=" + this.textColorResId + ')';
        }
    }

    /**
     * Carries no data and does not override equals or hashCode, so each instance equals only
     * itself and two loader rows never compare equal.
     */
    public static final class StationLoaderItem extends RadioStationListItem {

        private final int viewType;

        public StationLoaderItem() {
            super(null);
            this.viewType = RadioItemType.LOADER.getViewType();
        }

        @Override
        public int getItemType() {
            return this.viewType;
        }
    }

    public static final class StationSeparator extends RadioStationListItem {

        private final int viewType;
        private final int colorResId;

        public StationSeparator() {
            // Passes mask 1, so the 0 color is discarded and the row uses R.color.divider; new
            // StationSeparator() therefore equals new StationSeparator(R.color.divider).
            this(0, 1, null);
        }

        public StationSeparator(int colorResId) {
            super(null);
            this.colorResId = colorResId;
            this.viewType = RadioItemType.SEPARATOR.getViewType();
        }

        // Default-arguments constructor: bit 1 in mask selects the default divider color
        public /* synthetic */ StationSeparator(int colorResId, int mask, DefaultConstructorMarker marker) {
            // Only bit 1 is checked, so any other mask bits leave colorResId as given.
            this((mask & 1) != 0 ? com.dalvelin.app.R.color.divider : colorResId);
        }

        @Override
        public int getItemType() {
            return this.viewType;
        }

        public final int getColorResId() {
            return this.colorResId;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof StationSeparator) {
                    if (this.colorResId != ((StationSeparator) obj).colorResId) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            // As with StationEmpty, the single compared field is itself the hash.
            return this.colorResId;
        }

        public String toString() {
            return "Separator(colorResId=" + this.colorResId + ')';
        }
    }

    /**
     * Nested rows reach this private constructor through the marker constructor below by passing
     * null, and the marker is never read.
     */
    private RadioStationListItem() {
    }

    public /* synthetic */ RadioStationListItem(DefaultConstructorMarker marker) {
        this();
    }
}
