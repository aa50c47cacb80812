package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.beans

/** A profile banner: its picture and where a tap on it leads. */
data class BannerItemBean(val bannerImageUrl: String?, val redirectUrl: String?)
