package com.dalvelin.app.di;

import com.google.firebase.database.DatabaseReference;

public final class DatabaseReferenceFactory implements h.a.a {
  public static DatabaseReference provideDatabaseReference(FirebaseModule instance) {
    Object object = instance.provideDatabaseReference();
    f.b.e_2.d(object);
    return (DatabaseReference) object;
  }
}
