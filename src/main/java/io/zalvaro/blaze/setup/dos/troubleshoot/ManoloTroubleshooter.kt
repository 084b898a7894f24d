package io.zalvaro.blaze.setup.dos.troubleshoot

/**
 * Declares a singleton object with no members or state of its own.
 */
object ManoloTroubleshooter
