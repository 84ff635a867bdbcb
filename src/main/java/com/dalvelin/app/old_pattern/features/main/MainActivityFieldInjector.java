/*
 * Assigns each dependency straight to a field of MainActivity, with one static method per field.
 * The setX methods do the assignment, and the injectX methods forward to them, so both names reach
 * the same field. The fields must be visible from this package, because nothing here uses
 * reflection.
 */
package com.dalvelin.app.old_pattern.features.main;

import com.dalvelin.app.download.ads.GetAdsUrlsUseCase;
import com.dalvelin.app.news.MarkNewsWatchedUseCase;
import com.dalvelin.app.news.NewsFetchUseCase;
import com.dalvelin.app.di.presenters.RadioVolumeReader;
import com.dalvelin.app.di.presenters.RadioVolumeWriter;
import com.dalvelin.app.di.presenters.FavouritesTitleProvider;

public final class MainActivityFieldInjector {
    public static void setGetAdsUrlsUseCase(MainActivity instance, GetAdsUrlsUseCase adsUrlsUseCase) {
        // There is no null check, so whatever is passed, null included, is stored as is.
        instance.getAdsUrlsUseCase = adsUrlsUseCase;
    }

    /**
     * The RadioVolumeReader is stored in the field named getLastRadioVolumeUseCase.
     */
    public static void setGetLastRadioVolumeUseCase(MainActivity instance, RadioVolumeReader radioVolumeReader) {
        instance.getLastRadioVolumeUseCase = radioVolumeReader;
    }

    public static void setGetNewsUseCase(MainActivity instance, NewsFetchUseCase newsFetchUseCase) {
        instance.getNewsUseCase = newsFetchUseCase;
    }

    public static void setGetRadioFavouritesNameUseCase(MainActivity instance, FavouritesTitleProvider favouritesTitleProvider) {
        instance.getRadioFavouritesNameUseCase = favouritesTitleProvider;
    }

    public static void setSaveLastRadioVolumeUseCase(MainActivity instance, RadioVolumeWriter radioVolumeWriter) {
        instance.saveLastRadioVolumeUseCase = radioVolumeWriter;
    }

    public static void setWatchNewsUseCase(MainActivity instance, MarkNewsWatchedUseCase useCase) {
        instance.watchNewsUseCase = useCase;
    }

    // The names the activity component calls.
    public static void injectFavouritesTitleProvider(MainActivity instance, FavouritesTitleProvider favouritesTitleProvider) {
        // The field name differs from the type, so the FavouritesTitleProvider ends up in
        // getRadioFavouritesNameUseCase.
        setGetRadioFavouritesNameUseCase(instance, favouritesTitleProvider);
    }

    public static void injectGetAdsUrlsUseCase(MainActivity instance, GetAdsUrlsUseCase adsUrlsUseCase) {
        setGetAdsUrlsUseCase(instance, adsUrlsUseCase);
    }

    public static void injectRadioVolumeWriter(MainActivity instance, RadioVolumeWriter radioVolumeWriter) {
        // The writer goes into saveLastRadioVolumeUseCase, and the reader in the next method goes
        // into getLastRadioVolumeUseCase.
        setSaveLastRadioVolumeUseCase(instance, radioVolumeWriter);
    }

    public static void injectRadioVolumeReader(MainActivity instance, RadioVolumeReader radioVolumeReader) {
        setGetLastRadioVolumeUseCase(instance, radioVolumeReader);
    }

    public static void injectNewsFetchUseCase(MainActivity instance, NewsFetchUseCase newsFetchUseCase) {
        // NewsFetchUseCase is stored in getNewsUseCase and, in the next method,
        // MarkNewsWatchedUseCase in watchNewsUseCase.
        setGetNewsUseCase(instance, newsFetchUseCase);
    }

    public static void injectMarkNewsWatchedUseCase(MainActivity instance, MarkNewsWatchedUseCase useCase) {
        setWatchNewsUseCase(instance, useCase);
    }
}
