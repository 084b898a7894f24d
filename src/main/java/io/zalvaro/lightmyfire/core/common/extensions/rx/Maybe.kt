/*
 * Turns a nullable value into a Maybe that is empty for null.
 */
package io.zalvaro.lightmyfire.core.common.extensions.rx

import io.reactivex.Maybe

inline fun <T : Any> T?.toMaybe(): Maybe<T> = if (this == null) Maybe.empty() else Maybe.just(this)
