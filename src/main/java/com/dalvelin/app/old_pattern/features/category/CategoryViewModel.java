/*
 * Loads channel categories once, during construction, and exposes them as a MutableLiveResource.
 * The use case calls back with the list, which is posted as SUCCESS. Errors go to ErrorHandler, so
 * a failed load posts nothing and observers receive no value.
 */
package com.dalvelin.app.old_pattern.features.category;

import com.dalvelin.app.channel.usecase.CategoriesUseCase;
import com.dalvelin.app.old_pattern.core.platform.DefaultViewModel;
import com.dalvelin.app.old_pattern.core.platform.resource.MutableLiveResource;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CategoryViewModel extends DefaultViewModel {
    private final MutableLiveResource<List<CategoryItem>> categories;
    private final CategoriesUseCase getChannelsCategories;

    public CategoryViewModel(CategoriesUseCase getChannelsCategoriesUseCase) {
        Intrinsics.checkNotNullParameter(getChannelsCategoriesUseCase, "getChannelsCategoriesUseCase");
        this.getChannelsCategories = getChannelsCategoriesUseCase;
        this.categories = new MutableLiveResource<>();
        // Loading starts here, so the categories field must already be assigned; the callback
        // posts into it.
        loadCategories();
    }

    private final void loadCategories() {
        this.getChannelsCategories.fetchCategories(it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            this.categories.postSuccess(it);
            return Unit.INSTANCE;
        }, ErrorHandler.INSTANCE);
    }

    public final MutableLiveResource<List<CategoryItem>> getCategories() {
        return this.categories;
    }
}
