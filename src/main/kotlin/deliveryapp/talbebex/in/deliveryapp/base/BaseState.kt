package deliveryapp.talbebex.`in`.deliveryapp.base

/**
 * A screen's state for one request: where it stands, a message, the data it gave and an error. Each state is new to
 * its observers, even one equal to the last (a view model may hand on the same list again). An error's text is its
 * message (a screen's toast shows "$state"); any other state's text names them all.
 */
class BaseState<T>(
    val loadingState: LoadingState = LoadingState.NON,
    val message: String? = null,
    val data: T? = null,
    val error: String? = null
) {
    override fun toString() = if (loadingState == LoadingState.ERROR) message ?: error.orEmpty()
        else "BaseState(loadingState=$loadingState, message=$message, data=$data, error=$error)"
}
