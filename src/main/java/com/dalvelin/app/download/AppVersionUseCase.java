package com.dalvelin.app.download;

import com.dalvelin.app.common.DebugLogKt;
import com.dalvelin.app.di.stores.AppVersionHolder;
import com.dalvelin.app.old_pattern.features.channels.Updates;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * This class resolves app version details:
 * at first it tries to do that from holder,
 * if the holder has none, it falls back to loading from the firebase database
 */
public final class AppVersionUseCase {

    private final DatabaseReference database;
    private final AppVersionHolder appVersionHolder;
    private final String tag;

    public AppVersionUseCase(DatabaseReference database, AppVersionHolder appVersionHolder) {
        this.database = database;
        this.appVersionHolder = appVersionHolder;
        this.tag = AppVersionUseCase.class.getSimpleName();
    }

    private void fetchFromFirebase(
            Function1<? super Updates, Unit> onNext,
            Function2<? super DatabaseError, ? super Throwable, Unit> onError
    ) {
        // A single value event: the listener is dropped after its one answer, which fills the
        // holder.
        database
                .getRoot()
                .child("updates")
                .addListenerForSingleValueEvent(new ValueEventListener() {

                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        try {
                            // getValue may return null when the node is absent. That null is
                            // stored, so the next fetchAppVersion goes back to the database.
                            Updates appVersion = snapshot.getValue(Updates.class);
                            appVersionHolder.setUpdates(appVersion);
                            onNext.invoke(appVersion);
                        } catch (Throwable error) {
                            // Exactly one of the two error arguments is non-null: the Throwable
                            // here, the DatabaseError in onCancelled.
                            onError.invoke(null, error);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        onError.invoke(error, null);
                    }
                });
    }

    /**
     * Calls onNext once: synchronously when the holder is filled, else when the database answers.
     */
    public void fetchAppVersion(
            Function1<? super Updates, Unit> onNext,
            Function2<? super DatabaseError, ? super Throwable, Unit> onError
    ) {
        if (appVersionHolder.getUpdates() == null) {
            DebugLogKt.debugLog(tag, "GetAppVersionUseCase from firebase", null);
            fetchFromFirebase(onNext, onError);
        } else {
            DebugLogKt.debugLog(tag, "GetAppVersionUseCase from holder", null);
            Updates updates = appVersionHolder.getUpdates();
            onNext.invoke(updates);
        }
    }

}
