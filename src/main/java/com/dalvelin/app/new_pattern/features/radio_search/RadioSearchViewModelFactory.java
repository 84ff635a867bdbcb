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
     * Field names do not match the use cases they hold. Order of the constructor arguments, not
     * the names, decides what the view model receives.
     */
    private final Provider<SearchRadioStationsUseCase> stationsProvider;

    private final Provider<GetFavouritesRadioStationsUseCase> historyProvider;

    private final Provider<AddRadioStationToFavouriteUseCase> searchProvider;

    private final Provider<RemoveRadioStationFromFavouriteUseCase> favouritesProvider;

    private final Provider<RadioLastSearchAddUseCase> playerProvider;

    private final Provider<RadioLastSearchGetUseCase> clickProvider;
    
    RadioSearchViewModelFactory(final Provider<SearchRadioStationsUseCase> getRadioStationUseCase, final Provider<GetFavouritesRadioStationsUseCase> getFavouritesRadioStationsUseCase, final Provider<AddRadioStationToFavouriteUseCase> addRadioPanelSubUseCase, final Provider<RemoveRadioStationFromFavouriteUseCase> clearRadioPanelSubUseCase, final Provider<RadioLastSearchAddUseCase> getRadioLastSearchUseCase, final Provider<RadioLastSearchGetUseCase> getRadioLastSearchGetUseCase) {
        this.stationsProvider = getRadioStationUseCase;
        this.historyProvider = getFavouritesRadioStationsUseCase;
        this.searchProvider = addRadioPanelSubUseCase;
        this.favouritesProvider = clearRadioPanelSubUseCase;
        this.playerProvider = getRadioLastSearchUseCase;
        this.clickProvider = getRadioLastSearchGetUseCase;
    }

    @Override
    public RadioSearchViewModel create(SavedStateHandle handle) {
        // Each call pulls fresh instances from the providers, and they are passed in the order the
        // RadioSearchViewModel constructor expects.
        return new RadioSearchViewModel(
                handle,
                stationsProvider.get(),
                historyProvider.get(),
                searchProvider.get(),
                favouritesProvider.get(),
                playerProvider.get(),
                clickProvider.get()
        );
    }
}
