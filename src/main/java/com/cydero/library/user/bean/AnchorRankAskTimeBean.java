/*
 * Maps a JSON object keyed "1" and "2" onto two string fields through Gson @SerializedName, since
 * those keys cannot be Java field names.
 */
package com.cydero.library.user.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AnchorRankAskTimeBean implements Serializable {

  @SerializedName("1") private String firstValue;
  @SerializedName("2") private String secondValue;
  public String getFirstValue() {
    return firstValue;
  }
  public void setFirstValue(String first) {
    this.firstValue = first;
  }
  public String getSecondValue() {
    return secondValue;
  }
  public void setSecondValue(String second) {
    this.secondValue = second;
  }
 
}
