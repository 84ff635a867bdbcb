package com.dalvelin.app.di;

import com.google.firebase.database.DatabaseReference;

public final class DatabaseReferenceFactory implements javax.inject.Provider {
  public static DatabaseReference provideDatabaseReference(FirebaseModule instance) {
    Object object = instance.provideDatabaseReference();
    dagger.internal.Preconditions.checkNotNullFromProvides(object);
    return (DatabaseReference) object;
  }
}
