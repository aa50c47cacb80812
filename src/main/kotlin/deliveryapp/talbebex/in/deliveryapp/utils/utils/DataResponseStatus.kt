package deliveryapp.talbebex.`in`.deliveryapp.utils.utils

/**
 * Outcome of a repository call (network or database): the data, or an error message with its code.
 */
sealed class DataResponseStatus<out T> {
    data class Success<out T>(val data: T) : DataResponseStatus<T>()
    data class Failure<out T>(val errorMessage: String, val errorCode: Int) : DataResponseStatus<T>()

    companion object {
        fun <T> success(data: T): DataResponseStatus<T> = Success(data)

        fun <T> failure(errorMessage: String, errorCode: Int): DataResponseStatus<T> =
            Failure(errorMessage, errorCode)
    }
}
