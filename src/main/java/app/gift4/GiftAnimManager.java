/*
 * Plays large gift animations one at a time, on a bound SVGA view or a bound video view. Callers
 * enqueue AnimTask objects. A worker thread started by the constructor polls the pending list
 * every 500 ms; while idle is true it takes the head, clears idle, tags the matching view with the
 * task and starts decoding or playback. Completion, error and missing-file paths end in
 * notifyFinished, which sets idle back to true and tells each listener. The view tag is how the
 * playback callbacks find the task that just ended and post its bundle events.
 */
package app.gift4;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import kotlin.Unit;

import com.bumptech.glide.Glide;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.views.WrapVapView;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.inter.IFetchResource;
import com.tencent.qgame.animplayer.mix.Resource;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;
import java.io.FileInputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.bean.item.GiftInfo;
import app.bean.item.GiftPlaceholder;
import app.bean.item.GiftTagInfo;
import app.eventbus.EventDispatcher;
import app.image2.ImageLoader;
import app.image2.ImageRequest;
import svga.SimpleSVGACallback;

import kotlin.jvm.functions.Function1;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class GiftAnimManager implements Runnable {

    private WrapVapView vapView;
    private SVGAImageView svgaView;
    private SVGAParser svgaParser;

    /**
     * pendingQueue holds AnimTask or GiftTagInfo items for the worker. bundleQueue holds only
     * "bundle" AnimTasks for the current user, and run reads only pendingQueue. Both are
     * synchronized lists because enqueue runs on caller threads while the worker removes items.
     */
    private List<Object> pendingQueue, bundleQueue;
    /**
     * stopped ends the worker loop. idle gates the worker: it is false from the moment a task
     * starts until notifyFinished. Both are written from callbacks and from stop, and read by the
     * worker thread.
     */
    private volatile boolean stopped = false, idle = true;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean started = false;
    /**
     * Guarded by this: addListener, stop and both notify methods lock this before touching the
     * list.
     */
    private ArrayList<AnimListener> listeners = new ArrayList<>();

    /**
     * onFinish receives the ended task's GiftInfo, or null when no task is known, and always a
     * null GiftPlaceholder from this class. onStep2 fires on each SVGA frame step and never for
     * video.
     */
    public interface AnimListener {
        void onFinish(GiftInfo info, GiftPlaceholder gift);

        void onStep2();
    }

    /**
     * Set as the callback of each newly bound SVGA view. On finish it hides and empties the view,
     * posts the bundle events of the task stored in the view tag, then frees the worker through
     * notifyFinished.
     */
    private class SvgaCallback extends SimpleSVGACallback {
        private final SVGAImageView view;

        public SvgaCallback(SVGAImageView view) {
            this.view = view;
        }

        @Override
        public void onFinished() {
            // Without a view there is no tag to read, so listeners get a null task.
            if (view == null) {
                notifyFinished(null);
                return;
            }
            view.setVisibility(View.GONE);
            view.setImageDrawable(null);
            AnimTask task = (AnimTask) view.getTag();
            if (task != null) {
                for (EventDispatcher.Event e : task.bundleItems) {
                    EventDispatcher.getInstance().post(e);
                }
            }
            notifyFinished(task);
        }

        @Override
        public void onStep(int frame, double percentage) {
            notifyStep();
        }
    }

    /**
     * Builds the handler for one SVGA decode. On success it turns task.extras into dynamic texts
     * and images under their keys, wraps them with the parsed video in a drawable, shows the view
     * and starts it. On error it only calls notifyFinished, so a failed decode still frees the
     * worker.
     */
    private SVGAParser.ParseCompletion parseCompletion(final AnimTask task, final SVGAImageView view) {
        return new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable;
                if (task.extras != null) {
                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                    // Width in pixels used for name layouts and truncation. This first pass reads
                    // username_length before any text is built, because HashMap order is undefined
                    // and every name key needs the value. The value must be an Integer or the cast
                    // throws.
                    int uname_length = 120;
                    for (String key : task.extras.keySet()) {
                        if (key.equals("username_length")) {
                            Object value = task.extras.get(key);
                            uname_length = (int) value;
                        }
                    }
                    for (String key : task.extras.keySet()) {
                        Object value = task.extras.get(key);
                        if (key.equals("username_length")) {
                            continue;
                        } else if (key.equals("text") || key.equals("username1") || key.equals("username2") || key.equals("title")
                                || key.equals("usernick1") || key.equals("usernick2") || key.equals("name1") || key.equals("name2")) {
                            String str = (String) value;
                            switch (key) {
                                case "username1":
                                case "name1":
                                case "username2":
                                case "name2":
                                    if (str != null) {
                                        TextPaint textPaint = new TextPaint();
                                        textPaint.setColor(Color.WHITE);
                                        textPaint.setTextSize(24);
                                        float textWidth = textPaint.measureText(str);
                                        float dotWidth = textPaint.measureText("...");
                                        // A name is shortened when it is wider than the limit or
                                        // is 10 chars or longer. The loop drops at least one char,
                                        // keeps dropping until the rest fits beside the dots, caps
                                        // the rest at 7 chars and adds "...". Example: a narrow
                                        // "abcdefghij" becomes "abcdefghi", is cut to "abcdefg"
                                        // and is shown as "abcdefg...".
                                        if (textWidth > uname_length || str.length() >= 10) {
                                            float maxTextWidth = uname_length - dotWidth;
                                            do {
                                                str = str.substring(0, str.length() - 1);
                                            } while (textPaint.measureText(str) > maxTextWidth);
                                            if (str.length() > 7) {
                                                str = str.substring(0, 7);
                                            }
                                            str += "...";
                                        }
                                        dynamicEntity.setDynamicText(new StaticLayout(str, textPaint, uname_length, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true), key);
                                    }
                                    break;
                                case "usernick1":
                                case "usernick2":
                                    if (str != null) {
                                        TextPaint textPaint = new TextPaint();
                                        textPaint.setColor(Color.WHITE);
                                        textPaint.setTextSize(22);
                                        float textWidth = textPaint.measureText(str);
                                        float dotWidth = textPaint.measureText("..");
                                        // Same scheme as the names, but at size 22 with "..". It
                                        // is triggered at 7 chars or more and caps at 5, so
                                        // "abcdefg" becomes "abcde..".
                                        if (textWidth > uname_length || str.length() >= 7) {
                                            float maxTextWidth = uname_length - dotWidth;
                                            do {
                                                str = str.substring(0, str.length() - 1);
                                            } while (textPaint.measureText(str) > maxTextWidth);
                                            if (str.length() > 5) {
                                                str = str.substring(0, 5);
                                            }
                                            str += "..";
                                        }
                                        dynamicEntity.setDynamicText(new StaticLayout(str, textPaint, uname_length, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true), key);
                                    }
                                    break;
                                case "title":
                                    if (str != null) {
                                        TextPaint textPaint = new TextPaint();
                                        textPaint.setColor(Color.WHITE);
                                        textPaint.setTextSize(26.0f);
                                        // Titles and the text key are not truncated; StaticLayout
                                        // wraps them centered within 550 pixels.
                                        dynamicEntity.setDynamicText(new StaticLayout(str, textPaint, 550, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true), key);
                                    }
                                    break;
                                case "text":
                                    if (str != null) {
                                        TextPaint textPaint = new TextPaint();
                                        textPaint.setColor(Color.WHITE);
                                        textPaint.setTextSize(43.0f);
                                        textPaint.setTypeface(Typeface.createFromAsset(App.getInstance().getAssets(), "fonts/sfu_clearface_black.ttf"));
                                        dynamicEntity.setDynamicText(new StaticLayout(str, textPaint, 550, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true), key);
                                    }
                                    break;
                            }

                        } else if (key.equals("mig1")) {
                            // The value must be an Integer resource id.
                            int resId = (int) value;
                            Bitmap bmp = BitmapFactory.decodeResource(App.getInstance().getResources(), resId, null);
                            dynamicEntity.setDynamicImage(bmp, key);
                        } else {
                            String str = (String) value;
                            Bitmap bmp = null;
                            // A synchronous load is tried first. On failure the URL string itself
                            // is handed to the entity to load. An empty or null string gets the
                            // default avatar drawable instead.
                            try {
                                bmp = ImageLoader.getInstance().loadBitmap(new ImageRequest.Builder().setUrl(str).build());
                            } catch (Exception e) {
                                bmp = null;
                            }
                            if (bmp != null) {
                                dynamicEntity.setDynamicImage(bmp, key);
                            } else if (!TextUtils.isEmpty(str)) {
                                dynamicEntity.setDynamicImage(str, key);
                            } else {
                                dynamicEntity.setDynamicImage(BitmapFactory.decodeResource(App.getInstance().getResources(), R.drawable.login_ic_hp_nor), key);
                            }
                        }
                    }
                    drawable = new SVGADrawable(videoItem, dynamicEntity);
                } else {
                    drawable = new SVGADrawable(videoItem);
                }
                view.setVisibility(View.VISIBLE);
                view.setImageDrawable(drawable);
                view.startAnimation();
                AnimTask t = (AnimTask) view.getTag();
            }

            @Override
            public void onError() {
                notifyFinished(task);
            }
        };
    }

    /**
     * idle is set before the listeners run, so the worker can take the next task even if a
     * listener throws. The listener loop holds the lock on this, which addListener and stop share.
     */
    private void notifyFinished(final AnimTask task) {
        idle = true;
        synchronized (this) {
            for (AnimListener al : listeners) {
                al.onFinish(task == null ? null : task.info, null);
            }
        }
    }

    private void notifyStep() {
        synchronized (this) {
            for (AnimListener al : listeners) {
                al.onStep2();
            }
        }
    }

    private boolean isIdle() {
        return idle;
    }

    public void enqueue(final Object tag) {
        enqueue(tag, false);
    }

    /**
     * Routes an item. A "bundle" AnimTask never reaches the play queue: it is kept in bundleQueue
     * only when its ownerId equals the current user id, and is dropped otherwise. Anything else,
     * GiftTagInfo included, goes to pendingQueue. emergent puts the item at the head so it plays
     * next; two emergent calls in a row play in reverse order.
     */
    public void enqueue(final Object tag, boolean emergent) {
        if (tag instanceof AnimTask) {
            AnimTask t = (AnimTask) tag;
            if ("bundle".equals(t.type)) {
                if (t.ownerId == App.getInstance().getUserId()) {
                    if (emergent) {
                        bundleQueue.add(0, tag);
                    } else {
                        bundleQueue.add(tag);
                    }
                }
                return;
            }
        }
        if (emergent) {
            pendingQueue.add(0, tag);
        } else {
            pendingQueue.add(tag);
        }
    }

    /**
     * Starts the worker at once, so each instance owns one polling thread until stop is called.
     */
    public GiftAnimManager() {
        pendingQueue = Collections.synchronizedList(new ArrayList<>());
        bundleQueue = Collections.synchronizedList(new ArrayList<>());
        new Thread(this, "BigGiftManager-SVGA-VAP").start();
    }

    /**
     * Binding the same view again does nothing, which keeps its parser and callback. A different
     * view gets a new parser and its own callback.
     */
    public void bindSvgaView(SVGAImageView view) {
        if (view == svgaView) {
            return;
        }
        svgaParser = new SVGAParser(App.getInstance());
        svgaView = view;
        svgaView.setCallback(new SvgaCallback(svgaView));
    }


    /**
     * Routes the complete, destroy and failure ends into notifyFinished, so any of them frees the
     * worker. Only onVideoComplete posts the task's bundle events.
     */
    public void bindVapView(WrapVapView view) {
        if (view == vapView) {
            return;
        }
        vapView = view;
        vapView.setScaleType(ScaleType.CENTER_CROP);
        vapView.setAnimListener(new IAnimListener() {
            @Override
            public boolean onVideoConfigReady(AnimConfig animConfig) {
                return true;
            }

            @Override
            public void onVideoStart() {
                AnimTask t = (AnimTask) vapView.getTag();

            }

            @Override
            public void onVideoRender(int i, AnimConfig animConfig) {

            }

            @Override
            public void onVideoComplete() {
                // With no view there is no tag, so listeners get a null task.
                if (vapView == null)
                    notifyFinished(null);
                else {
                    AnimTask t = (AnimTask) vapView.getTag();
                    if (t != null) {
                        for (EventDispatcher.Event e : t.bundleItems) {
                            EventDispatcher.getInstance().post(e);
                        }
                    }
                    notifyFinished(t);
                }
            }

            @Override
            public void onVideoDestroy() {
                AnimTask t = vapView != null ? (AnimTask) vapView.getTag() : null;
                notifyFinished(t);
            }

            @Override
            public void onFailed(int i, String s) {
                AnimTask t = vapView != null ? (AnimTask) vapView.getTag() : null;
                notifyFinished(t);
            }
        });
    }

    /**
     * Counts only items waiting in pendingQueue; the task now playing and bundleQueue are not
     * included.
     */
    public int getQueueSize() {
        return pendingQueue.size();
    }

    public void addListener(AnimListener listener) {
        synchronized (this) {
            listeners.add(listener);
        }
    }

    /**
     * Queued items and listeners are cleared before the views stop, so any finish callback raised
     * by these stops reaches no listener. The worker sees stopped within one 500 ms sleep and
     * exits. Nothing here restarts it, so items enqueued later do not play.
     */
    public void stop() {
        started = false;
        stopped = true;
        pendingQueue.clear();
        synchronized (this) {
            listeners.clear();
        }
        if (svgaView != null) {
            svgaView.stopAnimation(true);
        }
        if (vapView != null) {
            vapView.stopPlay();
        }
    }

    /**
     * An exception while starting a task drops that task and resets idle, so the worker keeps
     * going. That includes a bad URL, a
     * missing file for FileInputStream, or a task type with no matching case.
     */
    @Override
    public void run() {
        try {
            while (!stopped) {
                try {
                // Only one task plays at a time: a new one is taken only while idle is true.
                if (pendingQueue.size() > 0 && isIdle()) {
                    Object pt = pendingQueue.remove(0);
                    if (pt instanceof GiftTagInfo) {
                        GiftTagInfo t = (GiftTagInfo) pt;
                    } else if (pt instanceof AnimTask) {
                        AnimTask t = (AnimTask) pt;
                        if ("svga".equals(t.type)) {
                            // With no SVGA view bound, the task is removed without playing and
                            // idle stays true.
                            if (svgaView != null) {
                                idle = false;
                                svgaView.setTag(t);
                                // inAssets wins over isUrl. Otherwise path is a URL or a local
                                // file, and t.key as text is passed along with the stream.
                                if (t.inAssets) {
                                    svgaParser.decodeFromAssets(t.path, parseCompletion(t, svgaView), null);
                                } else {
                                    if (t.isUrl) {
                                        svgaParser.decodeFromURL(new URL(t.path), parseCompletion(t, svgaView), null);
                                    } else {
                                        svgaParser.decodeFromInputStream(new FileInputStream(t.path), t.key + "", parseCompletion(t, svgaView), true, null, null);
                                    }
                                }
                            }
                        } else if ("mp4".equals(t.type)) {
                            if (vapView != null) {
                                idle = false;
                                vapView.setTag(t);
                                // A new fetcher is set for each task, so its lookups read this
                                // task's extras using each resource tag as the key.
                                vapView.setFetchResource(new IFetchResource() {
                                    @Override
                                    public void fetchImage(final Resource resource, final Function1<? super Bitmap, Unit> callback) {
                                        final String tag = resource.getTag();
                                        final String url = (String) t.extras.get(tag);
                                        // Loads the bitmap with Glide. A failed load hands the
                                        // player the default avatar drawable instead, so the frame
                                        // still gets an image.
                                        Glide.with(App.getInstance()).asBitmap().load(url)
                                                .into(new SimpleTarget<Bitmap>() {
                                                    @Override
                                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                        if (resource == null) {
                                                            resource = BitmapFactory.decodeResource(App.getInstance().getResources(), R.drawable.login_ic_hp_nor);
                                                        }
                                                        if (resource != null) {
                                                            callback.invoke(resource);
                                                        }
                                                    }

                                                    @Override
                                                    public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
                                                        super.onLoadFailed(errorDrawable);
                                                        Bitmap bitmap = BitmapFactory.decodeResource(App.getInstance().getResources(), R.drawable.login_ic_hp_nor);
                                                        if (bitmap != null) {
                                                            callback.invoke(bitmap);
                                                        }
                                                    }
                                                });
                                    }

                                    @Override
                                    public void fetchText(Resource resource, Function1<? super String, Unit> callback) {
                                        final String tag = resource.getTag();
                                        final String username = (String) t.extras.get(tag);
                                        // An empty or missing name falls back to the app name
                                        // string.
                                        callback.invoke(TextUtils.isEmpty(username) ? App.getLocalizedString(io.agora.rtc.R.string.app_name) : username);
                                    }

                                    @Override
                                    public void releaseResource(List<Resource> list) {
                                        for (Resource r : list) {
                                        }
                                    }
                                });
                                if (t.inAssets) {
                                    vapView.startPlay(App.getInstance().getAssets(), t.path);
                                } else {
                                    File file = new File(t.path);
                                    // A missing file ends the task at once so that idle is reset.
                                    if (file.exists()) {
                                        vapView.startPlay(file);
                                    } else {
                                        notifyFinished(t);
                                    }
                                }
                            }
                        }
                    }

                }
                } catch (Exception e) {
                    notifyFinished(null);
                }
                // Polls every 500 ms. An interrupt during the sleep reaches the outer catch and
                // ends the thread.
                Thread.sleep(500);
            }
        } catch (Exception e) {
            // halt
        }
    }

    /**
     * type selects the path: "svga", "mp4" or "bundle". Any other type is removed from the queue
     * without playing, and idle stays true. path is an asset path when inAssets is set, else a URL
     * when isUrl is set, else a file path. bundleItems are posted when playback completes.
     */
    public static class AnimTask {
        public int priority;
        public String type;
        public boolean inAssets, isUrl;
        public int key;
        public String path;
        public GiftInfo info;
        public HashMap<String, Object> extras;
        public int ownerId;
        public ArrayList<EventDispatcher.Event> bundleItems = new ArrayList<>();

        /**
         * Creates extras on first use, so a task with no put calls keeps extras null and plays
         * without dynamic content.
         */
        public void put(String key, Object value) {
            if (extras == null) {
                extras = new HashMap<>();
            }
            extras.put(key, value);
        }
    }
}
