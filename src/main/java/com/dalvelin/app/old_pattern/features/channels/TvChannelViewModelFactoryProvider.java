package com.dalvelin.app.old_pattern.features.channels;

import com.dalvelin.app.download.AppVersionUseCase;
import com.dalvelin.app.download.DownloadFileUseCase;
import com.dalvelin.app.channel.usecase.ChannelLastSearchAddUseCase;
import com.dalvelin.app.channel.usecase.ChannelLastSearchGetUseCase;
import com.dalvelin.app.channel.usecase.GetChannelsUseCase;
import com.dalvelin.app.channel.usecase.GridTypeUseCase;
import com.dalvelin.app.channel.usecase.SetGridTypeUseCase;

/**
 * Static helper that passes the providers through in the same order the factory constructor
 * expects.
 */
public final class TvChannelViewModelFactoryProvider implements h.a.a {

    public static TvChannelViewModelFactory create(
        h.a.a<GetChannelsUseCase> getChannelsUseCaseProvider,
        h.a.a<AppVersionUseCase> getAppVersionUseCaseProvider,
        h.a.a<e.c.a.c.a> getVideoLinkUseCaseProvider,
        h.a.a<ChannelLastSearchAddUseCase> saveChannelLastSearchUseCaseProvider,
        h.a.a<ChannelLastSearchGetUseCase> getSearchResultUseCaseProvider,
        h.a.a<GridTypeUseCase> getGridTypeUseCaseProvider,
        h.a.a<SetGridTypeUseCase> setGridTypeUseCaseProvider,
        h.a.a<DownloadFileUseCase> downloadFileUseCaseProvider) {
        // The order matters: swapping two providers of the same generic type would still compile.
        return new TvChannelViewModelFactory(getChannelsUseCaseProvider, getAppVersionUseCaseProvider, getVideoLinkUseCaseProvider, saveChannelLastSearchUseCaseProvider, getSearchResultUseCaseProvider, getGridTypeUseCaseProvider, setGridTypeUseCaseProvider, downloadFileUseCaseProvider);
    }
}
