/*
 * Builds a RadioSearchViewModel from a SavedStateHandle and one use case taken from each of six
 * providers at creation time. The providers are held instead of the use cases, so each create call
 * asks them again, and each provider decides whether it hands back a shared object or a new one.
 * The constructor is package-private, and RadioSearchViewModelFactoryCreator.newInstance is the
 * way to build one shown here.
 */
package com.dalvelin.app.new_pattern.features.radio_search;

import androidx.lifecycle.SavedStateHandle;

import com.dalvelin.app.di.presenters.AddRadioStationToFavouriteUseCase;
import com.dalvelin.app.core.domain.usecase.radio.RemoveRadioStationFromFavouriteUseCase;
import com.dalvelin.app.di.presenters.GetFavouritesRadioStationsUseCase;
import com.dalvelin.app.common.domain.usecase.radio.SearchRadioStationsUseCase;
import com.dalvelin.app.di.presenters.RadioLastSearchAddUseCase;
import com.dalvelin.app.di.presenters.RadioLastSearchGetUseCase;

import javax.inject.Provider;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;

/**
 * Creates a RadioSearchViewModel from the saved state handle and the provided use cases.
 */
public final class RadioSearchViewModelFactory implements ViewModelAssistedFactory<RadioSearchViewModel> {
    /**
     * The order of the constructor arguments, not the names, decides what the view model receives.
     */
    private final Provider<SearchRadioStationsUseCase> searchStationsProvider;

    private final Provider<GetFavouritesRadioStationsUseCase> getFavouritesProvider;

    private final Provider<AddRadioStationToFavouriteUseCase> addFavouriteProvider;

    private final Provider<RemoveRadioStationFromFavouriteUseCase> removeFavouriteProvider;

    private final Provider<RadioLastSearchAddUseCase> addLastSearchProvider;

    private final Provider<RadioLastSearchGetUseCase> getLastSearchesProvider;
    
    /**
     * No provider is checked for null here; a null provider fails only when create calls get on
     * it.
     */
    RadioSearchViewModelFactory(final Provider<SearchRadioStationsUseCase> searchStationsProvider, final Provider<GetFavouritesRadioStationsUseCase> getFavouritesProvider, final Provider<AddRadioStationToFavouriteUseCase> addFavouriteProvider, final Provider<RemoveRadioStationFromFavouriteUseCase> removeFavouriteProvider, final Provider<RadioLastSearchAddUseCase> addLastSearchProvider, final Provider<RadioLastSearchGetUseCase> getLastSearchesProvider) {
        this.searchStationsProvider = searchStationsProvider;
        this.getFavouritesProvider = getFavouritesProvider;
        this.addFavouriteProvider = addFavouriteProvider;
        this.removeFavouriteProvider = removeFavouriteProvider;
        this.addLastSearchProvider = addLastSearchProvider;
        this.getLastSearchesProvider = getLastSearchesProvider;
    }

    @Override
    public RadioSearchViewModel create(SavedStateHandle handle) {
        // The handle comes first, then the use cases for search, get favourites, add favourite,
        // remove favourite, add last search and get last searches.
        return new RadioSearchViewModel(
                handle,
                searchStationsProvider.get(),
                getFavouritesProvider.get(),
                addFavouriteProvider.get(),
                removeFavouriteProvider.get(),
                addLastSearchProvider.get(),
                getLastSearchesProvider.get()
        );
    }
}
