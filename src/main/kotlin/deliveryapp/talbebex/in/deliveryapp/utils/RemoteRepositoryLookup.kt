/*
 * Resolves a RemoteRepository from Koin on each invocation, with the given qualifier and optional
 * parameters.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils

import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class OnRemoteRepositoryLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> RemoteRepository {

    override fun invoke(): RemoteRepository {
        // A component that owns a scope resolves from that scope, and any other component falls
        // back to the Koin root scope.
        val scoped = (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        return scoped.get(RemoteRepository::class, qualifier, parameters)
    }
}
