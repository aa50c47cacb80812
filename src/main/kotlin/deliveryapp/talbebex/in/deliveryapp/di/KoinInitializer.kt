/*
 * Starts the process-wide Koin container when constructed, giving it the Android context, asset
 * properties and every dependency module, so later injections can resolve.
 */
package deliveryapp.talbebex.`in`.deliveryapp.di

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.dsl.module

class KoinInitializer(context: Context) {
    init {
        // startKoin sets up a single global instance, so constructing a second KoinInitializer
        // before Koin is stopped throws.
        startKoin {
            androidLogger(Level.ERROR)
            androidContext(context)
            androidFileProperties()
            modules(viewModelModule,
                    preferenceModule,
                    useCaseModule,
                    repositoryModule,
                    module(moduleDeclaration = RemoteDataSourceModuleDefinition),
                    module(moduleDeclaration = LocalDataSourceModule),
                    mapperModule)
        }
    }
}
