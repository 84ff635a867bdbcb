/*
 * Assisted factory that builds a CategoryViewModel and pulls a CategoriesUseCase from its provider
 * on each create, so each ViewModel gets whatever instance the provider returns at that moment;
 * the SavedStateHandle is not used.
 */
package com.dalvelin.app.old_pattern.features.category;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dalvelin.app.channel.usecase.CategoriesUseCase;

import javax.inject.Provider;

public final class CategoryViewModelFactory implements ViewModelAssistedFactory<CategoryViewModel> {
    private final Provider<CategoriesUseCase> useCaseProvider;

    CategoryViewModelFactory(Provider<CategoriesUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public CategoryViewModel create(SavedStateHandle owner) {
        return new CategoryViewModel(this.useCaseProvider.get());
    }
}
