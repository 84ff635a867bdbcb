/*
 * Carries a single signed URL from a server reply, which Gson decodes from the "signed_url" key,
 * and passes it between Android components as a Parcelable holding just that one string.
 */
package com.dalvelin.app.api.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GetSignedTranslationResponse implements Parcelable {
  public static final Creator<GetSignedTranslationResponse> CREATOR = new GetSignedTranslationResponseCreator();
  @SerializedName(value = "signed_url")
  private final String signedUrl;
  
  public GetSignedTranslationResponse(String signedUrl) {
    this.signedUrl = signedUrl;
  }
  
  public final String getSignedUrl() {
    return this.signedUrl;
  }
  
  @Override
  public int describeContents() {
    return 0;
  }
  
  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof GetSignedTranslationResponse))
        return false; 
      if (!Intrinsics.areEqual(this.signedUrl, ((GetSignedTranslationResponse)other).signedUrl))
        return false; 
    } 
    return true;
  }
  
  @Override
  public int hashCode() {
    String str = this.signedUrl;
    int i;
    // The hash equals the URL's own String hash, or 0 when the URL is null, which matches equals
    // comparing only this field.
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
    stringBuilder.append("GetSignedTranslationResponse(signedUrl=");
    stringBuilder.append(this.signedUrl);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    // The parcel holds only this string; a null URL is written as null and readString returns it
    // as null.
    parcel.writeString(this.signedUrl);
  }
  
  public static final class GetSignedTranslationResponseCreator implements Parcelable.Creator<GetSignedTranslationResponse> {
    @Override
    public final GetSignedTranslationResponse createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "in");
      // Reads the one string that writeToParcel wrote, so adding a field means extending both
      // methods in the same order.
      return new GetSignedTranslationResponse(parcel.readString());
    }
    
    @Override
    public final GetSignedTranslationResponse[] newArray(int size) {
      return new GetSignedTranslationResponse[size];
    }
  }
}
