/*
 * Keeps request headers in insertion order, ready to be applied to a request builder.
 */
package http;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.TimeZone;

/**
 * 类描述:http头部信息封装
 */
public class HttpHeaders implements Serializable {

    private static final long serialVersionUID = 8458647755751403873L;

    public static final TimeZone gmtZone = TimeZone.getTimeZone("GMT");
    /**
     * LinkedHashMap keeps insertion order and holds one value per name. Putting an existing key
     * replaces its value but keeps the key's first position.
     */
    public LinkedHashMap<String, String> headersMap;

    public HttpHeaders() {
        initHeaders();
    }

    private void initHeaders() {
        headersMap = new LinkedHashMap<>();
    }

    /**
     * 添加头信息
     */
    public void addHeader(String key, String value) {
        // Null keys and null values are dropped silently instead of stored.
        if (key == null || value == null) {
            return;
        }
        headersMap.put(key, value);
    }

    @Override
    public String toString() {
        return "HttpHeaders{" + "headersMap=" + headersMap + '}';
    }
}
