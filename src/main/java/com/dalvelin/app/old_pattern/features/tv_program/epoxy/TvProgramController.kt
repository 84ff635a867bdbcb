/*
 * Builds one Epoxy row per channel. setData stores the channels with a map of programme lists
 * keyed by channel id text and requests a rebuild. Each row shows the channel's image, name and
 * programmes, and forwards clicks to the listener given to setListener.
 */
package com.dalvelin.app.old_pattern.features.tv_program.epoxy

import com.airbnb.epoxy.EpoxyController
import com.dalvelin.app.old_pattern.features.channels.ChannelItem
import com.dalvelin.app.old_pattern.features.tv_program.ProgramItem

class TvProgramController : EpoxyController() {

    interface ChannelClickListener {

        fun onChannelClick(channelItem: ChannelItem)
    }

    private var data: Pair<List<ChannelItem>, Map<String, List<ProgramItem>>>? = null

    private var listener: ChannelClickListener? = null

    fun setData(data: Pair<List<ChannelItem>, Map<String, List<ProgramItem>>>) {
        this.data = data

        requestModelBuild()
    }

    fun setListener(listener: ChannelClickListener) {
        this.listener = listener
    }

    override fun buildModels() {
        // The cast assumes setData ran before any build; while data is still null it throws.
        val (channelList, programsMap) = this.data as Pair<List<ChannelItem>, Map<String, List<ProgramItem>>>

        channelList.forEach { channelItem: ChannelItem ->
            val model = TvProgramItemModel()

            model.id(channelItem.hashCode())

            model.iconPath(channelItem.image)

            model.channelName(channelItem.name.orEmpty())

            // Programmes are looked up by the channel id as text, so id 7 reads key "7"; a channel
            // missing from the map gets an empty list.
            with(programsMap[channelItem.id.toString()].orEmpty()) {
                model.program(this)
            }

            model.click {
                listener?.onChannelClick(channelItem = channelItem)
            }

            add(model)
        }
    }
}
