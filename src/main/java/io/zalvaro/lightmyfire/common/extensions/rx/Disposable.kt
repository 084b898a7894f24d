/*
 * Removes a map entry and disposes its value; an absent key does nothing.
 */
package io.zalvaro.lightmyfire.common.extensions.rx

import io.reactivex.disposables.Disposable

fun <T> MutableMap<T, Disposable>.disposeAndRemove(key: T) {
    remove(key)?.dispose()
}
