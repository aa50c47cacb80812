/*
 * Pushes a delivery boy's profile values into the view model in one deferred call: the
 * instant-partner flag, name, UID, mobile number and image URL, then the selected tab.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu

internal final class SetDeliveryBoyDetailsAction(private final val viewModel: ProfileViewModel, private final val isInstantPartner: Boolean, private final val deliveryBoyName: String, private final val deliveryBoyUid: String, private final val deliveryBoyMobileNumber: String, private final val deliveryBoyImageUrl: String, private final val selectedTabIndex: Int) : Function0<Unit> {
    public override operator fun invoke() {
        viewModel.setInstantPartnerState(isInstantPartner)
        viewModel.deliveryBoyNameState.value = deliveryBoyName
        viewModel.deliveryBoyUIDState.value = deliveryBoyUid
        viewModel.deliveryBoyMobileNumberState.value = deliveryBoyMobileNumber
        viewModel.deliveryBoyImageState.value = deliveryBoyImageUrl
        // The same index goes first to setSelectedTabIndex and then to setCenterDetails, in that
        // order.
        viewModel.setSelectedTabIndex(selectedTabIndex)
        viewModel.setCenterDetails(selectedTabIndex)
    }
}
