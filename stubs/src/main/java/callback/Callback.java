// Stands for OkGo's Callback<T> (OkGo is not served): the request callback a ProgressRequestBody is handed; no member of it is called.
package callback;

public interface Callback<T> {
}
