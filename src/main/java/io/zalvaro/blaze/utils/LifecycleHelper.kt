/*
 * Runs a callback on a receiver when a chosen lifecycle event of a LifecycleOwner fires, by
 * registering a SimpleLifecycleObserver that filters for that event. The pause, stop and destroy
 * variants remove their observer after the first call by default. The create, start and resume
 * variants never remove theirs, so they run on every occurrence. Each helper returns its receiver,
 * so it can be chained right after a subscribe call.
 */
package io.zalvaro.blaze.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.Disposable

/**
 * Helpers to dispose rx subscriptions.
 */
fun Disposable.disposeOnPause(lifecycleOwner: LifecycleOwner) = doOnPause(lifecycleOwner) { it.dispose() }
fun Disposable.disposeOnStop(lifecycleOwner: LifecycleOwner) = doOnStop(lifecycleOwner) { it.dispose() }
fun Disposable.disposeOnDestroy(lifecycleOwner: LifecycleOwner) = doOnDestroy(lifecycleOwner) { it.dispose() }

fun <T> T.doOnCreate(lifecycleOwner: LifecycleOwner, block: (T) -> Unit) = doOnLifecycleEvent(lifecycleOwner, Lifecycle.Event.ON_CREATE) { observer, _ -> block(observer) }
fun <T> T.doOnStart(lifecycleOwner: LifecycleOwner, block: (T) -> Unit) = doOnLifecycleEvent(lifecycleOwner, Lifecycle.Event.ON_START) { observer, _ -> block(observer) }
fun <T> T.doOnResume(lifecycleOwner: LifecycleOwner, block: (T) -> Unit) = doOnLifecycleEvent(lifecycleOwner, Lifecycle.Event.ON_RESUME) { observer, _ -> block(observer) }

/**
 * With singleshot false the block runs on every ON_PAUSE. The dispose helpers rely on the default
 * true, so they dispose only once.
 */
fun <T> T.doOnPause(
    lifecycleOwner: LifecycleOwner,
    singleshot: Boolean = true,
    block: (T) -> Unit
) =
    doOnLifecycleEvent(lifecycleOwner, Lifecycle.Event.ON_PAUSE) { value, observer ->
        block(value)
        if (singleshot) {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

fun <T> T.doOnStop(
    lifecycleOwner: LifecycleOwner,
    singleshot: Boolean = true,
    block: (T) -> Unit
) =
    doOnLifecycleEvent(lifecycleOwner, Lifecycle.Event.ON_STOP) { value, observer ->
        block(value)
        if (singleshot) {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

fun <T> T.doOnDestroy(
    lifecycleOwner: LifecycleOwner,
    singleshot: Boolean = true,
    block: (T) -> Unit
) =
    doOnLifecycleEvent(lifecycleOwner, Lifecycle.Event.ON_DESTROY) { value, observer ->
        block(value)
        if (singleshot) {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

private fun <T> T.doOnLifecycleEvent(
    lifecycleOwner: LifecycleOwner,
    event: Lifecycle.Event,
    block: (T, SimpleLifecycleObserver<T>) -> Unit
): T {
    // Registration goes through the owner's lifecycle, which replays the events needed to reach
    // its current state, so doOnCreate on an already resumed owner runs its block at once.
    lifecycleOwner.lifecycle.addObserver(SimpleLifecycleObserver(event, this, block))
    return this
}
