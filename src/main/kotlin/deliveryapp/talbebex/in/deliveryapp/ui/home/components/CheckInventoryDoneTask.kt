/*
 * Suspends while HomeVM checks whether inventory is done, always passing false.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM

internal suspend fun checkInventoryDoneTask(
    viewModel: HomeVM,
) {
    viewModel.checkInventoryDone(false)
}
