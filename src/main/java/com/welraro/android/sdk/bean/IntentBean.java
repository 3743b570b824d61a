/*
 * Parcelable holder for an array of intents, an extras bundle and a selected index. The parcel
 * constructor reads the fields in the same order writeToParcel writes them: the intents, then the
 * extras, then the index. Changing one order without the other corrupts the data.
 */
package com.welraro.android.sdk.bean;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class IntentBean implements Parcelable {

    private Intent[] intents;
    private Bundle extras;
    /**
     * The -1 initializer is always overwritten, because the only constructor reads the index from
     * the parcel.
     */
    private int selectedIndex = -1;

    public IntentBean(Parcel in) {
        Parcelable[] parcelables = in.readParcelableArray(Intent.class.getClassLoader());
        // readParcelableArray returns Parcelable[], so Arrays.copyOf turns it into an Intent[]; a
        // null array stays null.
        intents = parcelables != null ? Arrays.copyOf(parcelables, parcelables.length, Intent[].class) : null;
        extras = in.readParcelable(Bundle.class.getClassLoader());
        selectedIndex = in.readInt();
    }

    public static final Creator<IntentBean> CREATOR = new Creator<IntentBean>() {

        @Override
        public IntentBean createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public IntentBean[] newArray(int size) {
            return newIntentArray(size);
        }

        public IntentBean readFromParcel(Parcel in) {
            return new IntentBean(in);
        }

        public IntentBean[] newIntentArray(int size) {
            return new IntentBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelableArray(intents, flags);
        dest.writeParcelable(extras, flags);
        dest.writeInt(selectedIndex);
    }

}
