// Stand-in for NetEase's network diagnoser: tests this machine's network only. It lists the local interfaces, measures a
// TCP round trip over loopback, and connects to the given host only when it is this machine (localhost, 127.x, ::1);
// any other host is reported as not tested. Progress and the full log go to the listener on the main thread.
package com.netease.LDNetDiagnoService;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.Locale;

public class LDNetDiagnoService {
    private static final int TIMEOUT_MS = 1000;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String host;
    private final LDNetDiagnoListener listener;
    private final StringBuilder log = new StringBuilder();

    public LDNetDiagnoService(Context context, String host, LDNetDiagnoListener listener) {
        this.context = context;
        this.host = host;
        this.listener = listener;
    }

    public void execute() {
        Thread thread = new Thread(this::run, "net-diagnose");
        thread.setDaemon(true);
        thread.start();
    }

    private void line(String text) {
        String entry = text + "\n";
        synchronized (log) {
            log.append(entry);
        }
        main.post(() -> {
            if (listener != null) {
                listener.OnNetDiagnoUpdated(entry);
            }
        });
    }

    private static boolean isThisMachine(String name) {
        if (name == null) {
            return false;
        }
        String h = name.trim().toLowerCase(Locale.ROOT);
        if (h.startsWith("[") && h.endsWith("]")) {
            h = h.substring(1, h.length() - 1);
        }
        return h.equals("localhost") || h.startsWith("127.") || h.equals("::1") || h.equals("0:0:0:0:0:0:0:1");
    }

    private void run() {
        line("Diagnosing: " + host);
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    line("Interface " + nif.getName() + (nif.isUp() ? " up " : " down ") + address.getHostAddress());
                }
            }
        } catch (IOException | RuntimeException e) {
            line("Interfaces: " + e.getMessage());
        }
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            long start = System.nanoTime();
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(), server.getLocalPort()), TIMEOUT_MS);
            }
            line(String.format(Locale.US, "Loopback TCP connect: %.2f ms", (System.nanoTime() - start) / 1e6));
        } catch (IOException e) {
            line("Loopback TCP connect failed: " + e.getMessage());
        }
        // Only a loopback name gets port tests, and those always go to the loopback address, even
        // for another 127.x name; NetEase's service pings and traces the named host itself.
        if (isThisMachine(host)) {
            for (int port : new int[]{80, 443}) {
                long start = System.nanoTime();
                try (Socket socket = new Socket()) {
                    socket.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), TIMEOUT_MS);
                    line(String.format(Locale.US, "Connect %s:%d: %.2f ms", host, port, (System.nanoTime() - start) / 1e6));
                } catch (IOException e) {
                    line("Connect " + host + ":" + port + " failed: " + e.getMessage());
                }
            }
        } else {
            line("Host " + host + " not tested: only this machine's network is diagnosed");
        }
        String all;
        synchronized (log) {
            all = log.toString();
        }
        main.post(() -> {
            if (listener != null) {
                listener.OnNetDiagnoFinished(all);
            }
        });
    }
}
