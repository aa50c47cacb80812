/*
 * Builds the navigation requests the profile menu can make, one factory for each graph action
 * leaving the profile screen. Actions without data return an ActionOnlyNavDirections holding only
 * the action id. Actions that carry values pass the id and a bundleOf their keyed values to
 * BundleDirections. The private constructor means callers use the companion functions directly.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu

import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BundleDirections
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.InstantModel

/** Where the profile menu leads; the screens of other steps are reached by their graph actions. */
class ProfileFragmentDirections private constructor() {
    /**
     * Each function returns a new directions object and keeps no state, so calls can be made in
     * any order.
     */
    companion object {
        /**
         * No arguments travel with this action; the destination gets only the action's own
         * defaults.
         */
        fun actionProfileFragmentToDbInfoFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_profileFragment_to_dbInfoFragment)
        fun actionProfileFragmentToPenaltyFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_profileFragment_to_penaltyFragment)
        fun actionProfileFragmentToPaymentFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_profileFragment_to_paymentFragment)
        fun actionProfileFragmentToPerformanceInsightsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_profileFragment_to_performanceInsightsFragment)
        fun actionProfileFragmentToInstantPaymentFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_profileFragment_to_instantPaymentFragment)
        fun actionProfileFragmentToInstantPenaltyFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_profileFragment_to_instantPenaltyFragment)
        fun actionProfileFragmentToHelpAndSupportOptionFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_profileFragment_to_helpAndSupportOptionFragment)
        /**
         * The flag travels as a String, not a Boolean, under the key isProfileScreen, so the
         * receiving screen has to read it with that exact key and as a string.
         */
        fun actionProfileFragmentToEmergencyFragment(isProfileScreen: String): NavDirections =
            BundleDirections(R.id.action_profileFragment_to_emergencyFragment, bundleOf("isProfileScreen" to isProfileScreen))
        /**
         * As with the emergency action, this flag is a String stored under a key that matches the
         * parameter name.
         */
        fun actionProfileFragmentToLanguageFragment(isLanguageScreen: String): NavDirections =
            BundleDirections(R.id.action_profileFragment_to_languageFragment, bundleOf("isLanguageScreen" to isLanguageScreen))
        fun actionProfileFragmentToLoginFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_profileFragment_to_loginFragment)
        fun actionProfileFragmentToTestDataFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_profileFragment_to_testDataFragment)
        fun actionProfileFragmentToNotificationFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_profileFragment_to_notificationFragment)
        fun actionProfileFragmentToScanDemandFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_profileFragment_to_scanDemandFragment)
        fun actionProfileFragmentToDocumentsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_profileFragment_to_documentsFragment)
        /**
         * The key differs from the parameter name: isInstant is stored as
         * whetherHandleInstantMessages, so renaming either side alone breaks the hand-off without
         * an error.
         */
        fun actionProfileFragmentToMessageFragment(isInstant: Boolean): NavDirections =
            BundleDirections(R.id.action_profileFragment_to_messageFragment, bundleOf("whetherHandleInstantMessages" to isInstant))
        /**
         * businessType is stored as an Int; reading it back with a getter for another type yields
         * a default instead of this value.
         */
        fun actionProfileFragmentToReferAndEarnFragment(businessType: Int): NavDirections =
            BundleDirections(R.id.action_profileFragment_to_referAndEarnFragment, bundleOf("businessType" to businessType))
        /**
         * isCheckIn is stored as a Boolean under a key that matches its name.
         */
        fun actionProfileFragmentToMarkAttendanceFragment(isCheckIn: Boolean): NavDirections =
            BundleDirections(R.id.action_profileFragment_to_markAttendanceFragment, bundleOf("isCheckIn" to isCheckIn))
        /**
         * The keys differ from the parameter names: screenName goes under tag,
         * instantPackedProductStatus under fromWhere and args under dataList. bundleOf stores the
         * InstantModel array as a Parcelable array, so the receiver gets Parcelable[] back, as
         * ProfileFragmentArgs does with its own array.
         */
        fun actionProfileFragmentToInstantScanProductFragment(screenName: String, instantPackedProductStatus: String, args: Array<InstantModel>): NavDirections =
            BundleDirections(R.id.action_profileFragment_to_instantScanProductFragment,
                bundleOf("tag" to screenName, "fromWhere" to instantPackedProductStatus, "dataList" to args))
        /**
         * This action and the home action below carry no data, like the other
         * ActionOnlyNavDirections factories.
         */
        fun actionProfileFragmentToInstantFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_profileFragment_to_instantFragment)
        fun actionProfileFragmentToHomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_profileFragment_to_homeFragment)
    }
}
