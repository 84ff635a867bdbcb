package com.dalvelin.app.old_pattern.features.tv_program;

import androidx.lifecycle.a0;

import com.dalvelin.app.channel.usecase.GetChannelsUseCase;

/**
 * The saved state handle is ignored; each call builds a view model with a freshly provided use
 * case.
 */
public final class TvProgramViewModelFactory implements d.n.a.b<TvProgramViewModel> {
    private final h.a.a<GetChannelsUseCase> provider;

    TvProgramViewModelFactory(h.a.a<GetChannelsUseCase> provider) {
        this.provider = provider;
    }

    @Override
    public TvProgramViewModel a(a0 handle) {
        return new TvProgramViewModel(this.provider.get());
    }
}
