package kotlinx.android.synthetic.main.fragment_bookmarks

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalvelin.app.R
import kotlinx.android.synthetic.findCachedViewById

// The views of layout fragment_bookmarks that BookmarkFragment uses, as the Kotlin Android
// Extensions plugin would have made them: one property per id, found in the fragment's view.

val Fragment.rvChannel: RecyclerView get() = requireView().findCachedViewById(R.id.rvChannel)
