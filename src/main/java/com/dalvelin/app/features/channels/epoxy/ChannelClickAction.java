/*
 * Kotlin no-argument function given to a channel model as its click callback. invoke forwards the
 * bound channel to the controller's listener and returns Unit. The listener is looked up on each
 * click, so clicks are ignored while it is null.
 */
package com.dalvelin.app.features.channels.epoxy;

import com.dalvelin.app.features.channels.ChannelItem;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class ChannelClickAction extends Lambda implements Function0 {
  final ChannelItem item;
  
  final ChannelsController controller;
  
  ChannelClickAction(ChannelItem channelItem, ChannelsController channelsController) {
    super(0);
    this.item = channelItem;
    this.controller = channelsController;
  }
  
  public final void dispatchChannelClick() {
    ChannelsController.ChannelActionListener channelActionListener = this.controller.listener;
    if (channelActionListener != null)
      channelActionListener.onChannelClick(ChannelClickAction.this.item); 
  }
  
  @Override
  public Object invoke() {
    dispatchChannelClick();
    return Unit.INSTANCE;
  }
}
