/*
 * Encrypts the given coordinates and posts them to the server, skipping the call when no network
 * is available.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels

import android.content.Context

import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.SubmitLocationData
import deliveryapp.talbebex.`in`.deliveryapp.utils.CryptoUtilAesGcm
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils

internal suspend fun InstantVM.sendLocationToServerBody(
    latit: Double,
    longit: Double,
    context: Context?,
) {
    // Each coordinate is encrypted as its toString text, so 12.5 is encrypted as "12.5".
    val latitude = CryptoUtilAesGcm.encrypt("ENCRYPTION_KEY_PLACEHOLDER", latit.toString())
    val longitude = CryptoUtilAesGcm.encrypt("ENCRYPTION_KEY_PLACEHOLDER", longit.toString())
    val submitLocationData = SubmitLocationData(latitude, longitude, true)

    // With no network the location is dropped and no call is made.
    if (Utils.isNetworkAvailable(context)) client.updateLocation(submitLocationData)
}
