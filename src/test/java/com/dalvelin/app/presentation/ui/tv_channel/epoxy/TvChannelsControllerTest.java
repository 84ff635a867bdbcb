/*
 * Checks that toggling a channel's selection while a filter hides another channel reports the
 * selection over all channels. The controller is given two channels, and the news channel is built
 * with true as its last argument. After the filter matches only the sport name, toggling sport
 * must report both channels in a single callback. getData() must still return both.
 */
package com.dalvelin.app.presentation.ui.tv_channel.epoxy;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dalvelin.app.features.channels.ChannelItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TvChannelsControllerTest {

    @Test
    public void aFavouriteHiddenByTheFilterStaysAFavourite() {
        ChannelItem news = new ChannelItem(1, "", false, "Новости 24", "", null, true);
        ChannelItem sport = new ChannelItem(2, "", false, "Спорт Арена", "", null, false);
        TvChannelsController controller = new TvChannelsController(false);
        List<List<ChannelItem>> told = new ArrayList<>();
        controller.setListener(new TvChannelsController.Listener() {
            @Override
            public void onChannelClicked(ChannelItem channel) {
            }

            @Override
            public void onSelectionChanged(List<ChannelItem> selectedChannels) {
                told.add(selectedChannels);
            }
        });
        // The list is copied into an ArrayList so the controller gets a list it can change.
        controller.setData(new ArrayList<>(Arrays.asList(news, sport)), Collections.<ChannelItem>emptyList());
        controller.setFilter("Спорт");

        // invoke() runs the toggle directly, as a click on sport's row would.
        new SelectionToggleHandler(sport, controller).invoke();

        // Exactly one selection callback is expected, and it must include news although the filter
        // hides it.
        assertEquals(Collections.singletonList(Arrays.asList(news, sport)), told);
        assertEquals(Arrays.asList(news, sport), controller.getData());
    }
}
