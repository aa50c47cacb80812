/*
 * Gives view models two coroutine helpers that are bound to viewModelScope.
 */
package deliveryapp.talbebex.`in`.deliveryapp.base_new

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

abstract class BaseViewModel : ViewModel() {

    /**
     * The job runs on the IO dispatcher unless another context is passed in, and it is cancelled
     * when the view model is cleared.
     */
    fun backgroundCall(
        context: CoroutineContext = Dispatchers.IO, call: suspend () -> Unit
    ): Job = viewModelScope.launch(
        context = context,
        block = { call() }
    )

    /**
     * Runs the operation on the main dispatcher, then resumes in the caller's context.
     */
    suspend fun mainThreadOperation(operation: () -> Unit) =
        withContext(Dispatchers.Main) { operation() }

}
