/*
 * Supplies the channel list to callbacks, reading it from the Firebase Realtime Database only
 * while ChannelsHolder has none cached. loadChannelsFromFirebase performs one read, parses each
 * child into a ChannelItem with its category ids, stores the list in the holder and then calls
 * onNext. Failures reach onError as a DatabaseError when the read is cancelled, or as a Throwable
 * when parsing throws.
 */
package com.dalvelin.app.channel.usecase

import android.util.Log
import com.dalvelin.app.new_pattern.common.debugLog
import com.dalvelin.app.di.stores.ChannelsHolder
import com.dalvelin.app.old_pattern.features.channels.ChannelItem
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener

class GetChannelsUseCase(
    private val database: DatabaseReference,
    private val channelsHolder: ChannelsHolder,
) {

    private val tag = GetChannelsUseCase::class.java.simpleName

    private fun loadChannelsFromFirebase(
        onNext: (List<ChannelItem>) -> Unit,
        onError: (DatabaseError?, Throwable?) -> Unit
    ) {
        database
            .root
            .child("shannels_lite_2_6")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    try {
                        val channels = ArrayList<ChannelItem>()
                        for (channelSnapshot in dataSnapshot.children) {
                            val channel = channelSnapshot.getValue(ChannelItem::class.java)
                            if (channel != null) {
                                try {
                                    // category_id is taken from the raw value map and becomes an
                                    // empty list when absent. Anything thrown here is only logged
                                    // and recorded, and the channel is still added.
                                    val dirtyMap = (channelSnapshot.value as HashMap<String, Any?>)
                                    channel.categoryId = dirtyMap["category_id"]?.let { it as ArrayList<Long> } ?: ArrayList()

                                } catch (e: Throwable) {
                                    Log.e("ChannelsViewModel", "cant get channel category ids", e)
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                }

                                channels.add(channel)
                            }
                        }
                        // The holder is filled before onNext, so getChannels called from inside
                        // the callback is served from the holder.
                        channelsHolder.channels = channels
                        onNext(channels)

                    } catch (exception: Throwable) {
                        // Any parsing error discards the partial list and leaves the holder
                        // unchanged.
                        onError(null, exception)
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {
                    onError(databaseError, null)
                }

            })
    }

    fun getChannels(
        onNext: (List<ChannelItem>) -> Unit,
        onError: (DatabaseError?, Throwable?) -> Unit
    ) {
        // Each call while the holder is still null reads Firebase once.
        when(channelsHolder.channels == null) {
            true -> {
                debugLog(tag, "GetChannelsUseCase from firebase")
                loadChannelsFromFirebase(onNext, onError)
            }
            false -> {
                debugLog(tag, "GetChannelsUseCase from holder")
                onNext(channelsHolder.channels!!)
            }
        }

    }

}
