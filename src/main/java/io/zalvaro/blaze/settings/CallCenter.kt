/*
 * Two call centers count as the same when both the country and language codes match.
 */
package io.zalvaro.blaze.settings

import io.zalvaro.blaze.support.CallCenter

fun CallCenter.isSameOf(callCenter: CallCenter?): Boolean {
    return this.countryCode() == callCenter?.countryCode() && this.languageCode() == callCenter?.languageCode()
}
