/*
 * Declares the asynchronous sources of call centers: suggested, other, preferred and saved, plus
 * saving one as preferred.
 */
package io.zalvaro.blaze.settings

import io.zalvaro.blaze.support.CallCenter
import io.reactivex.Single

interface SupportManager {
    fun getSuggestedLocations(): Single<List<CallCenter>>
    fun getOtherLocations(): Single<List<CallCenter>>
    fun getPreferredLocation(): Single<CallCenter>
    fun getSavedLocation(): Single<CallCenter>
    fun saveCallCenterAsPreferred(callCenter: CallCenter)
}
