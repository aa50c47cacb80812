/*
 * Handles the result of a delivery-photo upload. On success it marks the listed deliveries as
 * updated. On a network or other error it can store local UploadPhoto records, which it does only
 * when addRecordOnFailure is set. All database work runs through the view model's IO launcher, and
 * the loading state is only logged.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel

import android.util.Log

import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.db.UploadPhoto
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchIO

import java.io.File

import kotlinx.coroutines.CoroutineScope

/**
 * Delivery ids and files are paired by position, so fileList must hold at least as many entries as
 * deliveryIdList.
 */
internal class NdVMUploadDeliveryPhotoHandler(
    private val addRecordOnFailure: Boolean,
    private val deliveryIdList: List<String>,
    private val vm: NdVM,
    private val fileList: ArrayList<File>,
) : Function2<CoroutineScope, Result<Any>, Unit> {
    override fun invoke(scope: CoroutineScope, result: Result<Any>) {
        when (result) {
            is Result.NetworkError -> {
                Log.d("ApiCall", "network error " + result)
                if (addRecordOnFailure) vm.launchIO(
                    InsertUploadPhotos(
                        vm, deliveryIdList.mapIndexed { i, s ->
                            UploadPhoto(s, "3", fileList.get(i).path)
                        }
                    )::run
                )
            }
            is Result.Success -> {
                Log.d("ApiCall", "success")
                // Success always marks the records as updated, whatever addRecordOnFailure says.
                vm.launchIO(
                    MarkUploadPhotosUpdated(
                        vm, deliveryIdList
                    )::run
                )
            }
            is Result.Error -> {
                Log.d("ApiCall", " error " + result.detail)
                // Unlike the network-error branch, server-reported errors store their records
                // through InsertUploadPhotosRetry.
                if (addRecordOnFailure) vm.launchIO(
                    InsertUploadPhotosRetry(
                        vm, deliveryIdList.mapIndexed { i, s ->
                            UploadPhoto(s, "3", fileList.get(i).path)
                        }
                    )::run
                )
            }
            is Result.Loading -> {
                Log.d("ApiCall", "load")
            }
        }
    }
}
