package com.dalvelin.app.old_pattern.features.tv_program;

import androidx.lifecycle.v;

import com.dalvelin.app.channel.usecase.GetChannelsUseCase;
import com.dalvelin.app.old_pattern.core.platform.DefaultViewModel;
import com.dalvelin.app.old_pattern.core.platform.RxExtKt;
import com.dalvelin.app.old_pattern.core.platform.resource.MutableLiveResource;
import com.dalvelin.app.old_pattern.features.channels.ChannelItem;

import i.d0.c.l_2;
import i.d0.d.i_2;
import i.d0.d.j_2;
import i.n;
import i.s;
import i.w;

import java.util.List;
import java.util.Map;

/**
 * Loads channels, then their programs, and publishes both as one pair.
 */
public final class TvProgramViewModel extends DefaultViewModel {
    private final GetChannelsUseCase channelsUseCase;
    private final MutableLiveResource<n<List<ChannelItem>, Map<String, List<ProgramItem>>>> channelProgramsData;
    private final v<String> text;

    public TvProgramViewModel(GetChannelsUseCase getChannelsUseCase) {
        super();
        i_2.e(getChannelsUseCase, "getChannelsUseCase");
        this.channelsUseCase = getChannelsUseCase;
        this.channelProgramsData = new MutableLiveResource<>();
        v<String> textData = new v<>();
        textData.l("This is gallery Fragment");
        this.text = textData;
        // Loading starts at construction, so each new instance fetches again.
        loadChannels();
    }

    public static final MutableLiveResource getProgramsData(TvProgramViewModel model) {
        return model.channelProgramsData;
    }

    public static final void loadProgramsFor(TvProgramViewModel model, List channels) {
        model.loadProgramsForChannels(channels);
    }

    private final void loadChannels() {
        this.channelsUseCase.getChannels(new ChannelsCallback(), ErrorCallback.instance);
    }

    private final void loadProgramsForChannels(List<ChannelItem> channels) {
        // Registered as a disposable so the request stops with the view model.
        addDisposable(new ProgramsLoader(channels));
    }

    public final MutableLiveResource<n<List<ChannelItem>, Map<String, List<ProgramItem>>>> getProgramsLiveData() {
        return this.channelProgramsData;
    }

    public final class ChannelsCallback extends j_2 implements l_2 {
        ChannelsCallback() {
            super(1);
        }

        public final void onChannels(List<ChannelItem> it) {
            i_2.e(it, "it");
            // Programs are loaded only after channels arrive, so each result pairs with its
            // channel list.
            TvProgramViewModel.loadProgramsFor(TvProgramViewModel.this, it);
        }

        @Override
        public Object g(Object obj) {
            onChannels((List) obj);
            return w.a;
        }
    }

    // Fetches the programs on the IO scheduler and publishes them together with the channels.
    final class ProgramsLoader extends j_2<g.a.g.c.c_2> implements i.d0.c.a<g.a.g.c.c_2> {
        final List<ChannelItem> channels;

        ProgramsLoader(List<ChannelItem> channels) {
            super(0);
            this.channels = channels;
        }

        @Override
        public final g.a.g.c.c_2 b() {
            // The network call runs on the IO scheduler; the result arrives on the main thread.
            g.a.g.b.g_2 single = g.a.g.b.g_2.c(ProgramFetcher.instance).g(g.a.g.i.a.a());
            i_2.d(single, "Single.create<Map<String…scribeOn(Schedulers.io())");
            g.a.g.c.c_2 subscription = RxExtKt.observeOnMainThreadSingle(single).e(new g.a.g.e.b() {
                public final void accept(Map<String, ? extends List<ProgramItem>> programs, Throwable error) {
                    // Posted as success even when an error is passed, then with null programs.
                    TvProgramViewModel.getProgramsData(TvProgramViewModel.this).postSuccess(s.a(channels, programs));
                }

                @Override
                public void accept(Object first, Object second) {
                    accept((Map) first, (Throwable) second);
                }
            });
            i_2.d(subscription, "Single.create<Map<String…o programs)\n            }");
            return subscription;
        }
    }
}
