/*
 * Loads the channel list, then the current program map, and publishes both together as one success
 * value. The constructor starts the chain: loadChannels asks the use case for channels, and
 * ChannelsCallback passes them to loadProgramsForChannels. There, ProgramsLoader subscribes a
 * Single of the HTTP fetch on the IO scheduler and observes it on the main thread. The resulting
 * subscription is passed to addDisposable.
 */
package com.dalvelin.app.old_pattern.features.tv_program;

import androidx.lifecycle.MutableLiveData;

import com.dalvelin.app.channel.usecase.GetChannelsUseCase;
import com.dalvelin.app.old_pattern.core.platform.DefaultViewModel;
import com.dalvelin.app.old_pattern.core.platform.RxExtKt;
import com.dalvelin.app.old_pattern.core.platform.resource.MutableLiveResource;
import com.dalvelin.app.old_pattern.features.channels.ChannelItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import java.util.List;
import java.util.Map;

public final class TvProgramViewModel extends DefaultViewModel {
    private final GetChannelsUseCase channelsUseCase;
    /**
     * One live value pairing the channel list with programs keyed by string. TvProgramFragment
     * observes it through getProgramsLiveData.
     */
    private final MutableLiveResource<Pair<List<ChannelItem>, Map<String, List<ProgramItem>>>> channelProgramsData;
    private final MutableLiveData<String> text;

    public TvProgramViewModel(GetChannelsUseCase getChannelsUseCase) {
        super();
        Intrinsics.checkNotNullParameter(getChannelsUseCase, "getChannelsUseCase");
        this.channelsUseCase = getChannelsUseCase;
        this.channelProgramsData = new MutableLiveResource<>();
        MutableLiveData<String> textData = new MutableLiveData<>();
        textData.setValue("This is gallery Fragment");
        this.text = textData;
        // Loading starts when the view model is built, so the fragment only has to observe.
        loadChannels();
    }

    private final void loadChannels() {
        // Channel errors go to ErrorCallback, which ignores them, so nothing in this class posts a
        // value in that case.
        this.channelsUseCase.getChannels(new ChannelsCallback(), ErrorCallback.instance);
    }

    private final void loadProgramsForChannels(List<ChannelItem> channels) {
        // Programs are fetched only after channels arrive, and that channel list is carried into
        // the published pair.
        addDisposable(new ProgramsLoader(channels));
    }

    public final MutableLiveResource<Pair<List<ChannelItem>, Map<String, List<ProgramItem>>>> getProgramsLiveData() {
        return this.channelProgramsData;
    }

    public final class ChannelsCallback extends Lambda implements Function1 {
        ChannelsCallback() {
            super(1);
        }

        public final void onChannels(List<ChannelItem> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            TvProgramViewModel.this.loadProgramsForChannels(it);
        }

        @Override
        public Object invoke(Object obj) {
            onChannels((List) obj);
            return Unit.INSTANCE;
        }
    }

    // Fetches the programs on the IO scheduler and publishes them together with the channels.
    final class ProgramsLoader extends Lambda<io.reactivex.rxjava3.disposables.Disposable> implements kotlin.jvm.functions.Function0<io.reactivex.rxjava3.disposables.Disposable> {
        /**
         * Captured so it can be paired with whatever the program fetch yields.
         */
        final List<ChannelItem> channels;

        ProgramsLoader(List<ChannelItem> channels) {
            super(0);
            this.channels = channels;
        }

        @Override
        public final io.reactivex.rxjava3.disposables.Disposable invoke() {
            // subscribeOn moves the subscribe call, and with it the request setup, onto the IO
            // scheduler.
            io.reactivex.rxjava3.core.Single single = io.reactivex.rxjava3.core.Single.create(ProgramFetcher.instance).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
            Intrinsics.checkNotNullExpressionValue(single, "Single.create<Map<String…scribeOn(Schedulers.io())");
            io.reactivex.rxjava3.disposables.Disposable subscription = RxExtKt.observeOnMainThreadSingle(single).subscribe(new io.reactivex.rxjava3.functions.BiConsumer() {
                // RxJava passes either the program map or the error here, and the other argument
                // is null.
                public final void accept(Map<String, List<ProgramItem>> programs, Throwable error) {
                    // Posted as success even when an error is passed, then with no programs.
                    TvProgramViewModel.this.channelProgramsData.postSuccess(TuplesKt.to(channels, programs != null ? programs : java.util.Collections.emptyMap()));
                }

                @Override
                public void accept(Object first, Object second) {
                    // Bridges the raw BiConsumer signature to the typed accept above.
                    accept((Map) first, (Throwable) second);
                }
            });
            Intrinsics.checkNotNullExpressionValue(subscription, "Single.create<Map<String…o programs)\n            }");
            return subscription;
        }
    }
}
