/*
 * Builds a RadioViewModel from a SavedStateHandle and seven collaborators, each pulled from its
 * Provider when create runs rather than when the factory is made. The factory itself holds only
 * the providers. Its constructor is package-private and is called by
 * RadioViewModelFactoryCreator.create in the same package.
 */
package com.dalvelin.app.new_pattern.features.radio;

import androidx.lifecycle.SavedStateHandle;

import com.dalvelin.app.di.presenters.AddRadioStationToFavouriteUseCase;
import com.dalvelin.app.core.domain.usecase.radio.RemoveRadioStationFromFavouriteUseCase;
import com.dalvelin.app.di.presenters.GetFavouritesRadioStationsUseCase;
import com.dalvelin.app.di.presenters.GetRadioCategoriesUseCase;
import com.dalvelin.app.di.presenters.GetRadioStationsUseCase;
import com.dalvelin.app.di.presenters.ListTypeProvider;
import com.dalvelin.app.di.presenters.ListTypeWriter;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;

public final class RadioViewModelFactory implements ViewModelAssistedFactory<RadioViewModel> {
    /**
     * One provider per view model collaborator, held in the order create passes their values.
     */
    private final Provider<GetRadioCategoriesUseCase> getCategoriesProvider;
    private final Provider<GetRadioStationsUseCase> getStationsProvider;
    private final Provider<GetFavouritesRadioStationsUseCase> getFavouritesProvider;
    private final Provider<AddRadioStationToFavouriteUseCase> addFavouriteProvider;
    private final Provider<RemoveRadioStationFromFavouriteUseCase> removeFavouriteProvider;
    private final Provider<ListTypeProvider> getListTypeProvider;
    private final Provider<ListTypeWriter> setListTypeProvider;

    /**
     * Each call asks every provider again, so one factory can create several view models; whether
     * they share use-case instances depends on the providers.
     */
    @Override
    public RadioViewModel create(SavedStateHandle handle) {
        // Argument order must match the RadioViewModel constructor.
        return new RadioViewModel(handle, this.getCategoriesProvider.get(),
                this.getStationsProvider.get(),
                this.getFavouritesProvider.get(),
                this.addFavouriteProvider.get(),
                this.removeFavouriteProvider.get(),
                this.getListTypeProvider.get(),
                this.setListTypeProvider.get());
    }

    /**
     * Stores the providers without calling get, so no use case is resolved until create runs; a
     * null provider fails only at that point.
     */
    RadioViewModelFactory(Provider<GetRadioCategoriesUseCase> getCategoriesProvider,
            Provider<GetRadioStationsUseCase> getStationsProvider,
            Provider<GetFavouritesRadioStationsUseCase> getFavouritesProvider,
            Provider<AddRadioStationToFavouriteUseCase> addFavouriteProvider,
            Provider<RemoveRadioStationFromFavouriteUseCase> removeFavouriteProvider,
            Provider<ListTypeProvider> getListTypeProvider,
            Provider<ListTypeWriter> setListTypeProvider) {
        this.getCategoriesProvider = getCategoriesProvider;
        this.getStationsProvider = getStationsProvider;
        this.getFavouritesProvider = getFavouritesProvider;
        this.addFavouriteProvider = addFavouriteProvider;
        this.removeFavouriteProvider = removeFavouriteProvider;
        this.getListTypeProvider = getListTypeProvider;
        this.setListTypeProvider = setListTypeProvider;
    }
}
