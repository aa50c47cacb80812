/*
 * Resets local app state in two steps. It wipes the preferences first, then clears the database
 * through IAppHelperRepository. Only the database step's DataResponseStatus is returned, and the
 * preference step reports no status of its own.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.use_cases.app_helper

import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.repositories.IAppHelperRepository
import deliveryapp.talbebex.`in`.deliveryapp.utils.preference_helper.AppPreferenceDataStoreImpl
import deliveryapp.talbebex.`in`.deliveryapp.utils.preference_helper.PreferenceHelper.getEnabledWhatsAppOtp
import deliveryapp.talbebex.`in`.deliveryapp.utils.preference_helper.PreferenceHelper.getUUID
import deliveryapp.talbebex.`in`.deliveryapp.utils.preference_helper.PreferenceHelper.getFirstLoginAt
import deliveryapp.talbebex.`in`.deliveryapp.utils.preference_helper.PreferenceHelper.setIsFirstTIme
import deliveryapp.talbebex.`in`.deliveryapp.utils.preference_helper.PreferenceHelper.setEnabledWhatsAppOtp
import deliveryapp.talbebex.`in`.deliveryapp.utils.preference_helper.PreferenceHelper.setUUID
import deliveryapp.talbebex.`in`.deliveryapp.utils.preference_helper.PreferenceHelper.setFirstLoginAt
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.DataResponseStatus

class ClearRoomAndPreferenceDataUseCase(
    private val preference: AppPreferenceDataStoreImpl,
    private val repository: IAppHelperRepository
) {

    /**
     * Preferences are cleared before the database call, even if that call then reports failure.
     */
    suspend operator fun invoke(): DataResponseStatus<Unit> {
        clearAppPreferences()
        return repository.clearAppDatabase()
    }

    // Clears all preferences but keeps the WhatsApp OTP flag, UUID and first login time.
    private suspend fun clearAppPreferences() {
        // These three values must be read before clearAll runs, or they would be gone.
        val enabledWhatsAppOtp = preference.getEnabledWhatsAppOtp()
        val uuid = preference.getUUID()
        val firstLoginAt = preference.getFirstLoginAt()

        preference.clearAll()
        // The first-time flag is written as false right after the wipe, so the cleared store does
        // not leave it unset.
        preference.setIsFirstTIme(false)

        preference.setEnabledWhatsAppOtp(enabledWhatsAppOtp)
        preference.setUUID(uuid)
        preference.setFirstLoginAt(firstLoginAt)
    }
}
