/*
 * Turns a list of channels plus a map of their programs into one Epoxy row per channel. setData
 * stores the pair and asks for a rebuild, and buildModels then reads it, so setData must be called
 * before any build. Row taps reach the listener through ChannelClickAction.
 */
package com.dalvelin.app.presentation.ui.tv_program.epoxy

import com.airbnb.epoxy.EpoxyController
import com.dalvelin.app.presentation.ui.tv_channel.ChannelItem
import com.dalvelin.app.presentation.ui.tv_program.ProgramItem

class TvProgramController: EpoxyController() {

    private var data: Pair<List<ChannelItem>, Map<String, List<ProgramItem>>>? = null
    internal var listener: ItemClickListener? = null

    override fun buildModels() {
        // The cast throws if data is still null, that is, if a build runs before setData.
        val (channels, programs) = data as Pair<List<ChannelItem>, Map<String, List<ProgramItem>>>
        for (channel in channels) {
            add(ChannelRowModel().apply {
                id(channel.hashCode())
                image(channel.image)
                name(channel.name.orEmpty())
                // The map is keyed by the channel id as a string, and a channel with no entry gets
                // an empty list.
                programs(programs[channel.id.toString()].orEmpty())
                onClick(ChannelClickAction(channel, this@TvProgramController, programs))
            })
        }
    }

    fun setData(data: Pair<List<ChannelItem>, Map<String, List<ProgramItem>>>) {
        this.data = data
        requestModelBuild()
    }

    fun setListener(listener: ItemClickListener) {
        this.listener = listener
    }

    interface ItemClickListener {
        fun onItemClick(item: ChannelItem)
    }
}
