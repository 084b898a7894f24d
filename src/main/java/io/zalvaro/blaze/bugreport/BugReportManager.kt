package io.zalvaro.blaze.bugreport

import io.zalvaro.collector.BugReport
import io.reactivex.Observable

/**
 * Sends bug reports; its state can be read once or observed as a stream.
 */
interface BugReportManager {
    fun sendReport(user: String, email: String, description: String)
    val state: State
    /** Null when neither the logged-in user nor a previous report gives one. */
    val userName: String?
    val userEmail: String?
    var fallbackSerial: BugReport.FallbackSerial

    val observeState: Observable<State>

    enum class State {
        IDLE,
        SENDING
    }
}
