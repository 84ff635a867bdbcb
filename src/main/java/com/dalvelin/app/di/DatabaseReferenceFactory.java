/*
 * Provider that returns the Firebase Realtime Database root reference from FirebaseModule, failing
 * with NullPointerException if the module returns null.
 */
package com.dalvelin.app.di;

import com.google.firebase.database.DatabaseReference;

public final class DatabaseReferenceFactory implements javax.inject.Provider {
  private final FirebaseModule module;

  public DatabaseReferenceFactory(FirebaseModule module) {
    this.module = module;
  }

  @Override
  public DatabaseReference get() {
    // Each call asks the module again, which looks up the default database instance.
    return provideDatabaseReference(module);
  }

  public static DatabaseReference provideDatabaseReference(FirebaseModule instance) {
    Object object = instance.provideDatabaseReference();
    dagger.internal.Preconditions.checkNotNullFromProvides(object);
    return (DatabaseReference) object;
  }
}
