package com.dalvelin.app.new_pattern.features.radio;

import com.dalvelin.app.di.presenters.AddRadioStationToFavouriteUseCase;
import com.dalvelin.app.di.presenters.GetFavouriteStationsUseCase;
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
    public static RadioViewModelFactory create(Provider<GetRadioCategoriesUseCase> radioDataProvider,
            Provider<GetRadioStationsUseCase> categoriesProvider,
            Provider<GetFavouritesRadioStationsUseCase> playerProvider,
            Provider<AddRadioStationToFavouriteUseCase> stationsProvider,
            Provider<GetFavouriteStationsUseCase> favouritesProvider,
            Provider<ListTypeProvider> sessionProvider,
            Provider<ListTypeWriter> playerStateProvider) {
        return new RadioViewModelFactory(radioDataProvider, categoriesProvider, playerProvider, stationsProvider, favouritesProvider, sessionProvider, playerStateProvider);
    }
}
