/*
 * Invoking the task asks the view model to show its location error using the stored context.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import android.content.Context

class ShowLocationErrorTask(private val vm: HomeVM, private val context: Context) {


    suspend operator fun invoke() {
        vm.showLocationError(context)
    }

}
