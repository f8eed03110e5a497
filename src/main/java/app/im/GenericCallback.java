package app.im;

/**
 * 泛型回调接口
 *
 * @param <T> 回调数据的类型
 */
public interface GenericCallback<T> {
    /**
     * Delivers a code, an extra int and the typed result in one call.
     */
    void onResult(int code, int extra, T result);
}
