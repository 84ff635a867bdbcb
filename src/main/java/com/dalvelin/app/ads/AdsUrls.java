/*
 * Holds the two ad URLs, vastUrl and catFishUrl, as an immutable value, either of which may be
 * null. Equality, hash and text form are all derived from both fields.
 */
package com.dalvelin.app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class AdsUrls {
  private final String vastUrl;
  
  private final String catFishUrl;
  
  /**
   * Takes vastUrl first, which is the reverse of the GetAdsResponse constructor order, so code
   * copying between the two types must swap the argument positions.
   */
  public AdsUrls(String vastUrl, String catFishUrl) {
    this.vastUrl = vastUrl;
    this.catFishUrl = catFishUrl;
  }
  
  public final String getCatFishUrl() {
    return this.catFishUrl;
  }
  
  public final String getVastUrl() {
    return this.vastUrl;
  }
  
  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof AdsUrls))
        return false; 
      if (!Intrinsics.areEqual(this.vastUrl, ((AdsUrls)other).vastUrl) || !Intrinsics.areEqual(this.catFishUrl, ((AdsUrls)other).catFishUrl))
        return false; 
    } 
    return true;
  }
  
  @Override
  public int hashCode() {
    String str = this.vastUrl;
    int j = 0;
    // The hash is 31 times the vastUrl hash plus the catFishUrl hash, with null counting as 0;
    // vastUrl "a" (hash 97) with a null catFishUrl gives 3007.
    int i = ((str != null) ? str.hashCode() : 0) * 31;
    str = this.catFishUrl;
    if (str != null)
      j = str.hashCode(); 
    return i + j;
  }
  
  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("AdsUrls(vastUrl=");
    stringBuilder.append(this.vastUrl);
    stringBuilder.append(", catFishUrl=");
    stringBuilder.append(this.catFishUrl);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
