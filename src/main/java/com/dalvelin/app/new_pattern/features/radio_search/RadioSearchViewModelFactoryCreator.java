/*
 * Offers a static newInstance that builds a RadioSearchViewModelFactory from six use-case
 * providers, passed on unchanged and in the same order. Calling get on an instance always throws
 * UnsupportedOperationException, so newInstance is the only usable entry point.
 */
package com.dalvelin.app.new_pattern.features.radio_search;

import com.dalvelin.app.di.presenters.AddRadioStationToFavouriteUseCase;
import com.dalvelin.app.core.domain.usecase.radio.RemoveRadioStationFromFavouriteUseCase;
import com.dalvelin.app.di.presenters.GetFavouritesRadioStationsUseCase;
import com.dalvelin.app.common.domain.usecase.radio.SearchRadioStationsUseCase;
import com.dalvelin.app.di.presenters.RadioLastSearchAddUseCase;
import com.dalvelin.app.di.presenters.RadioLastSearchGetUseCase;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RadioSearchViewModelFactoryCreator implements Provider {
  
    /**
     * Being in the same package, this method can reach the factory's package-private constructor.
     */
    public static RadioSearchViewModelFactory newInstance(Provider<SearchRadioStationsUseCase> searchStationsProvider, Provider<GetFavouritesRadioStationsUseCase> getFavouritesProvider, Provider<AddRadioStationToFavouriteUseCase> addFavouriteProvider, Provider<RemoveRadioStationFromFavouriteUseCase> removeFavouriteProvider, Provider<RadioLastSearchAddUseCase> addLastSearchProvider, Provider<RadioLastSearchGetUseCase> getLastSearchesProvider) {
        return new RadioSearchViewModelFactory(searchStationsProvider,getFavouritesProvider,addFavouriteProvider,removeFavouriteProvider,addLastSearchProvider,getLastSearchesProvider);
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException();
    }
  
}
