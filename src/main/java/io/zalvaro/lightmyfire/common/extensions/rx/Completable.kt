/*
 * Holds back a Completable's error by a set time, leaving normal completion untouched.
 */
package io.zalvaro.lightmyfire.common.extensions.rx

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

fun Completable.delayError(delay: Long, unit: TimeUnit, scheduler: Scheduler = Schedulers.computation()): Completable {
    return onErrorResumeNext {
        // Passing true as delayError makes delay postpone the error signal too.
        Completable.error(it).delay(delay, unit, scheduler, true)
    }
}
