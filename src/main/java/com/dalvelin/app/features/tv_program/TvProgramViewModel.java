/*
 * Loads channels from Firebase Realtime Database and pairs them with a program schedule fetched
 * over HTTP, then publishes each Pair through programsResult. The constructor attaches a value
 * listener under the root child. Each snapshot becomes a list of ChannelItem and triggers a
 * program request on the io scheduler, which is observed on the main thread. onCleared detaches
 * the listener using the reference and listener stored by loadChannels.
 */
package com.dalvelin.app.features.tv_program;

import androidx.lifecycle.MutableLiveData;

import com.dalvelin.app.core.base.BaseViewModel;
import com.dalvelin.app.core.base.data.ListStore;
import com.dalvelin.app.features.channels.ChannelItem;
import com.dalvelin.app.old_pattern.core.platform.RxExtKt;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.BiConsumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class TvProgramViewModel extends BaseViewModel {
   /**
    * databaseReference and channelsListener are assigned in loadChannels, which the constructor
    * calls, so both are set by the time onCleared runs.
    */
   private DatabaseReference databaseReference;
   private ValueEventListener channelsListener;
   private final MutableLiveData channelTitle = new MutableLiveData();
   /**
    * Holds the latest pairing of the channel list with the program map, which is keyed by string
    * and read by TvProgramFragment.
    */
   private final ListStore<Pair<List<ChannelItem>, Map<String, List<ProgramItem>>>> programsResult = new ListStore<>();

   public TvProgramViewModel() {
      this.channelTitle.setValue("This is gallery Fragment");
      this.loadChannels();
   }

   private final void loadChannels() {
      FirebaseDatabase database = FirebaseDatabase.getInstance();
      DatabaseReference reference = database.getReference();
      this.databaseReference = reference;
      // The listener stays attached until the view model is cleared, so every channel change
      // triggers a new program request.
      this.channelsListener = reference.getRoot().child("shannels_pro_1_9").addValueEventListener(new ValueEventListener() {
         @Override
         public void onCancelled(DatabaseError error) {
            // Cancellation is ignored
         }

         @Override
         public void onDataChange(DataSnapshot snapshot) {
            Collection channels = new ArrayList();
            for (DataSnapshot child : snapshot.getChildren()) {
               // Children that cannot be mapped to a ChannelItem come back as null and are
               // skipped, so the list may be shorter than the snapshot.
               ChannelItem channel = child.getValue(ChannelItem.class);
               if (channel != null) {
                  channels.add(channel);
               }
            }

            // CollectionsKt.toList copies the channels into a new list before it is captured by
            // the request callback.
            TvProgramViewModel.this.loadPrograms(CollectionsKt.toList(channels));
         }
      });
   }

   private final void loadPrograms(List<ChannelItem> channels) {
      // Wraps the subscription in a zero-argument function that returns its Disposable, which is
      // the form addDisposable takes.
      final class ProgramLoadTask extends Lambda<Disposable> implements Function0<Disposable> {
         ProgramLoadTask() {
            super(0);
         }

         @Override
         public final Disposable invoke() {
            // Each call creates a new Single, so every channel update makes its own HTTP request
            // on the io scheduler.
            Single single = Single.create(ProgramRequestEmitter.INSTANCE).subscribeOn(Schedulers.io());
            // The BiConsumer receives either the program map or an error, with the other argument
            // null.
            Disposable disposable = RxExtKt.observeOnMainThreadSingle(single).subscribe(new BiConsumer() {
               public final void accept(Map<String, List<ProgramItem>> programs, Throwable error) {
                  // Posts even when the request failed, then with no programs next to the channel
                  // list.
                  TvProgramViewModel.this.getProgramsResult().post(TuplesKt.to(channels, programs != null ? programs : java.util.Collections.emptyMap()));
               }

               @Override
               public void accept(Object programs, Object error) {
                  accept((Map)programs, (Throwable)error);
               }
            });
            return disposable;
         }
      }

      this.addDisposable(new ProgramLoadTask());
   }

   public final ListStore<Pair<List<ChannelItem>, Map<String, List<ProgramItem>>>> getProgramsResult() {
      return this.programsResult;
   }

   @Override
   protected void onCleared() {
      // The child path must match the one used in loadChannels, or the listener would stay
      // attached.
      this.databaseReference.getRoot().child("shannels_pro_1_9").removeEventListener(this.channelsListener);
      super.onCleared();
   }
}
