/*
 * Watches for the device being shaken while any activity is visible, and opens the bug report
 * screen when a burst of strong movements is long enough. initialize must run before any activity
 * starts, because it sets the application and sensor fields. Each start subscribes to a
 * ShakeObservable, which registers a ShakeListener on a background handler thread. The listener
 * counts strong samples and emits the count once movement pauses. Stopping the last visible
 * activity disposes the subscription, which unregisters the listener, and onShakeEvent launches
 * the report screen from the main thread.
 */
package io.zalvaro.blaze.bugreport

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.blaze.settings.bugReport.BugReportActivity
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.lang.System.currentTimeMillis

object ReportGestureDetector : Application.ActivityLifecycleCallbacks {

    private val TAG = LogTag.newTag("Io.Dvlt.Blaze.BugReport.ReportGestureDetector")

    private const val TAG_THREAD = "ReportGestureDetector"

    /**
     * Compared against the sum of squared axis values, so readings of 9, 9 and 0 give 162 and
     * count, while 8, 8 and 0 give 128 and do not.
     */
    private const val SHAKE_THRESHOLD = 150

    /**
     * The burst count must be strictly greater than this, so six strong samples are needed.
     */
    private const val SHAKE_MIN_COUNT = 5

    /**
     * Milliseconds of quiet after the last strong sample before a burst is emitted.
     */
    private const val SHAKE_EVENT_DEBOUNCE = 500

    private const val SHAKE_SAMPLING_PERIOD_US = 100_000

    /**
     * The requested 100 ms period is only a hint to the sensor, so faster deliveries are also
     * dropped here.
     */
    private const val SHAKE_SAMPLING_PERIOD_MIN_MS = 80

    private lateinit var application: BlazeApplication

    private lateinit var sensorManager: SensorManager

    private var sensor: Sensor? = null

    private var shakeWatcher: Disposable? = null

    /**
     * Being a set, a second start of the same activity adds nothing; listening stops only once
     * every started activity has stopped.
     */
    private val visibleActivities = mutableSetOf<Activity>()

    private val mainThread by lazy { Handler(Looper.getMainLooper()) }
    /**
     * One background looper is shared by the sensor callbacks and the observeOn scheduler.
     */
    private val detectionThread by lazy {
        HandlerThread(TAG_THREAD)
            .apply { start() }
            .looper
            .run(::Handler)
    }

    fun initialize(app: BlazeApplication) {
        DvltLog.i(TAG, "Initiliazing bug report gesture recognizer")
        application = app
        sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // getDefaultSensor returns null when the device has no such sensor.
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION)

        DvltLog.i(TAG, "Registering to activity lifecycle callbacks")
        app.registerActivityLifecycleCallbacks(this)
    }

    // Cleaned in onActivityStopped
    @Suppress("LeakingThis")
    class ShakeListener(private val emitter: ObservableEmitter<Int>) : SensorEventListener {

        private var lastEvent = 0L
        private var eventCount = 0

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
            mainThread.post {
                DvltLog.i(TAG, "Sensor accuracy changed to $accuracy")
            }
        }

        override fun onSensorChanged(event: SensorEvent?) {
            event ?: return

            // lastEvent moves only on strong samples, so this skips anything within 80 ms of the
            // last strong one.
            if (currentTimeMillis() - lastEvent < SHAKE_SAMPLING_PERIOD_MIN_MS) return

            // Each square is truncated to Int before summing, so a component of 0.9 adds 0.
            val acceleration = event.values.fold(0) { acc, value -> acc + (value * value).toInt() }

            when {
                acceleration > SHAKE_THRESHOLD -> {
                    lastEvent = currentTimeMillis()
                    eventCount += 1
                }
                // lastEvent starts at 0, so weak samples before any shake land here with a zero
                // count and emit nothing.
                currentTimeMillis() - lastEvent > SHAKE_EVENT_DEBOUNCE -> {
                    if (eventCount > 0) emitter.onNext(eventCount)
                    eventCount = 0
                }
            }
        }
    }

    class ShakeObservable : ObservableOnSubscribe<Int> {

        override fun subscribe(emitter: ObservableEmitter<Int>) {
            val shakeListener = ShakeListener(emitter)
            sensorManager.registerListener(
                shakeListener,
                sensor,
                SHAKE_SAMPLING_PERIOD_US,
                detectionThread
            )

            // Disposing the watcher runs this action, which detaches the listener.
            emitter.setDisposable(Disposables.fromAction {
                sensorManager.unregisterListener(shakeListener, sensor)
            })
        }
    }

    override fun onActivityStarted(activity: Activity) {
        visibleActivities += activity

        // A live watcher is kept; a null or disposed one is replaced.
        shakeWatcher?.apply {
            if (!isDisposed) return // We are already listening for shake events
        }

        DvltLog.i(TAG, "Registering to sensor events after $activity started")
        shakeWatcher = Observable
            .create(ShakeObservable())
            .observeOn(AndroidSchedulers.from(detectionThread.looper))
            .subscribe(::onShakeEvent)
    }

    override fun onActivityStopped(activity: Activity) {
        visibleActivities -= activity

        if (visibleActivities.isEmpty()) {
            DvltLog.i(TAG, "App is going background, unregistering sensor listeners")
            shakeWatcher?.dispose()
        }
    }

    /**
     * A burst of 5 is only logged, while 6 opens the screen; NEW_TASK is needed because it starts
     * from the application context.
     */
    internal fun onShakeEvent(n: Int) {
        if (n < 1) return

        mainThread.post {
            DvltLog.d(TAG, "Shake event detected with $n events")

            BugReportActivity.intentFor(application)
                .takeIf { n > SHAKE_MIN_COUNT }
                ?.apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                ?.also { application.startActivity(it) }
                ?.also { DvltLog.i(TAG, "Shake event reached threshold. Will display bug report interface.") }
        }
    }

    /*
        Useless for now
     */
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
}
