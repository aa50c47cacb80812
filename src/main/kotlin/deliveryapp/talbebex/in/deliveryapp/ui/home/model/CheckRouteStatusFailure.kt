/*
 * Shows a route status response's message as a location failure.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import android.content.Context

suspend fun checkRouteStatusFailure(vm:HomeVM, context: Context, model: DefaultResponseModel) {
    vm.showLocationFail(context, model.message)
}
