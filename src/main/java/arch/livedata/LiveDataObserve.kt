package arch.livedata

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.dalvelin.app.old_pattern.core.platform.observeLiveData

/**
 * Observes a LiveData for as long as the fragment's view lives: old_pattern's observeLiveData.
 */
fun <T> Fragment.observe(liveData: LiveData<T>, body: (T?) -> Unit) = observeLiveData(liveData, body)
