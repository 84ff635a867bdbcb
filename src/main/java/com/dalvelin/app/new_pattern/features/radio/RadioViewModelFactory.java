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

/**
 * Builds a RadioViewModel with a fresh value from each provider on every call.
 */
public final class RadioViewModelFactory implements ViewModelAssistedFactory<RadioViewModel> {
    private final Provider<GetRadioCategoriesUseCase> radioDataProvider;
    private final Provider<GetRadioStationsUseCase> categoriesProvider;
    private final Provider<GetFavouritesRadioStationsUseCase> playerProvider;
    private final Provider<AddRadioStationToFavouriteUseCase> stationsProvider;
    private final Provider<RemoveRadioStationFromFavouriteUseCase> favouritesProvider;
    private final Provider<ListTypeProvider> sessionProvider;
    private final Provider<ListTypeWriter> playerStateProvider;

    @Override
    public RadioViewModel create(SavedStateHandle handle) {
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
    RadioViewModelFactory(Provider<GetRadioCategoriesUseCase> radioDataProvider,
            Provider<GetRadioStationsUseCase> categoriesProvider,
            Provider<GetFavouritesRadioStationsUseCase> playerProvider,
            Provider<AddRadioStationToFavouriteUseCase> stationsProvider,
            Provider<RemoveRadioStationFromFavouriteUseCase> favouritesProvider,
            Provider<ListTypeProvider> sessionProvider,
            Provider<ListTypeWriter> playerStateProvider) {
        this.radioDataProvider = radioDataProvider;
        this.categoriesProvider = categoriesProvider;
        this.playerProvider = playerProvider;
        this.stationsProvider = stationsProvider;
        this.favouritesProvider = favouritesProvider;
        this.sessionProvider = sessionProvider;
        this.playerStateProvider = playerStateProvider;
    }
}
