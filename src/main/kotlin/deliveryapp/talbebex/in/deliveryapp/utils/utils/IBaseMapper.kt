/*
 * Generic contract for turning a Current value into an Expected one.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils.utils

interface IBaseMapper<Current, Expected> {
    fun mapData(data: Current): Expected
}
