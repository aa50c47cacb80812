/*
 * Resolves a PreferenceDataStore from Koin on each invocation, with the given qualifier and
 * optional parameters.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils

import com.cd.utility.localstorage.PreferenceDataStore

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PreferenceDataStoreLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PreferenceDataStore {

    override fun invoke(): PreferenceDataStore {
        // A component that owns a scope resolves from that scope, and any other component falls
        // back to the root scope.
        val scoped = (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        return scoped.get(PreferenceDataStore::class, qualifier, parameters)
    }
}
