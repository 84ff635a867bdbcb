/*
 * Fragment-level component base that implements the feature injector interfaces by forwarding each
 * fragment's inject or injectFragment call to an abstract method named after that fragment. A
 * subclass supplies the actual field injection in those abstract methods, so this class only
 * routes calls by parameter type. The channels, support and TV program fragments arrive through
 * injectFragment, and the other seven shown here arrive through inject. All forwarders are final,
 * so a subclass can change injection only through the abstract targets.
 */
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
import com.dalvelin.app.new_pattern.features.radio.RadioFragment;
import com.dalvelin.app.new_pattern.features.radio_category.RadioCategoryFragment;
import com.dalvelin.app.new_pattern.features.radio_search.RadioSearchFragment;
import com.dalvelin.app.new_pattern.features.radio_stop.RadioStopFragment;
import com.dalvelin.app.old_pattern.features.bookmark.BookmarkFragment;
import com.dalvelin.app.old_pattern.features.category.CategoryFragment;
import com.dalvelin.app.old_pattern.features.channel.ChannelFragment;
import com.dalvelin.app.old_pattern.features.channels.ChannelsFragment;
import com.dalvelin.app.old_pattern.features.support.SupportFragment;
import com.dalvelin.app.old_pattern.features.tv_program.TvProgramFragment;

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
    // The fragment bases call the injectors' inject and injectFragment; the component implements
    // them under the fragments' names.
    @Override
    public final void inject(RadioFragment fragment) {
        // Overload resolution uses the argument's static type, so a caller must hold the fragment
        // as RadioFragment for this forwarder to be chosen.
        injectRadioFragment(fragment);
    }

    @Override
    public final void inject(RadioCategoryFragment fragment) {
        injectRadioCategoryFragment(fragment);
    }

    @Override
    public final void inject(RadioSearchFragment fragment) {
        injectRadioSearchFragment(fragment);
    }

    @Override
    public final void inject(RadioStopFragment fragment) {
        injectRadioStopFragment(fragment);
    }

    @Override
    public final void inject(BookmarkFragment fragment) {
        injectBookmarkFragment(fragment);
    }

    @Override
    public final void inject(CategoryFragment fragment) {
        injectCategoryFragment(fragment);
    }

    @Override
    public final void inject(ChannelFragment fragment) {
        injectChannelFragment(fragment);
    }

    @Override
    public final void injectFragment(ChannelsFragment fragment) {
        injectChannelsFragment(fragment);
    }

    @Override
    public final void injectFragment(SupportFragment fragment) {
        injectSupportFragment(fragment);
    }

    @Override
    public final void injectFragment(TvProgramFragment fragment) {
        injectTvProgramFragment(fragment);
    }

    /**
     * Each abstract target takes exactly one fragment type, and the final forwarders above are the
     * only callers within this class.
     */
    public abstract void injectRadioFragment(RadioFragment fragment);

    public abstract void injectRadioCategoryFragment(RadioCategoryFragment fragment);

    public abstract void injectRadioSearchFragment(RadioSearchFragment fragment);

    public abstract void injectRadioStopFragment(RadioStopFragment fragment);

    public abstract void injectBookmarkFragment(BookmarkFragment fragment);

    public abstract void injectCategoryFragment(CategoryFragment fragment);

    public abstract void injectChannelFragment(ChannelFragment fragment);

    public abstract void injectChannelsFragment(ChannelsFragment fragment);

    public abstract void injectSupportFragment(SupportFragment fragment);

    public abstract void injectTvProgramFragment(TvProgramFragment fragment);
}
