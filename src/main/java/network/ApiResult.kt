package network

/**
 * The outcome of one call to the app's server, as the Retrofit services return it
 * (see tp.CallAdapterFactoryProvider): the parsed body, or what went wrong.
 */
sealed class ApiResult<out T> {

    /** The server answered and its envelope reported no error code. */
    data class Success<out T>(val value: T) : ApiResult<T>() {
        val data: T get() = value
        val body: T get() = value
    }

    /** The call failed: no answer, a bad HTTP status, an unreadable body, or an error code in the envelope. */
    data class Failure(val error: Error) : ApiResult<Nothing>()

    /** What a failure shows to the user ([message]) and what caused it ([throwable], an [exception.ApiException] for a server error code). */
    class Error(val message: String, val throwable: Throwable) {
        override fun toString() = "Error(message=$message, throwable=$throwable)"
    }
}
