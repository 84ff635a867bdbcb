/*
 * Wraps one channel row's tap as a no-argument function. It forwards that channel to the
 * controller's current listener and does nothing when no listener is set.
 */
package com.dalvelin.app.presentation.ui.tv_program.epoxy

import com.dalvelin.app.presentation.ui.tv_channel.ChannelItem
import com.dalvelin.app.presentation.ui.tv_program.ProgramItem

internal class ChannelClickAction(private val item: ChannelItem,
                                 private val controller: TvProgramController,
                                 map: Map<String, List<ProgramItem>> ) : () -> Unit {

  fun dispatchClick() {
    controller.listener?.onItemClick(item)
  }

  override operator fun invoke() {
    dispatchClick()
  }
}
