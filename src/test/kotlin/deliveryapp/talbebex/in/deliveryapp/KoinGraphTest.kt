/*
 * Resolves every bean definition in the Koin graph the Application started, and fails with a list
 * of each definition that could not be created, with its error message.
 */
package deliveryapp.talbebex.`in`.deliveryapp

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import stubserver.StubServerRule

@RunWith(AndroidJUnit4::class)
class KoinGraphTest {
    @get:Rule val stub = StubServerRule()

    @After
    fun tearDown() {
        // Clears the global context so the next test's Application can start a graph of its own.
        stopKoin()
    }

    /** Every definition of the modules the Application starts can be created from the graph. */
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionResolves() {
        val koin = GlobalContext.get()
        // A definition bound to several types sits under several keys, so distinct keeps one
        // resolution per definition.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        assertTrue(definitions.size > 50)
        val failures = definitions.mapNotNull { definition ->
            runCatching { koin.get<Any>(definition.primaryType, definition.qualifier) }
                .exceptionOrNull()?.let { "${definition.primaryType.simpleName}: ${it.message}" }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
