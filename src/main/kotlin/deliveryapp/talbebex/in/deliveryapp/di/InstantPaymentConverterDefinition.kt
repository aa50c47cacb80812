/*
 * Creates the instant-payment response converter for Koin, supplying only the instant-payment DAO
 * from the scope.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import deliveryapp.talbebex.`in`.deliveryapp.db.instant_payment.InstantPaymentDao
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant_payment.InstantPaymentResponseModelConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InstantPaymentConverterDefinition:Function2<Scope, ParametersHolder,
        InstantPaymentResponseModelConverter>
{
    /**
     * The single dependency is looked up on every invocation, so the converter reuses whatever DAO
     * instance the scope's own definition yields.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): InstantPaymentResponseModelConverter {
       return InstantPaymentResponseModelConverter(
           scope.get<InstantPaymentDao>()
       )
    }

}
