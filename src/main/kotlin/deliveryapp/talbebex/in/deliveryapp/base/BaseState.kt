package deliveryapp.talbebex.`in`.deliveryapp.base

/** A screen's state for one request: where it stands, a message, the data it gave and an error. */
class BaseState<T>(
    val loadingState: LoadingState = LoadingState.NON,
    val message: String? = null,
    val data: T? = null,
    val error: String? = null
)
