package com.dalvelin.app.old_pattern.core.platform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Fragment that inflates the layout named by [layoutId] and finds its views through a cache that
 * lives as long as the view. The screen's own setup goes in [setupContent] or [initView].
 */
abstract class BaseFragment : Fragment() {

    abstract val layoutId: Int

    /**
     * Entries point into the current view only, so onDestroyView must clear them before a new view
     * is created.
     */
    private val viewCache = HashMap<Int, View?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    /**
     * Sets up the screen once its view exists; by default it hands over to [initView].
     */
    open fun setupContent(savedInstanceState: Bundle?) = initView(savedInstanceState)

    /**
     * The screen's own view setup; screens that have none keep this default, which does nothing.
     */
    open fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * The view with this id in the current view, looked up once per view; null while there is no
     * view.
     */
    open fun findCachedView(id: Int): View? {
        val root = view ?: return null
        return viewCache.getOrPut(id) { root.findViewById(id) }
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After super, so the next view starts with an empty cache.
        clearViewCache()
    }
}
