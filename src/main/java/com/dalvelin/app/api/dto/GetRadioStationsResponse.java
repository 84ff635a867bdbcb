/*
 * Holds a page of radio stations plus its meta block, which Gson fills from the "data" and "meta"
 * keys, and moves both through an Android Parcel. Each field is written behind an int presence
 * flag, and the station list also behind its size. GetRadioStationsResponseCreator reads exactly
 * that sequence and rebuilds the stations through RadioStationApi.CREATOR, so any change to one
 * side must be made on the other.
 */
package com.dalvelin.app.api.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvelin.app.radio.api.RadioMetaApi;
import com.dalvelin.app.radio.api.RadioStationApi;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GetRadioStationsResponse implements Parcelable {
  public static final Creator<GetRadioStationsResponse> CREATOR = new GetRadioStationsResponseCreator();
  
  @SerializedName("meta")
  private final RadioMetaApi meta;
  
  @SerializedName("data")
  private final List<RadioStationApi> radioStations;
  
  public GetRadioStationsResponse(RadioMetaApi meta, List<RadioStationApi> radioStations) {
    this.meta = meta;
    this.radioStations = radioStations;
  }
  
  public final List<RadioStationApi> getRadioStations() {
    return this.radioStations;
  }
  
  @Override
  public int describeContents() {
    return 0;
  }
  
  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof GetRadioStationsResponse))
        return false; 
      if (!Intrinsics.areEqual(this.meta, ((GetRadioStationsResponse)other).meta) || !Intrinsics.areEqual(this.radioStations, ((GetRadioStationsResponse)other).radioStations))
        return false; 
    } 
    return true;
  }
  
  @Override
  public int hashCode() {
    RadioMetaApi radioMetaApi = this.meta;
    int j = 0;
    // The hash is 31 times the meta hash plus the list hash, with null fields counting as 0, so
    // two responses with equal meta and the same stations in the same order hash alike.
    int i = ((radioMetaApi != null) ? radioMetaApi.hashCode() : 0) * 31;
    List<RadioStationApi> list = this.radioStations;
    if (list != null)
      j = list.hashCode(); 
    return i + j;
  }
  
  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("GetRadioStationsResponse(meta=");
    stringBuilder.append(this.meta);
    stringBuilder.append(", radioStations=");
    stringBuilder.append(this.radioStations);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    RadioMetaApi radioMetaApi = this.meta;
    if (radioMetaApi != null) {
      // A flag of 1 comes before meta's own parcel data; a null meta writes only 0.
      parcel.writeInt(1);
      radioMetaApi.writeToParcel(parcel, 0);
    } else {
      parcel.writeInt(0);
    } 
    List<RadioStationApi> list = this.radioStations;
    if (list != null) {
      // A present list is laid out as 1, its size, then each station in order, so three stations
      // write 1, 3 and three station records. Stations must be non-null because each one writes
      // itself.
      parcel.writeInt(1);
      parcel.writeInt(list.size());
      Iterator<RadioStationApi> iterator = list.iterator();
      while (iterator.hasNext())
        (iterator.next()).writeToParcel(parcel, 0); 
    } else {
      parcel.writeInt(0);
    } 
  }
  
  public static final class GetRadioStationsResponseCreator implements Parcelable.Creator<GetRadioStationsResponse> {
    @Override
    public final GetRadioStationsResponse createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "in");
      RadioMetaApi radioMetaApi;
      if (parcel.readInt() != 0) {
        radioMetaApi = RadioMetaApi.CREATOR.createFromParcel(parcel);
      } else {
        radioMetaApi = null;
      } 
      ArrayList<RadioStationApi> arrayList = null;
      if (parcel.readInt() != 0) {
        // The size read here drives a countdown loop that reads that many stations. A size of 0
        // leaves an empty list, while a 0 flag instead leaves the list null.
        int i = parcel.readInt();
        arrayList = new ArrayList<>(i);
        while (i != 0) {
          arrayList.add(RadioStationApi.CREATOR.createFromParcel(parcel));
          i--;
        } 
      } 
      return new GetRadioStationsResponse(radioMetaApi, arrayList);
    }
    
    @Override
    public final GetRadioStationsResponse[] newArray(int size) {
      return new GetRadioStationsResponse[size];
    }
  }
}
