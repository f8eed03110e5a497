/*
 * Collects network diagnostics for a list of hosts and uploads the combined text once the last
 * host is done. Ping and diagnose jobs both run on one single-thread executor, so they never
 * overlap and run in submission order. A ping job runs the system ping command for each host in
 * turn. A diagnose job posts each host's LDNetDiagnoService run to a handler, then blocks on a
 * shared lock until the listener or a failure marks that host finished.
 */
package app.util;

import com.fensalin.singlite.App;
import com.netease.LDNetDiagnoService.LDNetDiagnoListener;
import com.netease.LDNetDiagnoService.LDNetDiagnoService;
import com.netease.LDNetDiagnoService.LDNetTraceRoute;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.build.UrlConfig;
import app.diagnostics.ReportUtil;
import download2.HttpsUtils;

public final class NetDiagnoser {
    public static final Runner runner = new Runner();
    /**
     * One thread serializes every ping and diagnose job, and the diagnose wait blocks this thread
     * rather than the caller's.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Monitor shared by the wait in runDiagnose and the notify in markDiagnoseFinished; it also
     * guards the diagnoseFinished flag.
     */
    private static final Object lock = new Object();

    public static final void ping(int sn, ArrayList<String> hosts, String page) {
        runner.pingHosts(sn, hosts, page);
    }

    public static final void diagnose(int sn, ArrayList<String> hosts,
                                      String page) {
        runner.diagnoseHosts(sn, hosts, page);
    }

    public static final ExecutorService getExecutor() {
        return executor;
    }

    public static final Object getLock() {
        return lock;
    }

    public static final class Runner {
        // Guarded by NetDiagnoser.getLock(). Set when the current host's diagnosis has ended.
        private static boolean diagnoseFinished;

        /**
         * Sets the flag and notifies while holding the lock, so a waiting worker that wakes
         * re-checks the flag and sees true.
         */
        private static void markDiagnoseFinished() {
            synchronized (NetDiagnoser.getLock()) {
                diagnoseFinished = true;
                NetDiagnoser.getLock().notifyAll();
            }
        }

        public static final class Listener implements LDNetDiagnoListener {
            /**
             * One builder is shared by every host of a diagnose job, so updates from consecutive
             * hosts are appended in order.
             */
            final StringBuilder builder;

            Listener(StringBuilder builder) {
                this.builder = builder;
            }

            @Override
            public void OnNetDiagnoFinished(String s) {
                // wakes up the worker waiting for this host's diagnosis
                // Called once per host. This is the signal that lets runDiagnose move on to
                // the next host.
                markDiagnoseFinished();
            }

            @Override
            public void OnNetDiagnoUpdated(String s) {
                StringBuilder builder = this.builder;
                builder.append(s);
                builder.append('\n');
            }
        }

        private Runner() {
        }

        private boolean pingHost(StringBuilder builder, String host) {
            boolean isSuccess;
            BufferedReader bufferedReader = null;
            builder.append(">>>> Waitting for ping " + host).append('\n');

            // Hosts that are null, blank, or start with '-' are refused before exec; for example
            // "-v" would otherwise reach ping as an option rather than a target. A refused host
            // still leaves its header and failure line in the output.
            if (host == null || host.trim().isEmpty() || host.trim().startsWith("-")) {
                builder.append("ping fail:invalid host.").append('\n');
                return false;
            }

            // The command is passed as an array, so no shell parses the host, and -c 3 makes ping
            // stop after three requests.
            String[] pingCMD = {"ping", "-c", "3", host.trim()};
            Process process = null;

            try {
                process = Runtime.getRuntime().exec(pingCMD);
                if (process == null) {
                    builder.append("ping fail:process is null.").append('\n');
                    return false;
                }
                String str;
                bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));

                // Reads standard output to end of stream before waitFor, so the exit code is taken
                // only after ping has closed its output.
                while ((str = bufferedReader.readLine()) != null) {
                    builder.append(str).append('\n');
                }

                builder.append("").append('\n');
                // Exit status 0 counts as success; any other status, an IOException or an
                // interruption yields false.
                isSuccess = process.waitFor() == 0;
            } catch (IOException e) {
                isSuccess = false;
            } catch (InterruptedException e) {
                isSuccess = false;
            } finally {
                // Runs on every path after exec, including the early null-process return, and
                // releases the process and its reader.
                if (process != null) {
                    process.destroy();
                }

                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        // Ignore
                    }
                }
            }

            return isSuccess;
        }

        private void upload(int sn, String data, String page) {
            // A null or empty page selects the HTTP upload with user id and token; any other page
            // sends the text to ReportUtil.reportLog under that page.
            if (page == null || page.length() == 0) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("uid", App.getContext().getUserId());
                String token = App.getContext().getToken();
                params.put("token", token);
                params.put("action", "Tools.uploadPing");
                params.put("sn", sn);
                params.put("ping", data);
                HttpsUtils.request(UrlConfig.indexUrl, "Tools.uploadPing", HttpsUtils.HttpMethod.POST, params, null, 0, null);
            } else {
                ReportUtil.reportLog(page, data);
            }
        }

        public final void pingHosts(final int sn, ArrayList<String> hosts, String page) {
            NetDiagnoser.getExecutor().execute(() -> runPing(hosts, sn, page));
        }

        private static final void runPing(ArrayList<String> hosts, int sn, String page) {
            StringBuilder sb = new StringBuilder();
            // Hosts are pinged one after another, and each host's output follows the previous one
            // in sb.
            for (String host : hosts) {
                runner.pingHost(sb, host);
            }

            Runner runner = NetDiagnoser.runner;
            String data = sb.toString();
            runner.upload(sn, data, page);
        }

        public final void diagnoseHosts(final int sn, ArrayList<String> hosts, String page) {
            NetDiagnoser.getExecutor().execute(() -> runDiagnose(hosts, sn, page));
        }

        private static final void runDiagnose(ArrayList<String> hosts, int sn, String page) {
            StringBuilder sb = new StringBuilder();
            for (String host : hosts) {
                // The flag is reset before posting so that the previous host's finish cannot end
                // this wait. The lock is held while posting, so the callback cannot set the flag
                // until wait releases the monitor.
                synchronized (NetDiagnoser.getLock()) {
                    diagnoseFinished = false;
                    runner.postDiagnose(sb, host);
                    try {
                        // This wait has no timeout. The next host starts only after
                        // OnNetDiagnoFinished signals or the diagnosis fails to run.
                        while (!diagnoseFinished) {
                            // Re-checking the flag after each wake-up keeps spurious or unrelated
                            // notifies from advancing to the next host.
                            NetDiagnoser.getLock().wait();
                        }
                    } catch (InterruptedException e) {
                        // Interruption is rethrown unchecked, which ends the job without uploading
                        // anything gathered so far.
                        throw sneakyThrow(e);
                    }
                }
            }

            Runner runner = NetDiagnoser.runner;
            String data = sb.toString();
            runner.upload(sn, data, page);
        }

        private final void postDiagnose(final StringBuilder builder, final String host) {
            // The diagnosis runs on the handler's thread, not on the executor thread that is
            // waiting for it.
            ThreadPools.getInstance().getHandler().post(() -> runNetDiagnose(host, builder));
        }

        private static final void runNetDiagnose(String host, StringBuilder builder) {
            try {
                LDNetTraceRoute.getInstance();
                // Completion is reported through the listener's OnNetDiagnoFinished, which
                // releases the waiting worker.
                LDNetDiagnoService service = new LDNetDiagnoService(App.getContext(), host, new Runner.Listener(builder));
                service.execute();
            } catch (RuntimeException e) {
                // A RuntimeException here still marks the host finished; without that, the worker
                // would wait forever on this host.
                builder.append("diagnose fail:").append(e).append('\n');
                markDiagnoseFinished();
            }
        }

        // rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            // The cast to T is erased at runtime, so the original exception is thrown unchanged
            // without callers having to declare it; the RuntimeException return type only lets
            // callers write throw.
            throw (T) throwable;
        }

    }

}
