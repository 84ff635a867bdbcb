/*
 * Shows a filterable list of channels, each with a click callback and a select toggle. setData
 * copies selection flags from the favorites onto the channels and keeps two sorted lists: fullData
 * as the source for filtering and list as what is displayed. setFilter rebuilds list from fullData
 * by name, while ChannelToggleAction and getSelectedChannelsData read list. Both lists hold the
 * same item objects, so a toggle shows in each.
 */
package com.dalvelin.app.features.channels.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.dalvelin.app.features.channels.ChannelItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ChannelsController extends EpoxyController {
  
  private List<ChannelItem> fullData;
  
  private final boolean isLight;
  
  /**
   * What buildModels renders. It is null before setData, and while it is null no models are added.
   */
  private List<ChannelItem> list;
  
  ChannelActionListener listener;
  
  public ChannelsController(boolean isLight) {
    this.isLight = isLight;
  }
  
  @Override
  protected void buildModels() {
    List<ChannelItem> list = this.list;
    if (list != null)
      for (ChannelItem channelItem : list) {
        ChannelModel channelModel = new ChannelModel();
        channelModel.id(new Number[] { Integer.valueOf(channelItem.hashCode()) });
        String name = channelItem.getName();
        if (name == null)
          name = ""; 
        channelModel.name(name);
        channelModel.image(channelItem.getImage());
        channelModel.isLight(this.isLight);
        Boolean bool = channelItem.getNew();
        // A null new or selected flag is shown as false.
        channelModel.isNew((bool != null) ? bool.booleanValue() : false);
        channelModel.onClick(new ChannelClickAction(channelItem, this));
        bool = channelItem.getSelected();
        channelModel.isSelected((bool != null) ? bool.booleanValue() : false);
        channelModel.onSelectClick(new ChannelToggleAction(channelItem, this));
        add(channelModel);
      }  
  }
  
  public final List<ChannelItem> getList() {
    return this.list;
  }
  
  /**
   * Returns null rather than an empty list when no list is set. Otherwise it returns the channels
   * whose flag is exactly TRUE, so null and FALSE both count as unselected.
   */
  public final List<ChannelItem> getSelectedChannelsData() {
    List<ChannelItem> list = this.list;
    ArrayList<ChannelItem> selected;
    if (list != null) {
      selected = new ArrayList<>();
      for (ChannelItem channelItem : list) {
        if (Intrinsics.areEqual(channelItem.getSelected(), Boolean.valueOf(true)))
          selected.add(channelItem); 
      } 
    } else {
      selected = null;
    } 
    return selected;
  }
  
  public final void setData(List<ChannelItem> list, List<ChannelItem> favorite) {
    Intrinsics.checkNotNullParameter(list, "list");
    Intrinsics.checkNotNullParameter(favorite, "favorite");
    // Copy the selection state of each favorite onto the channel with the same id
    for (ChannelItem favoriteItem : favorite) {
      Iterator<ChannelItem> iterator = list.iterator();
      ChannelItem match = null;
      while (iterator.hasNext()) {
        ChannelItem channelItem = iterator.next();
        // Only the first channel with a matching id gets the favorite's flag, which may itself be
        // null. The channel objects in the caller's list are changed in place.
        if (channelItem.getId() == favoriteItem.getId()) {
          match = channelItem;
          break;
        } 
      } 
      if (match != null)
        match.setSelected(favoriteItem.getSelected()); 
    } 
    // Channels whose flag is not FALSE go first, and ties keep their input order: flags [false,
    // null, true] for A, B, C sort to B, C, A.
    this.list = CollectionsKt.sortedWith(list, new ListSortComparator<>());
    this.fullData = CollectionsKt.sortedWith(list, new FullDataSortComparator<>());
    requestModelBuild();
  }
  
  public final void setFilter(String filter) {
    List<ChannelItem> list;
    List<ChannelItem> fullData = this.fullData;
    if (filter != null && fullData != null) {
      Collection<ChannelItem> filtered = new ArrayList<>();
      for (ChannelItem channelItem : fullData) {
        String name = channelItem.getName();
        // Matching ignores case, so a filter of "news" keeps "World News". An empty filter keeps
        // every named channel, and a channel without a name never matches.
        boolean matches = (name != null) ? StringsKt.contains(name, filter, true) : false;
        if (matches)
          filtered.add(channelItem); 
      } 
      list = CollectionsKt.sortedWith(filtered, new FilteredSelectionComparator<>());
    } else if (fullData != null) {
      list = CollectionsKt.sortedWith(fullData, new SelectionComparator<>());
    } else {
      list = null;
    } 
    this.list = list;
    requestModelBuild();
  }
  
  public final void setList(List<ChannelItem> list) {
    // Unlike the other setters, this does not request a rebuild, so the change shows only on the
    // next build.
    this.list = list;
  }
  
  public final void setListener(ChannelActionListener listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.listener = listener;
  }
  
  public static interface ChannelActionListener {
    void onChannelSelectionChanged(List<ChannelItem> selectedChannels, ChannelItem channelItem);
    
    void onChannelClick(ChannelItem channelItem);
  }
}
