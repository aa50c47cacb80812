package deliveryapp.talbebex.`in`.deliveryapp.extension

import org.koin.java.KoinJavaComponent

// Resolves an instance of T from the global Koin container.
inline fun <reified T : Any> getObject() = KoinJavaComponent.inject<T>(T::class.java).value
