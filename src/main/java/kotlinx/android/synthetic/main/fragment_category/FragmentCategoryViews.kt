package kotlinx.android.synthetic.main.fragment_category

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalvelin.app.R
import kotlinx.android.synthetic.findCachedViewById

// The views of layout fragment_category that CategoryFragment uses, as the Kotlin Android
// Extensions plugin would have made them: one property per id, found in the fragment's view.

val Fragment.rvCategories: RecyclerView get() = requireView().findCachedViewById(R.id.rvCategories)
