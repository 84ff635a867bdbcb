package com.dalvelin.app.features.tv_program;

import androidx.lifecycle.u;

import com.dalvelin.app.core.base.BaseViewModel;
import com.dalvelin.app.core.base.data.ListStore;
import com.dalvelin.app.features.channels.ChannelItem;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import k.k_2;
import k.o;
import k.t.i_2;
import k.x.d.h_2;

/**
 * Loads channels from Firebase, then fetches programs and publishes both together as a pair.
 */
public final class TvProgramViewModel extends BaseViewModel {
   private DatabaseReference databaseReference;
   private final u channelTitle = new u();
   private final ListStore<k_2<List<ChannelItem>, Map<String, List<ProgramItem>>>> programsResult = new ListStore<>();

   public TvProgramViewModel() {
      this.channelTitle.l("This is gallery Fragment");
      // Loading starts in the constructor, so it begins as soon as the view model is created.
      this.loadChannels();
   }

   public static final ListStore access$getProgramsResult$p(TvProgramViewModel model) {
      return model.programsResult;
   }

   public static final void access$loadPrograms(TvProgramViewModel model, List channels) {
      model.loadPrograms(channels);
   }

   private final void loadChannels() {
      FirebaseDatabase database = FirebaseDatabase.getInstance();
      DatabaseReference reference = database.getReference();
      this.databaseReference = reference;
      // The listener stays attached, so every channel change triggers a new program request.
      reference.getRoot().child("shannels_pro_1_9").addValueEventListener((ValueEventListener)(new ValueEventListener() {
         @Override
         public void onCancelled(DatabaseError error) {
            // Cancellation is ignored
         }

         @Override
         public void onDataChange(DataSnapshot snapshot) {
            Collection channels = (Collection)(new ArrayList());
            for (DataSnapshot child : snapshot.getChildren()) {
               // Children that cannot be mapped to a ChannelItem come back null and are skipped.
               ChannelItem channel = child.getValue(ChannelItem.class);
               if (channel != null) {
                  channels.add(channel);
               }
            }

            TvProgramViewModel.this.loadPrograms((List)i_2.v(channels));
         }
      }));
   }

   private final void loadPrograms(List<ChannelItem> channels) {
      final class ProgramLoadTask extends h_2<i.a.g.c.c_2> implements k.x.c.a<i.a.g.c.c_2> {
         ProgramLoadTask() {
            super(0);
         }

         @Override
         public final i.a.g.c.c_2 b() {
            i.a.g.b.g_2 single = i.a.g.b.g_2.c(ProgramRequestEmitter.INSTANCE).g(i.a.g.i.a.a());
            i.a.g.c.c_2 disposable = e.d.a.a.b.a.b(single).e(new i.a.g.e.b() {
               public final void accept(Map<String, ? extends List<ProgramItem>> programs, Throwable error) {
                  // Posts even when the request failed, so programs may be null next to a valid
                  // channel list.
                  TvProgramViewModel.this.getProgramsOf().post(o.a(channels, programs));
               }

               @Override
               public void accept(Object programs, Object error) {
                  accept((Map)programs, (Throwable)error);
               }
            });
            return disposable;
         }
      }

      // Registered as a disposable so the request can be cancelled with the view model.
      this.addDisposable((k.x.c.a)(new ProgramLoadTask()));
   }

   public final ListStore<k_2<List<ChannelItem>, Map<String, List<ProgramItem>>>> getProgramsOf() {
      return this.programsResult;
   }
}
