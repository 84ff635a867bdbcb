package com.dalvelin.app.features.channels.epoxy;

import com.dalvelin.app.features.channels.ChannelItem;

import k.s;
import k.x.d.h_2;

/**
 * Click callback bound to one channel; the listener is read when the click happens.
 */
final class ChannelClickAction extends h_2 implements k.x.c.a {
  final ChannelItem item;
  
  final ChannelsController controller;
  
  ChannelClickAction(ChannelItem channelItem, ChannelsController channelsController) {
    super(0);
    this.item = channelItem;
    this.controller = channelsController;
  }
  
  public final void dispatchChannelClick() {
    ChannelsController.ChannelActionListener channelActionListener = this.controller.listener;
    // No listener set means the click is ignored.
    if (channelActionListener != null)
      channelActionListener.onChannelClick(ChannelClickAction.this.item); 
  }
  
  @Override
  public Object b() {
    dispatchChannelClick();
    return s.a;
  }
}
