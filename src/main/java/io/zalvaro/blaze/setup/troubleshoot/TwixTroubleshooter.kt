/*
 * Declares a singleton object with no members, so it holds no state.
 */
package io.zalvaro.blaze.setup.troubleshoot

object TwixTroubleshooter {

}
