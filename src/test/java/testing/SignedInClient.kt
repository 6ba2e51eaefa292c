package testing

import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import stubs.StandIns

/**
 * The app started with the stand-ins on loopback and the test client signed in
 * (StandIns.signInClient); after each test the stand-ins close and Koin stops.
 */
class SignedInClient : ExternalResource() {
    lateinit var standIns: StandIns

    override fun before() {
        WorkoutFixtures.startApp()
        standIns = StandIns.start()
        standIns.signInClient(emptyMap<String, Any>())
    }

    override fun after() {
        standIns.close()
        stopKoin()
    }
}
