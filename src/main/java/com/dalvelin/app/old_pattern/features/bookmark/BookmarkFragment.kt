/*
 * Shows the favourite channels stored as a JSON list of ChannelItem in the activity's private
 * preferences, and opens a tapped channel. When the fragment is ready, it attaches the channel
 * controller to the recycler. It then decodes the stored list into the view model and feeds each
 * successful channels result back into the controller. Each selection change, and every onStop,
 * re-encodes the controller's selected channels and writes them under the same preference key. The
 * stored list therefore always mirrors the controller's current selection.
 */
package com.dalvelin.app.old_pattern.features.bookmark

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dalvelin.app.R
import com.dalvelin.app.new_pattern.view.ChannelsLayoutManager
import com.dalvelin.app.old_pattern.core.platform.observeLiveData
import com.dalvelin.app.old_pattern.features.channels.ChannelItem
import com.dalvelin.app.old_pattern.features.channels.epoxy.ChannelsController
import com.dalvelin.app.old_pattern.features.main.MainActivity
import kotlinx.android.synthetic.main.fragment_bookmarks.*
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class BookmarkFragment: BookmarkFragmentBase(), ChannelsController.ChannelActionListener {
      private val viewModel: BookmarkViewModel by viewModels()
      /**
       * Built lazily on first use, which is setupRecyclerView, so the adapter exists before any
       * data is pushed.
       */
      private val channelsController by lazy {ChannelsController() }
      override val layoutId = R.layout.fragment_bookmarks


      private fun setupRecyclerView() {
        val channelRecyclerView = rvChannel
        channelRecyclerView.itemAnimator = null
        channelRecyclerView.adapter =
            channelsController.adapter
        // The layout must give rvChannel a ChannelsLayoutManager; any other manager makes this
        // cast throw.
        val layoutManager = channelRecyclerView.layoutManager as ChannelsLayoutManager
        layoutManager.setOutOfBoundsAction { hideMainBar() }
    }

    private fun observeFavourites() {
        // If the activity is null or the key is absent, the empty_list string is decoded instead.
        // Decoding is strict, so stored JSON with a key ChannelItem lacks throws here.
        viewModel.updateChannels(Json {
            ignoreUnknownKeys = false
        }.decodeFromString(
            ListSerializer(ChannelItem.serializer()),
            activity?.getPreferences(Context.MODE_PRIVATE)
                ?.getString(getString(R.string.favourite), getString(R.string.empty_list))
                ?: getString(R.string.empty_list)
        ))
        // The listener is re-registered on every success before the data is set, so callbacks fire
        // for the rows being shown.
        observeLiveData(viewModel.channels) { favourites ->
            favourites?.ifSuccess { data ->
                channelsController.setListener(this)
                channelsController.setData(data, data)
            }
        }
    }

    override fun onFragmentReady(savedInstanceState: Bundle?) {
        (baseActivity as MainActivity?)?.setToolbarState(false)
        setupRecyclerView()
        observeFavourites()
    }


    /**
     * Both arguments are ignored; the saved list is read from the controller's current selection
     * instead.
     */
    override fun onSelectionChanged(channels: MutableList<ChannelItem>, item: ChannelItem) {
        activity?.getPreferences(Context.MODE_PRIVATE)?.edit()?.apply {
            putString(
                getString(R.string.favourite),
                Json {
                    ignoreUnknownKeys = false
                }.encodeToString(
                    ListSerializer(ChannelItem.serializer()),
                    channelsController.getSelectedChannelsData() ?: listOf()
                )
            )
            // commit writes synchronously, so the preference holds the new list before this
            // callback returns.
            commit()
        }
    }

    override fun onItemClicked(channel: ChannelItem) {
        // The destination receives the channel plus a flag saying it came from favourites.
        findNavController().navigate(R.id.channelFragment, bundleOf("channel" to channel, "openedFromFavourites" to true))
    }

    override fun onResume() {
        super.onResume()
        baseActivity.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_USER
    }

    /**
     * Saves the selection again on stop with the same encoding as onSelectionChanged, so leaving
     * the screen keeps the last state.
     */
    override fun onStop() {
        super.onStop()
        activity?.getPreferences(Context.MODE_PRIVATE)?.edit()?.apply {
            putString(
                getString(R.string.favourite),
                Json {
                    ignoreUnknownKeys = false
                }.encodeToString(
                    ListSerializer(ChannelItem.serializer()),
                    channelsController.getSelectedChannelsData() ?: listOf()
                )
            )
            commit()
        }
    }
}
