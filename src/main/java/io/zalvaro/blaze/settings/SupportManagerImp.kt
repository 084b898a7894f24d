/*
 * Wraps a CallCenterManager's callback-based lookups of call-center locations in RxJava Singles. A
 * missing saved location or an empty list becomes an InvalidObjectException error, and other
 * lookup failures are logged and passed on as errors. Saving a location goes straight to the
 * manager. The preferred location chains two of these Singles: it tries the saved location first
 * and, on any error, falls back to the first suggested location. Each result is observed on the
 * Android main thread before it reaches the outer emitter.
 */
package io.zalvaro.blaze.settings

import io.zalvaro.blaze.support.CallCenter
import io.zalvaro.blaze.support.CallCenterManager
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.InvalidObjectException

class SupportManagerImp : SupportManager {

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Settings.SupportManager")
    }

    /**
     * One manager per instance, and every lookup and save in this class goes through it.
     */
    private val callCenterManager = CallCenterManager()

    override fun saveCallCenterAsPreferred(callCenter: CallCenter) {
        callCenterManager.save(callCenter)
    }

    /**
     * Nothing runs until subscription, and each subscription starts a new saved-location lookup.
     */
    override fun getPreferredLocation(): Single<CallCenter> =
            Single.create { emitter -> findPreferredLocation(emitter) }

    override fun getSavedLocation(): Single<CallCenter> {
        return Single.create { emitter ->
            callCenterManager.savedLocation().finishWith { task ->
                try {
                    // An exception from task.get() is caught below, logged and emitted as an
                    // error. tryOnError does not send it to the global RxJava error handler if the
                    // subscriber has already disposed.
                    val item = task.get()
                    if (item != null) {
                        emitter.onSuccess(item)
                    } else {
                        emitter.tryOnError(InvalidObjectException("No location saved"))
                    }
                } catch (ex: Exception) {
                    DvltLog.e(TAG, "Unable to get saved location", ex)
                    emitter.tryOnError(ex)
                }
            }
        }
    }

    override fun getSuggestedLocations(): Single<List<CallCenter>> {
        return Single.create { emitter ->
            callCenterManager.suggestedLocations().finishWith { task ->
                try {
                    val item = task.get()
                    // An empty list is reported as an error, so any successful emission holds at
                    // least one element.
                    if (!item.isEmpty()) {
                        emitter.onSuccess(item)
                    } else {
                        emitter.tryOnError(InvalidObjectException("Empty suggested locations"))
                    }
                } catch (ex: Exception) {
                    DvltLog.e(TAG, "Unable to get suggested locations", ex)
                    emitter.tryOnError(ex)
                }
            }
        }
    }

    override fun getOtherLocations(): Single<List<CallCenter>> {
        return Single.create { emitter ->
            callCenterManager.otherLocations().finishWith { task ->
                try {
                    val item = task.get()
                    if (!item.isEmpty()) {
                        emitter.onSuccess(item)
                    } else {
                        emitter.tryOnError(InvalidObjectException("Empty other locations"))
                    }
                } catch (ex: Exception) {
                    DvltLog.e(TAG, "Unable to get other locations", ex)
                    emitter.tryOnError(ex)
                }
            }
        }
    }

    // Uses the saved location if there is one, otherwise the first suggested location.
    private fun findPreferredLocation(emitter: SingleEmitter<CallCenter>) {
        // Any error from the saved lookup, including the "No location saved" case, switches to the
        // suggested-location fallback.
        getSavedLocation().observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<CallCenter> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onSuccess(t: CallCenter) {
                emitter.onSuccess(t)
            }

            override fun onError(e: Throwable) {
                getFirstSuggestedLocations(emitter)
            }
        })
    }

    internal fun getFirstSuggestedLocations(emitter: SingleEmitter<CallCenter>) {
        getSuggestedLocations().observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<List<CallCenter>> {
                    override fun onSuccess(t: List<CallCenter>) {
                        // first() cannot find an empty list here, because getSuggestedLocations
                        // turns an empty list into an error.
                        emitter.onSuccess(t.first())
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onError(e: Throwable) {
                        // Only this fallback error reaches the caller. The earlier saved-location
                        // error is not passed on.
                        emitter.tryOnError(e)
                    }
                })
    }
}
