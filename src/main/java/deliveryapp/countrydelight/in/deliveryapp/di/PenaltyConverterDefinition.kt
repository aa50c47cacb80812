package deliveryapp.countrydelight.`in`.deliveryapp.di

import deliveryapp.countrydelight.`13`.PenaltyDao
import deliveryapp.countrydelight.`56`.PenaltyResponseModelConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PenaltyConverterDefinition:Function2<Scope, ParametersHolder,
        PenaltyResponseModelConverter>
{
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PenaltyResponseModelConverter {
       // The converter gets only PenaltyDao, and resolution throws if no PenaltyDao definition is
       // visible from this scope.
       return PenaltyResponseModelConverter(
           scope.get<PenaltyDao>()
       )
    }

}
