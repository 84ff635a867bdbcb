/*
 * Drives the app's MainActivity under Robolectric through whole user paths and checks the
 * navigation destination, the texts of laid-out views and the state of the MusicService media
 * session. Every test builds the app through start(), and the startOn and startPlaying helpers add
 * taps on top of it. start() first clears the static MusicServiceConnection instance, then creates
 * a MusicService and hands its binder to the app's bind, and only then sets up the activity. Views
 * are located by their text with recursive walks (first, find, texts, tap), and settle() runs the
 * main looper against real time so background requests can answer. startWithUpdates points the
 * firebase.data property at an edited copy of the data, and the @After method restores the value
 * saved once in @BeforeClass.
 */
package com.dalvelin.app.old_pattern.features.main;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dalvelin.app.R;
import com.dalvelin.radio_service.media.MusicService;
import com.dalvelin.stubs.StubServers;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sdsmdg.harjot.crollerTest.Croller;

import player.common.media.connection.MusicServiceConnection;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app starts: the channel list from the Firebase data, a channel found by search opens, a newer version is installed and an old one blocked, then the radio stations from the API, categories, favourites, search; a channel goes to picture-in-picture, the D-pad scrolls the FAQ, a station plays, another bitrate plays that stream, and the sleep timer stops it; volume keys follow the music stream, a channel screen left stops its orientation listener and ignores volume keys, the state is saved with a channel screen behind the radio, a turn of the screen releases the picture-in-picture player, and a cleared view model no longer follows the playback. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Runs once for the class. firebase.data is read only after StubServers.start() and kept, so
     * that firebaseData() can put it back after startWithUpdates repoints it.
     */
    @BeforeClass
    public static void servers() {
        StubServers.start();
        firebaseData = System.getProperty("firebase.data");
    }

    /** The Firebase data file that the stand-in servers wrote. */
    private static String firebaseData;

    /** The app's own media service, kept as the system keeps a bound service (its binder holds it weakly). */
    private MusicService service;

    @Test
    public void startsOnTheChannelsAndTheBottomNavigationOpensTheRadio() throws Exception {
        MainActivity activity = start();
        assertEquals(R.id.channelsFragment, destination(activity));
        // texts() gathers every TextView under the list, so this finds only the rows the
        // RecyclerView has already laid out.
        assertTrue(texts(activity.findViewById(R.id.rvChannel)).contains("Городской"));

        // The bottom navigation item is clicked like a user tap. The settle() that follows gives
        // the station list time to load before its texts are read.
        activity.findViewById(R.id.action_radio).performClick();
        settle();
        assertEquals(R.id.radioFragment, destination(activity));
        assertTrue(texts(activity.findViewById(R.id.stationsRecyclerView)).contains("Поп Волна"));
    }

    @Test
    public void aChannelGoesToPictureInPictureOverTheChannelsUntilClosed() throws Exception {
        MainActivity activity = startInPictureInPicture();
        assertEquals(R.id.channelsFragment, destination(activity));
        // isShown() is true only while the view and all its ancestors are visible and attached, so
        // it covers the whole picture-in-picture container.
        assertTrue(activity.findViewById(R.id.pipExoPlayerView).isShown());

        activity.findViewById(R.id.pipCloseBtn).performClick();
        settle();
        assertFalse(activity.findViewById(R.id.pipExoPlayerView).isShown());
    }

    @Test
    public void aChannelFoundBySearchOpensItsScreen() throws Exception {
        MainActivity activity = start();
        // Expanding the search action comes first, and then text is set on the SearchView's inner
        // field as typing would set it. The settle() lets the filtered list lay out before tap()
        // looks for the row.
        activity.findViewById(R.id.action_search).performClick();
        ((EditText) activity.findViewById(R.id.search_src_text)).setText("Спорт");
        settle();
        tap(activity.findViewById(R.id.rvChannel), "Спорт Арена");
        settle();
        assertEquals(R.id.channelFragment, destination(activity));
        assertEquals("Спорт Арена", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void aNewerVersionIsDownloadedAndItsInstallStartedOnceThePermissionIsGranted() throws Exception {
        // The updates node gets version "2.7", which the app must treat as newer than itself for
        // the update dialog to show.
        MainActivity activity = startWithUpdates("version", new JsonPrimitive("2.7"));
        AlertDialog update = dialog(activity.getString(R.string.update_description));
        // The permission is granted before the positive click, so the download goes ahead without
        // a permission request coming between.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // getNextStartedActivity() returns the oldest started intent that no one has read yet. If
        // nothing was started it is null, and the next line fails with an exception rather than an
        // assertion.
        Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install Uri is a content Uri named after the version from the updates node: "2.7"
        // gives 2.7.apk.
        assertEquals("content://com.dalvelin.app.provider/external_app_files/2.7.apk", install.getData().toString());
    }

    @Test
    public void anOldVersionIsBlockedByADialogThatNeitherBackNorItsButtonDismisses() throws Exception {
        MainActivity activity = startWithUpdates("block_old_version", new JsonPrimitive(true));
        AlertDialog block = dialog(activity.getString(R.string.update_description));
        // Neither back nor the positive button may close the dialog. The assertion after settle()
        // checks that it still shows.
        block.onBackPressed();
        block.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(block.isShowing());
    }

    @Test
    public void theDPadScrollsTheFaqOnlyWhileItIsShown() throws Exception {
        MainActivity activity = start();
        // The FAQ is reached through the drawer's menu list, by the row whose text is the FAQ menu
        // title.
        tap(activity.findViewById(R.id.menuRecyclerView), activity.getString(R.string.channels_faq_menu_title));
        settle();
        assertEquals(R.id.channelsFaqFragment, destination(activity));
        // onKeyDown is called straight on the activity, so the activity's own key handling must
        // pass the D-pad to the FAQ's scroll view.
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        settle();
        View faq = activity.findViewById(R.id.scrollView);
        faq.computeScroll(); // a smooth scroll moves as the next frame is drawn
        assertTrue(faq.getScrollY() > 0);

        activity.onBackPressed();
        settle();
        // With the FAQ gone, the same key must not throw or move the navigation; the destination
        // stays on the channels.
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        settle();
        assertEquals(R.id.channelsFragment, destination(activity));
    }

    @Test
    public void aTapOnAStationPlaysItThroughTheMediaServiceAndThePlayerBarPausesIt() throws Exception {
        MainActivity activity = startPlaying("Хит Радио");
        assertEquals("Хит Радио", ((TextView) activity.findViewById(R.id.radioPlayerStationName)).getText().toString());
        // A separate controller on the service's own session token reads what the service
        // published, apart from the app's connection.
        MediaControllerCompat session = new MediaControllerCompat(activity, service.getSessionToken());
        assertEquals(PlaybackStateCompat.STATE_PLAYING, session.getPlaybackState().getState());
        assertEquals("Хит Радио", session.getMetadata().getDescription().getTitle().toString());

        // While playing, the player bar's play icon pauses. The session state after settle() shows
        // that the pause went through the service.
        activity.findViewById(R.id.radioPlayerPlayIcon).performClick();
        settle();
        assertEquals(PlaybackStateCompat.STATE_PAUSED, session.getPlaybackState().getState());
    }

    @Test
    public void theDrawerOpensTheRadioCategoriesAndACategoryShowsItsSubCategoriesAndStations() throws Exception {
        MainActivity activity = startOnTheRadio();
        tap(activity.findViewById(R.id.menuRecyclerView), activity.getString(R.string.category));
        settle();
        assertEquals(R.id.radioCategoryFragment, destination(activity));
        tap(activity.findViewById(R.id.recyclerView), "Поп");
        settle();
        assertEquals(R.id.radioFragment, destination(activity));
        // texts() returns texts in view order, headers included. The first four are the category
        // header, a sub-category, the station header and the first station.
        assertEquals(List.of("Категории", "Поп 80-х", "Станции", "Поп Волна"),
                texts(activity.findViewById(R.id.stationsRecyclerView)).subList(0, 4));
    }

    @Test
    public void theStarKeepsAStationAmongTheFavourites() throws Exception {
        MainActivity activity = startOnTheRadio();
        ((View) find(activity.findViewById(R.id.stationsRecyclerView), "Хит Радио").getParent())
                .findViewById(R.id.favouriteImageView).performClick();
        settle();
        tap(activity.findViewById(R.id.menuRecyclerView), activity.getString(R.string.radio_category_favourites));
        settle();
        assertEquals(List.of("Хит Радио"), texts(activity.findViewById(R.id.stationsRecyclerView)));
    }

    @Test
    public void radioSearchFindsStationsKeepsTheSearchAndGoesBackToTheStations() throws Exception {
        MainActivity activity = startOnTheRadio();
        String search = activity.getString(R.string.radio_search_title);
        // The search action is located by its content description, which holds the radio search
        // title string.
        first(activity.getWindow().getDecorView(), v -> search.equals(String.valueOf(v.getContentDescription()))).performClick();
        settle();
        ((EditText) activity.findViewById(R.id.searchEditText)).setText("Хит");
        settle();
        assertEquals(List.of("Хит Радио"), texts(activity.findViewById(R.id.radioStationsRecyclerView)));

        // Clearing the field shows the search history, which must now hold the query "Хит" typed
        // above.
        activity.findViewById(R.id.clearImageView).performClick();
        settle();
        assertEquals(List.of("Хит"), texts(activity.findViewById(R.id.searchHistoryRv)));
        activity.onBackPressed();
        settle();
        assertEquals(R.id.radioFragment, destination(activity));
    }

    @Test
    public void anotherBitrateFromThePlayerMenuPlaysThatStreamOfTheStation() throws Exception {
        MainActivity activity = startPlaying("Мега Поп");
        // The bitrate item's title is formatted with the current bitrate, "64", and choose()
        // compares whole titles.
        choose(playerMenu(activity), activity.getString(R.string.radio_player_menu_bitrate, "64"));
        // The bitrate choice dialog is the latest dialog. Its list items are compared by their
        // toString(), here "320".
        choose(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), "320");
        settle();
        MediaControllerCompat session = new MediaControllerCompat(activity, service.getSessionToken());
        assertEquals(PlaybackStateCompat.STATE_PLAYING, session.getPlaybackState().getState());
        // The session's media URI ends in the station's path and the chosen bitrate, so the new
        // stream plays and not only the label.
        assertTrue(session.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI).endsWith("/radio/4/320.mp3"));
    }

    @Test
    public void theSleepTimerFromThePlayerMenuStopsThePlayback() throws Exception {
        MainActivity activity = startPlaying("Поп Волна");
        choose(playerMenu(activity), activity.getString(R.string.radio_player_delay_stop));
        assertEquals(R.id.radioStopFragment, destination(activity));
        ((Croller) activity.findViewById(R.id.croller)).setProgress(1);
        activity.findViewById(R.id.startTimerBtn).performClick();
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cancelTimerBtn).getVisibility());

        MediaControllerCompat session = new MediaControllerCompat(activity, service.getSessionToken());
        assertEquals(PlaybackStateCompat.STATE_PLAYING, session.getPlaybackState().getState());
        // Polls for up to 75 s of wall time. Each settle() takes about 1.2 s of real time and
        // advances the looper by 1.2 s, so about 60 rounds fit before the final assertion reports
        // a timeout.
        long end = System.currentTimeMillis() + 75_000;
        while (session.getPlaybackState().getState() != PlaybackStateCompat.STATE_STOPPED && System.currentTimeMillis() < end)
            settle();
        assertEquals(PlaybackStateCompat.STATE_STOPPED, session.getPlaybackState().getState());
    }

    @Test
    public void theVolumeKeyShowsTheMusicVolumeOnAChannelScreenThatHandedItsStreamToPictureInPicture() throws Exception {
        MainActivity activity = startOnTheChannel();
        activity.findViewById(R.id.pipBtn).performClick();
        settle();
        // The music stream is set to 9 and the call stream to 2, so the seek bar reads 9 only if
        // the key showed the music stream.
        AudioManager audio = volumeKeyWithTheMusicAt9AndTheCallAt2(activity);
        assertEquals(9, ((SeekBar) activity.findViewById(R.id.seekBar)).getProgress());
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void aChannelScreenLeftStopsItsOrientationListener() throws Exception {
        MainActivity activity = start();
        // Robolectric's sensor manager has no accelerometer until one is added. Without it, the
        // channel screen would have nothing to register against and the test would pass emptily.
        ShadowSensorManager sensors = shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        tap(activity.findViewById(R.id.rvChannel), "Городской");
        settle();
        activity.onBackPressed();
        settle();
        // After back, no listener left registered may still be attached to the accelerometer.
        assertTrue(sensors.getListeners().stream().noneMatch(l -> sensors.hasListener(l, accelerometer)));
    }

    @Test
    public void aVolumeKeyOnTheChannelsAfterAChannelScreenWasLeftKeepsTheAppRunning() throws Exception {
        MainActivity activity = startOnTheChannel();
        activity.onBackPressed();
        settle();
        // onKeyUp is called with the channel screen already destroyed. It must return without
        // throwing, and the destination must stay on the channels.
        activity.onKeyUp(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(R.id.channelsFragment, destination(activity));
    }

    @Test
    public void theAppGoesToTheBackgroundWithAChannelScreenBehindTheRadio() throws Exception {
        MainActivity activity = startOnTheChannel();
        activity.findViewById(R.id.action_radio).performClick();
        settle();
        Bundle state = new Bundle();
        // Runs the save path with the channel fragment on the back stack.
        // "android:support:fragments" is the key under which androidx fragments save their state,
        // so its presence shows the save finished.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, state);
        assertTrue(state.containsKey("android:support:fragments"));
    }

    @Test
    public void aVolumeKeyAfterThePictureInPictureClosedLeavesTheMusicVolumeAsTheSystemSetIt() throws Exception {
        MainActivity activity = startInPictureInPicture();
        activity.recreate(); // the screen turns: the new one plays the picture-in-picture on
        settle();
        // recreate() leaves the old instance destroyed. The shadow's private controller field
        // drives the new activity, and its get() returns that one.
        activity = ReflectionHelpers.<ActivityController<MainActivity>>getField(shadowOf(activity), "controller").get();
        activity.findViewById(R.id.pipCloseBtn).performClick();
        settle();
        AudioManager audio = volumeKeyWithTheMusicAt9AndTheCallAt2(activity);
        // After the picture-in-picture is closed, the key must leave the music stream at the 9 set
        // by the helper.
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void aTurnOfTheScreenReleasesThePictureInPicturePlayerOfTheOldScreen() throws Exception {
        MainActivity activity = startInPictureInPicture();
        // The private "player" field is read before recreate(), so the old screen's player can be
        // checked afterwards.
        SimpleExoPlayer player = ReflectionHelpers.getField(activity, "player");
        activity.recreate();
        settle();
        // ExoPlayer reports STATE_IDLE once released or stopped, so the old screen's player no
        // longer plays.
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
    }

    @Test
    public void aClosedAppsPlayerStateNoLongerFollowsThePlayback() throws Exception {
        MainActivity activity = startPlaying("Хит Радио");
        // The model is taken from the activity's store before the store is cleared, so the test
        // keeps a reference to the cleared model.
        MainViewModel model = new ViewModelProvider(activity).get(MainViewModel.class);
        activity.getViewModelStore().clear(); // as when the finished activity is destroyed
        // Pauses through a fresh controller. If the cleared model still observed the playback,
        // isPlayed() would turn false after settle().
        new MediaControllerCompat(activity, service.getSessionToken()).getTransportControls().pause();
        settle();
        assertTrue(model.getViewState().getValue().isPlayed());
    }

    /** A volume key pressed with the music stream at 9 and the call stream at 2. */
    private static AudioManager volumeKeyWithTheMusicAt9AndTheCallAt2(MainActivity activity) {
        // The flags are 0, so AudioManager shows no volume panel of its own. Only the app's seek
        // bar reflects the key.
        AudioManager audio = activity.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
        audio.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 2, 0);
        activity.onKeyUp(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        return audio;
    }

    /** The app on the screen of channel "Городской". */
    private MainActivity startOnTheChannel() throws InterruptedException {
        // The channel list's row "Городской" is tapped, and settle() lets the channel screen open.
        MainActivity activity = start();
        tap(activity.findViewById(R.id.rvChannel), "Городской");
        settle();
        return activity;
    }

    /** The app with channel "Городской" left for picture-in-picture over the channel list. */
    private MainActivity startInPictureInPicture() throws InterruptedException {
        // The picture-in-picture button is pressed on the channel screen, then back returns to the
        // channel list with the small player kept over it.
        MainActivity activity = startOnTheChannel();
        activity.findViewById(R.id.pipBtn).performClick();
        settle();
        activity.onBackPressed();
        settle();
        return activity;
    }

    /**
     * Taps the station's row on the radio list. The settle() gives the play request time to reach
     * MusicService and start the session.
     */
    private MainActivity startPlaying(String station) throws InterruptedException {
        MainActivity activity = startOnTheRadio();
        tap(activity.findViewById(R.id.stationsRecyclerView), station);
        settle();
        return activity;
    }

    private MainActivity startOnTheRadio() throws InterruptedException {
        MainActivity activity = start();
        activity.findViewById(R.id.action_radio).performClick();
        settle();
        return activity;
    }

    private MainActivity start() throws InterruptedException {
        // The process's one connection (a static) would still be an earlier test's, bound to its service.
        ReflectionHelpers.setStaticField(MusicServiceConnection.class, "instance", null);
        // The app's own media service answers the app's bind, as the system would bind it.
        service = Robolectric.buildService(MusicService.class).create().get();
        // The app's bindService for this component receives the binder of the service just
        // created, as the system would hand it over.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MusicService.class),
                service.onBind(new Intent("android.media.browse.MediaBrowserService")));
        // setup() runs create, start and resume and makes the activity visible. The settle() after
        // it lets the first data loads finish.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /** Starts the app on a copy of the Firebase data whose "updates" node has that value. */
    private MainActivity startWithUpdates(String key, JsonPrimitive value) throws Exception {
        // Reads the current data file, whose root must be an object with an "updates" node; add()
        // replaces any value already under that key.
        Path data = Paths.get(firebaseData);
        JsonObject tree = JsonParser.parseString(new String(Files.readAllBytes(data), StandardCharsets.UTF_8)).getAsJsonObject();
        tree.getAsJsonObject("updates").add(key, value);
        // The copy is written next to the original, which stays unchanged. The property is pointed
        // at the copy before start(), so the app reads it.
        Path copy = data.resolveSibling("firebase-updates.json");
        Files.write(copy, tree.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.data", copy.toString());
        return start();
    }

    @After
    public void firebaseData() {
        // Runs after every test, failed ones included, so a property repointed by startWithUpdates
        // never leaks into the next test.
        System.setProperty("firebase.data", firebaseData);
    }

    /** The showing dialog with that message. */
    private static AlertDialog dialog(String message) {
        // getShownDialogs() also lists dialogs since dismissed, so isShowing() filters them. The
        // message must equal one TextView's whole text.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d instanceof AlertDialog && find(d.getWindow().getDecorView(), message) != null)
                return (AlertDialog) d;
        throw new AssertionError("no dialog " + message);
    }

    private static ListView playerMenu(MainActivity activity) {
        // The menu icon opens a popup window. Its list is the first ListView found depth-first in
        // the latest popup's content view.
        activity.findViewById(R.id.radioPlayerMenuIcon).performClick();
        return (ListView) first(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                v -> v instanceof ListView);
    }

    /** Clicks the item of the list (a menu's or a dialog's) whose title is that text. */
    private static void choose(ListView list, String title) throws InterruptedException {
        // Every position whose title matches is clicked, not only the first. Popup menu items are
        // MenuItems, compared by title; dialog items are compared by toString().
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if ((item instanceof MenuItem ? ((MenuItem) item).getTitle() : item).toString().equals(title))
                list.performItemClick(null, i, 0);
        }
        settle();
    }

    /** Clicks the row (the clickable view) that shows the text. */
    private static void tap(View list, String text) {
        // Walks up from the matched text to the first clickable ancestor, the row itself. If no
        // view has that text, find() returns null and this throws.
        View v = find(list, text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    private static TextView find(View v, String text) {
        return (TextView) first(v, x -> x instanceof TextView && ((TextView) x).getText().toString().equals(text));
    }

    /**
     * Depth-first and preorder, so the view itself is tested before its children, and the first
     * match in layout order wins. It returns null when nothing matches.
     */
    private static View first(View v, Predicate<View> p) {
        if (p.test(v)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = first(((ViewGroup) v).getChildAt(i), p);
                if (found != null) return found;
            }
        return null;
    }

    private static int destination(MainActivity activity) {
        // The id of the nav host controller's current destination, compared with the fragment ids
        // of the navigation graph.
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    /** Runs the main looper while the app's background requests answer. */
    private static void settle() throws InterruptedException {
        // 60 rounds of 20 ms looper time each, plus 20 ms of real sleep, give about 1.2 s of both.
        // The sleep lets background threads post results that the next idle then runs.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /**
     * Preorder over the whole tree, hidden views included. A TextView that is also a ViewGroup
     * adds its own text before its children's.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
