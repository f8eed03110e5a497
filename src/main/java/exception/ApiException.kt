package exception

/** An error code and message that the server put in a response's "response_status". */
class ApiException(val code: Int, message: String) : RuntimeException(message) {
    override val message: String get() = super.message ?: ""
}
