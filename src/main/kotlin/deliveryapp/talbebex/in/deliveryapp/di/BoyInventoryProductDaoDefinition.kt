/*
 * Supplies a BoyInventoryProductDao by resolving CDPartnerDatabase from the Koin scope and
 * returning its DAO, so callers never build the DAO themselves.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import deliveryapp.talbebex.`in`.deliveryapp.db.CDPartnerDatabase
import deliveryapp.talbebex.`in`.deliveryapp.db.boyInventoryProduct.BoyInventoryProductDao
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BoyInventoryProductDaoDefinition : Function2<Scope, ParametersHolder, BoyInventoryProductDao> {
    /**
     * Ignores params, and fails if no CDPartnerDatabase can be resolved in the scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
            scope.get<CDPartnerDatabase>().boyInventoryProductDao()
}
