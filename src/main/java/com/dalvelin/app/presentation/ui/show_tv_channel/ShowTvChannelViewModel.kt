/*
 * Backs a TV channel screen: it loads a channel's weekly schedule over HTTP, watches a key stored
 * in Firebase Realtime Database, requests a settings permission and holds the player and a loading
 * flag for the view. The schedule flows from loadWeekPrograms through an OkHttp callback, which
 * tries two JSON layouts. It then numbers the programs, flags those already started and marks one
 * as current before the result lands in weekPrograms. setRxPermission must run before
 * requestWriteSettings, and the listener attached by fetchKey stays until onCleared or the next
 * fetchKey. programCounter is state shared across loads.
 */
package com.dalvelin.app.presentation.ui.show_tv_channel

import android.Manifest
import com.dalvelin.app.common.base.BaseViewModel
import com.dalvelin.app.common.base.livedata.LiveData
import com.dalvelin.app.common.base.livedata.MutableLiveEvent
import com.dalvelin.app.utils.time.DayOfWeekMapper
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.tbruyelle.rxpermissions3.RxPermissions
import com.dalvelin.app.old_pattern.core.platform.observeOnMainThread
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import java.util.Calendar
import java.util.TimeZone
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class ShowTvChannelViewModel : BaseViewModel() {

    /**
     * Set only through setRxPermission; calling requestWriteSettings first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rxPermission: RxPermissions
    /**
     * Assigned in fetchKey; onCleared reads it only when keyListener is non-null, which means
     * fetchKey has already run.
     */
    private lateinit var database: DatabaseReference
    /**
     * The listener currently attached to "keys", kept so a later fetchKey or onCleared can detach
     * it.
     */
    private var keyListener: ValueEventListener? = null
    /**
     * Outer list is days and inner list is one day's programs, as built in loadWeekPrograms.
     */
    private val weekPrograms = LiveData<List<List<WeekProgramItem>>>()
    private val loading = LiveData<Boolean>()
    private val key = MutableLiveEvent<String>()
    private val permissionGranted = LiveData<Boolean>()
    private val player = LiveData<SimpleExoPlayer>()
    /**
     * Source of WeekProgramItem ids, pre-incremented, so starting at -1 the first item of the
     * first load gets id 0.
     */
    private var programCounter = -1

    fun setRxPermission(rxPermission: RxPermissions) {
        this.rxPermission = rxPermission
    }

    fun requestWriteSettings() {
        autoDispose {
            // requestEach emits one Permission result per requested permission, and its granted
            // flag is posted as it arrives.
            rxPermission.requestEach(Manifest.permission.WRITE_SETTINGS)
                .subscribeOn(Schedulers.io())
                .observeOnMainThread()
                .subscribe {
                    permissionGranted.postValue(it.granted)
                }
        }
    }

    fun setPlayer(player: SimpleExoPlayer) {
        this.player.postValue(player)
    }

    fun isPlayerMissing(): Boolean {
        // Reads the stored value directly instead of observing it.
        return player.value == null
    }

    fun getKeyLiveData(): MutableLiveEvent<String> {
        return key
    }

    fun getPermissionGranted(): LiveData<Boolean> {
        return permissionGranted
    }

    fun fetchKey() {
        database = FirebaseDatabase.getInstance().reference
        // Called again, this replaces the listener added before.
        keyListener?.let { database.root.child("keys").removeEventListener(it) }
        // addValueEventListener returns the listener it was given, which is stored for removal;
        // onDataChange fires once with the current value and again on every change.
        keyListener = database.root.child("keys").addValueEventListener(object : ValueEventListener {
            override fun onCancelled(error: DatabaseError) {
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                // Expects the "keys" node to be a map holding a string under "key"; any other
                // shape makes these casts throw.
                key.postSuccess((snapshot.value as HashMap<*, *>)["key"] as String)
            }

        })
    }

    fun getWeekProgramsLiveData(): LiveData<List<List<WeekProgramItem>>> = weekPrograms

    fun loadWeekPrograms(chnum: Int) {
        // When the Single fails, the subscriber gets null data and posts it, so observers of
        // weekPrograms receive null and the error itself is not used.
        autoDispose {
            // If the response is unsuccessful or both parses fail, the Single fails.
            Single.create<List<List<WeekProgramItem>>> { emitter ->

                val client: OkHttpClient = OkHttpClient()
                val request = Request.Builder()
                    .url("http://www.tvguide.example/tvprog/jsonprog2.php?chnum=$chnum&json=1")
                    .addHeader("Accept", "application/json")
                    .build()
                // enqueue runs the call on OkHttp's own threads, so the callbacks below run there
                // and not on the io scheduler the Single subscribes on.
                client.newCall(request)
                    .enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            emitter.onError(e)
                        }

                        override fun onResponse(call: Call, response: Response) {
                            if (response.isSuccessful) {
                                // string() reads the whole body and closes it; a null body falls
                                // back to the empty JSON defaults below.
                                val jsonData = response.body?.string()
                                try {
                                    // ignoreUnknownKeys lets program objects carry fields other
                                    // than name and start_at.
                                    val json = Json { ignoreUnknownKeys = true }
                                    // First layout: a list of days, each a list of objects whose
                                    // values are programs, with the object keys dropped;
                                    // [[{"a":{"name":"N","start_at":900}}]] gives one day with one
                                    // program. With a null body, "[[]]" yields one empty day,
                                    // which succeeds only if today's index is 0; otherwise the
                                    // fallback's "[[[]]]" also gives one empty day and the Single
                                    // fails.
                                    val weekPrograms =
                                        json.decodeFromString(
                                            ListSerializer(
                                                ListSerializer(
                                                    MapSerializer(String.serializer(), WeekProgramItem.serializer())
                                                )
                                            ),
                                            jsonData ?: "[[]]"
                                        )
                                    // Index into data for today; which list counts as today
                                    // depends on DayOfWeekMapper's mapping.
                                    val day =
                                        DayOfWeekMapper.map(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
                                    // timeInMillis is the same instant whatever zone is set, so
                                    // the comparison uses current epoch seconds: with now at 1000
                                    // s, a start of 900 is previous and 1100 is not.
                                    val localCalendar = Calendar.getInstance().apply {
                                        timeZone = TimeZone.getTimeZone("gtm")
                                    }
                                    // One entry per day, of the programs of all its maps
                                    val data = ArrayList<List<WeekProgramItem>>()
                                    // Each day's maps are flattened, so indices here count
                                    // weekdays.
                                    weekPrograms.forEachIndexed { _, list ->
                                        data.add(list.flatMap { map ->
                                            map.map { entry ->
                                                WeekProgramItem(
                                                    entry.value.name,
                                                    entry.value.startAt,
                                                    entry.value.startAt < localCalendar.timeInMillis / 1000,
                                                    id = ++programCounter
                                                )
                                            }.toList()
                                        })
                                    }

                                    // This marks the latest already-started program of today as
                                    // current; none is marked if none has started.
                                    data[day].filter {
                                        // lastOrNull picks by list order, so the mark lands on the
                                        // latest start only when the day's programs arrive sorted
                                        // by start time.
                                        it.isPrevious
                                    }.lastOrNull()?.isCurrent = true
                                    // After a successful load the counter sits at 0, so the ids of
                                    // the next load start from 1.
                                    programCounter = 0
                                    emitter.onSuccess(data)
                                } catch (e: Exception) {
                                    // Reached when the first layout fails to decode or today's
                                    // index is out of range; the same body is then read as the
                                    // second layout.
                                    try {
                                        val json = Json { ignoreUnknownKeys = true }
                                        // Second layout: a list of days, each a list of lists of
                                        // programs, flattened per day; [[[p1],[p2,p3]]] gives one
                                        // day of three programs.
                                        val weekPrograms =
                                            json.decodeFromString(
                                                ListSerializer(
                                                    ListSerializer(ListSerializer(WeekProgramItem.serializer()))
                                                ),
                                                jsonData ?: "[[[]]]"
                                            )
                                        val day =
                                            DayOfWeekMapper.map(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
                                        val localCalendar = Calendar.getInstance().apply {
                                            timeZone = TimeZone.getTimeZone("gtm")
                                        }
                                        // programCounter is not reset when the first attempt
                                        // throws, so ids here continue from wherever that attempt
                                        // stopped.
                                        val data = weekPrograms.mapIndexed { index, list ->
                                            list.flatten()
                                                .map {
                                                    WeekProgramItem(
                                                        it.name,
                                                        it.startAt,
                                                        it.startAt < localCalendar.timeInMillis / 1000,
                                                        id = ++programCounter
                                                    )
                                                }
                                        }
                                        // This throws if the day index is out of range. The inner
                                        // catch then fails the Single.
                                        data[day].filter {
                                            it.isPrevious
                                        }.lastOrNull()?.isCurrent = true
                                        programCounter = 0
                                        emitter.onSuccess(data)
                                    } catch (e: Exception) {
                                        // tryOnError does not pass the error to RxJava's global
                                        // handler if the subscriber has already disposed.
                                        emitter.tryOnError(e)
                                        return
                                    }
                                }
                            } else {
                                // The body is not read on this path, so the response is closed
                                // here to release the connection.
                                response.close()
                                emitter.tryOnError(IOException("HTTP ${response.code}"))
                            }
                        }
                    })
            }
                .subscribeOn(
                    Schedulers.io()
                )
                .observeOnMainThread()
                .subscribe({ data: List<List<WeekProgramItem>>?, err: Throwable? ->
                    weekPrograms.postValue(data)
                })
        }
    }

    fun setLoading(value: Boolean) {
        this.loading.postValue(value)
    }

    /**
     * Null until setLoading has posted a value.
     */
    fun getLoading(): Boolean? {
        return loading.value
    }

    override fun onCleared() {
        // Detaches the Firebase listener so it stops posting to key once the ViewModel is cleared.
        keyListener?.let { database.root.child("keys").removeEventListener(it) }
        super.onCleared()
    }
}
