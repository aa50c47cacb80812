/*
 * Starts coroutines in viewModelScope, so every job is cancelled along with its ViewModel. The
 * simple variants only choose a dispatcher. The launchShared pair runs a request on IO and can
 * pass its result back on Main, and getKey uses that to fill a Compose MutableState. The later
 * launchIO overloads wrap the request in safeApi, collect the Result flow it returns and send each
 * Result to callbacks.
 */
package deliveryapp.talbebex.`in`.deliveryapp.extension

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.onCompletion

/**
 * The state is written inside the Main callback of launchShared, so observers see the new value on
 * the UI thread.
 */
fun <T> ViewModel.getKey(request: suspend () -> T, variableToUpdate: MutableState<T>) {
    launchShared(request) {
        variableToUpdate.value = it
    }
}

fun <T> ViewModel.setKey(request: suspend () -> T) {
    launchShared(request)
}

/**
 * The result is discarded, and exceptions from request are not caught here.
 */
fun <T> ViewModel.launchShared(request: suspend () -> T) {
    viewModelScope.launch(Dispatchers.IO) {
        request.invoke()
    }
}

fun <T> ViewModel.launchShared(request: suspend () -> T, response: (T) -> Unit) {
    viewModelScope.launch(Dispatchers.IO) {
        val result = request()
        // Only the callback moves to Main, while request itself stayed on IO.
        withContext(Dispatchers.Main) { response(result) }
    }
}

/**
 * No dispatcher is given, so the block runs in viewModelScope's own context.
 */
fun ViewModel.launch(block: suspend () -> Unit) {
    viewModelScope.launch {
        block()
    }
}

fun ViewModel.launchMain(block: suspend () -> Unit) {
    viewModelScope.launch(Dispatchers.Main) {
        block()
    }
}

fun ViewModel.launchDefault(block: suspend () -> Unit) {
    viewModelScope.launch(Dispatchers.Default) {
        block()
    }
}


// Runs on IO; failures are reported to Crashlytics instead of being rethrown.
fun ViewModel.launchIO(request: suspend () -> Unit) {
    viewModelScope.launch(Dispatchers.IO) {
        try {
            request.invoke()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}

/**
 * Delegates with an empty onCompletion callback.
 */
fun <T> ViewModel.launchIO(request: suspend () -> T, response: CoroutineScope.(Result<T>) -> Unit) =
    launchIO(request, response) {}

fun <T> ViewModel.launchIO(
    request: suspend () -> T,
    response: CoroutineScope.(Result<T>) -> Unit,
    onCompletion: () -> Unit
) {
    viewModelScope.launch {
        // onCompletion runs once the flow ends, whether normally, with an error or by
        // cancellation.
        safeApi(apiCall = request).onCompletion {
            onCompletion()
        }.collect { data ->
            response(data)
        }
    }
}

fun <T> ViewModel.launchIO(
    apiCall: suspend () -> T,
    onSuccess: (T) -> Unit = {},
    onLoading: () -> Unit = {},
    onNetworkError: () -> Unit = {},
    onError: (code: Int, message: String) -> Unit,
) {
    viewModelScope.launch {
        safeApi(apiCall).collect { result ->
            when (result) {
                is Result.Loading -> onLoading()
                is Result.Error -> onError(result.code ?: -1, result.detail.orEmpty())
                is Result.NetworkError -> onNetworkError()
                is Result.Success -> onSuccess(result.data)
            }
        }
    }
}
