/*
 * Checks the per-user search history: 21 saves and then a repeat of request 5 leave 20 entries,
 * newest first. Request 5 moves to the front instead of being kept twice, and another user's
 * history stays empty.
 */
package io.zalvaro.blaze.keystore

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeystoreManagerImpTest {

    private val keystore = KeystoreManagerImp(RuntimeEnvironment.getApplication())

    @Test
    fun searchHistoryKeepsTheTwentyLatestRequestsNewestFirstWithoutRepeats() {
        (1..21).forEach { keystore.saveLastSearchRequest("user", "request $it") }
        keystore.saveLastSearchRequest("user", "request 5")

        val history = keystore.getLastSearchRequests("user")

        assertEquals(20, history.size)
        assertEquals(listOf("request 5", "request 21", "request 20"), history.take(3))
        assertEquals(1, history.count { it == "request 5" })
        assertEquals(emptyList<String>(), keystore.getLastSearchRequests("someone else"))
    }
}
