/*
 * Removes a key's entry and disposes its value if one was present.
 */
package io.zalvaro.lightmyfire.core.common.extensions.rx

import io.reactivex.disposables.Disposable

fun <T> MutableMap<T, Disposable>.disposeAndRemove(key: T) {
    remove(key)?.dispose()
}
