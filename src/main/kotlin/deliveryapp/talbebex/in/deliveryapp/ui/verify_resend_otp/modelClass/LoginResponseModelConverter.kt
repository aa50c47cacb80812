/*
 * Turns a verify-OTP response into local state: profile fields and feature flags go into the
 * preference store, and each centre entry becomes a BoySlot row saved through LocalRepository.
 * Complaint and resolution-remark responses are mapped to database rows in the same way. Only
 * syncProfileData switches to the IO dispatcher; the other two methods run on the caller's
 * context. Most nullable response fields are replaced with 0, "" or false before storing.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass

import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.db.BoySlot
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryComplaint
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.ResolutionRemarks
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.model.CustomerComplaintResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.model.ResolutionRemarksResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.login.modelClass.CentreDetails
import deliveryapp.talbebex.`in`.deliveryapp.utils.APPLY_INVENTORY_RESTRICTION
import deliveryapp.talbebex.`in`.deliveryapp.utils.CENTER
import deliveryapp.talbebex.`in`.deliveryapp.utils.CENTRE_NAME
import deliveryapp.talbebex.`in`.deliveryapp.utils.CENTRE_OTP_REQUIRED
import deliveryapp.talbebex.`in`.deliveryapp.utils.CITY_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.DAIRY_SCAN_REQUIRED
import deliveryapp.talbebex.`in`.deliveryapp.utils.DELIVERY_BOY_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.DELIVERY_BOY_NAME
import deliveryapp.talbebex.`in`.deliveryapp.utils.DELIVERY_BOY_USER_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.DELIVERY_PHOTO_REQUIRED
import deliveryapp.talbebex.`in`.deliveryapp.utils.DOC_COMPLETED
import deliveryapp.talbebex.`in`.deliveryapp.utils.DOC_MANDATORY
import deliveryapp.talbebex.`in`.deliveryapp.utils.GEOFENCING_RADIUS
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_COMPLIANCE
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_DB_INCENTIVE_VISIBLE
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_INSTANT_PAYMENT_VISIBLE
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_INSTANT_PARTNER
import deliveryapp.talbebex.`in`.deliveryapp.utils.SET_UP_CD_LOGGER
import deliveryapp.talbebex.`in`.deliveryapp.utils.TANDC
import deliveryapp.talbebex.`in`.deliveryapp.utils.TIME_SLOT_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.TIME_SLOT_NAME
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The preference store is held by the instance and only syncProfileData writes to it; the
 * repository is passed into each call.
 */
class LoginResponseModelConverter(val preferenceDataStore: PreferenceDataStore) {

    suspend fun syncProfileData(model: VerifyResponse, localRepository: LocalRepository) {
        // All writes run on the IO dispatcher, and the call returns only after the last preference
        // is stored.
        withContext(Dispatchers.IO) {
            // A null centre list is treated as empty.
            val centreList: List<CentreDetails> = model.centre_details ?: emptyList()
            val list: List<BoySlot> = centreList.map {
                // The slot id comes from time_slot and centerId from the centre id, so a centre
                // with id=5 and a null time_slot becomes BoySlot(id=0, centerId=5); otpRequired is
                // copied as-is with no default.
                BoySlot(
                    id = it.time_slot ?: 0,
                    centerId = it.id ?: 0,
                    name = it.time_slot_name ?: "",
                    otpRequired = it.otp_required,
                    cityId = it.city_id ?: 0,
                    centreName = it.centre_name ?: ""
                )
            }
            preferenceDataStore.let {
                // The first slot is stored as the active one
                if (list.isNotEmpty()) {
                    // With an empty list, these five keys keep the values from an earlier sync.
                    it.putPreference(TIME_SLOT_ID, list[0].id)
                    it.putPreference(TIME_SLOT_NAME, list[0].name)
                    it.putPreference(CITY_ID, list[0].cityId)
                    it.putPreference(CENTRE_NAME, list[0].centreName)
                    it.putPreference(CENTRE_OTP_REQUIRED, list[0].otpRequired)
                }
                // The slots are inserted even when the list is empty.
                localRepository.insertBoySlots(list)

                // The id is stored without a default, unlike the fields below it.
                it.putPreference(DELIVERY_BOY_ID, model.id)
                it.putPreference(DELIVERY_BOY_NAME, model.name ?: "")
                it.putPreference(DELIVERY_BOY_USER_ID, model.username ?: "")
                it.putPreference(TANDC, model.tandc ?: false)
                it.putPreference(CENTER, model.center ?: "")
                it.putPreference(DOC_COMPLETED, model.doc_completed ?: false)
                it.putPreference(IS_COMPLIANCE, model.is_compliance ?: false)
                it.putPreference(DOC_MANDATORY, model.doc_mandatory ?: false)
                it.putPreference(DAIRY_SCAN_REQUIRED, model.scan_required ?: false)
                it.putPreference(APPLY_INVENTORY_RESTRICTION, model.apply_inv_restriction ?: false)
                it.putPreference(DELIVERY_PHOTO_REQUIRED, model.delivery_photo_required ?: false)
                it.putPreference(IS_INSTANT_PARTNER, model.instant_partner ?: false)
                // These last four values come from methods on VerifyResponse rather than being
                // read directly from fields.
                it.putPreference(GEOFENCING_RADIUS, model.getGeofencingRadius())
                it.putPreference(SET_UP_CD_LOGGER, model.useCDLogger())
                it.putPreference(IS_DB_INCENTIVE_VISIBLE, model.getIsDBIncentiveVisible())
                it.putPreference(IS_INSTANT_PAYMENT_VISIBLE, model.getIsInstantPaymentVisible())
            }
        }
    }

    /** Stores each customer's complaint counts in the deliverycomplaint table. */
    suspend fun syncDeliveryComplaints(localRepository: LocalRepository, model: CustomerComplaintResponse) {
        // Each field is copied unchanged, with no null defaults.
        localRepository.insertDeliveryComplaints(model.complaints.map {
            DeliveryComplaint(customerID = it.customerId, complaintType = it.complaintType, totalCount = it.totalCount, name = it.name)
        })
    }

    /** Stores the resolution remark of each complaint type; a missing remark is kept as "". */
    suspend fun syncResolutionRemarks(localRepository: LocalRepository, remarks: List<ResolutionRemarksResponse>) {
        // One row is built for each remark entry, in input order.
        localRepository.insertResolutionRemarks(remarks.map { ResolutionRemarks(complaintTypeId = it.complaintTypeId, remarks = it.remarks ?: "") })
    }
}
