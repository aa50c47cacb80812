/*
 * Suspending task that asks the view model to open live complaints; the given scope is unused.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import kotlinx.coroutines.CoroutineScope

internal class LiveComplaintsNavigator(
    private val vm: HomeVM
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        vm.redirectToLiveComplaints()
    }

}
