package deliveryapp.talbebex.`in`.deliveryapp.base

/** Where a screen's request stands: not started, running, done or failed. */
enum class LoadingState { NON, LOADING, SUCCESS, ERROR }
