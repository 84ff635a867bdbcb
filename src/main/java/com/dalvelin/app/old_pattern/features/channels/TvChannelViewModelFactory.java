package com.dalvelin.app.old_pattern.features.channels;

import androidx.lifecycle.SavedStateHandle;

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
public final class TvChannelViewModelFactory implements androidx.hilt.lifecycle.ViewModelAssistedFactory<TvChannelViewModel> {

    /**
     * Field names do not match the types they hold; the constructor order is what binds each
     * provider to its slot.
     */
    private final javax.inject.Provider<GetChannelsUseCase> channelsRepositoryProvider;

    private final javax.inject.Provider<AppVersionUseCase> channelDataSourceProvider;

    private final javax.inject.Provider<media.player.service.connection.MusicServiceConnection> cacheProvider;

    private final javax.inject.Provider<ChannelLastSearchAddUseCase> favouritesProvider;

    private final javax.inject.Provider<ChannelLastSearchGetUseCase> channelFilterProvider;

    private final javax.inject.Provider<GridTypeUseCase> channelSorterProvider;

    private final javax.inject.Provider<SetGridTypeUseCase> channelMapperProvider;

    private final javax.inject.Provider<DownloadFileUseCase> statusProvider;


    TvChannelViewModelFactory(
        javax.inject.Provider<GetChannelsUseCase> channelsRepositoryProvider,
        javax.inject.Provider<AppVersionUseCase> channelDataSourceProvider,
        javax.inject.Provider<media.player.service.connection.MusicServiceConnection> cacheProvider,
        javax.inject.Provider<ChannelLastSearchAddUseCase> favouritesProvider,
        javax.inject.Provider<ChannelLastSearchGetUseCase> channelFilterProvider,
        javax.inject.Provider<GridTypeUseCase> channelSorterProvider,
        javax.inject.Provider<SetGridTypeUseCase> channelMapperProvider,
        javax.inject.Provider<DownloadFileUseCase> statusProvider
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
    public TvChannelViewModel create(SavedStateHandle owner) {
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
