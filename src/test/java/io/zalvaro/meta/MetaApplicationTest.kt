/*
 * Runs under CoreTestApplication, which flags when the core calls initDone, and checks the native
 * core through its wrappers. The tests cover the core's startup on the main looper, the Qt
 * service's restart mode, handle identity of native user objects, product registration across two
 * accounts, and joining installations by name. Each native object is created directly in its test.
 * The installation manager gets Dispatchers.Unconfined so the assertions can follow each of its
 * calls directly.
 */
package io.zalvaro.meta

import android.os.Looper
import android.app.Service
import io.zalvaro.androidtools.base.InitQtService
import io.zalvaro.blaze.user.RegisteredByOtherCustomerException
import io.zalvaro.blaze.user.User
import io.zalvaro.getthepartystarted.GtpsManager
import io.zalvaro.lightmyfire.core.installation.InstallationManager
import io.zalvaro.lightmyfire.core.installation.model.Installation
import io.zalvaro.lightmyfire.meta.installation.InstallationManagerMeta
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = CoreTestApplication::class)
class MetaApplicationTest {

    private val app get() = RuntimeEnvironment.getApplication() as CoreTestApplication

    @Test
    fun startingTheApplicationRunsTheCoreWhichReportsItselfInitialised() {
        // onCreate has queued the core's event loop at the front of the main queue.
        assertFalse(app.coreStarted)
        // Running the queued work is what lets the core reach initDone.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(app.coreStarted)
    }

    @Test
    fun theQtServiceStartsAndAsksToBeKeptRunning() {
        val service = Robolectric.buildService(InitQtService::class.java).create().get()
        // No intent, no flags and start id 1.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 1))
    }

    @Test
    fun eachNativeObjectHoldsItsOwnHandleUntilReleased() {
        val first = User()
        val second = User()
        // Two live wrappers compare unequal because each holds a distinct native handle.
        assertNotEquals(first, second)
        assertEquals(User.State.LOGGED_OUT, first.state())

        first.release()
        second.release()
        // Released wrappers hold no native object any more.
        assertEquals(first, second)
    }

    @Test
    fun aProductRegisteredToOneAccountIsRefusedToAnother() {
        val user = User()
        // The later catch shows that check() throws on a refused call. Here that lets a failed
        // setup step end the test.
        user.createAccount("first@mail.example", "secret12", "Ada", "Lovelace", false).check()
        user.registerProduct("STANDIN04PL48").check()
        assertEquals(setOf("STANDIN04PL48"), user.products().keys)
        // Logging out lets a second account be created on the same user object while the first
        // account keeps the product.
        user.logout()
        user.createAccount("second@mail.example", "secret12", "Grace", "Hopper", false).check()

        // The catch is reached only if the second registration threw; reaching fail() means the
        // registration was accepted.
        try {
            user.registerProduct("STANDIN04PL48").check()
            fail("the product was registered twice")
        } catch (expected: RegisteredByOtherCustomerException) {
        }
        // The refused product is not listed for the second account.
        assertTrue(user.products().isEmpty())
    }

    @Test
    fun theCoreStartsInTheDefaultInstallationAndJoiningOneByNameCreatesItOnce() {
        val gtps = GtpsManager()
        // Unconfined runs coroutine work on the calling thread until its first suspension, which
        // the assertions right after each call rely on.
        val manager = InstallationManagerMeta(gtps, Dispatchers.Unconfined)
        assertEquals(InstallationManager.defaultInstallationId, gtps.activeInstallation().id())
        assertTrue(gtps.activeInstallation().isDefault)

        manager.setActiveInstallation("Home")
        val home = gtps.activeInstallation()
        assertEquals("Home", home.name())
        // A named installation that is joined is expected as a Client with an empty set.
        assertEquals(Installation(home.id(), Installation.Type.Client, setOf()), manager.activeInstallation)

        // Joining it again by name neither creates another one nor leaves it.
        manager.setActiveInstallation("Home")
        assertEquals(home, gtps.activeInstallation())
        // Counting by name catches a duplicate that comparing the active installation alone would
        // miss.
        assertEquals(1, gtps.knownInstallations().count { it.name() == "Home" })
    }
}
