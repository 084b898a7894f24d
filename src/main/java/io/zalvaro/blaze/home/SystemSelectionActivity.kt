package io.zalvaro.blaze.home

import io.reactivex.disposables.Disposable

/**
 * Disposes every entry, then empties the list so it can be refilled; returns the same list.
 */
internal fun MutableList<Disposable>.disposeAndClear() = also { forEach { it.dispose() }; clear() }
