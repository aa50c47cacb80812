/*
 * Waits five seconds, then sets the home view model's live complaint alert flag to false.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import kotlinx.coroutines.delay

class LiveComplaintAlertHider(private val vm: HomeVM) {
  suspend fun invoke() {
    delay(5000)
    vm.showLiveComplaintAlert.value = false
  }
}
