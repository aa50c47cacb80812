/*
 * Saves a successful daily performance response through the view model's delivery sync. It then
 * returns what the repository now holds, so the result reflects stored rows rather than the raw
 * response.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.ui.daily_performance.model.DailyDbPerformanceEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.daily_performance.model.DailyDbPerformanceResponse

suspend fun fetchDailyDbPerformanceSync(
    vm:HomeVM,
    result: Result<List<DailyDbPerformanceResponse>>
): List<DailyDbPerformanceEntity> {
    // Any other Result subtype makes this cast throw.
    val model = (result as Result.Success).data
    vm.deliverySync.syncDailyPerformanceData(model)
    return vm.repository.getDailyDbPerformanceData()
}
