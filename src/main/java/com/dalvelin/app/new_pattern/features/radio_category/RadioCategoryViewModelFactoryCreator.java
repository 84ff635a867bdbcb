package com.dalvelin.app.new_pattern.features.radio_category;

import com.dalvelin.app.di.presenters.GetRadioCategoriesUseCase;
import com.dalvelin.app.di.presenters.ListTypeProvider;

public final class RadioCategoryViewModelFactoryCreator implements h.a.a {
   /**
    * Builds a factory that keeps both providers and reads them only when a ViewModel is created.
    */
   public static RadioCategoryViewModelFactory create(h.a.a<GetRadioCategoriesUseCase> getCategories,
                                                      h.a.a<ListTypeProvider> listType) {
      return new RadioCategoryViewModelFactory(getCategories, listType);
   }

    @Override
    public Object get() {
        return null;
    }
}
