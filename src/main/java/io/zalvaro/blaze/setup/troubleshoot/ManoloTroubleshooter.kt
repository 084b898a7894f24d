/*
 * Declares an empty singleton object with no state or members.
 */
package io.zalvaro.blaze.setup.troubleshoot

object ManoloTroubleshooter
