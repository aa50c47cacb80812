package stubserver

import org.junit.rules.ExternalResource

/** Runs the stub server for the length of a test or of the start command. */
class StubServerRule : ExternalResource() {
    lateinit var server: StubServer
        private set

    override fun before() {
        server = StubServer().also { it.start() }
    }

    override fun after() = server.shutdown()
}
