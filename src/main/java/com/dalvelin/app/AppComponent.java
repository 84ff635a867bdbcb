/*
 * Builds and wires the app's object graph in four nested levels: AppComponent from
 * AppComponentBuilder.build(), an ActivityRetainedCImpl from retainedComponentBuilder(), an
 * ActivityCImpl from its activityComponentBuilder(), and a FragmentCImpl from
 * fragmentComponentBuilder(). Each inner level reaches the outer instances directly. AppComponent
 * holds the five modules and seven lazily built stores (AdsUrlsPrefs, BrightnessHolder,
 * NewsHolder, ListViewTypeHolder, ChannelsHolder, SleepTimer, AppVersionHolder). Each store is
 * created once per AppComponent under double-checked locking and shared by every use case built
 * beneath it. API services, Retrofit objects, databases, DAOs and use cases are built again on
 * each request. ActivityCImpl keeps one provider per binding, keyed by an integer id that
 * ActivitySwitchingProvider maps to a create method, and puts eleven of them in a map from
 * view-model class name to factory for the androidx.hilt ViewModelProvider.Factory of activities
 * and fragments.
 */
package com.dalvelin.app;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dalvelin.app.di.ApiModule;
import com.dalvelin.app.di.AppDatabaseFactory;
import com.dalvelin.app.di.CategoryDaoFactory;
import com.dalvelin.app.common.di.modules.ChannelLastSearchDaoFactory;
import com.dalvelin.app.di.DatabaseModule;
import com.dalvelin.app.di.DatabaseReferenceFactory;
import com.dalvelin.app.di.FirebaseModule;
import com.dalvelin.app.di.MediaBrowserFactory;
import com.dalvelin.app.di.MediaBrowserModule;
import com.dalvelin.app.di.ProgramDaoFactory;
import com.dalvelin.app.di.RadioApiServiceFactory;
import com.dalvelin.app.di.RadioRetrofitFactory;
import com.dalvelin.app.di.RemoteConfigFactory;
import com.dalvelin.app.di.TvProgramApiServiceFactory;
import com.dalvelin.app.di.TvProgramRetrofitFactory;
import com.dalvelin.app.di.stores.AdsUrlsPrefs;
import com.dalvelin.app.di.stores.AppVersionHolder;
import com.dalvelin.app.di.stores.BrightnessHolder;
import com.dalvelin.app.di.stores.ChannelsHolder;
import com.dalvelin.app.di.stores.ChannelsListViewTypeHolder;
import com.dalvelin.app.di.stores.ListViewTypeHolder;
import com.dalvelin.app.di.stores.NewsHolder;
import com.dalvelin.app.api.RadioApiService;
import com.dalvelin.app.api.TvProgramApiService;
import com.dalvelin.app.channel.SignedTranslationUseCase;
import com.dalvelin.app.download.AppVersionUseCase;
import com.dalvelin.app.download.CacheCleaner;
import com.dalvelin.app.download.DownloadFileUseCase;
import com.dalvelin.app.download.ads.GetAdsUrlsUseCase;
import com.dalvelin.app.channel.usecase.CategoriesUseCase;
import com.dalvelin.app.channel.usecase.ChannelLastSearchAddUseCase;
import com.dalvelin.app.channel.usecase.ChannelLastSearchGetUseCase;
import com.dalvelin.app.channel.usecase.GetBrightnessUseCase;
import com.dalvelin.app.channel.usecase.GetChannelTvProgramUseCase;
import com.dalvelin.app.channel.usecase.GetChannelsUseCase;
import com.dalvelin.app.channel.usecase.GetVolumeUseCase;
import com.dalvelin.app.channel.usecase.GridTypeUseCase;
import com.dalvelin.app.channel.usecase.SetBrightnessUseCase;
import com.dalvelin.app.channel.usecase.SetGridTypeUseCase;
import com.dalvelin.app.channel.usecase.SetVolumeUseCase;
import com.dalvelin.app.news.GetWatchedNewsIdsUseCase;
import com.dalvelin.app.news.MarkNewsWatchedUseCase;
import com.dalvelin.app.news.NewsFetchUseCase;
import com.dalvelin.app.di.presenters.AddRadioStationToFavouriteUseCase;
import com.dalvelin.app.di.presenters.RadioVolumeReader;
import com.dalvelin.app.di.presenters.RadioVolumeWriter;
import com.dalvelin.app.di.presenters.FavouritesTitleProvider;
import com.dalvelin.app.core.domain.usecase.radio.RemoveRadioStationFromFavouriteUseCase;
import com.dalvelin.app.di.presenters.GetFavouritesRadioStationsUseCase;
import com.dalvelin.app.di.presenters.GetRadioCategoriesUseCase;
import com.dalvelin.app.di.presenters.GetRadioStationsUseCase;
import com.dalvelin.app.di.presenters.ListTypeProvider;
import com.dalvelin.app.di.presenters.ListTypeWriter;
import com.dalvelin.app.di.presenters.RadioLastSearchAddUseCase;
import com.dalvelin.app.di.presenters.RadioLastSearchGetUseCase;
import com.dalvelin.app.common.domain.usecase.radio.SearchRadioStationsUseCase;
import com.dalvelin.app.new_pattern.features.channels_faq.ChannelsFaqFactoryProvider;
import com.dalvelin.app.new_pattern.features.channels_faq.ViewModelFactory;
import com.dalvelin.app.new_pattern.features.radio.RadioFragment;
import com.dalvelin.app.new_pattern.features.radio.RadioViewModelFactory;
import com.dalvelin.app.new_pattern.features.radio.RadioViewModelFactoryCreator;
import com.dalvelin.app.new_pattern.features.radio_category.RadioCategoryFragment;
import com.dalvelin.app.new_pattern.features.radio_category.RadioCategoryViewModelFactory;
import com.dalvelin.app.new_pattern.features.radio_category.RadioCategoryViewModelFactoryCreator;
import com.dalvelin.app.new_pattern.features.radio_search.RadioSearchFragment;
import com.dalvelin.app.new_pattern.features.radio_search.RadioSearchViewModelFactory;
import com.dalvelin.app.new_pattern.features.radio_search.RadioSearchViewModelFactoryCreator;
import com.dalvelin.app.new_pattern.features.radio_stop.RadioStopFragment;
import com.dalvelin.app.new_pattern.features.radio_stop.RadioStopViewModelFactory;
import com.dalvelin.app.new_pattern.features.radio_stop.RadioStopViewModelFactoryCreator;
import com.dalvelin.app.new_pattern.features.radio_stop.SleepTimer;
import com.dalvelin.app.new_pattern.model.db.AppDatabase;
import com.dalvelin.app.new_pattern.model.db.ChannelLastSearchDao;
import com.dalvelin.app.new_pattern.model.db.RadioLastSearchDao;
import com.dalvelin.app.new_pattern.model.db.RadioStationDao;
import com.dalvelin.app.old_pattern.core.platform.PlatformActivity;
import com.dalvelin.app.old_pattern.features.bookmark.BookmarkFragment;
import com.dalvelin.app.old_pattern.features.bookmark.BookmarkViewModelFactory;
import com.dalvelin.app.old_pattern.features.bookmark.BookmarkViewModelFactoryProvider;
import com.dalvelin.app.old_pattern.features.category.CategoryFragment;
import com.dalvelin.app.old_pattern.features.category.CategoryViewModelFactory;
import com.dalvelin.app.old_pattern.features.category.CategoryViewModelFactoryProvider;
import com.dalvelin.app.old_pattern.features.channel.ChannelFragment;
import com.dalvelin.app.old_pattern.features.channel.ChannelFragmentFieldInjector;
import com.dalvelin.app.old_pattern.features.channel.ChannelViewModelFactory;
import com.dalvelin.app.old_pattern.features.channel.ChannelViewModelFactoryProvider;
import com.dalvelin.app.old_pattern.features.channels.ChannelsFragment;
import com.dalvelin.app.old_pattern.features.channels.TvChannelViewModelFactory;
import com.dalvelin.app.old_pattern.features.channels.TvChannelViewModelFactoryProvider;
import com.dalvelin.app.old_pattern.features.main.MainActivity;
import com.dalvelin.app.old_pattern.features.main.MainActivityFieldInjector;
import com.dalvelin.app.old_pattern.features.main.MainViewModelCreator;
import com.dalvelin.app.old_pattern.features.main.MainViewModelFactory;
import com.dalvelin.app.old_pattern.features.settings.SettingsFragment;
import com.dalvelin.app.old_pattern.features.settings.SettingsFragmentFieldInjector;
import com.dalvelin.app.old_pattern.features.support.SupportFragment;
import com.dalvelin.app.old_pattern.features.tv_program.TvProgramFragment;
import com.dalvelin.app.old_pattern.features.tv_program.TvProgramViewModelFactory;
import com.dalvelin.app.old_pattern.features.tv_program.TvProgramViewModelFactoryProvider;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;

/**
 * The unchecked and raw-type warnings are silenced for the whole class. Every lazily stored
 * provider and store is kept in a field typed Object or Provider and cast back on return, and
 * createRadioSearchViewModelFactory passes one provider through a raw Provider cast.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AppComponent extends BaseComponent {
    // Supplies both the application Context and the Application object. It is the one module the
    // builder cannot default, so build() fails when it was never set.
    private final ApplicationContextModule applicationContextModule;

    // Despite its declared type, this module feeds DatabaseReferenceFactory for the app-version,
    // categories and channels use cases, and RemoteConfigFactory for the news fetch.
    private final FirebaseModule networkModule;

    // Passed to both Retrofit factories and both API-service factories. Every createRepository()
    // or createTvProgramApiService() call builds a new Retrofit object from it before building the
    // service over it.
    private final ApiModule appModule;

    // Read only when a music service connection is built, which happens for each get() on provider
    // id 0 and once for the first SleepTimer.
    private final MediaBrowserModule mediaBrowserModule;

    // Used by AppDatabaseFactory and by all three DAO factories. Each DAO request first asks this
    // module for a database again through createAppDatabase().
    private final DatabaseModule databaseModule;

    // Holds the AdsUrlsPrefs once getCommonStore() has built it; before that it is a
    // MemoizedSentinel that the getter both tests and locks on. The store field names do not match
    // their types, so go by each getter's return type.
    private volatile Object commonStore = new MemoizedSentinel();

    // Becomes the BrightnessHolder from getChannelStore(). The radio volume reader and writer and
    // the four volume and brightness use cases of the channel fragment all hold this one object.
    private volatile Object channelStore = new MemoizedSentinel();

    // Becomes the NewsHolder from getPreferencesStore(). The watched-news reader and the
    // watched-news marker both receive this same object.
    private volatile Object preferencesStore = new MemoizedSentinel();

    // Becomes the ListViewTypeHolder that every ListTypeProvider and ListTypeWriter of this
    // component wraps.
    private volatile Object listViewTypeHolder = new MemoizedSentinel();

    private volatile Object channelsHolder = new MemoizedSentinel();

    // Becomes the single SleepTimer. Unlike the other stores, filling it also builds a music
    // service connection, which the timer receives as its constructor argument.
    private volatile Object sleepTimer = new MemoizedSentinel();

    // Becomes the AppVersionHolder; getAppVersionHolder() is read only by
    // createAppVersionUseCase().
    private volatile Object appVersionHolder = new MemoizedSentinel();

    // Null until musicServiceConnectionProvider() first runs. It is set without a lock, so two
    // racing threads may each build a SwitchingProvider; since one holds nothing but its id,
    // either gives the same behaviour.
    private volatile Provider<media.player.service.connection.MusicServiceConnection> musicServiceConnectionProvider;

    // This provider hands out the single SleepTimer kept in sleepTimer. The connection provider,
    // by contrast, builds a fresh value on every get().
    private volatile Provider<SleepTimer> sleepTimerProvider;

    // Only AppComponentBuilder.build() calls this private constructor, after it has filled every
    // module. The stores stay sentinels until first asked for.
    private AppComponent(
            ApiModule appModule,
            ApplicationContextModule applicationContextModule,
            DatabaseModule databaseModule,
            FirebaseModule networkModule,
            MediaBrowserModule mediaBrowserModule) {
        this.applicationContextModule = applicationContextModule;
        this.appModule = appModule;
        this.networkModule = networkModule;
        this.mediaBrowserModule = mediaBrowserModule;
        this.databaseModule = databaseModule;
    }

    // Starts a build. The caller must pass an ApplicationContextModule before build(), while the
    // other four modules are created with defaults when absent.
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    // Nothing is injected into App, so this body is empty.
    @Override
    public void inject(App app) {
    }

    // Each call gives a new builder and so a new ActivityRetainedCImpl with its own lifecycle
    // holder, while all of them share this AppComponent's stores and modules.
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedCBuilder();
    }

    // This is not cached. Each call, including each get() of its provider, goes through
    // provideMediaBrowser again.
    private media.player.service.connection.MusicServiceConnection createMusicServiceConnection() {
        // The Context passed here is the application context from applicationContextModule, not
        // any activity.
        return MediaBrowserFactory.provideMediaBrowser(mediaBrowserModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    // Lazily creates the provider with id 0 and keeps it. MainViewModelFactory and
    // TvChannelViewModelFactory, in every activity component, receive this same provider object
    // once it exists.
    private Provider<media.player.service.connection.MusicServiceConnection> musicServiceConnectionProvider() {
        Object local = musicServiceConnectionProvider;
        if (local == null) {
            local = new SwitchingProvider<>(0);
            musicServiceConnectionProvider = (Provider<media.player.service.connection.MusicServiceConnection>) local;
        }
        return (Provider<media.player.service.connection.MusicServiceConnection>) local;
    }

    // Each store field below starts as its own MemoizedSentinel, and the lock is taken on that
    // instance, so building one store never blocks a thread building another. The field is re-read
    // inside the lock because another thread may have replaced it while this one waited.
    private NewsHolder getPreferencesStore() {
        // Double-checked lazy singleton; the sentinel marks a not yet created instance.
        Object local = preferencesStore;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = preferencesStore;
                if (local instanceof MemoizedSentinel) {
                    local = new NewsHolder();
                    // reentrantCheck throws if the field holds neither the sentinel nor the new
                    // object, which can only happen if building NewsHolder re-entered this getter
                    // and stored its own instance. Normally the field is still the sentinel and
                    // the check passes.
                    DoubleCheck.reentrantCheck(preferencesStore, local);
                    // The write comes after the check and inside the lock; the volatile field lets
                    // a thread reading outside the lock see the finished object.
                    preferencesStore = local;
                }
            }
        }
        // Later calls skip the lock entirely, because the field then holds the NewsHolder rather
        // than a sentinel.
        return (NewsHolder) local;
    }

    private RadioStationDao createRadioStationDao() {
        // The DAO is taken from a database fetched afresh by createAppDatabase() on each call, so
        // every DAO request is also a database request.
        return ProgramDaoFactory.provideRadioStationDao(databaseModule, createAppDatabase());
    }

    private RadioLastSearchDao createRadioLastSearchDao() {
        return CategoryDaoFactory.provideRadioLastSearchDao(databaseModule, createAppDatabase());
    }

    private ListViewTypeHolder getListViewTypeHolder() {
        Object local = listViewTypeHolder;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = listViewTypeHolder;
                if (local instanceof MemoizedSentinel) {
                    // Built with no arguments. ListTypeProvider and ListTypeWriter from every
                    // activity component of this AppComponent receive this one holder.
                    local = new ListViewTypeHolder();
                    DoubleCheck.reentrantCheck(listViewTypeHolder, local);
                    listViewTypeHolder = local;
                }
            }
        }
        return (ListViewTypeHolder) local;
    }

    // The SleepTimer is built once and then reused. Its connection argument is taken only on
    // that first creation.
    private SleepTimer getSleepTimer() {
        Object local = sleepTimer;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = sleepTimer;
                if (local instanceof MemoizedSentinel) {
                    // The connection is built while holding the sentinel's lock, so at most one
                    // thread builds a timer per AppComponent. A thread that loses the race waits
                    // here, re-reads the field, and returns the winner's timer.
                    local = new SleepTimer(createMusicServiceConnection());
                    DoubleCheck.reentrantCheck(sleepTimer, local);
                    sleepTimer = local;
                }
            }
        }
        return (SleepTimer) local;
    }

    // Id 1 maps to getSleepTimer(), so every get() returns the same shared SleepTimer.
    private Provider<SleepTimer> sleepTimerProvider() {
        // Same unlocked lazy setup as musicServiceConnectionProvider(). The memoization lives in
        // getSleepTimer(), not in the provider, so a second provider object would still yield the
        // same timer.
        Object local = sleepTimerProvider;
        if (local == null) {
            local = new SwitchingProvider<>(1);
            sleepTimerProvider = (Provider<SleepTimer>) local;
        }
        return (Provider<SleepTimer>) local;
    }

    private TvProgramApiService createTvProgramApiService() {
        // The Retrofit object is built first and handed to the service factory. A new pair is made
        // on each call, and the only caller is createGetChannelTvProgramUseCase().
        return TvProgramApiServiceFactory.provideTvProgramApiService(appModule, TvProgramRetrofitFactory.provideTvProgramRetrofit(appModule));
    }

    // Returns a BrightnessHolder. Its six callers are RadioVolumeWriter, RadioVolumeReader and the
    // get and set volume and brightness use cases, and all of them receive the same holder.
    private BrightnessHolder getChannelStore() {
        Object local = channelStore;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = channelStore;
                if (local instanceof MemoizedSentinel) {
                    local = new BrightnessHolder();
                    DoubleCheck.reentrantCheck(channelStore, local);
                    channelStore = local;
                }
            }
        }
        return (BrightnessHolder) local;
    }

    // Returns AdsUrlsPrefs, read only by createGetAdsUrlsUseCase(), which pairs it with a new
    // RadioApiService.
    private AdsUrlsPrefs getCommonStore() {
        Object local = commonStore;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = commonStore;
                if (local instanceof MemoizedSentinel) {
                    local = new AdsUrlsPrefs();
                    DoubleCheck.reentrantCheck(commonStore, local);
                    commonStore = local;
                }
            }
        }
        return (AdsUrlsPrefs) local;
    }

    private RadioApiService createRepository() {
        // Returns a RadioApiService, and the radio Retrofit is rebuilt on every call. Its five
        // callers are the signed translation, radio stations, radio categories, station search and
        // ads URL use cases, each getting its own service.
        return RadioApiServiceFactory.provideRadioApiService(appModule, RadioRetrofitFactory.provideRadioRetrofit(appModule));
    }

    private AppDatabase createAppDatabase() {
        // Not memoized: each call passes the application context to provideAppDatabase again. Each
        // of the three DAO methods calls this once per DAO it returns.
        return AppDatabaseFactory.provideAppDatabase(databaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private AppVersionHolder getAppVersionHolder() {
        Object local = appVersionHolder;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = appVersionHolder;
                if (local instanceof MemoizedSentinel) {
                    local = new AppVersionHolder();
                    DoubleCheck.reentrantCheck(appVersionHolder, local);
                    appVersionHolder = local;
                }
            }
        }
        return (AppVersionHolder) local;
    }

    private ChannelLastSearchDao createChannelLastSearchDao() {
        // Feeds both channel last-search use cases, each of which gets its own DAO through its own
        // createAppDatabase() call.
        return ChannelLastSearchDaoFactory.provideChannelLastSearchDao(databaseModule, createAppDatabase());
    }

    private ChannelsHolder getChannelsHolder() {
        Object local = channelsHolder;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = channelsHolder;
                if (local instanceof MemoizedSentinel) {
                    // Built once and then handed to every CategoriesUseCase and
                    // GetChannelsUseCase, including the GetChannelsUseCase injected directly into
                    // ChannelFragment.
                    local = new ChannelsHolder();
                    DoubleCheck.reentrantCheck(channelsHolder, local);
                    channelsHolder = local;
                }
            }
        }
        return (ChannelsHolder) local;
    }

    // Creates the binding selected by id on every get().
    private final class SwitchingProvider<T> implements Provider<T> {
        private final int id;

        SwitchingProvider(int id) {
            this.id = id;
        }

        @Override
        public T get() {
            // Only ids 0 and 1 are constructed, by musicServiceConnectionProvider() and
            // sleepTimerProvider(). The id is fixed at construction and picks the branch on each
            // get().
            switch (id) {
                case 0:
                    return (T) createMusicServiceConnection();

                case 1:
                    return (T) getSleepTimer();

                default:
                    // An id with no case fails with an AssertionError carrying the id, at get()
                    // time rather than when the provider is built.
                    throw new AssertionError(id);
            }
        }
    }

    // Only applicationContextModule has a setter. The other four module fields stay null until
    // build() fills them with new default instances.
    public static final class AppComponentBuilder {
        private ApiModule appModule;

        private ApplicationContextModule applicationContextModule;

        private DatabaseModule databaseModule;

        private FirebaseModule networkModule;

        private MediaBrowserModule mediaBrowserModule;

        private AppComponentBuilder() {
        }

        public AppComponentBuilder applicationContextModule(
                ApplicationContextModule applicationContextModule) {
            // A null module is rejected here at once, instead of surfacing later at build().
            Preconditions.checkNotNull(applicationContextModule);
            this.applicationContextModule = applicationContextModule;
            return this;
        }

        public BaseComponent build() {
            // Example: builder().applicationContextModule(m).build() yields a component with new
            // ApiModule, DatabaseModule, FirebaseModule and MediaBrowserModule objects. A second
            // build() on the same builder reuses those module objects, because the fields are no
            // longer null, but still gives a new component with new stores.
            if (appModule == null) {
                this.appModule = new ApiModule();
            }
            // Throws if applicationContextModule was never set. appModule has already been
            // defaulted by then, which does not change the outcome.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            if (databaseModule == null) {
                this.databaseModule = new DatabaseModule();
            }
            if (networkModule == null) {
                this.networkModule = new FirebaseModule();
            }
            if (mediaBrowserModule == null) {
                this.mediaBrowserModule = new MediaBrowserModule();
            }
            // The result is typed BaseComponent, so callers reach this component only through that
            // type's methods.
            return new AppComponent(appModule, applicationContextModule, databaseModule, networkModule,
                    mediaBrowserModule);
        }
    }

    // Takes no inputs; build() just creates a new retained component bound to this AppComponent.
    private final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        @Override
        public BaseFragment build() {
            return new ActivityRetainedCImpl();
        }
    }

    // One exists per retained scope. It owns the lifecycle object and hands out activity builders,
    // each of which produces a separate ActivityCImpl.
    private final class ActivityRetainedCImpl extends BaseFragment {
        /**
         * Memoized per ActivityRetainedCImpl, not per AppComponent, so each retained scope gets
         * its own lifecycle object.
         */
        private volatile Object singletonActivityRetained = new MemoizedSentinel();

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityCBuilder();
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The cast is needed because activityRetainedLifecycle() keeps the value as Object.
            return (ActivityRetainedLifecycle) activityRetainedLifecycle();
        }

        private Object activityRetainedLifecycle() {
            Object local = singletonActivityRetained;
            if (local instanceof MemoizedSentinel) {
                synchronized (local) {
                    local = singletonActivityRetained;
                    if (local instanceof MemoizedSentinel) {
                        // The lifecycle comes from
                        // ActivityRetainedComponentManager_Lifecycle_Factory.newInstance(). It is
                        // built under the sentinel's lock, so concurrent first calls share one
                        // object.
                        local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
                        DoubleCheck.reentrantCheck(singletonActivityRetained, local);
                        singletonActivityRetained = local;
                    }
                }
            }
            return local;
        }

        /**
         * Collects the one required Activity. activity(Activity) delegates to setActivity, which
         * rejects null immediately.
         */
        private final class ActivityCBuilder implements ActivityComponentBuilder {
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                setActivity(activity);
                return this;
            }

            public ActivityCBuilder setActivity(Activity activity) {
                Preconditions.checkNotNull(activity);
                this.activity = activity;
                return this;
            }

            @Override
            public BaseActivity build() {
                // Throws if no activity was given. Each successful build() makes a new
                // ActivityCImpl whose provider fields all start null.
                Preconditions.checkBuilderRequirement(activity, Activity.class);
                return new ActivityCImpl(activity);
            }
        }

        /**
         * Per-activity graph. Each provider field starts null and is filled on first use with an
         * ActivitySwitchingProvider of a fixed id. From then on the accessor returns that same
         * provider, while each get() on it runs the matching create method again.
         */
        private final class ActivityCImpl extends BaseActivity {
            private volatile Provider<BookmarkViewModelFactory> bookmarkFactoryProvider;

            private volatile Provider<CategoryViewModelFactory> categoryViewModelFactoryProvider;

            private volatile Provider<ChannelViewModelFactory> channelViewModelFactoryProvider;

            private volatile Provider<AppVersionUseCase> appVersionUseCaseProvider;

            private volatile Provider<CategoriesUseCase> categoriesUseCaseProvider;

            private volatile Provider<GetChannelsUseCase> getChannelsUseCaseProvider;

            private volatile Provider<GetChannelTvProgramUseCase> channelTvProgramProvider;

            private volatile Provider<SignedTranslationUseCase> signedTranslationUseCaseProvider;

            private volatile Provider<ListTypeWriter> listTypeWriterProvider;

            private volatile Provider<MainViewModelFactory> mainViewModelFactoryProvider;

            private volatile Provider<ViewModelFactory> channelsFaqViewModelFactoryProvider;

            private volatile Provider<GetRadioStationsUseCase> radioStationsUseCaseProvider;

            private volatile Provider<RadioViewModelFactory> radioViewModelFactoryProvider;

            private volatile Provider<GetRadioCategoriesUseCase> radioCategoriesUseCaseProvider;

            private volatile Provider<RadioCategoryViewModelFactory> radioCategoryViewModelFactoryProvider;

            private volatile Provider<RadioSearchViewModelFactory> radioSearchViewModelFactoryProvider;

            private volatile Provider<SearchRadioStationsUseCase> searchRadioStationsUseCaseProvider;

            private volatile Provider<ListTypeProvider> listTypeProvider;

            private volatile Provider<AddRadioStationToFavouriteUseCase> addRadioStationToFavouriteProvider;

            private volatile Provider<GetFavouritesRadioStationsUseCase> favouritesRadioStationsProvider;

            private volatile Provider<RemoveRadioStationFromFavouriteUseCase> favouriteStationsProvider;

            private volatile Provider<RadioLastSearchAddUseCase> radioLastSearchAddProvider;

            private volatile Provider<RadioLastSearchGetUseCase> radioLastSearchGetProvider;

            private volatile Provider<RadioStopViewModelFactory> radioStopViewModelFactoryProvider;

            private volatile Provider<DownloadFileUseCase> downloadFileUseCaseProvider;

            private volatile Provider<ChannelLastSearchGetUseCase> channelLastSearchGetUseCaseProvider;

            private volatile Provider<ChannelLastSearchAddUseCase> channelLastSearchAddUseCaseProvider;

            private volatile Provider<GridTypeUseCase> gridTypeUseCaseProvider;

            private volatile Provider<SetGridTypeUseCase> setGridTypeUseCaseProvider;

            private volatile Provider<TvChannelViewModelFactory> tvChannelViewModelFactoryProvider;

            private volatile Provider<TvProgramViewModelFactory> tvProgramViewModelFactoryProvider;

            /**
             * Passed to the activity view-model factory in createViewModelFactory(); no other
             * binding here uses it.
             */
            private final Activity activity;

            private ActivityCImpl(Activity activity) {
                this.activity = activity;
            }

            @Override
            public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
                // Each call builds a new ViewModelProvider.Factory and a new key map, though the
                // map's values are the cached providers of this ActivityCImpl.
                return Collections.<ViewModelProvider.Factory>singleton(createViewModelFactory());
            }

            @Override
            public FragmentComponentBuilder fragmentComponentBuilder() {
                // Returns a new builder per call. Fragments built from it reach this
                // ActivityCImpl's map and create methods.
                return new FragmentCBuilder();
            }

            private CategoryViewModelFactory createCategoryViewModelFactory() {
                // Passes the provider with id 2, not a use case, so the view-model factory decides
                // when and how often a CategoriesUseCase is built.
                return CategoryViewModelFactoryProvider.createFactory(categoriesUseCaseProvider());
            }

            private ChannelViewModelFactory createChannelViewModelFactory() {
                // Gets providers 4 and 5 unopened, so no API service or Retrofit object is built
                // until one of them is asked for a value.
                return ChannelViewModelFactoryProvider.createFactory(channelTvProgramProvider(), signedTranslationUseCaseProvider());
            }

            /**
             * The id given to each accessor must name the matching case in
             * ActivitySwitchingProvider.get(). An id pointing at another type would not fail here,
             * but as a ClassCastException where the value is used. Id 0 builds the bookmark
             * factory with no dependencies.
             */
            private Provider<BookmarkViewModelFactory> bookmarkFactoryProvider() {
                Object local = bookmarkFactoryProvider;
                if (local == null) {
                    local = new ActivitySwitchingProvider<>(0);
                    bookmarkFactoryProvider = (Provider<BookmarkViewModelFactory>) local;
                }
                return (Provider<BookmarkViewModelFactory>) local;
            }

            /**
             * Id 1 runs createCategoryViewModelFactory(); this provider is one of the eleven map
             * values.
             */
            private Provider<CategoryViewModelFactory> categoryViewModelFactoryProvider() {
                Object local = categoryViewModelFactoryProvider;
                if (local == null) {
                    local = new ActivitySwitchingProvider<>(1);
                    categoryViewModelFactoryProvider = (Provider<CategoryViewModelFactory>) local;
                }
                return (Provider<CategoryViewModelFactory>) local;
            }

            /**
             * Id 3 runs createChannelViewModelFactory(); this provider is also a map value.
             */
            private Provider<ChannelViewModelFactory> channelViewModelFactoryProvider() {
                Object local = channelViewModelFactoryProvider;
                if (local == null) {
                    local = new ActivitySwitchingProvider<>(3);
                    channelViewModelFactoryProvider = (Provider<ChannelViewModelFactory>) local;
                }
                return (Provider<ChannelViewModelFactory>) local;
            }

            /**
             * This shares the AppVersionHolder store with every other caller of
             * getAppVersionHolder().
             */
            private AppVersionUseCase createAppVersionUseCase() {
                // A database reference is requested from networkModule again on each call; only
                // the holder is shared.
                return new AppVersionUseCase(DatabaseReferenceFactory.provideDatabaseReference(AppComponent.this.networkModule), AppComponent.this.getAppVersionHolder());
            }

            /**
             * Id 24; passed only to createTvChannelViewModelFactory().
             */
            private Provider<AppVersionUseCase> appVersionUseCaseProvider() {
                Object local = appVersionUseCaseProvider;
                if (local == null) {
                    local = new ActivitySwitchingProvider<>(24);
                    appVersionUseCaseProvider = (Provider<AppVersionUseCase>) local;
                }
                return (Provider<AppVersionUseCase>) local;
            }

            /**
             * CategoriesUseCase and GetChannelsUseCase both receive the one shared ChannelsHolder
             * from getChannelsHolder().
             */
            private CategoriesUseCase createCategoriesUseCase() {
                return new CategoriesUseCase(DatabaseReferenceFactory.provideDatabaseReference(AppComponent.this.networkModule), AppComponent.this.getChannelsHolder());
            }

            /**
             * Id 2; the category view-model factory is its only consumer.
             */
            private Provider<CategoriesUseCase> categoriesUseCaseProvider() {
                Object local = categoriesUseCaseProvider;
                if (local == null) {
                    local = new ActivitySwitchingProvider<>(2);
                    categoriesUseCaseProvider = (Provider<CategoriesUseCase>) local;
                }
                return (Provider<CategoriesUseCase>) local;
            }

            private GetChannelsUseCase createGetChannelsUseCase() {
                // Besides provider id 23, FragmentCImpl calls this directly to inject
                // ChannelFragment, so that fragment gets its own use case outside any provider.
                return new GetChannelsUseCase(DatabaseReferenceFactory.provideDatabaseReference(AppComponent.this.networkModule), AppComponent.this.getChannelsHolder());
            }

            /**
             * Id 23. Once created, the same provider object goes to both the TV channel and the TV
             * program view-model factories.
             */
            private Provider<GetChannelsUseCase> getChannelsUseCaseProvider() {
                Object local = getChannelsUseCaseProvider;
                if (local == null) {
                    local = new ActivitySwitchingProvider<>(23);
                    getChannelsUseCaseProvider = (Provider<GetChannelsUseCase>) local;
                }
                return (Provider<GetChannelsUseCase>) local;
            }

            private GetChannelTvProgramUseCase createGetChannelTvProgramUseCase() {
                // Each use case gets its own TV program API service and Retrofit object from
                // createTvProgramApiService().
                return new GetChannelTvProgramUseCase(AppComponent.this.createTvProgramApiService());
            }

            private Provider<GetChannelTvProgramUseCase> channelTvProgramProvider() {
                Object local = channelTvProgramProvider;
                if (local == null) {
                    local = new ActivitySwitchingProvider<>(4);
                    channelTvProgramProvider = (Provider<GetChannelTvProgramUseCase>) local;
                }
                return (Provider<GetChannelTvProgramUseCase>) local;
            }

            private SignedTranslationUseCase createSignedTranslationUseCase() {
                // Wraps a RadioApiService from createRepository(), the same binding the radio and
                // ads use cases use, though each gets a separate instance.
                return new SignedTranslationUseCase(AppComponent.this.createRepository());
            }

            private Provider<SignedTranslationUseCase> signedTranslationUseCaseProvider() {
                Object local = signedTranslationUseCaseProvider;
                if (local == null) {
                    local = new ActivitySwitchingProvider<>(5);
                    signedTranslationUseCaseProvider = (Provider<SignedTranslationUseCase>) local;
                }
                return (Provider<SignedTranslationUseCase>) local;
            }

            private ListTypeWriter createListTypeWriter() {
                // This writer and ListTypeProvider both wrap the AppComponent-wide
                // ListViewTypeHolder, so across all activities they work on one holder.
                return new ListTypeWriter(AppComponent.this.getListViewTypeHolder());
            }

            /**
             * Id 21; given only to the radio view-model factory.
             */
            private Provider<ListTypeWriter> listTypeWriterProvider() {
                Object local = listTypeWriterProvider;
                if (local == null) {
                    local = new ActivitySwitchingProvider<>(21);
                    listTypeWriterProvider = (Provider<ListTypeWriter>) local;
                }
                return (Provider<ListTypeWriter>) local;
            }

            /**
             * MainViewModelCreator receives the provider rather than a value. Each get() on it
             * asks provideMediaBrowser for the connection again.
             */
            private MainViewModelFactory createMainViewModelFactory() {
                return MainViewModelCreator.create(AppComponent.this.musicServiceConnectionProvider());
            }

            /**
             * Id 7 runs createMainViewModelFactory(); a map value under the MainViewModel key.
             */
            private Provider<MainViewModelFactory> mainViewModelFactoryProvider() {
                Object local = mainViewModelFactoryProvider;
                if (local == null) {
                    local = new ActivitySwitchingProvider<>(7);
                    mainViewModelFactoryProvider = (Provider<MainViewModelFactory>) local;
                }
                return (Provider<MainViewModelFactory>) local;
            }

            /**
             * Id 6 calls ChannelsFaqFactoryProvider.createFactory() directly; the FAQ factory
             * takes no dependencies from this graph.
             */
            private Provider<ViewModelFactory> channelsFaqViewModelFactoryProvider() {
                Object local = channelsFaqViewModelFactoryProvider;
                if (local == null) {
                    local = new ActivitySwitchingProvider<>(6);
                    channelsFaqViewModelFactoryProvider = (Provider<ViewModelFactory>) local;
                }
                return (Provider<ViewModelFactory>) local;
            }

            private GetRadioStationsUseCase createGetRadioStationsUseCase() {
                // Another RadioApiService is built for each use case here.
                return new GetRadioStationsUseCase(AppComponent.this.createRepository());
            }

            /**
             * Id 20; used only by the radio view-model factory.
             */
            private Provider<GetRadioStationsUseCase> radioStationsUseCaseProvider() {
                Object local = radioStationsUseCaseProvider;
                if (local == null) {
                    local = new ActivitySwitchingProvider<>(20);
                    radioStationsUseCaseProvider = (Provider<GetRadioStationsUseCase>) local;
                }
                return (Provider<GetRadioStationsUseCase>) local;
            }

            private RadioViewModelFactory createRadioViewModelFactory() {
                // Seven providers, passed unopened in the order create expects: categories,
                // stations, favourites list, add favourite, remove favourite, list-type reader,
                // list-type writer. The categories and list-type reader providers are the same
                // objects the category factory gets, and the three favourite providers the same
                // the search factory gets.
                return RadioViewModelFactoryCreator.create(radioCategoriesUseCaseProvider(), radioStationsUseCaseProvider(), favouritesRadioStationsProvider(), addRadioStationToFavouriteProvider(), favouriteStationsProvider(), listTypeProvider(), listTypeWriterProvider());
            }

            /**
             * Id 19; a map value under the RadioViewModel key.
             */
            private Provider<RadioViewModelFactory> radioViewModelFactoryProvider() {
                Object local = radioViewModelFactoryProvider;
                if (local == null) {
                    local = new ActivitySwitchingProvider<>(19);
                    radioViewModelFactoryProvider = (Provider<RadioViewModelFactory>) local;
                }
                return (Provider<RadioViewModelFactory>) local;
            }

            private GetRadioCategoriesUseCase createGetRadioCategoriesUseCase() {
                return new GetRadioCategoriesUseCase(AppComponent.this.createRepository());
            }

            /**
             * Id 9; shared by the radio and radio-category view-model factories.
             */
            private Provider<GetRadioCategoriesUseCase> radioCategoriesUseCaseProvider() {
                Object local = radioCategoriesUseCaseProvider;
                if (local == null) {
                    local = new ActivitySwitchingProvider<>(9);
                    radioCategoriesUseCaseProvider = (Provider<GetRadioCategoriesUseCase>) local;
                }
                return (Provider<GetRadioCategoriesUseCase>) local;
            }

            private RadioCategoryViewModelFactory createRadioCategoryViewModelFactory() {
                // Receives providers 9 and 10 only; the category screen gets the list-type reader
                // but not the writer.
                return RadioCategoryViewModelFactoryCreator.create(radioCategoriesUseCaseProvider(), listTypeProvider());
            }

            private Provider<RadioCategoryViewModelFactory> radioCategoryViewModelFactoryProvider() {
                Object local = radioCategoryViewModelFactoryProvider;
                if (local == null) {
                    local = new ActivitySwitchingProvider<>(8);
                    radioCategoryViewModelFactoryProvider = (Provider<RadioCategoryViewModelFactory>) local;
                }
                return (Provider<RadioCategoryViewModelFactory>) local;
            }

            private RadioSearchViewModelFactory createRadioSearchViewModelFactory() {
                // Six providers: search, favourites list, add favourite, remove favourite,
                // last-search add and last-search get. The raw Provider cast on the first passes
                // it without a generic type check against newInstance's parameter.
                return RadioSearchViewModelFactoryCreator.newInstance((Provider) searchRadioStationsUseCaseProvider(), favouritesRadioStationsProvider(), addRadioStationToFavouriteProvider(), favouriteStationsProvider(), radioLastSearchAddProvider(), radioLastSearchGetProvider());
            }

            /**
             * Id 11; a map value under the RadioSearchViewModel key.
             */
            private Provider<RadioSearchViewModelFactory> radioSearchViewModelFactoryProvider() {
                Object local = radioSearchViewModelFactoryProvider;
                if (local == null) {
                    local = new ActivitySwitchingProvider<>(11);
                    radioSearchViewModelFactoryProvider = (Provider<RadioSearchViewModelFactory>) local;
                }
                return (Provider<RadioSearchViewModelFactory>) local;
            }

            private SearchRadioStationsUseCase createSearchRadioStationsUseCase() {
                // Search also runs over its own RadioApiService from createRepository().
                return new SearchRadioStationsUseCase(AppComponent.this.createRepository());
            }

            /**
             * Id 12; the search view-model factory is its only consumer.
             */
            private Provider<SearchRadioStationsUseCase> searchRadioStationsUseCaseProvider() {
                Object local = searchRadioStationsUseCaseProvider;
                if (local == null) {
                    local = new ActivitySwitchingProvider<>(12);
                    searchRadioStationsUseCaseProvider = (Provider<SearchRadioStationsUseCase>) local;
                }
                return (Provider<SearchRadioStationsUseCase>) local;
            }

            private ListTypeProvider createListTypeProvider() {
                return new ListTypeProvider(AppComponent.this.getListViewTypeHolder());
            }

            /**
             * Id 10; given to both the radio and the radio-category view-model factories.
             */
            private Provider<ListTypeProvider> listTypeProvider() {
                Object local = listTypeProvider;
                if (local == null) {
                    local = new ActivitySwitchingProvider<>(10);
                    listTypeProvider = (Provider<ListTypeProvider>) local;
                }
                return (Provider<ListTypeProvider>) local;
            }

            /**
             * The three favourite-station use cases each get their own DAO from
             * createRadioStationDao(), not a shared one.
             */
            private AddRadioStationToFavouriteUseCase createAddRadioStationToFavouriteUseCase() {
                return new AddRadioStationToFavouriteUseCase(AppComponent.this.createRadioStationDao());
            }

            /**
             * Id 14; the same provider goes to the radio and the radio-search factories.
             */
            private Provider<AddRadioStationToFavouriteUseCase> addRadioStationToFavouriteProvider() {
                Object local = addRadioStationToFavouriteProvider;
                if (local == null) {
                    local = new ActivitySwitchingProvider<>(14);
                    addRadioStationToFavouriteProvider = (Provider<AddRadioStationToFavouriteUseCase>) local;
                }
                return (Provider<AddRadioStationToFavouriteUseCase>) local;
            }

            private GetFavouritesRadioStationsUseCase createGetFavouritesRadioStationsUseCase() {
                return new GetFavouritesRadioStationsUseCase(AppComponent.this.createRadioStationDao());
            }

            /**
             * Id 13; shared by the radio and radio-search factories.
             */
            private Provider<GetFavouritesRadioStationsUseCase> favouritesRadioStationsProvider() {
                Object local = favouritesRadioStationsProvider;
                if (local == null) {
                    local = new ActivitySwitchingProvider<>(13);
                    favouritesRadioStationsProvider = (Provider<GetFavouritesRadioStationsUseCase>) local;
                }
                return (Provider<GetFavouritesRadioStationsUseCase>) local;
            }

            private RemoveRadioStationFromFavouriteUseCase createRemoveRadioStationFromFavouriteUseCase() {
                return new RemoveRadioStationFromFavouriteUseCase(AppComponent.this.createRadioStationDao());
            }

            /**
             * Despite its name, this holds the remove-favourite provider, id 15, shared by the
             * radio and radio-search factories.
             */
            private Provider<RemoveRadioStationFromFavouriteUseCase> favouriteStationsProvider() {
                Object local = favouriteStationsProvider;
                if (local == null) {
                    local = new ActivitySwitchingProvider<>(15);
                    favouriteStationsProvider = (Provider<RemoveRadioStationFromFavouriteUseCase>) local;
                }
                return (Provider<RemoveRadioStationFromFavouriteUseCase>) local;
            }

            /**
             * Both radio last-search use cases take the DAO from createRadioLastSearchDao(), the
             * CategoryDaoFactory binding.
             */
            private RadioLastSearchAddUseCase createRadioLastSearchAddUseCase() {
                return new RadioLastSearchAddUseCase(AppComponent.this.createRadioLastSearchDao());
            }

            /**
             * Id 16; used only by the radio-search factory.
             */
            private Provider<RadioLastSearchAddUseCase> radioLastSearchAddProvider() {
                Object local = radioLastSearchAddProvider;
                if (local == null) {
                    local = new ActivitySwitchingProvider<>(16);
                    radioLastSearchAddProvider = (Provider<RadioLastSearchAddUseCase>) local;
                }
                return (Provider<RadioLastSearchAddUseCase>) local;
            }

            private RadioLastSearchGetUseCase createRadioLastSearchGetUseCase() {
                return new RadioLastSearchGetUseCase(AppComponent.this.createRadioLastSearchDao());
            }

            /**
             * Id 17; used only by the radio-search factory.
             */
            private Provider<RadioLastSearchGetUseCase> radioLastSearchGetProvider() {
                Object local = radioLastSearchGetProvider;
                if (local == null) {
                    local = new ActivitySwitchingProvider<>(17);
                    radioLastSearchGetProvider = (Provider<RadioLastSearchGetUseCase>) local;
                }
                return (Provider<RadioLastSearchGetUseCase>) local;
            }

            private RadioStopViewModelFactory createRadioStopViewModelFactory() {
                // Receives the component-level provider with id 1, so RadioStopViewModelFactory
                // objects from every activity component reach the same SleepTimer.
                return RadioStopViewModelFactoryCreator.create(AppComponent.this.sleepTimerProvider());
            }

            /**
             * Id 18; a map value under the RadioStopViewModel key.
             */
            private Provider<RadioStopViewModelFactory> radioStopViewModelFactoryProvider() {
                Object local = radioStopViewModelFactoryProvider;
                if (local == null) {
                    local = new ActivitySwitchingProvider<>(18);
                    radioStopViewModelFactoryProvider = (Provider<RadioStopViewModelFactory>) local;
                }
                return (Provider<RadioStopViewModelFactory>) local;
            }

            private GetAdsUrlsUseCase createGetAdsUrlsUseCase() {
                // Pairs a new RadioApiService with the shared AdsUrlsPrefs. It is called only from
                // injectMainActivity, never through a provider.
                return new GetAdsUrlsUseCase(AppComponent.this.createRepository(), AppComponent.this.getCommonStore());
            }

            private GetWatchedNewsIdsUseCase createGetWatchedNewsIdsUseCase() {
                // Called only from createNewsFetchUseCase(); it receives the same NewsHolder that
                // MarkNewsWatchedUseCase does.
                return new GetWatchedNewsIdsUseCase(AppComponent.this.getPreferencesStore());
            }

            private MarkNewsWatchedUseCase createMarkNewsWatchedUseCase() {
                // Injected into MainActivity; shares its NewsHolder with the watched-ids use case
                // inside NewsFetchUseCase.
                return new MarkNewsWatchedUseCase(AppComponent.this.getPreferencesStore());
            }

            /**
             * Id 29 builds DownloadFileUseCase with no arguments; this provider goes only to the
             * TV channel factory.
             */
            private Provider<DownloadFileUseCase> downloadFileUseCaseProvider() {
                Object local = downloadFileUseCaseProvider;
                if (local == null) {
                    local = new ActivitySwitchingProvider<>(29);
                    downloadFileUseCaseProvider = (Provider<DownloadFileUseCase>) local;
                }
                return (Provider<DownloadFileUseCase>) local;
            }

            private NewsFetchUseCase createNewsFetchUseCase() {
                // Combines remote config from networkModule with a new GetWatchedNewsIdsUseCase,
                // so news fetching and the MarkNewsWatchedUseCase in MainActivity work over one
                // NewsHolder.
                return new NewsFetchUseCase(RemoteConfigFactory.provideRemoteConfig(AppComponent.this.networkModule), createGetWatchedNewsIdsUseCase());
            }

            private ChannelLastSearchGetUseCase createChannelLastSearchGetUseCase() {
                return new ChannelLastSearchGetUseCase(AppComponent.this.createChannelLastSearchDao());
            }

            /**
             * Id 26 here and id 25 below both end at createChannelLastSearchDao(); both providers
             * go only to the TV channel factory.
             */
            private Provider<ChannelLastSearchGetUseCase> channelLastSearchGetUseCaseProvider() {
                Object local = channelLastSearchGetUseCaseProvider;
                if (local == null) {
                    local = new ActivitySwitchingProvider<>(26);
                    channelLastSearchGetUseCaseProvider = (Provider<ChannelLastSearchGetUseCase>) local;
                }
                return (Provider<ChannelLastSearchGetUseCase>) local;
            }

            private ChannelLastSearchAddUseCase createChannelLastSearchAddUseCase() {
                return new ChannelLastSearchAddUseCase(AppComponent.this.createChannelLastSearchDao());
            }

            /**
             * Id 25; the add side of the channel last-search pair.
             */
            private Provider<ChannelLastSearchAddUseCase> channelLastSearchAddUseCaseProvider() {
                Object local = channelLastSearchAddUseCaseProvider;
                if (local == null) {
                    local = new ActivitySwitchingProvider<>(25);
                    channelLastSearchAddUseCaseProvider = (Provider<ChannelLastSearchAddUseCase>) local;
                }
                return (Provider<ChannelLastSearchAddUseCase>) local;
            }

            /**
             * Each call builds a new ChannelsListViewTypeHolder. The grid-type reader here and the
             * writer in createSetGridTypeUseCase() never share a holder instance.
             */
            private GridTypeUseCase createGridTypeUseCase() {
                return new GridTypeUseCase(new ChannelsListViewTypeHolder());
            }

            /**
             * Id 27; the grid-type reader provider.
             */
            private Provider<GridTypeUseCase> gridTypeUseCaseProvider() {
                Object local = gridTypeUseCaseProvider;
                if (local == null) {
                    local = new ActivitySwitchingProvider<>(27);
                    gridTypeUseCaseProvider = (Provider<GridTypeUseCase>) local;
                }
                return (Provider<GridTypeUseCase>) local;
            }

            /**
             * This uses another ChannelsListViewTypeHolder than the one in createGridTypeUseCase().
             */
            private SetGridTypeUseCase createSetGridTypeUseCase() {
                return new SetGridTypeUseCase(new ChannelsListViewTypeHolder());
            }

            /**
             * Id 28. This and the grid-type reader provider go only to the TV channel factory.
             */
            private Provider<SetGridTypeUseCase> setGridTypeUseCaseProvider() {
                Object local = setGridTypeUseCaseProvider;
                if (local == null) {
                    local = new ActivitySwitchingProvider<>(28);
                    setGridTypeUseCaseProvider = (Provider<SetGridTypeUseCase>) local;
                }
                return (Provider<SetGridTypeUseCase>) local;
            }

            /**
             * The argument order must match TvChannelViewModelFactoryProvider.create. The
             * connection provider is the component-level one from AppComponent.
             */
            private TvChannelViewModelFactory createTvChannelViewModelFactory() {
                return TvChannelViewModelFactoryProvider.create(getChannelsUseCaseProvider(), appVersionUseCaseProvider(), AppComponent.this.musicServiceConnectionProvider(), channelLastSearchAddUseCaseProvider(), channelLastSearchGetUseCaseProvider(), gridTypeUseCaseProvider(), setGridTypeUseCaseProvider(), downloadFileUseCaseProvider());
            }

            /**
             * Id 22; a map value under the TvChannelViewModel key.
             */
            private Provider<TvChannelViewModelFactory> tvChannelViewModelFactoryProvider() {
                Object local = tvChannelViewModelFactoryProvider;
                if (local == null) {
                    local = new ActivitySwitchingProvider<>(22);
                    tvChannelViewModelFactoryProvider = (Provider<TvChannelViewModelFactory>) local;
                }
                return (Provider<TvChannelViewModelFactory>) local;
            }

            private TvProgramViewModelFactory createTvProgramViewModelFactory() {
                // Receives the same provider 23 as the TV channel factory, and nothing else.
                return TvProgramViewModelFactoryProvider.create(getChannelsUseCaseProvider());
            }

            /**
             * Id 30, the highest id; ActivitySwitchingProvider has one case for every id from 0 to
             * 30.
             */
            private Provider<TvProgramViewModelFactory> tvProgramViewModelFactoryProvider() {
                Object local = tvProgramViewModelFactoryProvider;
                if (local == null) {
                    local = new ActivitySwitchingProvider<>(30);
                    tvProgramViewModelFactoryProvider = (Provider<TvProgramViewModelFactory>) local;
                }
                return (Provider<TvProgramViewModelFactory>) local;
            }

            /**
             * PlatformActivity gets no fields from this component, so the body is empty.
             */
            @Override
            public void injectBaseActivity(PlatformActivity activity) {
            }

            @Override
            public void inject(MainActivity mainActivity) {
                // Delegates to injectMainActivity and ignores its return value, which is the same
                // instance.
                injectMainActivity(mainActivity);
            }

            private MainActivity injectMainActivity(MainActivity instance) {
                // Each of the six values is built new for this call. The ads, volume and news ones
                // hold the AppComponent-wide AdsUrlsPrefs, BrightnessHolder and NewsHolder, so a
                // second MainActivity shares those stores but not the use cases. Building the ads
                // use case also builds a radio Retrofit and service.
                MainActivityFieldInjector.injectFavouritesTitleProvider(instance, createFavouritesTitleProvider());
                MainActivityFieldInjector.injectGetAdsUrlsUseCase(instance, createGetAdsUrlsUseCase());
                MainActivityFieldInjector.injectRadioVolumeWriter(instance, createRadioVolumeWriter());
                MainActivityFieldInjector.injectRadioVolumeReader(instance, createRadioVolumeReader());
                MainActivityFieldInjector.injectNewsFetchUseCase(instance, createNewsFetchUseCase());
                MainActivityFieldInjector.injectMarkNewsWatchedUseCase(instance, createMarkNewsWatchedUseCase());
                return instance;
            }

            private FavouritesTitleProvider createFavouritesTitleProvider() {
                // Uses the application Context from applicationContextModule, not the activity
                // held by this component.
                return new FavouritesTitleProvider(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.this.applicationContextModule));
            }

            private RadioVolumeWriter createRadioVolumeWriter() {
                // The writer and reader, and ChannelFragment's volume and brightness use cases,
                // all wrap one BrightnessHolder.
                return new RadioVolumeWriter(AppComponent.this.getChannelStore());
            }

            private RadioVolumeReader createRadioVolumeReader() {
                return new RadioVolumeReader(AppComponent.this.getChannelStore());
            }

            private ViewModelProvider.Factory createViewModelFactory() {
                // Hands the activity, the Application and a freshly built key map to the
                // androidx.hilt activity factory, which picks a provider by view-model name when a
                // view model is requested.
                return ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(activity, ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.this.applicationContextModule), createViewModelMap());
            }

            // Keys are the fully qualified names of the view models the factories create.
            private Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> createViewModelMap() {
                // The 11 is the expected size, matching the eleven puts below. Example: the
                // RadioViewModel key maps to provider id 19, whose get() runs
                // createRadioViewModelFactory() with seven more providers.
                MapBuilder builder = MapBuilder.newMapBuilder(11);
                builder.put("com.dalvelin.app.old_pattern.features.bookmark.BookmarkViewModel", bookmarkFactoryProvider());
                builder.put("com.dalvelin.app.old_pattern.features.category.CategoryViewModel", categoryViewModelFactoryProvider());
                builder.put("com.dalvelin.app.old_pattern.features.channel.ChannelViewModel", channelViewModelFactoryProvider());
                builder.put("com.dalvelin.app.new_pattern.features.channels_faq.ChannelsFaqViewModel", channelsFaqViewModelFactoryProvider());
                builder.put("com.dalvelin.app.old_pattern.features.main.MainViewModel", mainViewModelFactoryProvider());
                builder.put("com.dalvelin.app.new_pattern.features.radio_category.RadioCategoryViewModel", radioCategoryViewModelFactoryProvider());
                builder.put("com.dalvelin.app.new_pattern.features.radio_search.RadioSearchViewModel", radioSearchViewModelFactoryProvider());
                builder.put("com.dalvelin.app.new_pattern.features.radio_stop.RadioStopViewModel", radioStopViewModelFactoryProvider());
                builder.put("com.dalvelin.app.new_pattern.features.radio.RadioViewModel", radioViewModelFactoryProvider());
                builder.put("com.dalvelin.app.old_pattern.features.channels.TvChannelViewModel", tvChannelViewModelFactoryProvider());
                builder.put("com.dalvelin.app.old_pattern.features.tv_program.TvProgramViewModel", tvProgramViewModelFactoryProvider());
                return builder.build();
            }

            // Creates the activity-scoped binding selected by id on every get().
            private final class ActivitySwitchingProvider<T> implements Provider<T> {
                private final int id;

                ActivitySwitchingProvider(int id) {
                    this.id = id;
                }

                @Override
                public T get() {
                    // Example: get() on id 22 runs createTvChannelViewModelFactory(), which hands
                    // over providers 23, 24, 25, 26, 27, 28 and 29 plus AppComponent's provider 0
                    // without calling any of them. Ids 0, 6 and 29 build their value inline rather
                    // than through a create method here.
                    switch (id) {
                        case 0:
                            return (T) BookmarkViewModelFactoryProvider.provideFactory();
                        case 1:
                            return (T) ActivityCImpl.this.createCategoryViewModelFactory();
                        case 2:
                            return (T) ActivityCImpl.this.createCategoriesUseCase();
                        case 3:
                            return (T) ActivityCImpl.this.createChannelViewModelFactory();
                        case 4:
                            return (T) ActivityCImpl.this.createGetChannelTvProgramUseCase();
                        case 5:
                            return (T) ActivityCImpl.this.createSignedTranslationUseCase();
                        case 6:
                            return (T) ChannelsFaqFactoryProvider.createFactory();
                        case 7:
                            return (T) ActivityCImpl.this.createMainViewModelFactory();
                        case 8:
                            return (T) ActivityCImpl.this.createRadioCategoryViewModelFactory();
                        case 9:
                            return (T) ActivityCImpl.this.createGetRadioCategoriesUseCase();
                        case 10:
                            return (T) ActivityCImpl.this.createListTypeProvider();
                        case 11:
                            return (T) ActivityCImpl.this.createRadioSearchViewModelFactory();
                        case 12:
                            return (T) ActivityCImpl.this.createSearchRadioStationsUseCase();
                        case 13:
                            return (T) ActivityCImpl.this.createGetFavouritesRadioStationsUseCase();
                        case 14:
                            return (T) ActivityCImpl.this.createAddRadioStationToFavouriteUseCase();
                        case 15:
                            return (T) ActivityCImpl.this.createRemoveRadioStationFromFavouriteUseCase();
                        case 16:
                            return (T) ActivityCImpl.this.createRadioLastSearchAddUseCase();
                        case 17:
                            return (T) ActivityCImpl.this.createRadioLastSearchGetUseCase();
                        case 18:
                            return (T) ActivityCImpl.this.createRadioStopViewModelFactory();
                        case 19:
                            return (T) ActivityCImpl.this.createRadioViewModelFactory();
                        case 20:
                            return (T) ActivityCImpl.this.createGetRadioStationsUseCase();
                        case 21:
                            return (T) ActivityCImpl.this.createListTypeWriter();
                        case 22:
                            return (T) ActivityCImpl.this.createTvChannelViewModelFactory();
                        case 23:
                            return (T) ActivityCImpl.this.createGetChannelsUseCase();
                        case 24:
                            return (T) ActivityCImpl.this.createAppVersionUseCase();
                        case 25:
                            return (T) ActivityCImpl.this.createChannelLastSearchAddUseCase();
                        case 26:
                            return (T) ActivityCImpl.this.createChannelLastSearchGetUseCase();
                        case 27:
                            return (T) ActivityCImpl.this.createGridTypeUseCase();
                        case 28:
                            return (T) ActivityCImpl.this.createSetGridTypeUseCase();
                        case 29:
                            return (T) new DownloadFileUseCase();
                        case 30:
                            return (T) ActivityCImpl.this.createTvProgramViewModelFactory();
                        default:
                            // Unreachable for the ids assigned in this class, which use each value
                            // from 0 to 30 exactly once.
                            throw new AssertionError(id);
                    }
                }
            }

            /**
             * Same shape as ActivityCBuilder: fragment(Fragment) delegates to setFragment, which
             * rejects null, and build() requires that a fragment was set.
             */
            private final class FragmentCBuilder implements FragmentComponentBuilder {
                private Fragment fragment;

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    setFragment(fragment);
                    return this;
                }

                @Override
                public MainFeatureBase build() {
                    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
                    // Each build() makes a new FragmentCImpl. It keeps no lazy fields, so every
                    // injection builds its values anew.
                    return new FragmentCImpl(fragment);
                }

                public FragmentCBuilder setFragment(Fragment fragment) {
                    Preconditions.checkNotNull(fragment);
                    this.fragment = fragment;
                    return this;
                }
            }

            /**
             * Per-fragment graph with no caches of its own. It reuses ActivityCImpl's map and
             * create methods and AppComponent's stores through the outer instances.
             */
            private final class FragmentCImpl extends MainFeatureBase {
                private final Fragment fragment;

                private FragmentCImpl(Fragment fragment) {
                    this.fragment = fragment;
                }

                @Override
                public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
                    // A new factory per call, built over ActivityCImpl's key map, so fragments
                    // resolve the same eleven view-model names to the same provider objects as
                    // their activity.
                    return Collections.<ViewModelProvider.Factory>singleton(createFragmentViewModelFactory());
                }

                /**
                 * Bookmark, category, channels, TV program, radio, radio search, support, radio
                 * stop and radio category fragments have no injected fields, so their inject
                 * methods are empty.
                 */
                @Override
                public void injectBookmarkFragment(BookmarkFragment fragment) {
                }

                @Override
                public void injectCategoryFragment(CategoryFragment fragment) {
                }

                @Override
                public void injectChannelFragment(ChannelFragment channelFragment) {
                    // Delegates to injectChannelFragment2, which fills five fields.
                    injectChannelFragment2(channelFragment);
                }

                @Override
                public void injectChannelsFragment(ChannelsFragment fragment) {
                }

                private ViewModelProvider.Factory createFragmentViewModelFactory() {
                    // Uses the fragment rather than the activity, with the same Application and
                    // the same key map.
                    return ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(fragment, ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.this.applicationContextModule), ActivityCImpl.this.createViewModelMap());
                }

                private GetBrightnessUseCase createGetBrightnessUseCase() {
                    // All four volume and brightness use cases here wrap AppComponent's single
                    // BrightnessHolder, the same one the radio volume reader and writer in
                    // MainActivity hold.
                    return new GetBrightnessUseCase(AppComponent.this.getChannelStore());
                }

                private SetVolumeUseCase createSetVolumeUseCase() {
                    return new SetVolumeUseCase(AppComponent.this.getChannelStore());
                }

                private GetVolumeUseCase createGetVolumeUseCase() {
                    return new GetVolumeUseCase(AppComponent.this.getChannelStore());
                }

                private SetBrightnessUseCase createSetBrightnessUseCase() {
                    return new SetBrightnessUseCase(AppComponent.this.getChannelStore());
                }

                private ChannelFragment injectChannelFragment2(ChannelFragment instance) {
                    // The GetChannelsUseCase is built by a direct call, not through provider 23,
                    // so each injection gets a new one. The other four use cases come from this
                    // fragment component's own create methods.
                    ChannelFragmentFieldInjector.injectGetChannelsUseCase(instance, ActivityCImpl.this.createGetChannelsUseCase());
                    ChannelFragmentFieldInjector.injectSetVolumeUseCase(instance, createSetVolumeUseCase());
                    ChannelFragmentFieldInjector.injectGetVolumeUseCase(instance, createGetVolumeUseCase());
                    ChannelFragmentFieldInjector.injectSetBrightnessUseCase(instance, createSetBrightnessUseCase());
                    ChannelFragmentFieldInjector.injectGetBrightnessUseCase(instance, createGetBrightnessUseCase());
                    return instance;
                }

                @Override
                public void injectTvProgramFragment(TvProgramFragment fragment) {
                }

                @Override
                public void injectRadioSearchFragment(RadioSearchFragment fragment) {
                }

                @Override
                public void injectRadioFragment(RadioFragment fragment) {
                }

                @Override
                public void injectSettingsFragment(SettingsFragment fragment) {
                    // Delegates to injectSettingsFragment2, which fills one field.
                    injectSettingsFragment2(fragment);
                }

                @Override
                public void injectSupportFragment(SupportFragment fragment) {
                }

                @Override
                public void injectRadioStopFragment(RadioStopFragment fragment) {
                }

                @Override
                public void injectRadioCategoryFragment(RadioCategoryFragment fragment) {
                }

                private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
                    // The injector is named for a clear-storage use case, but it receives the
                    // CacheCleaner built just below.
                    SettingsFragmentFieldInjector.injectClearStorageUseCase(instance, createCacheCleaner());
                    return instance;
                }

                private CacheCleaner createCacheCleaner() {
                    // CacheCleaner gets the application Context from applicationContextModule, not
                    // the fragment or its activity.
                    return new CacheCleaner(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.this.applicationContextModule));
                }
            }
        }
    }
}
