/*
 * Owns a lazily created singleton set of executors for different workloads, plus one main-thread
 * Handler. Most pools replace rejection with a delayed retry. The rejected task is posted to the
 * main looper and executed again later, so it is not dropped, and cancelAll removes every retry
 * still waiting. The download pool instead discards its oldest queued task when full. Callers pick
 * a pool through the execute, submit and getter methods.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPools {
    private static int longCounter = 0;
    private static int shortCounter = 0;
    private static int defaultCounter = 0;
    private static int downloadCounter = 0;
    /**
     * Bound to the main looper, so every delayed retry is re-submitted from the main thread,
     * whichever thread submitted first.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private final ExecutorService defaultPool;

    private final ExecutorService longPool;

    private final ExecutorService shortPool;

    private final ThreadPoolExecutor svgaPool;

    private final ExecutorService downloadPool;

    private final ExecutorService uploadPool;
    private final ScheduledExecutorService scheduler;

    public static int getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    private static volatile ThreadPools instance;

    private ThreadPools() {
        // Four core threads, up to ten, with ten queued slots. Extra threads start only once the
        // queue is full. With ten threads busy and ten tasks queued, the next task is rejected.
        defaultPool = new ThreadPoolExecutor(4, 10, 60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(10),
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        return new Thread(r, "imlong--" + defaultCounter++);
                    }
                }, new ThreadPoolExecutor.DiscardOldestPolicy() {
            // Overrides without calling super, so nothing is discarded: the task is retried after
            // 2 s and, if rejected again, goes round once more.
            @Override
            public void rejectedExecution(final Runnable r, final ThreadPoolExecutor e) {
                if (!e.isShutdown() && r != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            e.execute(r);
                        }
                    }, 2000);
                }
            }
        });
        // No core threads and a hand-off queue: each task starts a new thread unless an idle one
        // exists, and idle threads exit after 60 s. With no thread cap, rejection essentially
        // comes from shutdown, where the handler does nothing.
        shortPool = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        return new Thread(r, "short--" + shortCounter++);
                    }
                }, new ThreadPoolExecutor.DiscardOldestPolicy() {
            @Override
            public void rejectedExecution(final Runnable r, final ThreadPoolExecutor e) {
                if (!e.isShutdown() && r != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            e.execute(r);
                        }
                    }, 2000);
                }
            }
        });
        longPool = new ThreadPoolExecutor(4, 10, 60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(10),
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        return new Thread(r, "long--" + longCounter++);
                    }
                }, new ThreadPoolExecutor.DiscardOldestPolicy() {
            @Override
            public void rejectedExecution(final Runnable r, final ThreadPoolExecutor e) {
                if (!e.isShutdown() && r != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            e.execute(r);
                        }
                    }, 2000);
                }
            }
        });
        downloadPool = new ThreadPoolExecutor(4, 10, 60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(10),
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        return new Thread(r, "download--" + downloadCounter++);
                    }
                }, new ThreadPoolExecutor.DiscardOldestPolicy());
        // Hand-off queue capped at ten threads: an eleventh concurrent upload is rejected and
        // retried after 2 s.
        uploadPool = new ThreadPoolExecutor(0, 10, 60L, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        return new Thread(r, "upload--" + downloadCounter++);
                    }
                }, new ThreadPoolExecutor.DiscardOldestPolicy() {
            @Override
            public void rejectedExecution(final Runnable r, final ThreadPoolExecutor e) {
                if (!e.isShutdown() && r != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            e.execute(r);
                        }
                    }, 2000);
                }
            }
        });
        scheduler = Executors.newSingleThreadScheduledExecutor();
        AtomicInteger svgaCounter = new AtomicInteger(0);
        // Example: 8 processors give 8 core threads, up to 16, and a queue of 32; on 2 processors
        // the floor of 5 gives 5, 10 and 20.
        int baseSize = Math.max(5, getCpuCount());//至少5
        final AtomicInteger retriedSvga = new AtomicInteger(0);
        svgaPool = new ThreadPoolExecutor(baseSize, baseSize * 2, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(baseSize * 4), runnable ->
                newSvgaThread(svgaCounter, runnable),
                new ThreadPoolExecutor.DiscardOldestPolicy() {
                    @Override
                    public void rejectedExecution(final Runnable r, final ThreadPoolExecutor e) {
                        if (e.isShutdown() || r == null) {
                            return;
                        }
                        // The delay grows with the number of retries still pending: the first two
                        // wait 1 s, the third 2 s, the fourth 3 s. Each retry lowers the count
                        // before re-submitting.
                        long delay = Math.max(1, retriedSvga.getAndIncrement()) * 1000L;//至少1秒
                        handler.postDelayed(() -> retry(retriedSvga, e, r), delay);
                    }

                    private void retry(AtomicInteger retried, ThreadPoolExecutor executor, Runnable r) {
                        retried.decrementAndGet();
                        if (!executor.isShutdown()) {
                            executor.execute(r);
                        }
                    }
                });
    }

    /**
     * Double-checked locking on a volatile field creates the pools once per process.
     */
    public static ThreadPools getInstance() {
        if (instance == null) {
            synchronized (ThreadPools.class) {
                if (instance == null) {
                    instance = new ThreadPools();
                }
            }
        }
        return instance;
    }

    private static Thread newSvgaThread(AtomicInteger svgaCounter, Runnable r) {
        return new Thread(r, "svgaThread--" + svgaCounter.getAndDecrement());
    }

    /**
     * Removes every pending delayed retry, so earlier rejected tasks that are still waiting are
     * lost; tasks already inside a pool keep running.
     */
    public void cancelAll() {
        handler.removeCallbacksAndMessages(null);
    }


    //imlong
    public void executeDefault(Runnable runnable) {
        defaultPool.execute(runnable);
    }

    public void executeLong(Runnable runnable) {
        longPool.execute(runnable);
    }

    public void executeShort(Runnable runnable) {
        shortPool.execute(runnable);
    }

    /**
     * submit wraps the task in a FutureTask, and a rejected one is retried as that same object, so
     * the returned Future still completes once the retry runs.
     */
    public Future submitUpload(Runnable task) {
        return uploadPool.submit(task);
    }

    public ExecutorService getDownloadExecutor() {
        return downloadPool;
    }

    @Deprecated
    public Handler getHandler() {
        return handler;
    }

    public ExecutorService getDefaultExecutor() {
        return defaultPool;
    }

    /**
     * Hand-off pool with no thread cap; LoginSession uses it for DNS lookups and logout cleanup.
     */
    public ExecutorService getShortExecutor() {
        return shortPool;
    }

    public ThreadPoolExecutor getSvgaExecutor() {
        return svgaPool;
    }
}
