package deliveryapp.talbebex.`in`.deliveryapp.data.network

import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.utils.TOKEN

/**
 * The partner's login token as saved after OTP verification, or "" when no one is logged in.
 */
suspend fun fetchToken(preference: PreferenceDataStore): String =
    preference.getFirstPreference(TOKEN, "") ?: ""
