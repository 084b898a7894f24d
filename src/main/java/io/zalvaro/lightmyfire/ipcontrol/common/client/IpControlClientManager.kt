/*
 * Holds clients keyed by string and publishes IpControlEvent values through a single
 * PublishSubject.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.client

import io.reactivex.subjects.PublishSubject

interface IpControlClientManager {
    val clients: Map<String, IpControlClient>
    val observeEvents: PublishSubject<IpControlEvent>
}
