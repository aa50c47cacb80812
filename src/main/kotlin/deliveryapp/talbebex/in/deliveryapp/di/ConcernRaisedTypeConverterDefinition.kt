/*
 * Creates the raised-concern-type response converter for Koin, handing it the raised-type DAO and
 * the delivery-concern DAO from the scope. No call-time parameters are read.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import deliveryapp.talbebex.`in`.deliveryapp.db.deliveryConcern.ConcernRaisedTypeDao
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveryConcern.DeliveryConcernDao
import deliveryapp.talbebex.`in`.deliveryapp.ui.helpAndSupport.ConcernRaisedTypeResponseModelConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConcernRaisedTypeConverterDefinition:Function2<Scope, ParametersHolder,
        ConcernRaisedTypeResponseModelConverter>
{
    /**
     * The arguments are positional, raised-type DAO first and delivery-concern DAO second. Each
     * DAO must already be registered in the scope, or Koin's get throws instead of returning null.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ConcernRaisedTypeResponseModelConverter {
       return ConcernRaisedTypeResponseModelConverter(
           scope.get<ConcernRaisedTypeDao>(),
           scope.get<DeliveryConcernDao>()
       )
    }

}
