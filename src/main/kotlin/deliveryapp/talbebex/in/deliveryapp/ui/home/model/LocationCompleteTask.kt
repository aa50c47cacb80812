/*
 * Invoking the task shows the response's message through the view model's location-complete
 * display, using the stored context.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import android.content.Context

class LocationCompleteTask(private val vm: HomeVM, private val context: Context, private val defaultResponseModel: DefaultResponseModel) {

    suspend operator fun invoke() {
        vm.apply {
            showLocationComplete(context, defaultResponseModel.message)
        }
    }

}
