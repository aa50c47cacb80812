package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.beans

/** One titled group of the profile menu's options. */
data class SectionsGroupBean(val groupName: String, val sectionItemList: List<SectionsItemDetailsBean>)
