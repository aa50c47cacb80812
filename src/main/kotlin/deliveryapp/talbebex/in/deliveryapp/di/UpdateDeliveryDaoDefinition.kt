/*
 * Supplies UpdateDeliveryDao to Koin by resolving CDPartnerDatabase from the scope and calling its
 * accessor.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import deliveryapp.talbebex.`in`.deliveryapp.db.CDPartnerDatabase
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.UpdateDeliveryDao
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * As an object it is one shared instance acting as the definition function, and it holds no state.
 */
internal object UpdateDeliveryDaoDefinition : Function2<Scope, ParametersHolder, UpdateDeliveryDao> {
    override fun invoke(scope: Scope, params: ParametersHolder): UpdateDeliveryDao =
            scope.get<CDPartnerDatabase>().updateDeliveryDao()
}
