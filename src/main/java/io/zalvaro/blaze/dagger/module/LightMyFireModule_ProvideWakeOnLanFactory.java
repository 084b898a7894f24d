/*
 * Supplies a WakeOnLan from the module. get() delegates to the static provideWakeOnLan, which
 * takes no other inputs and turns a null module result into a NullPointerException. Nothing is
 * cached, so every get() calls the module again.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.lightmyfire.core.common.wakeonlan.WakeOnLan;

public final class LightMyFireModule_ProvideWakeOnLanFactory implements Factory<WakeOnLan> {
  private final LightMyFireModule module;

  private LightMyFireModule_ProvideWakeOnLanFactory(LightMyFireModule module) {
    this.module = module;
  }

  @Override
  public WakeOnLan get() {
    return provideWakeOnLan(module);
  }

  public static LightMyFireModule_ProvideWakeOnLanFactory create(LightMyFireModule module) {
    return new LightMyFireModule_ProvideWakeOnLanFactory(module);
  }

  public static WakeOnLan provideWakeOnLan(LightMyFireModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideWakeOnLan());
  }
}
