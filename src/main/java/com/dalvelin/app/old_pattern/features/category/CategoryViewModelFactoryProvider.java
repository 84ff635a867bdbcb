/*
 * Supplies CategoryViewModelFactory instances that share one CategoriesUseCase provider. get and
 * both static builders wrap a provider in a new factory, which defers the use case lookup until a
 * ViewModel is created.
 */
package com.dalvelin.app.old_pattern.features.category;

import com.dalvelin.app.channel.usecase.CategoriesUseCase;

import javax.inject.Provider;

public final class CategoryViewModelFactoryProvider implements Provider<CategoryViewModelFactory> {
    private final Provider<CategoriesUseCase> useCaseProvider;

    /**
     * The provider is kept unresolved, so each factory resolves it lazily.
     */
    public CategoryViewModelFactoryProvider(Provider<CategoriesUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    public static CategoryViewModelFactory provideFactory(Provider<CategoriesUseCase> useCase) {
        return new CategoryViewModelFactory(useCase);
    }

    // The component's name for provideFactory.
    public static CategoryViewModelFactory createFactory(Provider<CategoriesUseCase> useCase) {
        return provideFactory(useCase);
    }

    @Override
    public CategoryViewModelFactory get() {
        return provideFactory(this.useCaseProvider);
    }
}
