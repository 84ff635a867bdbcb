/*
 * Converts radio stations, their categories and their stream links between API responses, database
 * entities, domain models, list-screen items and media-session metadata. API stations pass through
 * toRadioStation, which reuses RadioChannelMapper for categories and throws when a required field
 * is absent; toRadioStationList catches those failures per station. Database rows go through
 * toRadioStationFromDb, which returns null instead of throwing, and its list variant filters those
 * nulls out. Domain stations are written back with toRadioStationDb. They are also turned into
 * screen items or MediaMetadataCompat for playback, with the caller supplying the current station,
 * play state, favourites and preferred bitrate.
 */
package com.dalvelin.app.mapper;

import android.support.v4.media.MediaMetadataCompat;

import com.dalvelin.app.R;
import com.dalvelin.app.radio.api.RadioCategoryApi;
import com.dalvelin.app.radio.api.RadioStationApi;
import com.dalvelin.app.radio.api.RadioStreamApi;
import com.dalvelin.app.radio.model.RadioCategory;
import com.dalvelin.app.radio.model.RadioStation;
import com.dalvelin.app.radio.model.RadioStationStream;
import com.dalvelin.app.radio.list.RadioStationListItem;
import com.dalvelin.app.radio.list.RadioStationStreamScreen;
import com.dalvelin.app.new_pattern.model.entity.db.radio.RadioCategoryDb;
import com.dalvelin.app.new_pattern.model.entity.db.radio.RadioCategoryListDb;
import com.dalvelin.app.new_pattern.model.entity.db.radio.RadioStationDb;
import com.dalvelin.app.new_pattern.model.entity.db.radio.RadioStreamLinkDb;
import com.dalvelin.app.new_pattern.model.entity.db.radio.RadioStreamLinksDb;
import com.dalvelin.radio_service.media.library.RadioMediaMetadataBuilder;
import com.dalvelin.radio_service.media.library.RadioMediaMetadataFiller;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RadioStationMapper {

    /**
     * Carries only url and bitrate into the screen model; toRadioStreamScreenList applies it to
     * each stream.
     */
    public static final RadioStationStreamScreen toRadioStreamScreen(RadioStationStream radioStationStreamDb) {
        return new RadioStationStreamScreen(radioStationStreamDb.getUrl(), radioStationStreamDb.getBitrate());
    }

    /**
     * Requires an id, streams, a logo and a name, and throws a RuntimeException when any of them
     * is missing, so callers mapping many stations go through toRadioStationList. Missing
     * categories are allowed and become an empty list.
     */
    public static final RadioStation toRadioStation(RadioStationApi radioStationApi) {
        List<RadioCategory> categoryList;
        Long id = radioStationApi.getId();
        if (id != null) {
            long longValue = id.longValue();
            List<RadioCategoryApi> categories = radioStationApi.getCategories();
            // Categories that themselves lack an id or name are dropped by toRadioChannelList
            // rather than failing the whole station.
            if (categories == null || (categoryList = RadioChannelMapper.toRadioChannelList(categories)) == null) {
                categoryList = CollectionsKt.emptyList();
            }
            List<RadioStreamApi> streamLinks = radioStationApi.getStreams();
            if (streamLinks != null) {
                List<RadioStationStream> radioStreamLinkList = toRadioStreamLinkList(streamLinks);
                if (radioStreamLinkList != null) {
                    // toRadioStreamLinkList keeps a null for each stream without a bitrate or url,
                    // and filterNotNull removes them here. A station whose streams are all
                    // incomplete therefore still maps, with an empty stream list.
                    List<RadioStationStream> streams = CollectionsKt.filterNotNull(radioStreamLinkList);
                    if (streams != null) {
                        String logoUrl = radioStationApi.getLogoUrl();
                        if (logoUrl != null) {
                            String name = radioStationApi.getName();
                            if (name != null) {
                                return new RadioStation(longValue, categoryList, streams, logoUrl, name);
                            }
                            throw new RuntimeException("Radio station name cannot be null");
                        }
                        throw new RuntimeException("Radio station logo cannot be null");
                    }
                }
                throw new RuntimeException("Radio stations stream must not be null");
            }
            throw new RuntimeException("Radio stations stream must not be null");
        }
        throw new RuntimeException("Radio station id cannot be null");
    }

    /**
     * Unlike toRadioStation, this returns null instead of throwing. A row without a category list
     * or without stream links yields null, a missing name becomes an empty string, and a null logo
     * is passed through unchanged.
     */
    public static final RadioStation toRadioStationFromDb(RadioStationDb radioStationDb) {
        String displayName;
        long id = radioStationDb.getId();
        RadioCategoryListDb categories = radioStationDb.getCategories();
        List<RadioStreamLinkDb> list = null;
        // Both the wrapper and its inner list may be null, and either one leads to the null
        // result.
        List<RadioCategoryDb> categoryList = categories != null ? categories.getCategories() : null;
        List<RadioCategory> radioChannelListFromDb = categoryList != null ? toRadioChannelListFromDb(categoryList) : null;
        if (radioChannelListFromDb != null) {
            RadioStreamLinksDb streamLinks = radioStationDb.getStreamLinks();
            if (streamLinks != null) {
                list = streamLinks.getLinks();
            }
            if (list != null) {
                // Stream links lacking a bitrate or url are dropped here, so the station may end
                // up with fewer streams than were stored.
                List<RadioStationStream> radioStreamLinkListFromDb = toRadioStreamLinkListFromDb(list);
                if (radioStreamLinkListFromDb != null) {
                    String logoUrl = radioStationDb.getLogoUrl();
                    String name = radioStationDb.getName();
                    if (name == null) {
                        displayName = "";
                    } else {
                        displayName = name;
                    }
                    return new RadioStation(id, radioChannelListFromDb, radioStreamLinkListFromDb, logoUrl, displayName);
                }
            }
        }
        return null;
    }

    /**
     * Returns null when the bitrate or url is missing; each list caller decides whether to filter
     * these out.
     */
    public static final RadioStationStream toRadioStreamLink(RadioStreamApi radioStreamApi) {
        Integer bitrate = radioStreamApi.getBitrate();
        if (bitrate != null) {
            int intValue = bitrate.intValue();
            String url = radioStreamApi.getUrl();
            if (url != null) {
                return new RadioStationStream(intValue, url);
            }
        }
        return null;
    }

    public static final RadioStationStream toRadioStreamLinkFromDb(RadioStreamLinkDb radioStreamLinkDb) {
        Integer bitrate = radioStreamLinkDb.getBitrate();
        if (bitrate != null) {
            int intValue = bitrate.intValue();
            String url = radioStreamLinkDb.getUrl();
            if (url != null) {
                return new RadioStationStream(intValue, url);
            }
        }
        return null;
    }

    // Stations that fail to map are skipped.
    public static final List<RadioStation> toRadioStationList(List<RadioStationApi> list) {
        RadioStation radioStation;
        List arrayList = new ArrayList();
        for (RadioStationApi radioStationApi : list) {
            // Catching Throwable lets a malformed entry, such as a station without a logo, be
            // dropped without aborting the rest of the list.
            try {
                radioStation = toRadioStation(radioStationApi);
            } catch (Throwable unused) {
                radioStation = null;
            }
            if (radioStation != null) {
                arrayList.add(radioStation);
            }
        }
        return arrayList;
    }

    public static final List<RadioCategory> toRadioChannelListFromDb(List<RadioCategoryDb> list) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<RadioCategoryDb> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(RadioChannelMapper.toRadioChannelFromDb(it.next()));
        }
        return arrayList;
    }

    public static final List<RadioStation> toRadioStationListFromDb(List<RadioStationDb> list) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<RadioStationDb> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(toRadioStationFromDb(it.next()));
        }
        // toRadioStationFromDb returns null for rejected rows, and those nulls are removed here,
        // so the result can be shorter than the input.
        return CollectionsKt.filterNotNull(arrayList);
    }

    public static final List<RadioStationStream> toRadioStreamLinkList(List<RadioStreamApi> list) {
        // Unlike the database variant, this list keeps nulls in their original positions;
        // toRadioStation filters them out afterwards.
        List<RadioStationStream> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<RadioStreamApi> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(toRadioStreamLink(it.next()));
        }
        return arrayList;
    }

    public static final List<RadioStationStream> toRadioStreamLinkListFromDb(List<RadioStreamLinkDb> list) {
        // Skips links without a bitrate or url, so no nulls reach the station.
        List arrayList = new ArrayList();
        for (RadioStreamLinkDb radioStreamLinkDb : list) {
            RadioStationStream radioStreamLinkFromDb = toRadioStreamLinkFromDb(radioStreamLinkDb);
            if (radioStreamLinkFromDb != null) {
                arrayList.add(radioStreamLinkFromDb);
            }
        }
        return arrayList;
    }

    public static final RadioCategoryDb toRadioChannelDb(RadioCategory radioChannel) {
        return new RadioCategoryDb(radioChannel.getId(), radioChannel.getName(), radioChannel.getHasChild(), radioChannel.getParentId());
    }

    /**
     * Wraps the category and stream lists in their database container types. The caller supplies
     * isFavourite because the RadioStation constructor used in this mapper takes no such value.
     */
    public static final RadioStationDb toRadioStationDb(RadioStation radioStation, boolean isFavourite) {
        return new RadioStationDb(radioStation.getId(), new RadioCategoryListDb(toRadioChannelDbList(radioStation.getCategories())), new RadioStreamLinksDb(toRadioStreamDbList(radioStation.getStreamLinks())), radioStation.getLogoUrl(), radioStation.getName(), isFavourite);
    }

    public static final RadioStreamLinkDb toRadioStreamDb(RadioStationStream radioStationStream) {
        return new RadioStreamLinkDb(radioStationStream.getBitrate(), radioStationStream.getUrl());
    }

    public static final List<RadioCategoryDb> toRadioChannelDbList(List<RadioCategory> list) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<RadioCategory> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(toRadioChannelDb(it.next()));
        }
        return arrayList;
    }

    public static final List<RadioStreamLinkDb> toRadioStreamDbList(List<RadioStationStream> list) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<RadioStationStream> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(toRadioStreamDb(it.next()));
        }
        return arrayList;
    }

    // Uses the stream with the requested bitrate, falling back to the lowest bitrate stream.
    public static final MediaMetadataCompat toMediaMetadata(RadioStation radioStation, int bitrate) {
        RadioStationStream streamByBitrate = radioStation.getStreamByBitrate(bitrate);
        String streamUrl = null;
        // A stream found for the requested bitrate but with a null url counts as missing, and
        // triggers the lowest-bitrate fallback.
        String url = streamByBitrate != null ? streamByBitrate.getUrl() : null;
        if (url != null) {
            streamUrl = url;
        } else {
            RadioStationStream lowestBitrateStream = radioStation.getLowestBitrateStream();
            if (lowestBitrateStream != null) {
                streamUrl = lowestBitrateStream.getUrl();
            }
        }
        // With no usable stream at all, the media URI is the empty string rather than null; the
        // icon URI below uses the same default.
        String mediaUri = "";
        if (streamUrl != null) {
            mediaUri = streamUrl;
        }
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        RadioMediaMetadataBuilder metadata = new RadioMediaMetadataBuilder();
        metadata.setId(String.valueOf(radioStation.getId()));
        metadata.setTitle(radioStation.getName());
        metadata.setMediaUri(mediaUri);
        String logoUrl = radioStation.getLogoUrl();
        metadata.setIconUri(logoUrl != null ? logoUrl : "");
        // The fields were set on the RadioMediaMetadataBuilder, not on the MediaMetadataCompat
        // builder, so they reach the builder only through this fill call before build.
        RadioMediaMetadataFiller.fill(builder, metadata);
        return builder.build();
    }

    /**
     * Every station is asked for the same preferred bitrate, and each one falls back on its own
     * when it lacks that bitrate.
     */
    public static final List<MediaMetadataCompat> toMediaMetadataList(List<RadioStation> list, int bitrate) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<RadioStation> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(toMediaMetadata(it.next(), bitrate));
        }
        return arrayList;
    }

    public static final RadioStationListItem toRadioStationScreen(RadioStation radioStation, Long currentStationId, boolean highlightCurrent, boolean isPlaying, List<Long> favouritesRadioStationsIds) {
        int iconRes;
        Object next;
        // A station is current only when currentStationId is non-null and equals its id.
        boolean isCurrent = true;
        if (currentStationId == null || currentStationId.longValue() != radioStation.getId()) {
            isCurrent = false;
        }
        // Example: with currentStationId 5 and isPlaying true, station 5 gets the pause icon.
        // Station 5 with isPlaying false, or station 6, gets the play icon.
        if (isCurrent && isPlaying) {
            iconRes = R.drawable.ic_radio_pause;
        } else {
            iconRes = R.drawable.ic_radio_play;
        }
        long id = radioStation.getId();
        String name = radioStation.getName();
        List<RadioStationStreamScreen> radioStreamScreenList = toRadioStreamScreenList(radioStation.getStreamLinks());
        String logoUrl = radioStation.getLogoUrl();
        if (logoUrl == null) {
            logoUrl = "";
        }
        boolean isHighlighted = false;
        // A station is highlighted only when highlightCurrent is set and the station is current.
        // With highlightCurrent false, nothing is highlighted, even the playing station.
        if (!(!highlightCurrent || currentStationId == null || currentStationId.longValue() != radioStation.getId())) {
            isHighlighted = true;
        }
        // Searches the favourites linearly for the station id. next stays null when no id matches,
        // which becomes favourite false below.
        Iterator<Long> it = favouritesRadioStationsIds.iterator();
        while (true) {
            if (it.hasNext()) {
                next = it.next();
                if (((Number) next).longValue() == radioStation.getId()) {
                    break;
                }
            } else {
                next = null;
                break;
            }
        }
        return new RadioStationListItem.StationData(id, name, radioStreamScreenList, logoUrl, iconRes, isHighlighted, ((Number) next) != null);
    }

    /**
     * The same current id, flags and favourites list are applied to every station, and each
     * station scans the whole favourites list.
     */
    public static final List<RadioStationListItem> toRadioStationScreenList(List<RadioStation> list, Long currentStationId, boolean highlightCurrent, boolean isPlaying, List<Long> favouritesRadioStationsIds) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<RadioStation> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(toRadioStationScreen(it.next(), currentStationId, highlightCurrent, isPlaying, favouritesRadioStationsIds));
        }
        return arrayList;
    }

    /**
     * Keeps stream order and count, one screen item per stream.
     */
    public static final List<RadioStationStreamScreen> toRadioStreamScreenList(List<RadioStationStream> list) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<RadioStationStream> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(toRadioStreamScreen(it.next()));
        }
        return arrayList;
    }
}
