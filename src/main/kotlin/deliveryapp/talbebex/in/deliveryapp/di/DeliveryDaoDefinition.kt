/*
 * Hands Koin the DeliveryDao belonging to whatever CDPartnerDatabase the scope resolves.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import deliveryapp.talbebex.`in`.deliveryapp.db.CDPartnerDatabase
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryDao
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeliveryDaoDefinition : Function2<Scope, ParametersHolder, DeliveryDao> {
    /**
     * The return type is inferred from deliveryDao() and must match the DeliveryDao declared in
     * Function2.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
            scope.get<CDPartnerDatabase>().deliveryDao()
}
