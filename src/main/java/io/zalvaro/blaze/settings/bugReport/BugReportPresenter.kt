/*
 * Contract the bug report screen uses to drive validation and sending.
 */
package io.zalvaro.blaze.settings.bugReport

interface BugReportPresenter {
    fun attach(view: BugReportView)

    fun detach()

    fun onFormContentChanged()

    fun onSendReport()
}
