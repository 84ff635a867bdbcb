package com.dalvelin.app.features.channels.epoxy;

import com.dalvelin.app.features.channels.ChannelItem;

import java.util.ArrayList;
import java.util.List;

import k.s;
import k.t.i_2;
import k.x.d.g_2;
import k.x.d.h_2;

final class ChannelToggleAction extends h_2 implements k.x.c.a {
  final ChannelItem item;
  
  final ChannelsController controller;
  
  ChannelToggleAction(ChannelItem channelItem, ChannelsController channelsController) {
    super(0);
    this.item = channelItem;
    this.controller = channelsController;
  }
  
  public final void toggleSelection() {
    ChannelItem channelItem = this.item;
    Boolean bool = channelItem.getSelected();
    // A null selection counts as false, so the first toggle selects the channel.
    channelItem.setSelected(!((bool != null) ? bool.booleanValue() : false));
    ChannelsController.ChannelActionListener channelActionListener = this.controller.listener;
    if (channelActionListener != null) {
      // Selection is gathered from the shown list only, so selected channels hidden by a filter
      // are not reported.
      List<ChannelItem> list = this.controller.getList();
      List<ChannelItem> selected;
      if (list != null) {
        selected = new ArrayList<>();
        for (ChannelItem listItem : list) {
          if (g_2.a(listItem.getSelected(), Boolean.valueOf(true)))
            selected.add(listItem); 
        } 
      } else {
        selected = i_2.b();
      } 
      channelActionListener.onChannelSelectionChanged(selected, ChannelToggleAction.this.item);
    } 
    // Rebuilds even with no listener so the row shows its new state.
    this.controller.requestModelBuild();
  }
  
  @Override
  public Object b() {
    toggleSelection();
    return s.a;
  }
}
