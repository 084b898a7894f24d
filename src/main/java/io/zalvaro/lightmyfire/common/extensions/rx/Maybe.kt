/*
 * Turns a nullable value into a Maybe: null becomes empty, otherwise one item.
 */
package io.zalvaro.lightmyfire.common.extensions.rx

import io.reactivex.Maybe

inline fun <T : Any> T?.toMaybe(): Maybe<T> {
    return if (this != null) {
        Maybe.just(this)
    } else {
        Maybe.empty()
    }
}
