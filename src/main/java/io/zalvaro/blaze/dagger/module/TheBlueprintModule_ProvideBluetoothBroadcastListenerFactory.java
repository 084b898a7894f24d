/*
 * Supplies a BluetoothBroadcastListener by handing the BlazeApplication from applicationProvider
 * to the stored TheBlueprintModule. The module is fixed when create builds the factory, while the
 * application is fetched anew on each get(). The static method gives the same result to callers
 * that hold both objects already.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.BlazeApplication;
import io.zalvaro.theblueprint.common.BluetoothBroadcastListener;

public final class TheBlueprintModule_ProvideBluetoothBroadcastListenerFactory implements Factory<BluetoothBroadcastListener> {
  private final TheBlueprintModule module;

  private final Provider<BlazeApplication> applicationProvider;

  private TheBlueprintModule_ProvideBluetoothBroadcastListenerFactory(TheBlueprintModule module,
      Provider<BlazeApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BluetoothBroadcastListener get() {
    // No instance is kept between calls, so each get() reaches the module again.
    return provideBluetoothBroadcastListener(module, applicationProvider.get());
  }

  public static TheBlueprintModule_ProvideBluetoothBroadcastListenerFactory create(
      TheBlueprintModule module, Provider<BlazeApplication> applicationProvider) {
    return new TheBlueprintModule_ProvideBluetoothBroadcastListenerFactory(module, applicationProvider);
  }

  public static BluetoothBroadcastListener provideBluetoothBroadcastListener(
      TheBlueprintModule instance, BlazeApplication application) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so this
    // method never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBluetoothBroadcastListener(application));
  }
}
