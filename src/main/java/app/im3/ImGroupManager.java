/*
 * Keeps one process-wide group manager that joins and quits IM groups and routes incoming group
 * messages to one ImListener per group id. The private constructor registers the instance as the
 * SDK GroupManager's listener, and the shared currentGroupId lets login code rejoin the user's
 * group without knowing its id. Join and quit results come back through the JoinGroupCallback and
 * QuitGroupCallback wrappers around their listener classes, which log under this manager's tag.
 * The dispatch methods look up the listener by group id and drop the message when none is
 * registered.
 */
package app.im3;

import android.text.TextUtils;

import kotlin.Unit;

import com.tencent.imsdk.group.GroupListener;
import com.tencent.imsdk.group.GroupManager;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.HashMap;
import java.util.Map;

import app.im.ImListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ImGroupManager extends GroupListener {
    /**
     * Built on first read by InstanceInitializer, which calls the marker constructor, so the SDK
     * listener is registered only when something first asks for the instance.
     */
    private static final kotlin.Lazy<ImGroupManager> instanceLazy = kotlin.LazyKt.lazy(InstanceInitializer.INSTANCE);
    public static final Companion Companion = new Companion(null);
    public static final int MAX_CACHE_SIZE = 8;
    /**
     * Static, so the setter here, Companion.setGroupId and joinCurrentGroup/quitCurrentGroup all
     * share one value; it stays null until one of the setters runs.
     */
    private static String currentGroupId;
    private final GroupManager groupManager;
    private final String tag = "IMGroupManager";
    /**
     * At most one listener per group id; registerListener replaces any earlier entry for the same
     * id.
     */
    private HashMap<String, ImListener> listeners;

    /**
     * Lets InstanceInitializer reach the private constructor; the marker argument is ignored.
     */
    public ImGroupManager(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Static accessor used by the callback and listener classes so that their log lines carry this
     * manager's tag.
     */
    public static final String getTag(ImGroupManager manager) {
        return manager.tag;
    }

    public static final ImGroupManager getInstance() {
        return Companion.getInstance();
    }

    /**
     * The broadcast group the logged-in user belongs to.
     */
    public final void setCurrentGroupId(String groupId) {
        currentGroupId = groupId;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final void setGroupId(String str) {
            ImGroupManager.currentGroupId = str;
        }

        public final ImGroupManager getInstance() {
            return (ImGroupManager) ImGroupManager.instanceLazy.getValue();
        }
    }

    /**
     * Registering this instance with GroupManager is what routes SDK group events to it; the
     * listener map must exist before that registration.
     */
    private ImGroupManager() {
        GroupManager instance = GroupManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        this.groupManager = instance;
        this.listeners = new HashMap<>();
        this.groupManager.setGroupListener(this);
    }

    /**
     * str is the group id used for lookup; the message goes to onMessageAdded, and nothing happens
     * when no listener is registered for that group.
     */
    public final void dispatchCustomMessage(String str, int i, int i2, JSONObject jSONObject, V2TIMMessage v2TIMMessage) {
        Intrinsics.checkNotNullParameter(jSONObject, "json");
        Intrinsics.checkNotNullParameter(v2TIMMessage, "msg");
        ImListener imListener = this.listeners.get(str);
        if (imListener != null) {
            imListener.onMessageAdded(str, i, i2, jSONObject, v2TIMMessage);
        }
    }

    /**
     * The lookup uses the group id str2, not gameId; both ids are forwarded to onMessageChanged.
     */
    public final void dispatchGameMessage(String str, String str2, int i, int i2, JSONObject jSONObject, V2TIMMessage v2TIMMessage) {
        Intrinsics.checkNotNullParameter(str, "gameId");
        Intrinsics.checkNotNullParameter(str2, "groupID");
        Intrinsics.checkNotNullParameter(jSONObject, "json");
        Intrinsics.checkNotNullParameter(v2TIMMessage, "msg");
        ImListener imListener = this.listeners.get(str2);
        if (imListener != null) {
            imListener.onMessageChanged(str, str2, i, i2, jSONObject, v2TIMMessage);
        }
    }

    /**
     * Forwards to onMessageRemoved of the group's listener, if any.
     */
    public final void dispatchGroupMessage(String str, V2TIMMessage v2TIMMessage) {
        Intrinsics.checkNotNullParameter(str, "groupID");
        Intrinsics.checkNotNullParameter(v2TIMMessage, "message");
        ImListener imListener = this.listeners.get(str);
        if (imListener != null) {
            imListener.onMessageRemoved(str, v2TIMMessage);
        }
    }

    /**
     * Bit 2 of the mask means the callback argument was omitted, so it is replaced with null;
     * joinCurrentGroup passes mask 2 and therefore joins with no callback.
     */
    public static void joinGroup$default(ImGroupManager imGroupManager, String str, Function3 function3, int i, Object obj) {
        if ((i & 2) != 0) {
            function3 = null;
        }
        imGroupManager.joinGroup(str, function3);
    }

    public final void joinGroup(String str, Function3<? super Boolean, ? super Integer, ? super String, Unit> function3) {
        Intrinsics.checkNotNullParameter(str, "groupId");
        // The join request carries an empty message; JoinGroupListener marks the group's messages
        // read and reports the result to function3 when it is not null.
        this.groupManager.joinGroup(str, "", new JoinGroupCallback(new JoinGroupListener(this, str, function3)));
    }

    public final void quitGroup(String str) {
        Intrinsics.checkNotNullParameter(str, "groupId");
        this.groupManager.quitGroup(str, new QuitGroupCallback(new QuitGroupListener(this)));
        // The listener is removed as soon as the quit request is sent, without waiting for
        // QuitGroupListener, so dispatch for that group stops even if the quit later fails.
        unregisterListener(str);
    }

    public final void registerListener(String str, ImListener imListener) {
        Intrinsics.checkNotNullParameter(str, "groupId");
        Intrinsics.checkNotNullParameter(imListener, "listener");
        // An empty group id is ignored and nothing is stored.
        if (!TextUtils.isEmpty(str)) {
            unregisterListener(str);
            this.listeners.put(str, imListener);
        }
    }

    public final void unregisterListener(String str) {
        Intrinsics.checkNotNullParameter(str, "groupId");
        // Removal happens only for a non-empty id that has a listener; other ids are a no-op.
        if (!TextUtils.isEmpty(str) && this.listeners.get(str) != null) {
            this.listeners.remove(str);
        }
    }

    /**
     * Does nothing until a current group id has been set; ImManager calls this after each
     * successful login.
     */
    public final void joinCurrentGroup() {
        String str = currentGroupId;
        if (str != null) {
            joinGroup$default(this, str, null, 2, null);
        }
    }

    public final void quitCurrentGroup() {
        String str = currentGroupId;
        if (str != null) {
            quitGroup(str);
        }
    }

    public final void getGroupAttributes(String str, Function1<? super Map<String, String>, Unit> function1) {
        Intrinsics.checkNotNullParameter(str, "groupId");
        Intrinsics.checkNotNullParameter(function1, "callback");
        // Passes null as the key list and hands the result to GroupAttributesCallback, which calls
        // function1 only with a non-null map.
        V2TIMManager.getGroupManager().getGroupAttributes(str, null, new GroupAttributesCallback(function1, this));
    }

    /**
     * Forwards straight to the SDK's V2TIMManager and is separate from the per-group ImListener
     * map above.
     */
    public final void addGroupListener(V2TIMGroupListener v2TIMGroupListener) {
        Intrinsics.checkNotNullParameter(v2TIMGroupListener, "listener");
        V2TIMManager.getInstance().addGroupListener(v2TIMGroupListener);
    }

    public final void removeGroupListener(V2TIMGroupListener v2TIMGroupListener) {
        Intrinsics.checkNotNullParameter(v2TIMGroupListener, "listener");
        V2TIMManager.getInstance().removeGroupListener(v2TIMGroupListener);
    }
}
