/*
 * Tells whether a throwable is an ApiException; null gives false.
 */
package exception

object ApiExceptions {
    @JvmStatic
    fun isApiException(throwable: Throwable?): Boolean = throwable is ApiException
}
