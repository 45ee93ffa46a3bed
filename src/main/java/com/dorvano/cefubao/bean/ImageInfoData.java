/*
 * Carries a picture's width and height as strings across Android parcels, so it can be put into an
 * Intent or Bundle.
 */
package com.dorvano.cefubao.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Size of a topic picture, kept as the strings received.
 */
public class ImageInfoData implements Parcelable {

    private String width;
    private String height;

    public ImageInfoData() {
    }

    /**
     * Reads in the same order writeToParcel writes, width then height; reordering only one side
     * would swap the two values.
     */
    private ImageInfoData(Parcel in) {
        width = in.readString();
        height = in.readString();
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(width);
        dest.writeString(height);
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances from a
     * parcel; newArray supplies typed arrays.
     */
    public static final Parcelable.Creator<ImageInfoData> CREATOR = new Parcelable.Creator<ImageInfoData>() {
        public ImageInfoData createFromParcel(Parcel in) {
            return new ImageInfoData(in);
        }

        public ImageInfoData[] newArray(int size) {
            return new ImageInfoData[size];
        }
    };
}
