// Stand-in for the DorleRex voice SDK's DnsServersDetector: the active network's DNS servers and the device's locale.
package com.dorlerex.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DnsServersDetector {
    private final Context context;

    public DnsServersDetector(Context context) {
        this.context = context;
    }

    public String[] getServers() {
        List<String> servers = new ArrayList<>();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager == null ? null : manager.getActiveNetwork();
        LinkProperties properties = network == null ? null : manager.getLinkProperties(network);
        if (properties != null) {
            for (InetAddress address : properties.getDnsServers()) servers.add(address.getHostAddress());
        }
        return servers.toArray(new String[0]);
    }

    public String getLocale() {
        return Locale.getDefault().toString();
    }
}
