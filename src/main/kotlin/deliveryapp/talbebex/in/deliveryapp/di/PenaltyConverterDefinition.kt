/*
 * Creates the penalty response converter for Koin, supplying only the penalty DAO from the
 * resolving scope.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import deliveryapp.talbebex.`in`.deliveryapp.db.penalty.PenaltyDao
import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model.PenaltyResponseModelConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PenaltyConverterDefinition:Function2<Scope, ParametersHolder,
        PenaltyResponseModelConverter>
{
    /**
     * Only PenaltyDao is needed. The parameters holder is ignored, and an unbound DAO makes get
     * throw.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PenaltyResponseModelConverter {
       return PenaltyResponseModelConverter(
           scope.get<PenaltyDao>()
       )
    }

}
