/*
 * Publishes daily performance rows to the home view model as a successful state. Because it is a
 * function type, it can serve directly as a list callback.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.ui.daily_performance.model.DailyDbPerformanceEntity

class DailyDbPerformanceStateSetter(private val vm: HomeVM):(List<DailyDbPerformanceEntity>)->Unit {
    override fun invoke(dailyPerformanceData: List<DailyDbPerformanceEntity>) {
        vm._dailyDbPerformanceState.postValue(
            BaseState(
                loadingState = LoadingState.SUCCESS,
                data = dailyPerformanceData
            )
        )
    }
}
