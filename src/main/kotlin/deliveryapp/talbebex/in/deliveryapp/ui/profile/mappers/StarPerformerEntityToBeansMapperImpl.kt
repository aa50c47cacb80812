/*
 * Converts a nullable star performer entity into the presentation bean by copying its four fields;
 * a null entity yields a null bean.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.mappers

import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.data.entity.StarPerformerDetailsEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.beans.StarPerformerDetailsBean
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.IBaseMapper

class StarPerformerEntityToBeansMapperImpl :
    IBaseMapper<StarPerformerDetailsEntity?, StarPerformerDetailsBean?> {
    override fun mapData(data: StarPerformerDetailsEntity?): StarPerformerDetailsBean?
    {
        return if (data != null) {
            // The arguments are positional, so title, name, image and text must stay in the bean's
            // constructor order.
            StarPerformerDetailsBean(
                data.titleText,
                data.name,
                data.image,
                data.text
            )
        } else {
            null
        }
    }

}
