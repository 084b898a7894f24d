@file:JvmName("ExtensionsKt")

package io.zalvaro.theblueprint.property

import io.reactivex.Single

/**
 * Returns a [Single] that at subscription will emit the current cached value of the property, or,
 * if it's not been cached yet, will emit the result of [fetchValue] - defined by [ReadableBleProperty].
 */
fun <T> ReadableBleProperty<T>.fetchLazy(): Single<T> = Single.defer {
    // Deferred so the cache is checked at each subscription; a null cache falls back to
    // fetchValue() with default timeout and retry.
    cachedValue?.let { Single.just(it) } ?: fetchValue()
}
