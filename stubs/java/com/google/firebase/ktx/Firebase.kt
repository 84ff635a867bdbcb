// Stand-in for Firebase ktx (firebase-common-ktx, not served by the registry): the receiver of the
// Firebase.database, Firebase.remoteConfig and Firebase.analytics extensions.
package com.google.firebase.ktx

object Firebase
