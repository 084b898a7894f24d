/*
 * Contract the presenter drives: form fields exposed as text properties, one display state, and
 * dismissal.
 */
package io.zalvaro.blaze.settings.bugReport

interface BugReportView {
    enum class State {
        NotFilled,
        Filled,
        InvalidName,
        InvalidEmail,
        Sending
    }

    fun setState(state: State)

    var userName: String

    var userEmail: String

    var content: String

    fun dismiss()
}
