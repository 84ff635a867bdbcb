/*
 * Shows the category list from the view model and opens the channels screen for a tapped category.
 * On ready it turns off the options menu and back navigation, then builds the list. It observes
 * categories last, so each successful result replaces the adapter's list. Resuming lets the screen
 * orientation follow the user's setting.
 */
package com.dalvelin.app.old_pattern.features.category

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvelin.app.R
import com.dalvelin.app.old_pattern.core.platform.observeLiveData
import kotlinx.android.synthetic.main.fragment_category.*

class CategoryFragment: CategoryFragmentBase() {
    private val viewModel: CategoryViewModel by viewModels()
    override val layoutId = R.layout.fragment_category
    private val categoryAdapter = CategoryAdapter()

    private fun setupRecycler() {
        val categoryGrid = rvCategories
        categoryGrid.layoutManager = object : LinearLayoutManager(requireContext()) {
            // Moving focus up from the first item hides the main bar instead of leaving the list
            override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
                // getPosition can throw if the focused view is not a direct row of this list. Any
                // throwable falls back to the default focus search.
                return try {
                    if (getPosition(focused) == 0 && direction == View.FOCUS_UP) {
                        hideMainBar()
                        // Returning the focused view keeps focus on the first row instead of
                        // moving it.
                        focused
                    } else {
                        super.onInterceptFocusSearch(focused, direction)
                    }
                } catch (t: Throwable) {
                    super.onInterceptFocusSearch(focused, direction)
                }
            }
        }

        categoryGrid.setItemAnimator(null)
        categoryGrid.adapter = categoryAdapter
        // The cast assumes every adapter item is a CategoryItem. It can go into the bundle because
        // CategoryItem is java.io.Serializable.
        categoryAdapter.setOnItemClickListener { adapter, _, position ->
            val selectedCategory: CategoryItem = adapter.getItem(position) as CategoryItem
            findNavController().navigate(
                R.id.channelsFragment,
                bundleOf("category" to selectedCategory)
            )
        }
    }

    private fun observeCategories() {
        // toList hands the adapter a new list copy rather than the view model's collection.
        observeLiveData(viewModel.getCategories()) { result ->
            result?.ifSuccess { dataList ->
                categoryAdapter.setList(dataList.toList())
            }
        }
    }

    override fun onFragmentReady(savedInstanceState: Bundle?) {
        setHasOptionsMenu(false)
        baseActivity.setBackEnabled(false)
        setupRecycler()
        observeCategories()
    }

    override fun onResume() {
        super.onResume()
        baseActivity.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_USER
    }
}
