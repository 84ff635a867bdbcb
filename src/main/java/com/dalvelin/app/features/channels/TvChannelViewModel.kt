/*
 * Keeps the channel list and update info in sync with Firebase Realtime Database and exposes each
 * as an observable store. Construction registers a listener on the channels node that turns every
 * child into a ChannelItem with category ids read from its raw map. loadUpdates listens on the
 * "updates" node, and requestStoragePermission pairs the permission result with the latest
 * Updates. setRxPermission must run before requestStoragePermission, and onCleared detaches both
 * listeners.
 */
package com.dalvelin.app.features.channels

import android.Manifest
import android.util.Log
import com.dalvelin.app.core.base.BaseViewModel
import com.dalvelin.app.core.base.livedata.ListStore
import com.dalvelin.app.core.base.livedata.LiveData
import com.dalvelin.app.old_pattern.core.platform.observeOnMainThread
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.schedulers.Schedulers

class TvChannelViewModel : BaseViewModel() {

    private val channels = ListStore<List<ChannelItem>>()
    private val updates = LiveData<Updates?>()
    private val permissionUpdates = LiveData<Pair<Boolean, Updates>>()

    /**
     * Set in init, so onCleared can always reach it; loadUpdates reassigns it before adding its
     * listener.
     */
    private lateinit var database: DatabaseReference
    private lateinit var rxPermission: RxPermissions
    private lateinit var channelsListener: ValueEventListener
    /**
     * Null until loadUpdates first runs, so onCleared then skips it.
     */
    private var updatesListener: ValueEventListener? = null

    init {
        loadChannels()
    }

    private fun loadChannels() {
        database = FirebaseDatabase.getInstance().reference
        // The listener stays registered until the view model is cleared, so every change under
        // this node republishes the full channel list.
        channelsListener = database.root.child("shannels_pro_1_9").addValueEventListener(object : ValueEventListener {

            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // Children whose value does not map to ChannelItem give null and are dropped.
                val list = dataSnapshot.children.mapNotNull { ds ->
                    ds.getValue(ChannelItem::class.java)?.apply {
                        try {
                            // A missing "category_id" gives an empty list; a child holding [3, 7]
                            // under that key yields categoryId [3, 7].
                            categoryId = ds.value
                                    .let { it as HashMap<*, *> }
                                    .let { it["category_id"]?.let { ids -> ids as ArrayList<Long> } }
                                    ?: arrayListOf()
                        } catch (e: Exception) {
                            // The item is still kept, with categoryId left as deserialization set
                            // it.
                            Log.e("ChannelsViewModel", "cant get channel category ids", e)
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                }

                // Each change replaces the whole list rather than merging into it.
                channels.postSuccess(list)
            }

            override fun onCancelled(error: DatabaseError) {
            }
        })
    }

    fun getChannels() = channels

    fun loadUpdates() {
        // Each call replaces the listener on "updates" that an earlier call added.
        database = FirebaseDatabase.getInstance().reference
        updatesListener?.let { database.root.child("updates").removeEventListener(it) }
        updatesListener = database.root.child("updates").addValueEventListener(object : ValueEventListener {

            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // A missing node posts null, which getUpdates observers receive.
                dataSnapshot.getValue(Updates::class.java)
                        .let(updates::postValue)
            }

            override fun onCancelled(error: DatabaseError) {
            }
        })
    }

    fun requestStoragePermission() = launch {
        (
                rxPermission.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribeOn(Schedulers.io())
        ).observeOnMainThread().subscribe {
            // With one permission requested, this fires once per call; before any updates arrive,
            // an empty Updates with blank fields is paired.
            permissionUpdates.postValue(it.granted to (updates.value ?: Updates()))
        }
    }

    fun getPermissionUpdates() = permissionUpdates

    fun setRxPermission(rxPermission: RxPermissions) {
        this.rxPermission = rxPermission
    }

    fun getUpdates() = updates

    override fun onCleared() {
        database.root.child("shannels_pro_1_9").removeEventListener(channelsListener)
        updatesListener?.let { database.root.child("updates").removeEventListener(it) }
        super.onCleared()
    }
}
