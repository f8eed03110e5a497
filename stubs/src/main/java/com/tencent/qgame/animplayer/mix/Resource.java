// Stand-in for VAP's mix Resource: an image or text slot the animation asks the app to fill.
package com.tencent.qgame.animplayer.mix;

import android.graphics.Bitmap;

public class Resource {
    String tag;
    Bitmap bitmap;

    public Resource(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
