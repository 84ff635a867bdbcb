package com.dalvelin.app;

import com.dalvelin.app.new_pattern.features.radio.RadioFragmentComponent;
import com.dalvelin.app.new_pattern.features.radio_search.RadioSearchComponent;
import com.dalvelin.app.new_pattern.features.radio_category.RadioCategoryComponent;
import com.dalvelin.app.new_pattern.features.radio_stop.RadioStopInjector;
import com.dalvelin.app.old_pattern.features.bookmark.BookmarkFragmentInjector;
import com.dalvelin.app.old_pattern.features.category.CategoryFragmentInjector;
import com.dalvelin.app.old_pattern.features.channel.ChannelFeature;
import com.dalvelin.app.old_pattern.features.channels.ChannelsFragmentInjector;
import com.dalvelin.app.old_pattern.features.settings.SettingsFragmentInjector;
import com.dalvelin.app.old_pattern.features.support.SupportFragmentInjector;
import com.dalvelin.app.old_pattern.features.tv_program.TvProgramFragmentInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Gathers every feature injector of both the new and old patterns into one type, so a single
 * component can serve all of the radio, channel, bookmark, category, settings, support and program
 * screens.
 */
public abstract class MainFeatureBase implements RadioFragmentComponent,
        RadioCategoryComponent,
        RadioSearchComponent,
        RadioStopInjector,
        BookmarkFragmentInjector,
        CategoryFragmentInjector,
        ChannelFeature,
        ChannelsFragmentInjector,
        SettingsFragmentInjector,
        SupportFragmentInjector,
        TvProgramFragmentInjector,
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent {
}
