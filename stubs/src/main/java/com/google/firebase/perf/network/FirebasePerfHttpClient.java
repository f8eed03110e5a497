// Stand-in for Firebase Performance's Apache HttpClient wrapper: runs the request as it is, measuring nothing.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.net.ProxySelector;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.conn.SystemDefaultRoutePlanner;

public class FirebasePerfHttpClient {
    public static HttpResponse execute(HttpClient client, HttpUriRequest request) throws IOException {
        if (client instanceof AbstractHttpClient) {
            // Android's own Apache client routes through the platform's proxy settings; the served
            // jar's DefaultHttpClient connects directly unless given the JVM's proxy selector.
            ((AbstractHttpClient) client).setRoutePlanner(new SystemDefaultRoutePlanner(ProxySelector.getDefault()));
        }
        return client.execute(request);
    }
}
