/*
 * Delivers events to registered listeners on the Android main thread through one process-wide
 * dispatcher. Building an Event stores weak references to each subscriber whose id set contains
 * the event's id. post queues the event only if that list is non-empty. After start(), a single
 * background thread runs DispatchLoop, which takes each queued event and posts one DeliveryTask to
 * a main-looper Handler for each subscriber that is still reachable and active. Before start() is
 * called, posted events accumulate in the queue. A subscriber registered after an Event is built
 * never receives that event.
 */
package app.eventbus;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class EventDispatcher {

    /**
     * Has exactly one thread, so queued events are handed out in the order they were put.
     */
    final private ExecutorService executor;
    /**
     * A concurrent queue, so register, unregister and fillSubscribers can iterate over it and
     * change it from different threads without locking.
     */
    final private ConcurrentLinkedQueue<Subscriber> subscribers = new ConcurrentLinkedQueue<>();
    final private LinkedBlockingQueue<PendingEvent> eventQueue = new LinkedBlockingQueue<>();
    final private Handler mainHandler;

    /**
     * Stops start() from launching a second loop. The loop clears it when it exits, so start() can
     * launch the loop again.
     */
    private volatile boolean dispatching = false;
    private static volatile EventDispatcher instance;

    protected EventDispatcher() {
        executor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(),
                (runnable) -> newThread(runnable)
        );
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Double-checked lazy creation. Event's constructor calls this method, so building the first
     * Event also creates the dispatcher.
     */
    public static EventDispatcher getInstance() {
        if (instance == null) {
            synchronized (EventDispatcher.class) {
                if (instance == null) {
                    instance = new EventDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * Captures only subscribers whose id set holds event.id. If none match, the event keeps an
     * empty list and enqueue later drops it.
     */
    private void fillSubscribers(Event event) {
        event.subscriberRefs = new ArrayList<>();
        for (Subscriber s : subscribers) {
            if (s.eventIds != null && s.eventIds.contains(event.id)) {
                WeakReference<Subscriber> ref = new WeakReference<Subscriber>(s);
                event.subscriberRefs.add(ref);
            }
        }
    }

    private static Thread newThread(Runnable r) {
        return new Thread(r, "EventBus");
    }

    /**
     * For example, an Event(5) built while nobody listens for 5 has an empty list and is discarded
     * without any error.
     */
    private void enqueue(Event event) {
        PendingEvent pending = new PendingEvent();
        pending.event = event;
        pending.subscribers = event.subscriberRefs;
        if (pending.subscribers != null && pending.subscribers.size() > 0) {
            try {
                eventQueue.put(pending);
            } catch (InterruptedException e) {

            }
        }
    }


    public void post(Event event) {
        enqueue(event);
    }

    /**
     * Calling this with no ids registers nothing. Registering the same listener twice adds two
     * subscribers, so it gets each matching event twice.
     */
    public void register(EventListener listener, int... eventIds) {
        if (eventIds == null || eventIds.length == 0) {
            return;
        }
        Subscriber s = new Subscriber(listener, true, eventIds);
        subscribers.add(s);
    }

    public synchronized void start() {
        if (!dispatching) {
            this.dispatching = true;
            executor.execute(new DispatchLoop());
        }
    }

    /**
     * Removes only the first subscriber found for this listener. Setting active to false makes
     * queued events that still reference it skip it. Deliveries already posted to the main thread
     * still run.
     */
    public void unregister(EventListener listener) {
        for (Subscriber s : subscribers) {
            if (s.listener == listener) {
                s.active = false;
                subscribers.remove(s);
                break;
            }
        }
    }


    public static interface EventListener {
        public void onEvent(Event evt);
    }

    public static class Event {
        public final int id;
        public Object payloadG;
        public Object payloadH;
        public Object payloadI;
        public Object payloadJ;
        public Object payloadK;
        public Object result;

        public int code;
        public String message;

        public boolean success;
        public boolean retry;
        public boolean ignoreResult;
        public boolean netInvalid;
        public boolean parseError;

        private ArrayList<WeakReference<Subscriber>> subscriberRefs;

        public Event(int id) {
            this.id = id;
            // Captures the subscribers registered for this id at creation time
            getInstance().fillSubscribers(this);
        }

        /**
         * parseError is checked first: with both flags set, only the crash report is sent and no
         * toast is shown. Otherwise any non-zero code counts as failure. For example, code 0 with
         * both flags false returns false.
         */
        public boolean isFailed() {
            if (parseError) {
                CrashReport.postCatchedException(new Throwable("parseError event " + id));
                return true;
            }
            if (netInvalid) {
                TipToast.showText(App.getInstance(), R.string.net_is_invalid_tip);
                return true;
            }
            return code != 0;
        }

    }

    private static class Subscriber {
        EventListener listener;
        volatile boolean active;
        HashSet<Integer> eventIds;

        /**
         * Ids go into a set, so duplicates collapse: the ids 3, 3, 7 are stored as {3, 7}.
         */
        public Subscriber(EventListener listener, boolean active, int... eventIds) {
            this.listener = listener;
            this.active = active;
            if (eventIds != null) {
                this.eventIds = new HashSet<>();
                for (int id : eventIds) {
                    this.eventIds.add(id);
                }
            }
        }
    }

    private static class PendingEvent {
        Event event;
        ArrayList<WeakReference<Subscriber>> subscribers;
    }

    private static class DeliveryTask implements Runnable {
        EventListener listener;
        Event event;

        DeliveryTask(EventListener listener, Event event) {
            this.listener = listener;
            this.event = event;
        }

        /**
         * Runs on the main thread through mainHandler. The listener reference is cleared after one
         * attempt, whether or not the event was delivered.
         */
        @Override
        public void run() {
            if (listener == null) {
                return;
            }
            // Listeners that are finishing activities or detached fragments are skipped
            if (listener instanceof Activity
                    && ((Activity) listener).isFinishing()) {
                listener = null;
                return;
            }
            // A fragment is skipped if it has no activity, if its activity is finishing, or if it
            // is detached. The null check comes before isFinishing() is called.
            if (listener instanceof Fragment
                    && (((Fragment) listener).getActivity() == null
                    || ((Fragment) listener).getActivity().isFinishing()
                    || ((Fragment) listener).isDetached())) {
                listener = null;
                return;
            }
            listener.onEvent(event);
            listener = null;
        }

    }

    class DispatchLoop implements Runnable {

        @Override
        public void run() {
            try {
                while (true) {
                    PendingEvent evt = eventQueue.take();
                    for (WeakReference<Subscriber> s : evt.subscribers) {
                        Subscriber sub = s.get();
                        // An unregistered subscriber's weak reference empties once it is
                        // collected. Reading active here lets unregister affect events that are
                        // already queued.
                        if (sub != null && sub.active) {
                            DeliveryTask task = new DeliveryTask(sub.listener, evt.event);
                            mainHandler.post(task);
                        }
                    }
                }
            } catch (InterruptedException e) {
                Log.w("EventDispatcher", Thread.currentThread().getName() + " was interruppted", e);
            } finally {
                // Runs on every exit from the loop, so a later start() can submit a new one.
                dispatching = false;
            }
        }
    }

}
