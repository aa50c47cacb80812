/*
 * ProductDao is not built here; it comes from the CDPartnerDatabase resolved in the Koin scope.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import deliveryapp.talbebex.`in`.deliveryapp.db.CDPartnerDatabase
import deliveryapp.talbebex.`in`.deliveryapp.db.product.ProductDao
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductDaoDefinition : Function2<Scope, ParametersHolder, ProductDao> {
     /**
      * The inferred return type follows productDao(), and a missing database binding makes
      * scope.get throw.
      */
     override fun invoke(scope: Scope, params: ParametersHolder) =
             scope.get<CDPartnerDatabase>().productDao()
}
