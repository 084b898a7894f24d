/*
 * Builds the item list for the preferred-location screen by chaining three SupportManager
 * requests: first the saved location, then the suggested locations, then the other locations. Each
 * request starts only after the previous one succeeds or fails, so a failure leaves its section
 * out but does not stop the chain. Items collect in locationsList, with suggested ones inserted at
 * the front and other ones appended, and the finished list is published through LiveData. Every
 * subscription goes into a CompositeDisposable that onCleared clears, which drops callbacks still
 * pending.
 */
package io.zalvaro.blaze.settings

import androidx.annotation.PluralsRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.zalvaro.blaze.R
import io.zalvaro.blaze.support.CallCenter
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.CopyOnWriteArrayList

import javax.inject.Inject

class PreferredLocationViewModel @Inject constructor(private val supportManager: SupportManager) :
    ViewModel() {

    /**
     * Holds the result of the first request, or null if that request failed. toLocationItems reads
     * it to mark matching rows.
     */
    private var savedCalledCenter: CallCenter? = null

    private val data = MutableLiveData<List<BaseLocationItem>>()
    /**
     * This exact list instance becomes the LiveData value, so observers receive the accumulating
     * list itself.
     */
    private val locationsList = CopyOnWriteArrayList<BaseLocationItem>()
    private val disposables = CompositeDisposable()

    val locations: LiveData<List<BaseLocationItem>>
        get() = data

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun fetchLocations() {
        // The order matters: savedCalledCenter must be set before the suggested items are built,
        // because it decides which row is marked.
        getSavedLocation {
            savedCalledCenter = it
            getSuggestedLocations {
                getOtherLocations {
                    // Setting value needs the main thread, which the observeOn(mainThread) on
                    // every request provides.
                    data.value = locationsList
                }
            }
        }
    }

    private fun getSavedLocation(lambda: ((callCenter: CallCenter?) -> Unit)?) {
        supportManager.getSavedLocation()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<CallCenter> {
                override fun onSuccess(t: CallCenter) {
                    lambda?.invoke(t)
                }

                override fun onError(e: Throwable) {
                    // A failure counts as "no saved location", so the chain still goes on to the
                    // suggested locations.
                    lambda?.invoke(null)
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }
            })
    }

    private fun getSuggestedLocations(lambda: (() -> Unit)?) {
        supportManager.getSuggestedLocations()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<List<CallCenter>> {
                override fun onSuccess(t: List<CallCenter>) {
                    // Inserting at index 0 keeps the suggested section first in the list.
                    locationsList.addAll(
                        0, toLocationItems(
                            t,
                            suggested = true,
                            firstAsPreferred = savedCalledCenter == null
                        )
                    )
                    lambda?.invoke()
                }

                override fun onError(e: Throwable) {
                    // On failure the suggested section is skipped and the chain continues.
                    lambda?.invoke()
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }
            })
    }

    private fun getOtherLocations(lambda: (() -> Unit)?) {
        supportManager.getOtherLocations()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<List<CallCenter>> {
                override fun onSuccess(t: List<CallCenter>) {
                    locationsList.addAll(
                        toLocationItems(
                            t,
                            suggested = false,
                            firstAsPreferred = false
                        )
                    )
                    lambda?.invoke()
                }

                override fun onError(e: Throwable) {
                    // On failure the other section is skipped, but the list is still published.
                    lambda?.invoke()
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }
            })
    }

    /**
     * Example: two call centers with suggested true give [header(quantity 2), item A, item B].
     * Each item's saved flag comes from isSameOf against savedCalledCenter, and firstAsPreferred
     * then forces item A to true. An empty input returns an empty list with no header.
     */
    fun toLocationItems(
        callCenters: List<CallCenter>,
        suggested: Boolean,
        firstAsPreferred: Boolean
    ): List<BaseLocationItem> {
        val locations = mutableListOf<BaseLocationItem>()
        if (callCenters.isEmpty()) {
            return locations
        }
        locations.add(
            if (suggested) {
                HeaderLocationItem.newSuggestedHeader(callCenters.size)
            } else {
                HeaderLocationItem.newOtherHeader(callCenters.size)
            }
        )
        callCenters.forEach {
            locations.add(LocationItem(it, saved = it.isSameOf(savedCalledCenter)))
        }

        // Index 0 is the header, so the first location sits at index 1
        if (firstAsPreferred){
            (locations[1] as LocationItem).saved = true
        }
        return locations
    }

    /**
     * Common type for both row kinds; the adapter tells them apart only by their subclass.
     */
    open class BaseLocationItem

    /**
     * titleId is a plurals resource, and quantity both selects its form and fills in the count.
     */
    data class HeaderLocationItem(@PluralsRes val titleId: Int, val quantity: Int) :
        BaseLocationItem() {
        companion object {
            @JvmStatic
            fun newSuggestedHeader(quantity: Int) =
                HeaderLocationItem(
                    titleId = R.plurals.generalSettings_help_bugReport_preferredLocation_suggestedLocationsSection,
                    quantity = quantity
                )

            @JvmStatic
            fun newOtherHeader(quantity: Int) =
                HeaderLocationItem(
                    titleId = R.plurals.generalSettings_help_bugReport_preferredLocation_otherLocationsSection,
                    quantity = quantity
                )
        }
    }

    /**
     * saved is a var so the adapter can move the check mark in place without building new items.
     */
    data class LocationItem(val callCenter: CallCenter, var saved: Boolean = false) :
        BaseLocationItem()
}
