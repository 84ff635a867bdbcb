/*
 * Builds one Epoxy channel row per channel from the pair given to setData, attaching each
 * channel's programs and passing row clicks to the registered listener.
 */
package com.dalvelin.app.features.tv_program.epoxy

import com.airbnb.epoxy.EpoxyController
import com.dalvelin.app.features.channels.ChannelItem
import com.dalvelin.app.features.tv_program.ProgramItem

class TvProgramController : EpoxyController() {

    private var data: Pair<List<ChannelItem>, Map<String, List<ProgramItem>>>? = null

    private var listener: ChannelClickListener? = null

    interface ChannelClickListener {
        fun onChannelClick(item: ChannelItem)
    }

    override fun buildModels() {

        val (channels, programs) = data as Pair<List<ChannelItem>, Map<String, List<ProgramItem>>>

        for (channel in channels) {

            add(ChannelRowModel_().apply {
                id(channel.hashCode())
                image(channel.image)
                name(channel.name ?: "")
                // The program map is keyed by the channel id's string form, so id 5 looks up "5";
                // a channel with no entry gets an empty list.
                programs(programs[channel.id.toString()] ?: emptyList())
                // The listener is read at click time, so one set after the build still receives
                // clicks.
                onClick { this@TvProgramController.listener?.onChannelClick(channel) }
            })
        }
    }

    fun setData(data: Pair<List<ChannelItem>, Map<String, List<ProgramItem>>>) {
        this.data = data
        // Triggers buildModels to rebuild the rows from the new pair.
        requestModelBuild()
    }

    fun setListener(listener: ChannelClickListener) {
        this.listener = listener
    }
}
