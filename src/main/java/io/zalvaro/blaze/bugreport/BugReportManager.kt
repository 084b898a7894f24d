package io.zalvaro.blaze.bugreport

import io.zalvaro.collector.BugReport
import io.reactivex.Observable

/**
 * Sends bug reports; its state can be read once or observed as a stream.
 */
interface BugReportManager {
    fun sendReport(user: String, email: String, description: String)
    fun getState(): State
    fun getUserName(): String
    fun getUserEmail(): String
    fun getFallbackSerial(): BugReport.FallbackSerial?

    fun setFallbackSerial(value: BugReport.FallbackSerial?)
    fun getObserveState(): Observable<State>

    enum class State {
        IDLE,
        SENDING
    }
}
