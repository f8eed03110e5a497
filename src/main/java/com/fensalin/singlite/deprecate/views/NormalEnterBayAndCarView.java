/*
 * Shows queued entrance effects one at a time, playing each on either the SVGA view or the VAP
 * view. addGiftCar feeds an unbounded queue. A worker thread started in onFinishInflate takes one
 * item whenever the ready flag is open and hands it to a main-looper handler. handleMessage starts
 * playback and a 500 ms slide-in. The slide's end schedules a 400 ms fade 2100 ms later. The
 * fade's end hides the player, reopens the ready flag and notifies the end listener. release,
 * triggered by the lifecycle observer, stops the worker.
 */
package com.fensalin.singlite.deprecate.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import app.bean.item.GiftTagInfo;
import app.databinding.EffectWindowBinding;
import app.gift4.GiftAnimManager;
import analytics.BayWindowNotifier;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.bean.user.UserModel;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class NormalEnterBayAndCarView extends ConstraintLayout implements Runnable, Handler.Callback {
    public static final Companion Companion = new Companion(null);
    public static final int MAX_ITEMS = 8;
    /**
     * Pending items in arrival order; run is the only place that takes from it, and release
     * empties it.
     */
    private final LinkedBlockingQueue<Object> queue;
    /**
     * Lazy, so onAttachedToWindow can test isInitialized and register the DestroyObserver at most
     * once per view.
     */
    private final Lazy<LifecycleEventObserver> lifecycleEventObserver;
    private EffectWindowBinding binding;
    private Handler mHandler;
    private AlphaAnimation alphaAnimation;
    private TranslateAnimation translateAnimation;

    /**
     * Item now on screen; written by the worker thread and cleared on the main thread by the fade
     * end or by release.
     */
    private Object current;
    private BayWindowNotifier manager;
    private NormalEnterBayAndCarView.OnAniEndListener aniEndListener;
    /**
     * Volatile because release writes it on the main thread while the worker loop reads it.
     */
    private volatile boolean stopped;
    /**
     * Gate between the worker and the animations: true means nothing is on screen. The worker sets
     * it false before each take, and the fade end sets it true, so at most one item is shown at a
     * time.
     */
    private volatile boolean ready;
    private Thread thread;

    /**
     * Starting with ready true lets the worker take the first queued item without waiting for any
     * animation.
     */
    public NormalEnterBayAndCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNull(context);
        this.ready = true;
        this.queue = new LinkedBlockingQueue<>();
        this.lifecycleEventObserver = LazyKt.lazy(new ObserverProvider(this));
    }

    public NormalEnterBayAndCarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNull(context);
        this.ready = true;
        this.queue = new LinkedBlockingQueue<>();
        this.lifecycleEventObserver = LazyKt.lazy(new ObserverProvider(this));
    }

    /**
     * Builds a fresh 400 ms fade from opaque to transparent for each item. Type 1 targets the SVGA
     * view and any other type targets the VAP view. The fade's end stops and hides that view and
     * opens the gate for the next item.
     */
    private void setupAlphaAnimation(int type) {
        this.alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
        AlphaAnimation created = this.alphaAnimation;
        AlphaAnimation animation;
        if (created == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alphaAnimation");
            animation = null;
        } else {
            animation = created;
        }

        animation.setDuration(400L);
        created = this.alphaAnimation;
        if (created == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alphaAnimation");
            animation = null;
        } else {
            animation = created;
        }

        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // Skips the cleanup when the gate is already open, as it is after the worker was
                // interrupted.
                if (!ready) {
                    EffectWindowBinding binding;
                    if (type == 1) {
                        binding = NormalEnterBayAndCarView.this.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            binding = null;
                        }

                        binding.svgaImage.stopAnimation(true);
                        binding = NormalEnterBayAndCarView.this.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            binding = null;
                        }

                        binding.svgaImage.setVisibility(View.GONE);
                    } else {
                        binding = NormalEnterBayAndCarView.this.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            binding = null;
                        }

                        binding.vapView.stopPlay();
                        binding = NormalEnterBayAndCarView.this.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            binding = null;
                        }

                        binding.vapView.setVisibility(View.GONE);
                    }

                    // Clearing current and opening the gate lets the worker take the next item on
                    // its next 500 ms poll; the listener runs after that.
                    current = null;
                    ready = true;
                    OnAniEndListener aniEndListener = NormalEnterBayAndCarView.this.aniEndListener;
                    if (aniEndListener != null) {
                        aniEndListener.onEnd();
                    }
                }

            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Builds the slide used for each item. It moves the target from one of its own widths to the
     * right (relative-to-self x 1.0) to its laid-out place, with y fixed, over 500 ms; its end
     * schedules the fade.
     */
    private void setupTranslateAnimation(final int type) {
        this.translateAnimation = new TranslateAnimation(1, 1.0F, 1, 0.0F, 0, 0.0F, 0, 0.0F);
        TranslateAnimation created = this.translateAnimation;
        TranslateAnimation animation;
        if (created == null) {
            Intrinsics.throwUninitializedPropertyAccessException("translateAnimationEndToMiddle");
            animation = null;
        } else {
            animation = created;
        }

        animation.setDuration(500L);
        created = this.translateAnimation;
        if (created == null) {
            Intrinsics.throwUninitializedPropertyAccessException("translateAnimationEndToMiddle");
            animation = null;
        } else {
            animation = created;
        }

        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationRepeat(Animation animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
            }

            public void onAnimationStart(Animation animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
            }

            public void onAnimationEnd(Animation animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
                // Example: a slide ending at uptime 10000 ms schedules the fade for 12100 ms. One
                // item therefore takes 500 + 2100 + 400 = 3000 ms on screen, plus up to 500 ms
                // before the worker polls again.
                long at = SystemClock.uptimeMillis() + (long) 2100;
                Handler handler = mHandler;
                if (handler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mHandler");
                    handler = null;
                }

                // Fade out after the item has stayed in the middle for a while
                handler.postAtTime(() -> startAlpha(type, NormalEnterBayAndCarView.this), at);
            }

            // Runs on the main looper and reads alphaAnimation when it runs; startEnterAnimation
            // built that fade for the same type as the slide.
            private static void startAlpha(int type, NormalEnterBayAndCarView view) {
                Intrinsics.checkNotNullParameter(view, "this$0");
                AlphaAnimation animation = null;
                EffectWindowBinding binding;
                if (type == 1) {
                    binding = view.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        binding = null;
                    }

                    View target = binding.svgaImage;
                    AlphaAnimation alpha = view.alphaAnimation;
                    if (alpha == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("alphaAnimation");
                    } else {
                        animation = alpha;
                    }

                    target.startAnimation(animation);
                } else {
                    binding = view.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        binding = null;
                    }

                    View target = binding.vapView;
                    AlphaAnimation alpha = view.alphaAnimation;
                    if (alpha == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("alphaAnimation");
                    } else {
                        animation = alpha;
                    }

                    target.startAnimation(animation);
                }

            }
        });
    }

    /**
     * Rebuilds both animations so their listeners capture this item's type, then starts the slide
     * on the matching view: 1 for SVGA, 2 for VAP.
     */
    private void startEnterAnimation(int type) {
        this.setupTranslateAnimation(type);
        this.setupAlphaAnimation(type);
        EffectWindowBinding binding;
        View target;
        if (type == 1) {
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                binding = null;
            }

            target = binding.svgaImage;
            TranslateAnimation translate = this.translateAnimation;
            TranslateAnimation animation = translate;
            if (translate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("translateAnimationEndToMiddle");
                animation = null;
            }

            target.startAnimation(animation);
        } else {
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                binding = null;
            }

            target = binding.vapView;
            TranslateAnimation translate = this.translateAnimation;
            TranslateAnimation animation = translate;
            if (translate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("translateAnimationEndToMiddle");
                animation = null;
            }

            target.startAnimation(animation);
        }

    }

    /**
     * Runs on the main thread for each item the worker dequeues. A GiftTagInfo plays its tag as
     * SVGA. An AnimTask plays its path as SVGA or as a VAP file. A null tag or path fails the
     * not-null check and throws.
     */
    public boolean handleMessage(Message msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Object obj = msg.obj;
        String path;
        EffectWindowBinding binding;
        if (obj instanceof GiftTagInfo) {
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                binding = null;
            }

            binding.svgaImage.setVisibility(View.VISIBLE);
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                binding = null;
            }

            WrapSVGAImageView svgaImage = binding.svgaImage;
            GiftTagInfo tagInfo = (GiftTagInfo) obj;
            path = tagInfo != null ? tagInfo.getTag() : null;
            Intrinsics.checkNotNull(path);
            svgaImage.startPlay(path);
            this.startEnterAnimation(1);
        } else if (obj instanceof GiftAnimManager.AnimTask) {
            GiftAnimManager.AnimTask animTask = (GiftAnimManager.AnimTask) obj;
            // Case-sensitive compare (ignoreCase false); a null type does not match, so it falls
            // to the VAP branch.
            if (StringsKt.equals(animTask != null ? animTask.type : null, "svga", false)) {
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    binding = null;
                }

                binding.svgaImage.setVisibility(View.VISIBLE);
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    binding = null;
                }

                WrapSVGAImageView svgaImage = binding.svgaImage;
                path = animTask != null ? animTask.path : null;
                Intrinsics.checkNotNull(path);
                svgaImage.startPlay(path);
                this.startEnterAnimation(1);
            } else {
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    binding = null;
                }

                binding.vapView.setVisibility(View.VISIBLE);
                path = animTask != null ? animTask.path : null;
                Intrinsics.checkNotNull(path);
                File file = new File(path);
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    binding = null;
                }

                binding.vapView.startPlay(file);
                this.startEnterAnimation(2);
            }
        }

        // True marks the message as handled.
        return true;
    }

    /**
     * Registers the destroy observer with the nearest view-tree lifecycle owner. Once the lazy
     * value exists, later attaches skip this. If no owner is found, nothing is created, so a later
     * attach tries again.
     */
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!lifecycleEventObserver.isInitialized()) {
            LifecycleOwner viewOwner = ViewTreeLifecycleOwner.get((View) this);
            if (viewOwner != null) {
                Lifecycle lifecycle = viewOwner.getLifecycle();
                if (lifecycle != null) {
                    lifecycle.addObserver(lifecycleEventObserver.getValue());
                }
            }
        }
    }

    /**
     * Clears only this layout's own animation; the worker thread keeps running until release.
     */
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        System.out.print((Object) "onDetachedFromWindow");
        this.clearAnimation();
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
        // Main-looper handler, so handleMessage and the posted fades run on the UI thread even
        // though the worker thread sends the messages.
        this.mHandler = new Handler(Looper.getMainLooper(), (Handler.Callback) this);
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), R.layout.enter_bay_window_and_car_normal, this, true);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.f…d_car_normal, this, true)");
        this.binding = (EffectWindowBinding) inflated;
        EffectWindowBinding stored = this.binding;
        EffectWindowBinding binding;
        if (stored == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            binding = null;
        } else {
            binding = stored;
        }

        // Both players start hidden; handleMessage shows the one an item uses, and the fade end
        // hides it again.
        binding.svgaImage.setVisibility(View.GONE);
        stored = this.binding;
        if (stored == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            binding = null;
        } else {
            binding = stored;
        }

        binding.vapView.setVisibility(View.GONE);
        stored = this.binding;
        if (stored == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            binding = null;
        } else {
            binding = stored;
        }

        binding.vapView.setAnimListener(new AnimListener());
        // Started last, because the worker sends to mHandler and handleMessage uses binding, and
        // both must exist first.
        Thread worker = new Thread((Runnable) this, "NormalEnterBayAndCar");
        this.thread = worker;
        Intrinsics.checkNotNull(worker);
        worker.start();
    }

    public void run() {
        try {
            while(!stopped) {
                if (ready) {
                    // Closing the gate before take stops a second take until the fade reopens it;
                    // take blocks this thread while the queue is empty.
                    ready = false;

                    try {
                        current = queue.take();
                        if (current != null) {
                            Message msg = Message.obtain();
                            msg.obj = current;
                            Handler handler = mHandler;
                            if (handler == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mHandler");
                                handler = null;
                            }

                            handler.sendMessage(msg);
                        }
                    } catch (InterruptedException ie) {
                        Log.w("NormalEnterBayAndCar", Thread.currentThread().getName() + " was interrupted");
                        stopped = true;
                        ready = true;
                    }
                }

                // Polls the gate every 500 ms; an interrupt during this sleep reaches the outer
                // catch and also ends the thread.
                Thread.sleep(500L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setOnAniEndListener(OnAniEndListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.aniEndListener = listener;
    }

    /**
     * Callable from any thread; put never waits on this unbounded queue, and rethrow passes a
     * checked exception through undeclared.
     */
    public final void addGiftCar(Object giftCar) {
        try {
            Intrinsics.checkNotNullParameter(giftCar, "giftCar");
            this.queue.put(giftCar);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Drops pending items and interrupts the worker so a blocked take or sleep ends. It also sets
     * stopped so the loop exits on its next check.
     */
    public final void release() {
        this.queue.clear();
        this.current = null;
        Thread worker = this.thread;
        if (worker != null) {
            worker.interrupt();
        }

        this.stopped = true;
    }

    /**
     * Uses binding, so it must be called after inflation. The notifier receives its state first,
     * then the enterBayWindow view.
     */
    public final void attachManager(BayWindowNotifier manager, BayWindowNotifier.DisplayState type) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(type, "type");
        this.manager = manager;
        BayWindowNotifier notifier = this.manager;
        if (notifier != null) {
            notifier.setState(type);
        }

        notifier = this.manager;
        if (notifier != null) {
            EffectWindowBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                binding = null;
            }

            notifier.addBayWindow(binding.enterBayWindow);
        }

    }

    /**
     * Has no effect until attachManager has stored a notifier.
     */
    public final void setUserInfo(UserModel userInfo) {
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        BayWindowNotifier notifier = this.manager;
        if (notifier != null) {
            notifier.postUserInfo(userInfo);
        }

    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }

    /**
     * Called on the main thread after each item's fade finishes.
     */
    public interface OnAniEndListener {
        void onEnd();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
