package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import androidx.compose.runtime.mutableStateOf
import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseViewModel
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.UpdateDeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchIO
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchMain
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.UpdateDeliveryUsingVolley

/** The done-delivery screen: the update stored when the delivery was marked, and its undo. */
class UndoVM(
    val repository: LocalRepository,
    val preferenceDataStore: PreferenceDataStore,
    val client: RemoteRepository,
) : BaseViewModel() {
    val showLoader = mutableStateOf(false)
    val updateDelivery = mutableStateOf<UpdateDeliveryModel?>(null)

    /** Reads the delivery's row of update_delivery (null when it was not marked on this device). */
    suspend fun getUpdateDelivery(data: DeliveryModel) {
        updateDelivery.value = repository.getUpdateDelivery(data.delivery.id.toLong())
    }

    /**
     * Turns the stored update into an undo and sends it (`POST cd_partner/update_delivery_status/{id}/`),
     * and lists the delivery as pending again; then [onDone] runs on the main thread.
     */
    fun undoDelivery(data: DeliveryModel, onDone: () -> Unit) = launchIO {
        showLoader.value = true
        val id = data.delivery.id.toLong()
        repository.getUpdateDelivery(id)?.let {
            it.undo = 1
            it.delivered = 0
            it.flagStatus = 0
            it.msg = ""
            repository.updateUpdateDelivery(it)
            UpdateDeliveryUsingVolley(it, repository, preferenceDataStore, client).sendOrder()
        }
        repository.updateDeliveryStatus(id, 0, 0)
        showLoader.value = false
        launchMain { onDone() }
    }
}
