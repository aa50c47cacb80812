package deliveryapp.talbebex.`in`.deliveryapp.base

/**
 * A screen's state for one request: where it stands, a message, the data it gave and an error. Each state is new to
 * its observers, even one equal to the last (a view model may hand on the same list again); its text names them all.
 */
class BaseState<T>(
    val loadingState: LoadingState = LoadingState.NON,
    val message: String? = null,
    val data: T? = null,
    val error: String? = null
) {
    override fun toString() = "BaseState(loadingState=$loadingState, message=$message, data=$data, error=$error)"
}
