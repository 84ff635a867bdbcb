package com.dalvelin.app.new_pattern.features.radio;

import com.dalvelin.app.di.presenters.AddRadioStationToFavouriteUseCase;
import com.dalvelin.app.core.domain.usecase.radio.RemoveRadioStationFromFavouriteUseCase;
import com.dalvelin.app.di.presenters.GetFavouritesRadioStationsUseCase;
import com.dalvelin.app.di.presenters.GetRadioCategoriesUseCase;
import com.dalvelin.app.di.presenters.GetRadioStationsUseCase;
import com.dalvelin.app.di.presenters.ListTypeProvider;
import com.dalvelin.app.di.presenters.ListTypeWriter;
import javax.inject.Provider;

/**
 * Static helper; parameters pass straight through, in the same order, to the factory constructor.
 */
public final class RadioViewModelFactoryCreator implements Provider {
    private final Provider<GetRadioCategoriesUseCase> radioDataProvider;

    private final Provider<GetRadioStationsUseCase> categoriesProvider;

    private final Provider<GetFavouritesRadioStationsUseCase> playerProvider;

    private final Provider<AddRadioStationToFavouriteUseCase> stationsProvider;

    private final Provider<RemoveRadioStationFromFavouriteUseCase> favouritesProvider;

    private final Provider<ListTypeProvider> sessionProvider;

    private final Provider<ListTypeWriter> playerStateProvider;

    public RadioViewModelFactoryCreator(Provider<GetRadioCategoriesUseCase> radioDataProvider, Provider<GetRadioStationsUseCase> categoriesProvider, Provider<GetFavouritesRadioStationsUseCase> playerProvider, Provider<AddRadioStationToFavouriteUseCase> stationsProvider, Provider<RemoveRadioStationFromFavouriteUseCase> favouritesProvider, Provider<ListTypeProvider> sessionProvider, Provider<ListTypeWriter> playerStateProvider) {
        this.radioDataProvider = radioDataProvider;
        this.categoriesProvider = categoriesProvider;
        this.playerProvider = playerProvider;
        this.stationsProvider = stationsProvider;
        this.favouritesProvider = favouritesProvider;
        this.sessionProvider = sessionProvider;
        this.playerStateProvider = playerStateProvider;
    }

    @Override
    public RadioViewModelFactory get() {
        return create(radioDataProvider, categoriesProvider, playerProvider, stationsProvider, favouritesProvider, sessionProvider, playerStateProvider);
    }

    public static RadioViewModelFactory create(Provider<GetRadioCategoriesUseCase> radioDataProvider,
            Provider<GetRadioStationsUseCase> categoriesProvider,
            Provider<GetFavouritesRadioStationsUseCase> playerProvider,
            Provider<AddRadioStationToFavouriteUseCase> stationsProvider,
            Provider<RemoveRadioStationFromFavouriteUseCase> favouritesProvider,
            Provider<ListTypeProvider> sessionProvider,
            Provider<ListTypeWriter> playerStateProvider) {
        return new RadioViewModelFactory(radioDataProvider, categoriesProvider, playerProvider, stationsProvider, favouritesProvider, sessionProvider, playerStateProvider);
    }
}
