/*
 * Callbacks the assistant account presenter uses to drive its screen.
 */
package io.zalvaro.blaze.home.settings.assistant

interface AlexaAccountView {
    fun displayAlexaLanguageSelection()
    fun displayAlexaTips()
    fun displayAccountEmail(email: String)
    fun dismiss()
}
