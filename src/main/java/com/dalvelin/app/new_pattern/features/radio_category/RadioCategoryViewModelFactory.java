package com.dalvelin.app.new_pattern.features.radio_category;

import androidx.lifecycle.a0;

import com.dalvelin.app.di.presenters.GetRadioCategoriesUseCase;
import com.dalvelin.app.di.presenters.ListTypeProvider;

/**
 * Builds the category ViewModel from a handle plus the two injected providers.
 */
public final class RadioCategoryViewModelFactory implements d.n.a.b<RadioCategoryViewModel> {
   private final h.a.a<GetRadioCategoriesUseCase> viewModelProvider;
   private final h.a.a<ListTypeProvider> repository;

   RadioCategoryViewModelFactory(h.a.a<GetRadioCategoriesUseCase> provider, h.a.a<ListTypeProvider> repository) {
      this.viewModelProvider = provider;
      this.repository = repository;
   }

   @Override
   public RadioCategoryViewModel a(a0 handle) {
      return new RadioCategoryViewModel(handle, this.viewModelProvider.get(), this.repository.get());
   }
}
