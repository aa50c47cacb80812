package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu

import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.beans.BannerItemBean
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.beans.SectionsGroupBean

/** Holds the profile menu's state type, which the menu draws from. */
class ProfileScreenViewModel {
    data class ProfileMenuUiState(
        val sectionGroupItemBeans: List<SectionsGroupBean>,
        val userRewardBean: String?,
        val bannerItemBeans: List<BannerItemBean>,
        val isLoading: Boolean
    )
}
