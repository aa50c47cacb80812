/*
 * Provides NdDao to Koin through the scope's CDPartnerDatabase rather than constructing it
 * directly.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import deliveryapp.talbebex.`in`.deliveryapp.db.CDPartnerDatabase
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.NdDao
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NdDaoDefinition : Function2<Scope, ParametersHolder, NdDao> {
    /**
     * params is ignored, so any injected parameters have no effect.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): NdDao =
            scope.get<CDPartnerDatabase>().ndDao()
}
