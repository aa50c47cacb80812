/*
 * Gives Koin a CashDeliveryDao by fetching CDPartnerDatabase from the calling scope and delegating
 * to its DAO accessor.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import deliveryapp.talbebex.`in`.deliveryapp.db.CDPartnerDatabase
import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashDeliveryDao
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CashDeliveryDaoDefinition : Function2<Scope, ParametersHolder, CashDeliveryDao> {
    /**
     * Unused params; the database is looked up from the scope again on every call.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): CashDeliveryDao =
            scope.get<CDPartnerDatabase>().cashDeliveryDao()
}
