/*
 * Copies a fetched profile into on-device storage: scalar settings and flags go to a key-value
 * preference store, and slot and type lists go to a local repository. The public invoke runs the
 * preference step first. That step also builds the slot list which the repository step then
 * inserts, so the two steps must keep that order. Both dependencies are looked up from Koin inside
 * each step rather than held as fields. A failure anywhere is reported and swallowed, so callers
 * never see an exception and storage may be left partly written.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.domain.use_cases

import android.util.Log

import com.cd.utility.localstorage.PreferenceDataStore
import com.google.firebase.crashlytics.FirebaseCrashlytics

import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.db.BoySlot
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.data.entity.ProfileDetailsEntity
import deliveryapp.talbebex.`in`.deliveryapp.utils.TIME_SLOT_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.TIME_SLOT_NAME
import deliveryapp.talbebex.`in`.deliveryapp.utils.CITY_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.CENTRE_NAME
import deliveryapp.talbebex.`in`.deliveryapp.utils.CENTRE_OTP_REQUIRED
import deliveryapp.talbebex.`in`.deliveryapp.utils.DELIVERY_BOY_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.DELIVERY_BOY_NAME
import deliveryapp.talbebex.`in`.deliveryapp.utils.DELIVERY_BOY_USER_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.TANDC
import deliveryapp.talbebex.`in`.deliveryapp.utils.CENTER
import deliveryapp.talbebex.`in`.deliveryapp.utils.DOC_COMPLETED
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_COMPLIANCE
import deliveryapp.talbebex.`in`.deliveryapp.utils.DOC_MANDATORY
import deliveryapp.talbebex.`in`.deliveryapp.utils.DAIRY_SCAN_REQUIRED
import deliveryapp.talbebex.`in`.deliveryapp.utils.APPLY_INVENTORY_RESTRICTION
import deliveryapp.talbebex.`in`.deliveryapp.utils.DELIVERY_PHOTO_REQUIRED
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_INSTANT_PARTNER
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_EMERGENCY_CONTACT_AVL
import deliveryapp.talbebex.`in`.deliveryapp.utils.CENTER_LATITUDE
import deliveryapp.talbebex.`in`.deliveryapp.utils.CENTER_LONGITUDE
import deliveryapp.talbebex.`in`.deliveryapp.utils.INSTANT_CENTER_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.INSTANT_CENTRE_DETAILS
import deliveryapp.talbebex.`in`.deliveryapp.utils.INSTANT_CENTER_LATITUDE
import deliveryapp.talbebex.`in`.deliveryapp.utils.INSTANT_CENTER_LONGITUDE

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holds no state of its own, but Koin must be started before the first call, since each step
 * resolves its dependency through KoinComponent.
 */
class SaveAllProfileDataToLocalUseCase : KoinComponent {

    suspend operator fun invoke(data: ProfileDetailsEntity) {
        try {
            // Both steps share one try block, so if the preference step throws, the repository
            // step never runs.
            val boySlots = saveAllDataToPreference(data)
            saveAllDataToLocal(boySlots, data)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
            Log.e("abc", "invoke: ${Unit}")
        }
    }

    private suspend fun saveAllDataToPreference(data: ProfileDetailsEntity): List<BoySlot> {
        // The by inject() delegate is lazy, so the store is fetched from Koin on its first use in
        // the putPreference calls below.
        val preferenceManager: PreferenceDataStore by inject()
        // Each centre detail becomes one slot, and missing slot, centre and city ids become 0 and
        // missing names become empty strings. The otp_required value is passed through unchanged,
        // and a null list yields an empty slot list.
        val boySlots = data.centreDetailsList?.map {
            BoySlot(
                id = it.time_slot ?: 0,
                centerId = it.id ?: 0,
                name = it.time_slot_name ?: "",
                otpRequired = it.otp_required,
                cityId = it.city_id ?: 0,
                centreName = it.centre_name ?: ""
            )
        }.orEmpty()
        // Only the first slot's values reach preferences. With slots for two centres, the second
        // one is kept only by the repository insert.
        if (boySlots.isNotEmpty()) {
            preferenceManager.putPreference(TIME_SLOT_ID, boySlots[0].id)
            preferenceManager.putPreference(
                TIME_SLOT_NAME,
                boySlots[0].name
            )
            preferenceManager.putPreference(CITY_ID, boySlots[0].cityId)
            preferenceManager.putPreference(CENTRE_NAME, boySlots[0].centreName)
            preferenceManager.putPreference(CENTRE_OTP_REQUIRED, boySlots[0].otpRequired)
        }
        preferenceManager.putPreference(DELIVERY_BOY_ID, data.id)
        // Nullable text fields fall back to an empty string and nullable flags to false, so each
        // of these keys is written on every call.
        preferenceManager.putPreference(DELIVERY_BOY_NAME, data.name ?: "")
        preferenceManager.putPreference(DELIVERY_BOY_USER_ID, data.username ?: "")
        val termsAccepted = data.tandc ?: false
        preferenceManager.putPreference(TANDC, termsAccepted)
        preferenceManager.putPreference(CENTER, data.center ?: "")
        // A null upload status leaves false, matching the Elvis defaults used for the other flags.
        var areDocsSubmitted = false
        data.areAllDocUploaded?.let {
            areDocsSubmitted = it
        }
        val isCompliance = data.isCompliance ?: false
        val docMandatory = data.areDocMandatory ?: false
        val isDairyScanRequired = data.isScanRequired ?: false
        val isApplyInvRestriction = data.whetherApplyInvRestriction ?: false
        val isDeliveryPhotoRequired = data.isDeliveryPhotoRequired ?: false
        preferenceManager.putPreference(DOC_COMPLETED, areDocsSubmitted)
        preferenceManager.putPreference(IS_COMPLIANCE, isCompliance)
        preferenceManager.putPreference(DOC_MANDATORY, docMandatory)
        preferenceManager.putPreference(DAIRY_SCAN_REQUIRED, isDairyScanRequired)
        preferenceManager.putPreference(APPLY_INVENTORY_RESTRICTION, isApplyInvRestriction)
        preferenceManager.putPreference(
            DELIVERY_PHOTO_REQUIRED, isDeliveryPhotoRequired
        )

        preferenceManager.putPreference(IS_INSTANT_PARTNER, data.isInstantPartner ?: false)
        preferenceManager.putPreference(IS_EMERGENCY_CONTACT_AVL, data.whetherEmrContactGiven ?: false)

        // The block runs only when the list has exactly two entries, and for any other size,
        // including null, this call writes none of these keys. Element 0 is stored under the
        // longitude keys and element 1 under the latitude keys. For [10.0, 20.0], CENTER_LONGITUDE
        // gets 10.0 and CENTER_LATITUDE gets 20.0.
        if (data.centerLocationList?.size == 2) {
            val centerLatitude = data.centerLocationList?.get(0)
            val centerLongitude = data.centerLocationList?.get(1)
            preferenceManager.putPreference(CENTER_LATITUDE, centerLongitude ?: 0.0)
            preferenceManager.putPreference(CENTER_LONGITUDE, centerLatitude ?: 0.0)

            /*Instant Delivery Center Data*/
            preferenceManager.putPreference(INSTANT_CENTER_ID, data.instantCentreDetails?.id?.toString() ?: "")
            preferenceManager.putPreference(INSTANT_CENTRE_DETAILS, data.center ?: "")
            preferenceManager.putPreference(INSTANT_CENTER_LATITUDE, centerLongitude ?: 0.0)
            preferenceManager.putPreference(INSTANT_CENTER_LONGITUDE, centerLatitude ?: 0.0)
        }
        // This runs after the block above, so when instant centre details exist, their name and
        // coordinates overwrite the values written there. If centre_location has fewer than two
        // entries, the missing coordinates default to 0.0.
        data.instantCentreDetails?.let {  instantCentreDetails ->
            val instantCentreLatitude = instantCentreDetails.centre_location?.getOrNull(0) ?: 0.0
            val instantCentreLongitude = instantCentreDetails.centre_location?.getOrNull(1) ?: 0.0
            preferenceManager.putPreference(INSTANT_CENTRE_DETAILS, instantCentreDetails.centre_name ?: "")
            // Keeps the same index-to-key order as above: element 0 ends up under
            // INSTANT_CENTER_LONGITUDE and element 1 under INSTANT_CENTER_LATITUDE.
            preferenceManager.putPreference(INSTANT_CENTER_LATITUDE, instantCentreLongitude)
            preferenceManager.putPreference(INSTANT_CENTER_LONGITUDE, instantCentreLatitude)
        }
        // Returns the slot list so invoke can hand it to the repository step without mapping the
        // centre details again.
        return boySlots
    }

    private suspend fun saveAllDataToLocal(
        boySlots: List<BoySlot>,
        data: ProfileDetailsEntity
    ) {
        // Resolved lazily from Koin on first use, like the preference store in the step above.
        val localRepository: LocalRepository by inject()
        // Slots are inserted only when there is at least one. The three type lists below are
        // always passed on, as an empty list when null.
        if (boySlots.isNotEmpty()) localRepository.insertBoySlots(boySlots) //Add all boy slots
        val callTypesDetails = data.callTypesList ?: emptyList()
        localRepository.addCallTypes(callTypesDetails)
        val screenTypesDetails = data.screenTypesList ?: emptyList()
        localRepository.addScreenTypes(screenTypesDetails)
        val callTypesPickupDetails = data.callPickupTypesList ?: emptyList()
        localRepository.addCallPickupTypes(callTypesPickupDetails)
    }
}
