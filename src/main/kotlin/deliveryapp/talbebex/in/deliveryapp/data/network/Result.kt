/*
 * Wraps the outcome of a network call as one of four states: success carrying data, loading, error
 * with an optional code and detail, or network error.
 */
package deliveryapp.talbebex.`in`.deliveryapp.data.network

sealed class Result<T> {
    class Success<T>(var data: T) : Result<T>()
    class Loading<T> : Result<T>()
    class Error<T>(val code: Int? = null, val detail: String? = null) : Result<T>()
    class NetworkError<T> : Result<T>()

    companion object {
        fun <T> loading() = Loading<T>()
        fun <T> success(data: T) = Success(data)
        /**
         * Only this factory fills the code, and it requires both values to be non-null;
         * NetworkError has no factory and is built directly.
         */
        fun <T> error(code: Int, message: String) = Error<T>(code = code, detail = message)
    }
}
