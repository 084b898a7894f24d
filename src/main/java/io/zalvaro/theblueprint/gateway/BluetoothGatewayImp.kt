/*
 * Manages the GATT connection to one Bluetooth device and exposes it as Rx streams. Connect,
 * disconnect and command requests become tasks that are scheduled on the TaskScheduler under a tag
 * unique to this gateway. Each assignment to the state is published to observeState. While a
 * connection exists, a watcher disposable reacts to adapter shutdown, link loss and MTU changes.
 * Commands are written on the main thread and resolved by the first matching notification from the
 * GattListener, with retry, retry delay and timeout.
 */
package io.zalvaro.theblueprint.gateway

import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import androidx.annotation.UiThread
import io.zalvaro.theblueprint.common.BluetoothBroadcast
import io.zalvaro.theblueprint.common.BluetoothBroadcastListener
import io.zalvaro.theblueprint.common.BluetoothException
import io.zalvaro.theblueprint.common.BtAdapterState
import io.zalvaro.theblueprint.common.BtBondState
import io.zalvaro.theblueprint.common.GattConnectionState
import io.zalvaro.theblueprint.common.prettyPrint
import io.zalvaro.theblueprint.scheduler.TaskScheduler
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * forceBleConnection selects TRANSPORT_LE instead of TRANSPORT_AUTO, and only with TRANSPORT_LE
 * does the connect sequence request a larger MTU.
 */
internal class BluetoothGatewayImp(
    private val application: Application,
    private val bluetoothBroadcastListener: BluetoothBroadcastListener,
    private val device: BluetoothDevice,
    private val forceBleConnection: Boolean,
    private val taskScheduler: TaskScheduler
) : BluetoothGateway {
    companion object {
        private const val TAG = "Io.Dvlt.TheBlueprint.Gateway"
    }

    // STATE
    override var state: BluetoothGateway.State =
        BluetoothGateway.State.Disconnected

        /**
         * Every assignment pushes the new value to observeState, which is a PublishSubject, so a
         * new subscriber gets no current value and must read state for it.
         */
        private set(value) {
            field = value
            observeState.onNext(value)
        }

    override val observeState: PublishSubject<BluetoothGateway.State> =
        PublishSubject.create()

    /**
     * mtu is null in every state except Connected.
     */
    override val info: BluetoothGateway.Info
        get() = BluetoothGateway.Info(
            address = device.address,
            mtu = (state as? BluetoothGateway.State.Connected)?.mtu
        )

    // NOTIFICATIONS
    private val gattListener = GattListener()
    /**
     * These are the raw GattListener notifications, so connection-state and MTU events appear here
     * alongside command replies.
     */
    override val observeEvents: Observable<GattEvent>
        get() = gattListener.observeNotifications

    // PUBLIC
    private val transportMode =
        if (forceBleConnection) BluetoothDevice.TRANSPORT_LE else BluetoothDevice.TRANSPORT_AUTO

    /**
     * Combining the identity hash with the address gives two gateway instances for the same device
     * distinct scheduler tags.
     */
    private val schedulerTag = "${hashCode()}@${device.address}"

    /**
     * defer reads state when the Completable is subscribed, not when connect() is called. An
     * already connected gateway completes at once; otherwise a ConnectTask is scheduled.
     */
    override fun connect(): Completable {
        return Completable.defer {
            when (state) {
                is BluetoothGateway.State.Connected -> Completable.complete()
                else -> taskScheduler.schedule(schedulerTag, ConnectTask()).ignoreElement()
            }
        }.doOnSubscribe { Timber.tag(TAG).i("Requesting connect on $this") }
            .doOnComplete { Timber.tag(TAG).i("Successful connect on $this") }
            .doOnError { e -> Timber.tag(TAG).e("Connect failed on $this: ${e.message}") }
    }

    override fun disconnect(now: Boolean): Completable {
        return Completable.defer {
            when (state) {
                is BluetoothGateway.State.Disconnected -> Completable.complete()
                else -> {
                    // With now set, the tag is cleared before the disconnect is scheduled, so
                    // earlier requests under this gateway's tag are dropped rather than run before
                    // it.
                    if (now) { taskScheduler.clear(schedulerTag) }
                    taskScheduler.schedule(schedulerTag, DisconnectTask()).ignoreElement()
                }
            }
        }.doOnSubscribe { Timber.tag(TAG).i("Requesting disconnect on $this") }
            .doOnComplete { Timber.tag(TAG).i("Successful disconnect on $this") }
            .doOnError { e -> Timber.tag(TAG).e("Disconnect failed on $this: ${e.message}") }
    }

    override fun createBond(): Completable {
        return Completable.defer {
            // Bond state is compared through the integer code that BtBondState.Bonded maps to.
            val isAlreadyBonded = device.bondState == BtBondState.Bonded.code
            if (isAlreadyBonded) {
                Completable.complete()
                    .doOnComplete { Timber.tag(TAG).i("Already bonded to $this") }
            } else {
                // device.createBond() returns false when the request cannot start, and require
                // turns that into an IllegalArgumentException. Otherwise the chain follows
                // BondStateChanged broadcasts for this device until Bonded or None arrives. The
                // final check on completion turns an ending in None into the "Device is not
                // bonded" error.
                Completable.fromAction {
                    require(device.createBond()) { "createBond() failed" }
                }.subscribeOn(AndroidSchedulers.mainThread())
                    .andThen(bluetoothBroadcastListener.observeEvents.ofType(BluetoothBroadcast.BondStateChanged::class.java))
                    .filter { event -> event.device == device }
                    .map { event -> event.bondState }
                    .takeUntil { bondState ->
                        bondState is BtBondState.Bonded || bondState is BtBondState.None
                    }
                    .ignoreElements()
                    .doOnComplete { require(device.bondState == BtBondState.Bonded.code) { "Device is not bonded" } }
                    .doOnSubscribe { Timber.i("Creating Bond with $this") }
                    .doOnComplete { Timber.i("Bond successfully created with $this") }
                    .doOnError { e -> Timber.e("Failed to create bond with $this: ${e.message}") }
            }
        }
    }

    override fun <T : GattEvent> sendCommand(command: GattCommand<T>): Single<T> {
        // The task is built inside defer, so each subscription schedules a new
        // CommandExecutionTask.
        return Single.defer { taskScheduler.schedule(schedulerTag, CommandExecutionTask(command)) }
    }

    override fun sendCommands(commands: List<GattCommand<*>>): Single<List<GattEvent>> {
        // The list is sent as one task, so its commands occupy a single slot in this gateway's
        // queue.
        return Single.defer { taskScheduler.schedule(schedulerTag, CommandListExecutionTask(commands)) }
    }

    /**
     * Must run on the main thread. Connecting and Connected both carry a gatt client and a
     * watcher, so a connection attempt can also be torn down midway.
     */
    @UiThread
    private fun disconnectNow() {
        Timber.tag(TAG).i("Disconnecting $this")

        val (gatt, watcher) = when (val currentState = state) {
            is BluetoothGateway.State.Connected -> currentState.gattClient to currentState.watcher
            is BluetoothGateway.State.Connecting -> currentState.gattClient to currentState.watcher
            is BluetoothGateway.State.Disconnected -> {
                Timber.i("Already disconnected")
                return
            }
        }

        // The queue is cleared here too, so a disconnect triggered by the watcher also drops
        // pending requests.
        taskScheduler.clear(schedulerTag)

        // The watcher is disposed before the client is closed, which stops its subscriptions from
        // calling back into this method during teardown.
        watcher.dispose()

        gatt.close()
        state = BluetoothGateway.State.Disconnected

        Timber.tag(TAG).i("Disconnected $this")
    }

    // INTERNAL
    @UiThread
    private fun watchConnectionState(): Disposable {
        // All three subscriptions are bundled in one CompositeDisposable. It is stored in the
        // Connecting and Connected states and disposed in disconnectNow.
        val disposable = CompositeDisposable()

        disposable.add(
            bluetoothBroadcastListener.observeEvents
                .ofType(BluetoothBroadcast.AdapterStateChanged::class.java)
                .filter { event -> event.adapterState is BtAdapterState.Off }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { disconnectNow() }
                .subscribe()
        )

        disposable.add(
            gattListener.observeNotifications
                .ofType(ConnectionStateChange::class.java)
                .filter { event -> event.newState is GattConnectionState.Disconnected }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { disconnectNow() }
                .subscribe()
        )

        // An MTU change is applied only while Connected. The connect sequence first sets Connected
        // with lowestMtu and then requests the MTU, so for example a reply carrying newMtu 247
        // replaces lowestMtu in a fresh Connected state.
        disposable.add(
            gattListener.observeNotifications
                .ofType(MtuChanged::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { event ->
                    (state as? BluetoothGateway.State.Connected)
                        ?.let { state = BluetoothGateway.State.Connected(it.gattClient, event.newMtu, it.watcher) }
                }
                .subscribe()
        )

        return disposable
    }

    @MainThread
    private inline fun <reified T : BluetoothGateway.State> requireState(): T {
        val currentState = state

        if (currentState !is T) {
            throw BluetoothException(
                "Invalid state. Required ${T::class.java.simpleName}, actual $currentState"
            )
        }

        return currentState
    }

    /**
     * Commands need Connected. The connect sequence switches to Connected before discovering
     * services, so its own commands pass this check.
     */
    @MainThread
    private fun requireGatt(): BluetoothGatt {
        val currentState = state

        if (currentState !is BluetoothGateway.State.Connected) {
            throw BluetoothException(
                "Invalid state. Required ${BluetoothGateway.State.Connected::class.java.simpleName}, actual $currentState"
            )
        }

        return currentState.gattClient
    }

    @MainThread
    private fun <T : GattEvent> sendAndWaitForNotification(
        command: GattCommand<T>
    ): Single<T> {
        // mergeArray subscribes to the notification stream before the send action runs, so a reply
        // that arrives immediately is still seen. The first event of the target type that the
        // command accepts wins, and an unsuccessful event becomes an error. onErrorResumeNext
        // delays each error by commandRetryDelay, and that delay falls inside the per-attempt
        // timeout window. retry re-subscribes the whole chain, re-sending the command and logging
        // REQ again. It does this up to maxRetry times while the gateway is not Disconnected, so a
        // maxRetry of 2 allows up to three sends.
        return Observable.mergeArray(
            gattListener.observeNotifications,
            Completable.fromAction { command.sendCommand(requireGatt()) }
                .toObservable<GattEvent>()
        ).subscribeOn(AndroidSchedulers.mainThread())
            .ofType(command.targetNotificationType)
            .filter { event -> command.isNotificationRelevant(event) }
            .firstOrError()
            .doOnSuccess { event -> if (!event.isSuccessful) throw BluetoothException("Command failed") }
            .onErrorResumeNext { throwable ->
                Single.error<T>(throwable)
                    .delay(GatewayConfig.commandRetryDelay, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread(), true)
            }
            .timeout(command.timeoutMs, TimeUnit.MILLISECONDS)
            .doOnSubscribe { if (command.isVerbose) Timber.tag(TAG).i("REQ @ ${device.address} > $command") }
            .doOnSuccess { event -> if (command.isVerbose) Timber.tag(TAG).i("REP @ ${device.address} > { commandUuid: ${command.uuid} }") }
            .doOnError { e -> Timber.tag(TAG).e("ERR @ ${device.address} > { commandUuid: ${command.uuid}, message: ${e.message} }") }
            .retry(command.maxRetry) { state !is BluetoothGateway.State.Disconnected }
    }

    // INTERNAL
    private inner class ConnectTask : TaskScheduler.Task<Unit> {

        /**
         * Requires Disconnected, opens the client with autoConnect false and moves to Connecting
         * with a fresh watcher. It then waits for the first ConnectionStateChange. Above API level
         * O, the PHY mask and a main-looper Handler are also passed. connectionTimeoutMs covers
         * the whole chain.
         */
        @UiThread
        private fun connectGatt(): Completable {
            return Completable.fromAction {
                val error = "Invalid state. Required ${BluetoothGateway.State.Disconnected::class.java.simpleName}, actual "
                when (val currentState = state) {
                    is BluetoothGateway.State.Disconnected -> {}
                    else -> throw BluetoothException(error + currentState)
                }
                val gatt =
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                        device.connectGatt(
                            application,
                            false,
                            gattListener,
                            transportMode,
                            BluetoothDevice.PHY_LE_2M_MASK or BluetoothDevice.PHY_LE_1M_MASK,
                            Handler(Looper.getMainLooper())
                        )
                    } else {
                        device.connectGatt(application, false, gattListener, transportMode)
                    }
                // Storing the client in Connecting lets disconnectNow close it even if the first
                // connection event never arrives.
                state = BluetoothGateway.State.Connecting(gatt, watchConnectionState())
            }.subscribeOn(AndroidSchedulers.mainThread())
                .andThen(gattListener.observeNotifications.ofType(ConnectionStateChange::class.java).firstOrError())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { event ->
                    when (event.isSuccessful) {
                        true -> {}
                        else -> throw BluetoothException("Command failed")
                    }
                    // If the watcher has already handled a disconnect event, state is no longer
                    // Connecting and this throws instead of overwriting Disconnected.
                    val error = "Invalid state. Required ${BluetoothGateway.State.Connecting::class.java.simpleName}, actual "
                    val connecting = when (val currentState = state) {
                        is BluetoothGateway.State.Connecting -> currentState
                        else -> throw BluetoothException(error + currentState)
                    }
                    val gatt = connecting.gattClient
                    val watcher = connecting.watcher
                    // After the high-priority request, the gateway becomes Connected at lowestMtu
                    // until setMtu gets a reply.
                    gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
                    state = BluetoothGateway.State.Connected(gatt, GatewayConfig.lowestMtu, watcher)
                }
                .timeout(GatewayConfig.connectionTimeoutMs, TimeUnit.MILLISECONDS)
                .doOnSubscribe { Timber.tag(TAG).i("REQ @ ${device.address} > { command: Connect }") }
                .doOnError { e -> Timber.tag(TAG).e("ERR @ ${device.address} > { command: Connect, message: ${e.message} }") }
                .doOnSuccess { Timber.tag(TAG).i("REP @ ${device.address} > { command: Connect }") }
                .ignoreElement()
        }

        @UiThread
        private fun discoverServices(): Completable {
            return sendAndWaitForNotification(DiscoverServicesCommand())
                .doOnSuccess { discovered ->
                    Timber.tag(TAG)
                        .d("Services discovered: \n${discovered.gatt.prettyPrint(true)}")
                }.ignoreElement()
        }

        @UiThread
        private fun setMtu(): Completable {
            // With TRANSPORT_AUTO, no MTU request is made and the connection stays at lowestMtu.
            val isLeFixedChannel = transportMode == BluetoothDevice.TRANSPORT_LE
            return when {
                isLeFixedChannel ->
                    sendAndWaitForNotification(RequestMtuCommand(GatewayConfig.mtu))
                        .ignoreElement()
                        // A failed MTU request is not fatal: the connection keeps its default MTU
                        .onErrorComplete()
                else -> Completable.complete()
            }
        }

        /**
         * The steps run in order: connect, discover services, then the MTU request. An error at
         * any step calls disconnectNow on the main thread, which closes the client and clears the
         * queue, and the error still reaches the subscriber.
         */
        override fun run(): Single<Unit> {
            if (state is BluetoothGateway.State.Connected) {
                return Single.just(Unit)
            }

            return connectGatt()
                .andThen(discoverServices())
                .andThen(setMtu())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { disconnectNow() }
                .toSingleDefault(Unit)
        }

        override val cancellableWhenRunning: Boolean
            get() = false

        override fun toString(): String {
            return "{ instance: ${ConnectTask::class.java.simpleName}@${hashCode()}, gateway: ${this@BluetoothGatewayImp} }"
        }
    }

    // INTERNAL
    private inner class DisconnectTask : TaskScheduler.Task<Unit> {

        override fun run(): Single<Unit> {
            // disconnectNow runs on the main thread and returns at once when already Disconnected.
            // Either way, the task emits Unit.
            return Single.fromCallable {
                disconnectNow()
            }.subscribeOn(AndroidSchedulers.mainThread())
        }

        override val cancellableWhenRunning: Boolean
            get() = false

        override fun toString(): String {
            return "{ instance: ${DisconnectTask::class.java.simpleName}@${hashCode()}, gateway: ${this@BluetoothGatewayImp} }"
        }
    }

    // INTERNAL
    private inner class CommandExecutionTask<T : GattEvent>(
        private val command: GattCommand<T>
    ) : TaskScheduler.Task<T> {

        override fun run(): Single<T> {
            // The command's own retry, delay and timeout settings all apply inside this single
            // task.
            return sendAndWaitForNotification(command)
        }

        override fun toString(): String {
            return "{ instance: ${CommandExecutionTask::class.java.simpleName}@${hashCode()}, gateway: ${this@BluetoothGatewayImp} }"
        }
    }

    // INTERNAL
    private inner class CommandListExecutionTask(
        private val commands: List<GattCommand<*>>
    ) : TaskScheduler.Task<List<GattEvent>> {

        override fun run(): Single<List<GattEvent>> {
            // concatMapSingle sends each command only after the previous one has its reply, and
            // the results keep the input order. The first command that fails after its retries
            // fails the whole list, and later commands are not sent. An empty list yields an empty
            // result.
            return Observable.fromIterable(commands)
                .concatMapSingle { command -> sendAndWaitForNotification(command) }
                .toList()
        }

        override fun toString(): String {
            return "{ instance: ${CommandListExecutionTask::class.java.simpleName}@${hashCode()}, gateway: ${this@BluetoothGatewayImp} }"
        }
    }

    // HELPER
    override fun toString(): String {
        // This text appears in the connect, disconnect and bond log lines and in each task's
        // toString.
        return "{ instance: BluetoothGateway@${hashCode()}, device: ${device.address} }"
    }
}
