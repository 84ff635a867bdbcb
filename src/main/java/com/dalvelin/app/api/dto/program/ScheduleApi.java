/*
 * Holds one schedule entry, a name and a start value, which Gson decodes from the "name" and
 * "start_at" keys. There are no setters and no explicit constructor, so outside Gson the fields
 * keep null and 0.
 */
package com.dalvelin.app.api.dto.program;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleApi {
  @SerializedName(value = "name")
  private String name;
  
  @SerializedName(value = "start_at")
  private long startAt;
  
  public final String getName() {
    return this.name;
  }
  
  public final long getStartAt() {
    return this.startAt;
  }
  
  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof ScheduleApi))
        return false; 
      if (!Intrinsics.areEqual(this.name, ((ScheduleApi)other).name) || this.startAt != ((ScheduleApi)other).startAt)
        return false; 
    } 
    return true;
  }
  
  @Override
  public int hashCode() {
    String str = this.name;
    int i;
    if (str != null) {
      i = str.hashCode();
    } else {
      i = 0;
    } 
    // Long.hashCode folds the 64-bit start into an int by XOR of the high and low halves; a null
    // name with startAt 5 hashes to 0*31 + 5 = 5.
    return i * 31 + Long.hashCode(this.startAt);
  }
  
  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("ScheduleApi(name=");
    stringBuilder.append(this.name);
    stringBuilder.append(", startAt=");
    stringBuilder.append(this.startAt);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
