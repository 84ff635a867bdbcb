/*
 * Wraps a page of radio categories and its meta block, which Gson decodes from the "data" and
 * "meta" keys, and flattens both into an Android Parcel. writeToParcel writes a presence flag
 * before each field and a length before the list. The nested creator reads the same sequence back
 * and rebuilds each element with RadioCategoryApi.CREATOR, so the two methods must change
 * together.
 */
package com.dalvelin.app.api.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvelin.app.radio.api.RadioCategoryApi;
import com.dalvelin.app.radio.api.RadioMetaApi;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GetRadioCategoriesResponse implements Parcelable {
  public static final Creator<GetRadioCategoriesResponse> CREATOR = new GetRadioCategoriesResponseCreator();
  
  @SerializedName("data")
  private final List<RadioCategoryApi> categories;
  
  @SerializedName("meta")
  private final RadioMetaApi meta;
  
  public GetRadioCategoriesResponse(RadioMetaApi meta, List<RadioCategoryApi> categories) {
    this.meta = meta;
    this.categories = categories;
  }
  
  public final List<RadioCategoryApi> getCategories() {
    return this.categories;
  }
  
  @Override
  public int describeContents() {
    return 0;
  }
  
  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof GetRadioCategoriesResponse))
        return false; 
      if (!Intrinsics.areEqual(this.meta, ((GetRadioCategoriesResponse)other).meta) || !Intrinsics.areEqual(this.categories, ((GetRadioCategoriesResponse)other).categories))
        return false; 
    } 
    return true;
  }
  
  @Override
  public int hashCode() {
    RadioMetaApi radioMetaApi = this.meta;
    int j = 0;
    // Combines the two hashes as 31 times the meta hash plus the list hash, with nulls as 0;
    // List.hashCode depends on element order and on each element's hashCode.
    int i = ((radioMetaApi != null) ? radioMetaApi.hashCode() : 0) * 31;
    List<RadioCategoryApi> list = this.categories;
    if (list != null)
      j = list.hashCode(); 
    return i + j;
  }
  
  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("GetRadioCategoriesResponse(meta=");
    stringBuilder.append(this.meta);
    stringBuilder.append(", categories=");
    stringBuilder.append(this.categories);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    RadioMetaApi radioMetaApi = this.meta;
    if (radioMetaApi != null) {
      // A flag of 1 marks a present meta, and meta's own writeToParcel output follows inline; a
      // null meta writes only 0.
      parcel.writeInt(1);
      radioMetaApi.writeToParcel(parcel, 0);
    } else {
      parcel.writeInt(0);
    } 
    List<RadioCategoryApi> list = this.categories;
    if (list != null) {
      // A non-null list writes 1, then its size, then every element in order, and each element
      // must be non-null because it writes itself. For example, a null meta with two categories
      // gives the ints 0, 1, 2 followed by two category records.
      parcel.writeInt(1);
      parcel.writeInt(list.size());
      Iterator<RadioCategoryApi> iterator = list.iterator();
      while (iterator.hasNext())
        (iterator.next()).writeToParcel(parcel, 0); 
    } else {
      parcel.writeInt(0);
    } 
  }
  
  public static final class GetRadioCategoriesResponseCreator implements Parcelable.Creator<GetRadioCategoriesResponse> {
    @Override
    public final GetRadioCategoriesResponse createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "in");
      RadioMetaApi radioMetaApi;
      if (parcel.readInt() != 0) {
        radioMetaApi = RadioMetaApi.CREATOR.createFromParcel(parcel);
      } else {
        radioMetaApi = null;
      } 
      ArrayList<RadioCategoryApi> arrayList = null;
      // Null and empty lists stay distinct. A flag of 0 leaves the list null, while a flag of 1
      // with size 0 skips the loop and yields an empty ArrayList.
      if (parcel.readInt() != 0) {
        int i = parcel.readInt();
        arrayList = new ArrayList<>(i);
        while (i != 0) {
          arrayList.add(RadioCategoryApi.CREATOR.createFromParcel(parcel));
          i--;
        } 
      } 
      return new GetRadioCategoriesResponse(radioMetaApi, arrayList);
    }
    
    @Override
    public final GetRadioCategoriesResponse[] newArray(int size) {
      return new GetRadioCategoriesResponse[size];
    }
  }
}
