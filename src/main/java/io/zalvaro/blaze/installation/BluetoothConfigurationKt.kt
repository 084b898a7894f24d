/*
 * Adds an availability stream for one source id to the configuration manager.
 */
package io.zalvaro.blaze.installation

import io.zalvaro.blue.ConfigurationManager
import io.reactivex.Observable
import java.util.UUID

fun ConfigurationManager.observeAvailability(sourceId: UUID): Observable<Boolean> {
  // defer builds a new ConfigurationAvailabilityObservable for each subscriber, so subscribers
  // never share an emitter.
  return Observable.defer { Observable.create(ConfigurationAvailabilityObservable(this, sourceId)) }
}
