/*
 * Wraps a single non-null search term as a value object whose equality, hash and text form depend
 * only on that term.
 */
package com.dalvelin.app.channel;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelLastSearch {
  private final String term;
  
  public ChannelLastSearch(String term) {
    // Rejects a null term with an exception at construction, so getTerm never returns null.
    Intrinsics.checkNotNullParameter(term, "term");
    this.term = term;
  }
  
  public final String getTerm() {
    return this.term;
  }
  
  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof ChannelLastSearch))
        return false; 
      if (!Intrinsics.areEqual(this.term, ((ChannelLastSearch)other).term))
        return false; 
    } 
    return true;
  }
  
  @Override
  public int hashCode() {
    // Instances with equal terms hash to the term's String hash; for example, the term "a" gives
    // 97.
    String str = this.term;
    int i;
    if (str != null) {
      i = str.hashCode();
    } else {
      i = 0;
    } 
    return i;
  }
  
  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("ChannelLastSearch(term=");
    stringBuilder.append(this.term);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
