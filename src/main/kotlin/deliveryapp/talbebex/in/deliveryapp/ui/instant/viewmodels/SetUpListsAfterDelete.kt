/*
 * Rebuilds the view model's lists from the data left after a deletion by passing it to setUpLists.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels

import deliveryapp.talbebex.`in`.deliveryapp.db.instant.InstantModel

internal suspend fun InstantVM.setUpListsAfterDelete(data: ArrayList<InstantModel>) {
    setUpLists(data)
}
