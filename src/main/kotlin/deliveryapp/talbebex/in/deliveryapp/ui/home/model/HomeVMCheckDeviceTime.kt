/*
 * Asks the view model's client for the server's current time and returns the response unchanged.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import deliveryapp.talbebex.`in`.deliveryapp.model.TimeResponse

class HomeVMCheckDeviceTime(
    private val vm: HomeVM,
) {
    suspend fun execute(): TimeResponse {
      return  vm.client.getCurrentTimeFromServer()

    }
}
