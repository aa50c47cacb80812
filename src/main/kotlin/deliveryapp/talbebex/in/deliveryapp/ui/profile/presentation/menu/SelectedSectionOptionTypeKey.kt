/*
 * Maps a section option bean to its optionType, so that value can serve as the bean's grid key or
 * content type.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu

import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.beans.SectionsItemDetailsBean

object SelectedSectionOptionTypeKey : (SectionsItemDetailsBean) -> Any? {
    override fun invoke(sectionsItemDetailsBean: SectionsItemDetailsBean) = sectionsItemDetailsBean.optionType
}
