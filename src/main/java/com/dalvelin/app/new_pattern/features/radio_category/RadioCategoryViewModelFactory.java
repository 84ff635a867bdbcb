/*
 * Builds RadioCategoryViewModel instances for androidx.hilt's assisted factory. The
 * SavedStateHandle is supplied at creation time, while the categories use case and the list-type
 * provider are fetched from injected providers.
 */
package com.dalvelin.app.new_pattern.features.radio_category;

import androidx.lifecycle.SavedStateHandle;

import com.dalvelin.app.di.presenters.GetRadioCategoriesUseCase;
import com.dalvelin.app.di.presenters.ListTypeProvider;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import javax.inject.Provider;

public final class RadioCategoryViewModelFactory implements ViewModelAssistedFactory<RadioCategoryViewModel> {
   private final Provider<GetRadioCategoriesUseCase> categoriesUseCaseProvider;
   private final Provider<ListTypeProvider> listTypeProvider;

   /**
    * Package-private; RadioCategoryViewModelFactoryCreator.create builds instances within this
    * package.
    */
   RadioCategoryViewModelFactory(Provider<GetRadioCategoriesUseCase> categoriesUseCaseProvider, Provider<ListTypeProvider> listTypeProvider) {
      this.categoriesUseCaseProvider = categoriesUseCaseProvider;
      this.listTypeProvider = listTypeProvider;
   }

   @Override
   public RadioCategoryViewModel create(SavedStateHandle handle) {
      // Calls get on both providers for every create, so each view model receives whatever
      // instances the providers return at that moment.
      return new RadioCategoryViewModel(handle, this.categoriesUseCaseProvider.get(), this.listTypeProvider.get());
   }
}
