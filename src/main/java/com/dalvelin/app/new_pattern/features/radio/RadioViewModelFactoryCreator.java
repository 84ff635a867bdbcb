/*
 * Supplies RadioViewModelFactory objects as a javax.inject Provider. It holds the seven use-case
 * and list-type providers and passes them through without resolving any. Both get and the static
 * create build a new factory, so repeated get calls return distinct factories that share the same
 * providers.
 */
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
 * Implements the raw Provider type, while get narrows its return type to RadioViewModelFactory.
 */
public final class RadioViewModelFactoryCreator implements Provider {
    private final Provider<GetRadioCategoriesUseCase> getCategoriesProvider;

    private final Provider<GetRadioStationsUseCase> getStationsProvider;

    private final Provider<GetFavouritesRadioStationsUseCase> getFavouritesProvider;

    private final Provider<AddRadioStationToFavouriteUseCase> addFavouriteProvider;

    private final Provider<RemoveRadioStationFromFavouriteUseCase> removeFavouriteProvider;

    private final Provider<ListTypeProvider> getListTypeProvider;

    private final Provider<ListTypeWriter> setListTypeProvider;

    /**
     * Keeps the providers as given; neither this constructor nor get calls any of them.
     */
    public RadioViewModelFactoryCreator(Provider<GetRadioCategoriesUseCase> getCategoriesProvider, Provider<GetRadioStationsUseCase> getStationsProvider, Provider<GetFavouritesRadioStationsUseCase> getFavouritesProvider, Provider<AddRadioStationToFavouriteUseCase> addFavouriteProvider, Provider<RemoveRadioStationFromFavouriteUseCase> removeFavouriteProvider, Provider<ListTypeProvider> getListTypeProvider, Provider<ListTypeWriter> setListTypeProvider) {
        this.getCategoriesProvider = getCategoriesProvider;
        this.getStationsProvider = getStationsProvider;
        this.getFavouritesProvider = getFavouritesProvider;
        this.addFavouriteProvider = addFavouriteProvider;
        this.removeFavouriteProvider = removeFavouriteProvider;
        this.getListTypeProvider = getListTypeProvider;
        this.setListTypeProvider = setListTypeProvider;
    }

    @Override
    public RadioViewModelFactory get() {
        // Forwards the stored providers in constructor order; because all seven type arguments
        // differ, swapping two would not compile.
        return create(getCategoriesProvider, getStationsProvider, getFavouritesProvider, addFavouriteProvider, removeFavouriteProvider, getListTypeProvider, setListTypeProvider);
    }

    /**
     * Static entry that builds a factory without needing a creator instance. It does no null
     * checks, so a null provider surfaces only when the factory's create calls get on it.
     */
    public static RadioViewModelFactory create(Provider<GetRadioCategoriesUseCase> getCategoriesProvider,
            Provider<GetRadioStationsUseCase> getStationsProvider,
            Provider<GetFavouritesRadioStationsUseCase> getFavouritesProvider,
            Provider<AddRadioStationToFavouriteUseCase> addFavouriteProvider,
            Provider<RemoveRadioStationFromFavouriteUseCase> removeFavouriteProvider,
            Provider<ListTypeProvider> getListTypeProvider,
            Provider<ListTypeWriter> setListTypeProvider) {
        // Each call returns a new factory; nothing is cached here.
        return new RadioViewModelFactory(getCategoriesProvider, getStationsProvider, getFavouritesProvider, addFavouriteProvider, removeFavouriteProvider, getListTypeProvider, setListTypeProvider);
    }
}
