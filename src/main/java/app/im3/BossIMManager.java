/*
 * Keeps one process-wide instance that fans IM messages out to registered ImMessageCallback
 * listeners. The instance is created on first request through a Kotlin Lazy. Listeners join and
 * leave through addCallback and removeCallback. dispatchMessage logs the payload, then calls
 * onMessage on each listener in registration order with the same four arguments.
 */
package app.im3;

import app.im.ImMessageCallback;
import app.util.LogUtil;
import com.tencent.imsdk.v2.V2TIMMessage;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class BossIMManager {

    public static final Companion Companion = new Companion(null);

    public static final int LIMIT = 8;

    private final String tag = "IMBossManager";
    /**
     * This is a plain ArrayList. dispatchMessage iterates over a copy, so a callback may be added
     * or removed from inside onMessage; the change applies from the next dispatch.
     */
    private final List<ImMessageCallback> callbacks;

    /**
     * LazyKt.lazy with no mode argument is synchronized, so concurrent first calls to getInstance
     * still build exactly one BossIMManager through InstanceFactory.
     */
    private static final Lazy<BossIMManager> instanceHolder$delegate = LazyKt.lazy(InstanceFactory.INSTANCE);

    public BossIMManager() {
        callbacks = new ArrayList<>();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final BossIMManager getInstance() {
            return (BossIMManager) getInstanceLazy().getValue();
        }
    }

    /**
     * Returning the Lazy itself does not create the instance; the first getValue call does.
     */
    public static final Lazy getInstanceLazy() {
        return instanceHolder$delegate;
    }

    static final class InstanceFactory extends Lambda<BossIMManager> implements Function0<BossIMManager> {
        public static final InstanceFactory INSTANCE = new InstanceFactory();

        InstanceFactory() {
            super(0);
        }

        @Override
        public final BossIMManager invoke() {
            return new BossIMManager();
        }
    }

    public static final BossIMManager getInstance() {
        return Companion.getInstance();
    }


    public final void dispatchMessage(int event, int subType, JSONObject data, V2TIMMessage message) {
        // A null data payload is logged as the text "null".
        LogUtil.debug(this.tag, "dispatchBossIM:" + (data != null ? data.toString() : null));
        for (ImMessageCallback imMessageCallback : new ArrayList<>(this.callbacks)) {
            imMessageCallback.onMessage(event, subType, data, message);
        }
    }

    public final void addCallback(ImMessageCallback cb) {
        // ArrayList accepts the same callback twice; that callback then gets each message twice,
        // and one removeCallback call drops only the first copy.
        this.callbacks.add(cb);
    }

    public final void removeCallback(ImMessageCallback cb) {
        this.callbacks.remove(cb);
    }

}
