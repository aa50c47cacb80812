/*
 * Resolves a LocalRepository from the given component's Koin scope on every invoke, passing along
 * the optional qualifier and parameter factory. No instance is cached here, so reuse depends on
 * the Koin definition.
 */
package deliveryapp.talbebex.`in`.deliveryapp

import android.content.ComponentCallbacks

import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LocalRepositoryProvider(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> LocalRepository {
    override fun invoke(): LocalRepository {
        return component.getKoinScope().get(LocalRepository::class, qualifier, parameters)
    }
}
