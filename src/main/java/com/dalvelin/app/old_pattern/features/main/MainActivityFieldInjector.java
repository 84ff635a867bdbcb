package com.dalvelin.app.old_pattern.features.main;

import com.dalvelin.app.download.ads.GetAdsUrlsUseCase;
import com.dalvelin.app.news.MarkNewsWatchedUseCase;
import com.dalvelin.app.news.NewsFetchUseCase;
import com.dalvelin.app.di.presenters.BrightnessReader;
import com.dalvelin.app.di.presenters.BrightnessWriter;
import com.dalvelin.app.di.presenters.FavouritesTitleProvider;

/**
 * Static setters that write straight into MainActivity fields, so those fields must be reachable
 * from this package. Each stores its argument as given, null included, and overwrites any earlier
 * value. Nothing here checks for null.
 */
public final class MainActivityFieldInjector {
    public static void injectEventTracker(MainActivity instance, GetAdsUrlsUseCase adsUrlsUseCase) {
        instance.adsUrlsUseCase = adsUrlsUseCase;
    }

    public static void injectStateHolder(MainActivity instance, BrightnessReader brightnessReader) {
        instance.brightnessReader = brightnessReader;
    }

    public static void injectServiceConnector(MainActivity instance, NewsFetchUseCase newsFetchUseCase) {
        instance.newsFetchUseCase = newsFetchUseCase;
    }

    public static void injectMediaSource(MainActivity instance, FavouritesTitleProvider favouritesTitleProvider) {
        instance.favouritesTitleProvider = favouritesTitleProvider;
    }

    public static void injectSettingsStore(MainActivity instance, BrightnessWriter brightnessWriter) {
        instance.brightnessWriter = brightnessWriter;
    }

    public static void injectAdsController(MainActivity instance, MarkNewsWatchedUseCase useCase) {
        instance.markNewsWatchedUseCase = useCase;
    }
}
