/*
 * Supplies a SetupBleDeviceProvider to the dependency graph by handing its construction to
 * LightMyFireModule. The graph gets the factory through create, passing the module and three
 * providers. Each get then resolves the application, the Bluetooth broadcast listener and the task
 * scheduler, in that order, and passes them to the static provide method. That method calls the
 * module and rejects a null result, so the module decides how the object is built.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.BlazeApplication;
import io.zalvaro.lightmyfire.ipcontrol.setup.connection.ble.SetupBleDeviceProvider;
import io.zalvaro.theblueprint.common.BluetoothBroadcastListener;
import io.zalvaro.theblueprint.scheduler.TaskScheduler;

public final class LightMyFireModule_ProvideDevialetBleDeviceProviderFactory implements Factory<SetupBleDeviceProvider> {
  private final LightMyFireModule module;

  /**
   * Each field holds a provider rather than its value, so every dependency is resolved at each get
   * call and not when the factory is created.
   */
  private final Provider<BlazeApplication> applicationProvider;

  private final Provider<BluetoothBroadcastListener> bluetoothBroadcastListenerProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  private LightMyFireModule_ProvideDevialetBleDeviceProviderFactory(LightMyFireModule module,
      Provider<BlazeApplication> applicationProvider,
      Provider<BluetoothBroadcastListener> bluetoothBroadcastListenerProvider,
      Provider<TaskScheduler> taskSchedulerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.bluetoothBroadcastListenerProvider = bluetoothBroadcastListenerProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
  }

  @Override
  public SetupBleDeviceProvider get() {
    return provideDevialetBleDeviceProvider(module, applicationProvider.get(), bluetoothBroadcastListenerProvider.get(), taskSchedulerProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to get an instance.
   */
  public static LightMyFireModule_ProvideDevialetBleDeviceProviderFactory create(LightMyFireModule module,
      Provider<BlazeApplication> applicationProvider,
      Provider<BluetoothBroadcastListener> bluetoothBroadcastListenerProvider,
      Provider<TaskScheduler> taskSchedulerProvider) {
    return new LightMyFireModule_ProvideDevialetBleDeviceProviderFactory(module, applicationProvider, bluetoothBroadcastListenerProvider, taskSchedulerProvider);
  }

  public static SetupBleDeviceProvider provideDevialetBleDeviceProvider(LightMyFireModule instance,
      BlazeApplication application, BluetoothBroadcastListener bluetoothBroadcastListener,
      TaskScheduler taskScheduler) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideDevialetBleDeviceProvider(application, bluetoothBroadcastListener, taskScheduler));
  }
}
