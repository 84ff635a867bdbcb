/*
 * Kotlin no-argument function used as a channel model's select callback. Each invoke flips the
 * bound channel's selected flag and reports the new selected set to the controller's listener. It
 * then asks the controller to rebuild so the model shows the new state.
 */
package com.dalvelin.app.features.channels.epoxy;

import com.dalvelin.app.features.channels.ChannelItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ChannelToggleAction extends Lambda implements Function0 {
  final ChannelItem item;
  
  final ChannelsController controller;
  
  ChannelToggleAction(ChannelItem channelItem, ChannelsController channelsController) {
    super(0);
    this.item = channelItem;
    this.controller = channelsController;
  }
  
  public final void toggleSelection() {
    ChannelItem channelItem = this.item;
    Boolean wasSelected = channelItem.getSelected();
    // A null flag counts as false, so the first toggle of an unset channel sets it to true.
    channelItem.setSelected(!((wasSelected != null) ? wasSelected.booleanValue() : false));
    ChannelsController.ChannelActionListener channelActionListener = this.controller.listener;
    if (channelActionListener != null) {
      // Collected from the controller's current, possibly filtered, list. Only items whose flag is
      // exactly TRUE are kept, in list order, and a null list gives an empty selection.
      List<ChannelItem> list = this.controller.getList();
      List<ChannelItem> selected;
      if (list != null) {
        selected = new ArrayList<>();
        for (ChannelItem listItem : list) {
          if (Intrinsics.areEqual(listItem.getSelected(), Boolean.valueOf(true)))
            selected.add(listItem); 
        } 
      } else {
        selected = CollectionsKt.emptyList();
      } 
      channelActionListener.onChannelSelectionChanged(selected, ChannelToggleAction.this.item);
    } 
    // Runs whether or not a listener is set. The list is not re-sorted, so the channel keeps its
    // place until the next setData or setFilter.
    this.controller.requestModelBuild();
  }
  
  @Override
  public Object invoke() {
    toggleSelection();
    return Unit.INSTANCE;
  }
}
