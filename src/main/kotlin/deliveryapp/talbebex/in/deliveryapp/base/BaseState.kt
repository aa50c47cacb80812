package deliveryapp.talbebex.`in`.deliveryapp.base

/** A screen's state for one request: where it stands, an error message and the data it gave. */
data class BaseState<T>(
    val loadingState: LoadingState = LoadingState.NON,
    val message: String? = null,
    val data: T? = null,
    val error: String? = null
)
