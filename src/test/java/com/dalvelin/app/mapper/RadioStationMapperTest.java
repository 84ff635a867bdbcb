/*
 * Checks how RadioStationMapper turns a station into media metadata: the id as a string, the name
 * as display title, the logo as icon URI, and as media URI the stream of the asked bitrate, or the
 * lowest-bitrate stream when none matches.
 */
package com.dalvelin.app.mapper;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v4.media.MediaMetadataCompat;

import com.dalvelin.app.radio.model.RadioStation;
import com.dalvelin.app.radio.model.RadioStationStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RadioStationMapperTest {

    /**
     * Streams listed as 192, 64, 128, so the lowest is neither first nor last in the list.
     */
    private final RadioStation station = new RadioStation(7, Collections.emptyList(), Arrays.asList(
            new RadioStationStream(192, "http://radio.test/7/192.mp3"),
            new RadioStationStream(64, "http://radio.test/7/64.mp3"),
            new RadioStationStream(128, "http://radio.test/7/128.mp3")),
            "http://radio.test/7.png", "Station Seven");

    @Test
    public void playsTheStreamOfTheChosenBitrateElseTheLowest() {
        MediaMetadataCompat chosen = RadioStationMapper.toMediaMetadata(station, 128);
        assertEquals("http://radio.test/7/128.mp3", chosen.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI));
        assertEquals("7", chosen.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID));
        assertEquals("Station Seven", chosen.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE));
        assertEquals("http://radio.test/7.png", chosen.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI));

        // No 320 stream exists, and 64 is the lowest of 192, 64 and 128.
        MediaMetadataCompat fallback = RadioStationMapper.toMediaMetadata(station, 320);
        assertEquals("http://radio.test/7/64.mp3", fallback.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI));
    }
}
