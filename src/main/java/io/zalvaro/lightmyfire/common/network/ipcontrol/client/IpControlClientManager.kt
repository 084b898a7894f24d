/*
 * Exposes clients in a string-keyed map and a subject that publishes their events.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.client

import io.reactivex.subjects.PublishSubject

interface IpControlClientManager {
  val observeEvents: PublishSubject<IpControlEvent>
  val clients: Map<String, IpControlClient>
}
