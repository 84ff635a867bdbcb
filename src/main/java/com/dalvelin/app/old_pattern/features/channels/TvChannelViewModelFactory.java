/*
 * Assisted factory through which Hilt's view-model machinery makes TvChannelViewModel instances.
 * It stores providers rather than resolved objects, so nothing is looked up until create runs.
 * Then each dependency comes from its provider, in the order the view model's constructor expects.
 * Instances are made by TvChannelViewModelFactoryProvider, which passes in the same providers it
 * holds.
 */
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
 * create.
 */
public final class TvChannelViewModelFactory implements androidx.hilt.lifecycle.ViewModelAssistedFactory<TvChannelViewModel> {

    /**
     * Each field keeps the provider itself, so every create call asks it again instead of reusing
     * a value captured at construction.
     */
    private final javax.inject.Provider<GetChannelsUseCase> getChannelsUseCaseProvider;

    private final javax.inject.Provider<AppVersionUseCase> getAppVersionUseCaseProvider;

    /**
     * Held like the use-case providers, so the service connection is also fetched on each create
     * call.
     */
    private final javax.inject.Provider<media.player.service.connection.MusicServiceConnection> musicServiceConnectionProvider;

    private final javax.inject.Provider<ChannelLastSearchAddUseCase> saveChannelLastSearchUseCaseProvider;

    private final javax.inject.Provider<ChannelLastSearchGetUseCase> getChannelLastSearchUseCaseProvider;

    private final javax.inject.Provider<GridTypeUseCase> getGridTypeUseCaseProvider;

    private final javax.inject.Provider<SetGridTypeUseCase> setGridTypeUseCaseProvider;

    private final javax.inject.Provider<DownloadFileUseCase> downloadFileUseCaseProvider;


    /**
     * Package-private, so code outside this package gets instances through
     * TvChannelViewModelFactoryProvider.create.
     */
    TvChannelViewModelFactory(
        javax.inject.Provider<GetChannelsUseCase> getChannelsUseCaseProvider,
        javax.inject.Provider<AppVersionUseCase> getAppVersionUseCaseProvider,
        javax.inject.Provider<media.player.service.connection.MusicServiceConnection> musicServiceConnectionProvider,
        javax.inject.Provider<ChannelLastSearchAddUseCase> saveChannelLastSearchUseCaseProvider,
        javax.inject.Provider<ChannelLastSearchGetUseCase> getChannelLastSearchUseCaseProvider,
        javax.inject.Provider<GridTypeUseCase> getGridTypeUseCaseProvider,
        javax.inject.Provider<SetGridTypeUseCase> setGridTypeUseCaseProvider,
        javax.inject.Provider<DownloadFileUseCase> downloadFileUseCaseProvider
    ) {
        this.getChannelsUseCaseProvider = getChannelsUseCaseProvider;
        this.getAppVersionUseCaseProvider = getAppVersionUseCaseProvider;
        this.musicServiceConnectionProvider = musicServiceConnectionProvider;
        this.saveChannelLastSearchUseCaseProvider = saveChannelLastSearchUseCaseProvider;
        this.getChannelLastSearchUseCaseProvider = getChannelLastSearchUseCaseProvider;
        this.getGridTypeUseCaseProvider = getGridTypeUseCaseProvider;
        this.setGridTypeUseCaseProvider = setGridTypeUseCaseProvider;
        this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
    }


    @Override
    public TvChannelViewModel create(SavedStateHandle owner) {
        // Arguments follow the order TvChannelViewModel's constructor declares them. get() is
        // called on every provider each time, so one provider that throws stops the whole
        // creation.
        return new TvChannelViewModel(
            getChannelsUseCaseProvider.get(),
            getAppVersionUseCaseProvider.get(),
            musicServiceConnectionProvider.get(),
            saveChannelLastSearchUseCaseProvider.get(),
            getChannelLastSearchUseCaseProvider.get(),
            getGridTypeUseCaseProvider.get(),
            setGridTypeUseCaseProvider.get(),
            downloadFileUseCaseProvider.get()
        );
    }
}
