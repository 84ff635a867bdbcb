/*
 * Immutable pair of a stream URL and its bitrate, held in the streams list of station rows and
 * compared by value, so two station rows with the same streams in the same order match on that
 * field.
 */
package com.dalvelin.app.radio.list;

import kotlin.jvm.internal.Intrinsics;

public final class RadioStationStreamScreen {

    private final String url;
    private final int bitrate;

    public RadioStationStreamScreen(String url, int bitrate) {
        this.url = url;
        this.bitrate = bitrate;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RadioStationStreamScreen) {
                RadioStationStreamScreen radioStationStreamScreen = (RadioStationStreamScreen) obj;
                if (!Intrinsics.areEqual(this.url, radioStationStreamScreen.url) || this.bitrate != radioStationStreamScreen.bitrate) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        String url = this.url;
        // The URL hash is multiplied by 31 and the bitrate added; a null URL with bitrate 128
        // hashes to 128.
        return ((url == null ? 0 : url.hashCode()) * 31) + this.bitrate;
    }

    public String toString() {
        return "RadioStationStreamScreen(url=" + this.url + ", bitrate=" + this.bitrate + ')';
    }
}
