/*
 * Models the state of a UI data request as one of four cases: idle, loading, success carrying
 * data, or failure carrying a message and an error code.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils

sealed class DataUiResponseStatus<out T> {
    data class Success<out T>(val data: T) : DataUiResponseStatus<T>()
    data class Failure(val errorMessage: String, val errorCode: Int) :
        DataUiResponseStatus<Nothing>()

    class Loading<out T> : DataUiResponseStatus<T>()
    class None<out T> : DataUiResponseStatus<T>()

    companion object {
        /**
         * Factories for cases without data return the Nothing type, so covariance lets the result
         * stand for any T.
         */
        fun none(): DataUiResponseStatus<Nothing> = None()

        fun loading(): DataUiResponseStatus<Nothing> = Loading()

        fun <T> success(data: T): DataUiResponseStatus<T> = Success(data)

        fun failure(errorMessage: String, errorCode: Int): DataUiResponseStatus<Nothing> =
            Failure(errorMessage, errorCode)
    }
}
