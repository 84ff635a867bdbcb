/*
 * Reads the user's favourite channels from the activity's private preferences. They are stored
 * there as a JSON array of ChannelItem under the key named by R.string.favourite. load is a static
 * shortcut to the companion method. A missing value falls back to the R.string.empty_list
 * resource, which is decoded exactly like a stored value.
 */
package com.dalvelin.app.favourites;

import android.app.Activity;
import android.content.SharedPreferences;

import com.dalvelin.app.R;
import com.dalvelin.app.old_pattern.features.channels.ChannelItem;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class FavouriteChannels {
    public static final Companion companion = new Companion(null);

    /**
     * The favourite channels saved in this activity's preferences; see
     * {@link Companion#getFavouriteChannels}.
     */
    public static List<ChannelItem> load(Activity activity) {
        return companion.getFavouriteChannels(activity);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns null for a null activity. Otherwise it returns the decoded list; malformed JSON
         * makes decodeFromString throw a SerializationException rather than return null.
         */
        public final List<ChannelItem> getFavouriteChannels(Activity activity) {
            if (activity != null) {
                Json json = JsonKt.Json(Json.Default, ConfigDisabler.instance);
                // Wraps ChannelItem's generated serializer in a list serializer, so the stored
                // string must be a JSON array.
                KSerializer listSerializer = BuiltinSerializersKt.ListSerializer(ChannelItem.Companion.serializer());
                SharedPreferences pref = activity.getPreferences(Activity.MODE_PRIVATE);
                String favouritesString;
                // A null preferences object and a null stored string both lead to the empty_list
                // fallback. getString itself returns that fallback when the key is absent.
                if (pref == null || (favouritesString = pref.getString(activity.getString(R.string.favourite),
                        activity.getString(R.string.empty_list))) == null) {
                    favouritesString = activity.getString(R.string.empty_list);
                }
                Intrinsics.checkNotNullExpressionValue(favouritesString, "activity.getPreferences(\u2026ring(R.string.empty_list)");
                return (List) json.decodeFromString(listSerializer, favouritesString);
            }
            return null;
        }
    }
}
