/*
 * Creates the instant-penalty response converter for Koin, supplying only the instant-penalty DAO
 * from the scope.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import deliveryapp.talbebex.`in`.deliveryapp.db.instantPenalty.InstantPenaltyDao
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant_penalty.InstantPenaltyResponseModelConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InstantPenaltyConverterDefinition:Function2<Scope, ParametersHolder,
        InstantPenaltyResponseModelConverter>
{
    /**
     * The parameters holder is ignored. If no InstantPenaltyDao is bound in the scope, get throws
     * and no converter is produced.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): InstantPenaltyResponseModelConverter {
       return InstantPenaltyResponseModelConverter(
           scope.get<InstantPenaltyDao>()
       )
    }

}
