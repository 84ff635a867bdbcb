/*
 * Holds a channel screen's state: a permission result, a Firebase-fed key string and a week of
 * program listings fetched over HTTP. listenForKeys attaches one value listener to the database's
 * "keys" node and pushes each change into keyEvent, and onCleared detaches it. loadWeekPrograms
 * downloads the listing and decodes it in one of two JSON shapes. It then numbers the programs,
 * marks which have started and which is current today, and posts the week to programs.
 * setRxPermission must run before requestWriteSettings, and the ready, loading and player values
 * are simply stored for callers.
 */
package com.dalvelin.app.features.channel

import android.Manifest
import android.util.Log
import com.dalvelin.app.core.viewmodel.BaseViewModel
import com.dalvelin.app.core.viewmodel.livedata.ListStore
import com.dalvelin.app.core.viewmodel.livedata.LiveData
import com.dalvelin.app.utils.date.DayIndex
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.firebase.crashlytics.FirebaseCrashlytics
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

class ChannelViewModel : BaseViewModel() {

    private val player = LiveData<SimpleExoPlayer?>()
    /**
     * Set through setRxPermission; requestWriteSettings reads it, so calling that first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rxPermission: RxPermissions
    val permissionGranted = LiveData<Boolean>()

    private var ready = false
    val programs = LiveData<List<List<WeekProgramItem>>>()
    private val loading = LiveData<Boolean>()
    val keyEvent = ListStore<String>()
    /**
     * Running counter for WeekProgramItem ids that carries across all days of one load and is
     * reset to 0 after each successful parse, so the first load numbers from 0 and later loads
     * number from 1.
     */
    private var programIndex = -1

    /**
     * Assigned only in listenForKeys; onCleared reads it only when keysListener is set, which also
     * happens only there.
     */
    private lateinit var database: DatabaseReference
    private var keysListener: ValueEventListener? = null

    /**
     * Posts one granted flag for each result that requestEach emits for the WRITE_SETTINGS
     * permission.
     */
    fun requestWriteSettings() = dispose {
        rxPermission
            .requestEach(Manifest.permission.WRITE_SETTINGS)
            .subscribeOn(Schedulers.io())
            .observeOnMainThread()
            .subscribe { result ->
                permissionGranted.postValue(result.granted)
            }
    }

    fun listenForKeys() {
        // Called more than once, this replaces the listener added before.
        database = FirebaseDatabase.getInstance().reference
        val keysRef = database.root.child("keys")
        keysListener?.let { keysRef.removeEventListener(it) }
        keysListener = keysRef.addValueEventListener(object : ValueEventListener {
            override fun onCancelled(error: DatabaseError) {}

            override fun onDataChange(snapshot: DataSnapshot) {
                runCatching {
                    // The node must be a map with a String under "key"; any other shape makes a
                    // cast throw, which lands in onFailure below instead of escaping the callback.
                    val keyMap = snapshot.value as HashMap<*, *>
                    keyEvent.value = keyMap["key"] as String
                }.onFailure {
                    Log.d("ChannelViewModel", "getKeys -> onDataChange failed", it)
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
            }
        })
    }

    fun isReady() = ready

    /**
     * channelNumber goes in the chnum query parameter; the request runs on OkHttp's own thread and
     * results are posted, not set.
     */
    fun loadWeekPrograms(channelNumber: Int) = dispose {
        // Single.create wraps the asynchronous OkHttp call; the emitter is completed from the
        // callbacks below, not from this lambda's return.
        Single
            .create<List<List<WeekProgramItem>>> { emitter ->
                val client = OkHttpClient()
                val request = Request
                    .Builder()
                    .url("http://www.tvguide.example/tvprog/jsonprog2.php?chnum=$channelNumber&json=1")
                    .addHeader("Accept", "application/json")
                    .build()

                client.newCall(request).enqueue(object : Callback {
                    override fun onResponse(call: Call, response: Response) {
                        // A non-successful HTTP status fails the Single.
                        if (response.isSuccessful) {
                            // string() reads the whole body; a null body falls back to a literal
                            // of empty days in each decode below.
                            val programsString: String? = response.body?.string()
                            // Days given as lists of program maps
                            try {
                                // Any exception in this block, whether the JSON has another shape
                                // or a later step fails, sends control to the nested-list
                                // fallback, which reparses the same string.
                                val programsList = Json { ignoreUnknownKeys = true }
                                    .decodeFromString(
                                        ListSerializer(
                                            ListSerializer(
                                                MapSerializer(String.serializer(), WeekProgramItem.serializer())
                                            )
                                        ),
                                        programsString ?: "[[]]"
                                    )

                                // Position of today in weeklyList, taken from DayIndex for
                                // Calendar.DAY_OF_WEEK; weeklyList[currentDay] below needs the
                                // week to have that many days.
                                val currentDay = DayIndex
                                    .indexOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
                                // Only timeInMillis / 1000 is read from this, giving the current
                                // epoch time in seconds to compare with startAt.
                                val timeStamp = Calendar.getInstance().apply {
                                    timeZone = TimeZone.getTimeZone("gtm")
                                }

                                val weeklyList = mutableListOf<List<WeekProgramItem>>()
                                // The programs of all of a day's maps make that day's entry, so
                                // weeklyList has one entry per day.
                                programsList.forEach { dayPrograms ->
                                    weeklyList.add(dayPrograms.flatMap { programsMap ->
                                        programsMap.map { (_, program) ->
                                            programIndex += 1
                                            // A fresh item is built instead of the decoded one so
                                            // isPrevious and id are set; isPrevious holds when the
                                            // program started before now, for example startAt 1000
                                            // with now at 1500.
                                            WeekProgramItem(
                                                program.name,
                                                program.startAt,
                                                program.startAt < timeStamp.timeInMillis / 1000,
                                                id = programIndex
                                            )
                                        }
                                    })
                                }

                                // Example: today's programs starting at 100, 200 and 300 with now
                                // at 250 give 100 and 200 here, and the last of them, 200, is
                                // marked current below, so list order decides which one is
                                // current.
                                val previousStream = weeklyList[currentDay].filter { p ->
                                    p.isPrevious
                                }
                                // Nothing is marked current when nothing on the current day has
                                // started yet.
                                val currentProgram = previousStream.lastOrNull()
                                currentProgram?.isCurrent = true

                                programIndex = 0
                                emitter.onSuccess(weeklyList)
                            } catch (e: Exception) {
                                // Fall back to days given as nested lists of programs
                                try {
                                    // Same steps as above for the shape where each day is a list
                                    // of lists of programs; flatten joins them into one list per
                                    // day.
                                    val programsList = Json { ignoreUnknownKeys = true }
                                        .decodeFromString(
                                            ListSerializer(
                                                ListSerializer(ListSerializer(WeekProgramItem.serializer()))
                                            ),
                                            programsString ?: "[[[]]]"
                                        )

                                    val currentDay = DayIndex
                                        .indexOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
                                    val timeStamp = Calendar.getInstance().apply {
                                        timeZone = TimeZone.getTimeZone("gtm")
                                    }

                                    val weeklyList = programsList.map { dayPrograms ->
                                        dayPrograms.flatten().map { program ->
                                            programIndex += 1
                                            WeekProgramItem(
                                                program.name,
                                                program.startAt,
                                                program.startAt < timeStamp.timeInMillis / 1000,
                                                id = programIndex
                                            )
                                        }
                                    }

                                    val previousStream = weeklyList[currentDay].filter { p ->
                                        p.isPrevious
                                    }
                                    val currentProgram = previousStream.lastOrNull()
                                    currentProgram?.isCurrent = true

                                    programIndex = 0
                                    emitter.onSuccess(weeklyList)
                                } catch (e2: Exception) {
                                    // Only the fallback's error is reported; the first parse's
                                    // exception is dropped.
                                    emitter.tryOnError(e2)
                                }
                            }
                        } else {
                            // The body is never read on this path, so the response is closed here.
                            response.close()
                            emitter.tryOnError(IOException("HTTP ${response.code}"))
                        }
                    }

                    // Network failures reach onError here; the subscriber below ignores the error
                    // argument.
                    override fun onFailure(call: Call, e: IOException) {
                        emitter.onError(e)
                    }
                })
            }
            .subscribeOn(Schedulers.io())
            .observeOnMainThread()
            .subscribe { week: List<List<WeekProgramItem>>?, _: Throwable? ->
                programs.postValue(week)
            }
    }

    fun getLoading() = loading.value

    fun setLoading(isLoading: Boolean) = loading.postValue(isLoading)


    fun setReady(isReady: Boolean) {
        ready = isReady
    }

    fun setPlayer(player: SimpleExoPlayer) {
        this.player.postValue(player)
    }

    fun setRxPermission(rxPermission: RxPermissions) {
        this.rxPermission = rxPermission
    }

    override fun onCleared() {
        // keysListener is only set after listenForKeys assigned database, so database is
        // initialized whenever this branch runs.
        keysListener?.let { database.root.child("keys").removeEventListener(it) }
        super.onCleared()
    }
}
