/*
 * A static helper that builds a RadioCategoryViewModelFactory from the categories use-case
 * provider and the list-type provider, returning a new factory on each call.
 */
package com.dalvelin.app.new_pattern.features.radio_category;

import com.dalvelin.app.di.presenters.GetRadioCategoriesUseCase;
import com.dalvelin.app.di.presenters.ListTypeProvider;
import javax.inject.Provider;

public final class RadioCategoryViewModelFactoryCreator implements Provider {
   /**
    * The providers are passed through as given; get is not called on them until the factory's
    * create runs.
    */
   public static RadioCategoryViewModelFactory create(Provider<GetRadioCategoriesUseCase> getCategories,
                                                      Provider<ListTypeProvider> listType) {
      return new RadioCategoryViewModelFactory(getCategories, listType);
   }

    @Override
    public Object get() {
        return null;
    }
}
