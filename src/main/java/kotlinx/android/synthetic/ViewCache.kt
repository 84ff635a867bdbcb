// The view cache of the Kotlin Android Extensions plugin: each view is found by its id once, then
// kept for the activity (in its window's decor view) or for the fragment's view, so that it is still
// reached while it is out of the view tree (as the toolbar's children are while its search is open).
// The view is kept as a tag of that root under its own id.
package kotlinx.android.synthetic

import android.view.View

/**
 * The cast is unchecked, so a wrong type fails where the caller uses the view. An id that is not
 * found throws here.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> View.findCachedViewById(id: Int): T =
    (getTag(id) ?: findViewById<View>(id)!!.also { setTag(id, it) }) as T
