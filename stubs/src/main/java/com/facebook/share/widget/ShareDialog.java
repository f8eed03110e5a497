// Stand-in for the Facebook SDK's ShareDialog: a share is taken at once as posted (nothing leaves the device) and the
// registered callback is told; a photo share without a picture fails as Facebook's would.
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;

import java.util.UUID;

public class ShareDialog {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    public void show(ShareContent content) {
        Log.i("ShareDialog", "share " + content.getClass().getSimpleName());
        boolean missingPhoto = false;
        if (content instanceof SharePhotoContent) {
            for (SharePhoto photo : ((SharePhotoContent) content).getPhotos()) {
                missingPhoto |= photo.getBitmap() == null;
            }
        }
        boolean failed = missingPhoto;
        main.post(() -> {
            if (callback == null) {
                return;
            }
            if (failed) {
                callback.onError(new FacebookException("SharePhoto has no bitmap"));
            } else {
                callback.onSuccess(new Sharer.Result(UUID.randomUUID().toString()));
            }
        });
    }
}
