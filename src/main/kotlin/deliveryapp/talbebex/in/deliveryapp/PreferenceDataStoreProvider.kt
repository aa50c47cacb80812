/*
 * Fetches a PreferenceDataStore from the component's Koin scope on each call, forwarding the
 * optional qualifier and parameter supplier. Whether callers receive the same instance is decided
 * by the Koin definition.
 */
package deliveryapp.talbebex.`in`.deliveryapp

import android.content.ComponentCallbacks

import com.cd.utility.localstorage.PreferenceDataStore

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PreferenceDataStoreProvider(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PreferenceDataStore {
    override fun invoke(): PreferenceDataStore {
        return component.getKoinScope()
            .get(PreferenceDataStore::class, qualifier, parameters)
    }
}
