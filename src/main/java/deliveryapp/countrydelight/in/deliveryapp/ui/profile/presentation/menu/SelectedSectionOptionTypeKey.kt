package deliveryapp.countrydelight.`in`.deliveryapp.ui.profile.presentation.menu

import deliveryapp.countrydelight.`62`.SectionsItemDetailsBean

/**
 * Returns optionType as the key, so two items with the same optionType would share a key.
 */
object SelectedSectionOptionTypeKey : (SectionsItemDetailsBean) -> Any? {
    override fun invoke(sectionsItemDetailsBean: SectionsItemDetailsBean) = sectionsItemDetailsBean.optionType
}
