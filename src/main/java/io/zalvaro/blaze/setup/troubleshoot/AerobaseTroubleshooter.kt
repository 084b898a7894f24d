/*
 * Declares an empty singleton object that holds no state or members.
 */
package io.zalvaro.blaze.setup.troubleshoot

object AerobaseTroubleshooter
