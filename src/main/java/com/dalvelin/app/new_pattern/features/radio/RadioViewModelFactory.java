package com.dalvelin.app.new_pattern.features.radio;

import androidx.lifecycle.SavedStateHandle;

import com.dalvelin.app.di.presenters.AddRadioStationToFavouriteUseCase;
import com.dalvelin.app.di.presenters.GetFavouriteStationsUseCase;
import com.dalvelin.app.di.presenters.GetFavouritesRadioStationsUseCase;
import com.dalvelin.app.di.presenters.GetRadioCategoriesUseCase;
import com.dalvelin.app.di.presenters.GetRadioStationsUseCase;
import com.dalvelin.app.di.presenters.ListTypeProvider;
import com.dalvelin.app.di.presenters.ListTypeWriter;

/**
 * Builds a RadioViewModel with a fresh value from each provider on every call.
 */
public final class RadioViewModelFactory implements d.n.a.b<RadioViewModel> {
    private final h.a.a<GetRadioCategoriesUseCase> radioDataProvider;
    private final h.a.a<GetRadioStationsUseCase> categoriesProvider;
    private final h.a.a<GetFavouritesRadioStationsUseCase> playerProvider;
    private final h.a.a<AddRadioStationToFavouriteUseCase> stationsProvider;
    private final h.a.a<GetFavouriteStationsUseCase> favouritesProvider;
    private final h.a.a<ListTypeProvider> sessionProvider;
    private final h.a.a<ListTypeWriter> playerStateProvider;

    @Override
    public RadioViewModel a(SavedStateHandle handle) {
        // Argument order must match the RadioViewModel constructor; the field names do not match
        // the types they provide.
        return new RadioViewModel(handle, this.radioDataProvider.get(),
                this.categoriesProvider.get(),
                this.playerProvider.get(),
                this.stationsProvider.get(),
                this.favouritesProvider.get(),
                this.sessionProvider.get(),
                this.playerStateProvider.get());
    }

    /**
     * Package-private; built only through RadioViewModelFactoryCreator.create.
     */
    RadioViewModelFactory(h.a.a<GetRadioCategoriesUseCase> radioDataProvider,
            h.a.a<GetRadioStationsUseCase> categoriesProvider,
            h.a.a<GetFavouritesRadioStationsUseCase> playerProvider,
            h.a.a<AddRadioStationToFavouriteUseCase> stationsProvider,
            h.a.a<GetFavouriteStationsUseCase> favouritesProvider,
            h.a.a<ListTypeProvider> sessionProvider,
            h.a.a<ListTypeWriter> playerStateProvider) {
        this.radioDataProvider = radioDataProvider;
        this.categoriesProvider = categoriesProvider;
        this.playerProvider = playerProvider;
        this.stationsProvider = stationsProvider;
        this.favouritesProvider = favouritesProvider;
        this.sessionProvider = sessionProvider;
        this.playerStateProvider = playerStateProvider;
    }
}
