/*
 * Carries one gallery bucket (id, cover image, name and item count) between components as a
 * Parcelable. The parcel constructor and writeToParcel must keep the same field order.
 */
package com.fensalin.singlite.deprecate.mediapicker.photopicker.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** A media bucket of the device's gallery; ALL_ID stands for every bucket together. */
public class Album implements Parcelable {
    /**
     * Bucket ids are compared as strings, so this is the text form of −1; isAll is false for a
     * null id.
     */
    public static final String ALL_ID = String.valueOf(-1);

    private final String bucketId;
    private final Uri coverUri;
    private final String displayName;
    private long count;

    public Album(String bucketId, Uri coverUri, String displayName, long count) {
        this.bucketId = bucketId;
        this.coverUri = coverUri;
        this.displayName = displayName;
        this.count = count;
    }

    /**
     * Reads the fields in the order writeToParcel writes them; the two must change together.
     */
    protected Album(Parcel source) {
        bucketId = source.readString();
        coverUri = source.readParcelable(Uri.class.getClassLoader());
        displayName = source.readString();
        count = source.readLong();
    }

    public String getBucketId() {
        return bucketId;
    }

    public boolean isAll() {
        return ALL_ID.equals(bucketId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bucketId);
        dest.writeParcelable(coverUri, flags);
        dest.writeString(displayName);
        dest.writeLong(count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel source) {
            return new Album(source);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
}
