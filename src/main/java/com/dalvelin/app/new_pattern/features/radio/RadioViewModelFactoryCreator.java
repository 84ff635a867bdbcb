package com.dalvelin.app.new_pattern.features.radio;

import com.dalvelin.app.di.presenters.AddRadioStationToFavouriteUseCase;
import com.dalvelin.app.di.presenters.GetFavouriteStationsUseCase;
import com.dalvelin.app.di.presenters.GetFavouritesRadioStationsUseCase;
import com.dalvelin.app.di.presenters.GetRadioCategoriesUseCase;
import com.dalvelin.app.di.presenters.GetRadioStationsUseCase;
import com.dalvelin.app.di.presenters.ListTypeProvider;
import com.dalvelin.app.di.presenters.ListTypeWriter;

/**
 * Static helper; parameters pass straight through, in the same order, to the factory constructor.
 */
public final class RadioViewModelFactoryCreator implements h.a.a {
    public static RadioViewModelFactory create(h.a.a<GetRadioCategoriesUseCase> radioDataProvider,
            h.a.a<GetRadioStationsUseCase> categoriesProvider,
            h.a.a<GetFavouritesRadioStationsUseCase> playerProvider,
            h.a.a<AddRadioStationToFavouriteUseCase> stationsProvider,
            h.a.a<GetFavouriteStationsUseCase> favouritesProvider,
            h.a.a<ListTypeProvider> sessionProvider,
            h.a.a<ListTypeWriter> playerStateProvider) {
        return new RadioViewModelFactory(radioDataProvider, categoriesProvider, playerProvider, stationsProvider, favouritesProvider, sessionProvider, playerStateProvider);
    }
}
