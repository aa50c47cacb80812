/*
 * Creates the concern-type response converter for Koin, handing it the concern-type DAO and the
 * concern-config-detail DAO resolved from the scope.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import deliveryapp.talbebex.`in`.deliveryapp.db.concernType.ConcernConfigDetailDao
import deliveryapp.talbebex.`in`.deliveryapp.db.concernType.ConcernTypeDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import deliveryapp.talbebex.`in`.deliveryapp.ui.helpAndSupport.ConcernTypeResponseModelConverter

internal object ConcernTypeConverterDefinition:Function2<Scope, ParametersHolder,
        ConcernTypeResponseModelConverter>
{
    /**
     * The arguments are positional, concern-type DAO first and config-detail DAO second. An
     * unregistered DAO makes scope.get throw, and the parameters holder is never read.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ConcernTypeResponseModelConverter {
       return ConcernTypeResponseModelConverter(
           scope.get<ConcernTypeDao>(),
           scope.get<ConcernConfigDetailDao>()
       )
    }

}
