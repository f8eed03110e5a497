package http;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 类描述:请求参数的包装类; the url parameters, each key with its values in the order added.
 */
public class Params implements Serializable {

    private static final long serialVersionUID = 7369819159227055048L;

    /**
     * Insertion order is kept, so the query string lists the keys in the order they were added.
     */
    public LinkedHashMap<String, List<String>> urlParamsMap;

    public Params() {
        urlParamsMap = new LinkedHashMap<>();
    }

    @Override
    public String toString() {
        return urlParamsMap.toString();
    }
}
