/*
 * Declares an empty singleton object with no state or behaviour.
 */
package io.zalvaro.blaze.setup.dos.troubleshoot

object TwixTroubleshooter
