/*
 * Delays only the error of a Completable, while normal completion passes through at once.
 */
package io.zalvaro.lightmyfire.core.common.extensions.rx

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

inline fun Completable.delayError(
    delay: Long,
    unit: TimeUnit,
    scheduler: Scheduler = Schedulers.computation(),
): Completable = onErrorResumeNext {
    // The final true makes delay hold back the error signal as well.
    Completable.error(it).delay(delay, unit, scheduler, true)
}
