/*
 * Carries the ad URLs returned by the server, which Gson reads from JSON under the snake_case keys
 * on the fields, and moves them between Android components as a Parcelable. writeToParcel and
 * GetAdsResponseCreator.createFromParcel must agree on a fixed order, catFishUrl then vastUrl,
 * with no markers or lengths between the two strings.
 */
package com.dalvelin.app.api.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GetAdsResponse implements Parcelable {
  /**
   * Android finds this static field by the name CREATOR when it unparcels the type, so the field
   * must stay public and keep that name.
   */
  public static final Creator<GetAdsResponse> CREATOR = new GetAdsResponseCreator();
  @SerializedName(value = "cat_fish_url")
  private final String catFishUrl;
  
  @SerializedName(value = "vast_url")
  private final String vastUrl;
  
  public GetAdsResponse(String catFishUrl, String vastUrl) {
    this.catFishUrl = catFishUrl;
    this.vastUrl = vastUrl;
  }
  
  public final String getCatFishUrl() {
    return this.catFishUrl;
  }
  
  public final String getVastUrl() {
    return this.vastUrl;
  }
  
  @Override
  public int describeContents() {
    // Zero reports that the parcelled contents hold no file descriptors.
    return 0;
  }
  
  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof GetAdsResponse))
        return false; 
      if (!Intrinsics.areEqual(this.catFishUrl, ((GetAdsResponse)other).catFishUrl) || !Intrinsics.areEqual(this.vastUrl, ((GetAdsResponse)other).vastUrl))
        return false; 
    } 
    return true;
  }
  
  @Override
  public int hashCode() {
    String str = this.catFishUrl;
    int i = 0;
    int j = ((str != null) ? str.hashCode() : 0) * 31;
    str = this.vastUrl;
    if (str != null)
      i = str.hashCode(); 
    return j + i;
  }
  
  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("GetAdsResponse(catFishUrl=");
    stringBuilder.append(this.catFishUrl);
    stringBuilder.append(", vastUrl=");
    stringBuilder.append(this.vastUrl);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    // The order of writes here is the whole parcel layout; Parcel strings may be null, so a
    // missing URL comes back as null.
    parcel.writeString(this.catFishUrl);
    parcel.writeString(this.vastUrl);
  }
  
  public static final class GetAdsResponseCreator implements Parcelable.Creator<GetAdsResponse> {
    @Override
    public final GetAdsResponse createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "in");
      // Java evaluates arguments left to right, so the first string read becomes catFishUrl and
      // the second becomes vastUrl, which mirrors writeToParcel.
      return new GetAdsResponse(parcel.readString(), parcel.readString());
    }
    
    @Override
    public final GetAdsResponse[] newArray(int size) {
      return new GetAdsResponse[size];
    }
  }
}
