/*
 * Looks up a PreferenceDataStore in the component's Koin scope each time it is invoked, using the
 * optional qualifier and lazily built parameters. It holds no reference to the result.
 */
package deliveryapp.talbebex.`in`.deliveryapp

import android.content.ComponentCallbacks

import com.cd.utility.localstorage.PreferenceDataStore

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LogoutPreferenceDataStoreProvider(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PreferenceDataStore {
    override fun invoke(): PreferenceDataStore {
        return component.getKoinScope()
            .get(PreferenceDataStore::class, qualifier, parameters)
    }
}
