/*
 * Creates the payment response converter for Koin, supplying only the payment DAO from the
 * resolving scope.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import deliveryapp.talbebex.`in`.deliveryapp.db.payment.PaymentDao
import deliveryapp.talbebex.`in`.deliveryapp.ui.payment.PaymentResponseModelConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentConverterDefinition:Function2<Scope, ParametersHolder,
        PaymentResponseModelConverter>
{
    /**
     * Call-time parameters are unused. A missing PaymentDao binding makes scope.get throw rather
     * than build a converter without one.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PaymentResponseModelConverter {
       return PaymentResponseModelConverter(
           scope.get<PaymentDao>()
       )
    }

}
