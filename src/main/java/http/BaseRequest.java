package http;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import java.io.IOException;
import java.io.Serializable;
import net.HttpClients;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Base class for OkHttp requests. Subclasses supply the body and the Request, and prepareCall
 * joins them with a client into a Call, which execute runs synchronously. Params and headers
 * collect in the instance until prepareCall builds the request.
 */
public abstract class BaseRequest<T, R extends BaseRequest> implements Serializable {


    /*添加对应的参数*/
    protected Params params = new Params();
    /*头信息*/
    protected HttpHeaders headers = new HttpHeaders();
    /*url信息*/
    protected String url;
    protected String baseUrl;

    /**
     * Transient fields are left out of Java serialization. After deserialization httpClient is
     * null, so prepareCall fetches the shared client again.
     */
    protected transient Object tag;
    protected transient OkHttpClient httpClient;
    protected transient Request request;



    public BaseRequest(String url) {
        this.url = url;
        // baseUrl keeps the URL as given, while subclasses may rebuild url from it.
        this.baseUrl = url;
    }

    public Response execute() throws IOException {
        return FirebasePerfOkHttpClient.execute(prepareCall());
    }

    public Call prepareCall() {
        // A non-null body is wrapped in ProgressRequestBody before buildRequest sees it. A null
        // body is passed on as null.
        final RequestBody requestBody = buildBody();
        if (requestBody != null) {
            RequestBody body = new ProgressRequestBody<>(requestBody, null);
            ((ProgressRequestBody<?>) body).setListener(null);
            request = buildRequest(body);
        } else {
            request = buildRequest(null);
        }
        if (httpClient == null) {
            // The client is fetched once and reused by later calls on the same request.
            httpClient = HttpClients.getInstance().getClient();
        }
        return httpClient.newCall(request);
    }


    protected abstract RequestBody buildBody();

    public abstract Request buildRequest(RequestBody body);


    /**
     * 添加头信息
     */
    public R addHeader(String key, String value) {
        headers.addHeader(key, value);
        // The unchecked cast returns the subclass type so calls can be chained. HttpHeaders drops
        // null keys and values.
        return (R) this;
    }
}
