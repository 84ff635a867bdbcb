/*
 * Lists the selectable channel grid layouts, each of which pairs a drawable resource for its icon
 * with a span count of 2 or 3.
 */
package com.dalvelin.app.channel;

import com.dalvelin.app.R;

public enum ChannelGrid {
  GRID_2(0, R.drawable.channel_grid_2, 2),
  GRID_3(1, R.drawable.channel_grid_3, 3),
  ;
  
  private final int iconRes;
  
  private final int spanCount;
  
  // the index argument is accepted but not stored
  ChannelGrid(int index, int iconRes, int spanCount) {
    this.iconRes = iconRes;
    this.spanCount = spanCount;
  }
  
  public final int getIconRes() {
    return this.iconRes;
  }
  
  public final int getSpanCount() {
    return this.spanCount;
  }
}
