// Stand-in for YcShareElement's ViewStateSaver: the Parcelable saver a ShareElementInfo carries; this one holds no state, so it writes nothing and reads back a fresh saver.
package com.hw.ycshareelement.transition;

import android.os.Parcel;
import android.os.Parcelable;

public class ViewStateSaver implements Parcelable {
    public static final Creator<ViewStateSaver> CREATOR = new Creator<ViewStateSaver>() {
        @Override
        public ViewStateSaver createFromParcel(Parcel in) {
            return new ViewStateSaver();
        }

        @Override
        public ViewStateSaver[] newArray(int size) {
            return new ViewStateSaver[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
