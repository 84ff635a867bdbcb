package com.dalvelin.app.old_pattern.features.channels;

import androidx.lifecycle.a0;

import com.dalvelin.app.download.AppVersionUseCase;
import com.dalvelin.app.download.DownloadFileUseCase;
import com.dalvelin.app.channel.usecase.ChannelLastSearchAddUseCase;
import com.dalvelin.app.channel.usecase.ChannelLastSearchGetUseCase;
import com.dalvelin.app.channel.usecase.GetChannelsUseCase;
import com.dalvelin.app.channel.usecase.GridTypeUseCase;
import com.dalvelin.app.channel.usecase.SetGridTypeUseCase;

/**
 * Builds a TvChannelViewModel from eight providers, taking a new value from each on every call to
 * a.
 */
public final class TvChannelViewModelFactory implements d.n.a.b<TvChannelViewModel> {

    /**
     * Field names do not match the types they hold; the constructor order is what binds each
     * provider to its slot.
     */
    private final h.a.a<GetChannelsUseCase> channelsRepositoryProvider;

    private final h.a.a<AppVersionUseCase> channelDataSourceProvider;

    private final h.a.a<e.c.a.c.a> cacheProvider;

    private final h.a.a<ChannelLastSearchAddUseCase> favouritesProvider;

    private final h.a.a<ChannelLastSearchGetUseCase> channelFilterProvider;

    private final h.a.a<GridTypeUseCase> channelSorterProvider;

    private final h.a.a<SetGridTypeUseCase> channelMapperProvider;

    private final h.a.a<DownloadFileUseCase> statusProvider;


    TvChannelViewModelFactory(
        h.a.a<GetChannelsUseCase> channelsRepositoryProvider,
        h.a.a<AppVersionUseCase> channelDataSourceProvider,
        h.a.a<e.c.a.c.a> cacheProvider,
        h.a.a<ChannelLastSearchAddUseCase> favouritesProvider,
        h.a.a<ChannelLastSearchGetUseCase> channelFilterProvider,
        h.a.a<GridTypeUseCase> channelSorterProvider,
        h.a.a<SetGridTypeUseCase> channelMapperProvider,
        h.a.a<DownloadFileUseCase> statusProvider
    ) {
        this.channelsRepositoryProvider = channelsRepositoryProvider;
        this.channelDataSourceProvider = channelDataSourceProvider;
        this.cacheProvider = cacheProvider;
        this.favouritesProvider = favouritesProvider;
        this.channelFilterProvider = channelFilterProvider;
        this.channelSorterProvider = channelSorterProvider;
        this.channelMapperProvider = channelMapperProvider;
        this.statusProvider = statusProvider;
    }


    @Override
    public TvChannelViewModel a(a0 owner) {
        return new TvChannelViewModel(
            channelsRepositoryProvider.get(),
            channelDataSourceProvider.get(),
            cacheProvider.get(),
            favouritesProvider.get(),
            channelFilterProvider.get(),
            channelSorterProvider.get(),
            channelMapperProvider.get(),
            statusProvider.get()
        );
    }
}
