/*
 * Hands out TvChannelViewModelFactory objects for the dependency graph. It holds one provider per
 * view-model dependency and builds a fresh factory from them on each get. The static create does
 * the same from explicit providers, so callers without an instance can use it. No dependency is
 * resolved here: the providers are only passed along, and resolution waits until the factory's own
 * create runs.
 */
package com.dalvelin.app.old_pattern.features.channels;

import com.dalvelin.app.download.AppVersionUseCase;
import com.dalvelin.app.download.DownloadFileUseCase;
import com.dalvelin.app.channel.usecase.ChannelLastSearchAddUseCase;
import com.dalvelin.app.channel.usecase.ChannelLastSearchGetUseCase;
import com.dalvelin.app.channel.usecase.GetChannelsUseCase;
import com.dalvelin.app.channel.usecase.GridTypeUseCase;
import com.dalvelin.app.channel.usecase.SetGridTypeUseCase;

/**
 * Implements the raw Provider type; get narrows its return to TvChannelViewModelFactory, which an
 * override is allowed to do.
 */
public final class TvChannelViewModelFactoryProvider implements javax.inject.Provider {
    /**
     * These fields mirror the factory's fields one to one and are forwarded unchanged.
     */
    private final javax.inject.Provider<GetChannelsUseCase> getChannelsUseCaseProvider;

    private final javax.inject.Provider<AppVersionUseCase> getAppVersionUseCaseProvider;

    private final javax.inject.Provider<media.player.service.connection.MusicServiceConnection> musicServiceConnectionProvider;

    private final javax.inject.Provider<ChannelLastSearchAddUseCase> saveChannelLastSearchUseCaseProvider;

    private final javax.inject.Provider<ChannelLastSearchGetUseCase> getChannelLastSearchUseCaseProvider;

    private final javax.inject.Provider<GridTypeUseCase> getGridTypeUseCaseProvider;

    private final javax.inject.Provider<SetGridTypeUseCase> setGridTypeUseCaseProvider;

    private final javax.inject.Provider<DownloadFileUseCase> downloadFileUseCaseProvider;

    /**
     * Public so the dependency graph can build it. It only stores its arguments and checks none of
     * them, so a null provider surfaces later, when the factory's create calls it.
     */
    public TvChannelViewModelFactoryProvider(javax.inject.Provider<GetChannelsUseCase> getChannelsUseCaseProvider, javax.inject.Provider<AppVersionUseCase> getAppVersionUseCaseProvider, javax.inject.Provider<media.player.service.connection.MusicServiceConnection> musicServiceConnectionProvider, javax.inject.Provider<ChannelLastSearchAddUseCase> saveChannelLastSearchUseCaseProvider, javax.inject.Provider<ChannelLastSearchGetUseCase> getChannelLastSearchUseCaseProvider, javax.inject.Provider<GridTypeUseCase> getGridTypeUseCaseProvider, javax.inject.Provider<SetGridTypeUseCase> setGridTypeUseCaseProvider, javax.inject.Provider<DownloadFileUseCase> downloadFileUseCaseProvider) {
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
    public TvChannelViewModelFactory get() {
        // A new factory per call: two gets give two distinct factory objects that share the same
        // providers.
        return create(getChannelsUseCaseProvider, getAppVersionUseCaseProvider, musicServiceConnectionProvider, saveChannelLastSearchUseCaseProvider, getChannelLastSearchUseCaseProvider, getGridTypeUseCaseProvider, setGridTypeUseCaseProvider, downloadFileUseCaseProvider);
    }


    /**
     * Static so a factory can be built without first building this provider; the argument order
     * must match TvChannelViewModelFactory's constructor.
     */
    public static TvChannelViewModelFactory create(
        javax.inject.Provider<GetChannelsUseCase> getChannelsUseCaseProvider,
        javax.inject.Provider<AppVersionUseCase> getAppVersionUseCaseProvider,
        javax.inject.Provider<media.player.service.connection.MusicServiceConnection> musicServiceConnectionProvider,
        javax.inject.Provider<ChannelLastSearchAddUseCase> saveChannelLastSearchUseCaseProvider,
        javax.inject.Provider<ChannelLastSearchGetUseCase> getChannelLastSearchUseCaseProvider,
        javax.inject.Provider<GridTypeUseCase> getGridTypeUseCaseProvider,
        javax.inject.Provider<SetGridTypeUseCase> setGridTypeUseCaseProvider,
        javax.inject.Provider<DownloadFileUseCase> downloadFileUseCaseProvider) {
        // Reaches the package-private factory constructor, which callers in other packages cannot
        // call directly.
        return new TvChannelViewModelFactory(getChannelsUseCaseProvider, getAppVersionUseCaseProvider, musicServiceConnectionProvider, saveChannelLastSearchUseCaseProvider, getChannelLastSearchUseCaseProvider, getGridTypeUseCaseProvider, setGridTypeUseCaseProvider, downloadFileUseCaseProvider);
    }
}
