/*
 * Produces a TopologyHistoryDatabase from the module, using the BlazeApplication that its provider
 * returns each time get runs. No database is kept here, so every get call reaches the module's
 * provideTopologyHistoryDatabase again. A null result from that method becomes a
 * NullPointerException through checkNotNullFromProvides.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.BlazeApplication;
import io.zalvaro.lightmyfire.android.history.TopologyHistoryDatabase;

public final class LightMyFireModule_ProvideTopologyHistoryDatabaseFactory implements Factory<TopologyHistoryDatabase> {
  private final LightMyFireModule module;

  private final Provider<BlazeApplication> applicationProvider;

  /**
   * Private; instances come only from create, which passes both arguments through unchanged.
   */
  private LightMyFireModule_ProvideTopologyHistoryDatabaseFactory(
      LightMyFireModule module, Provider<BlazeApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TopologyHistoryDatabase get() {
    return provideTopologyHistoryDatabase(module, applicationProvider.get());
  }

  public static LightMyFireModule_ProvideTopologyHistoryDatabaseFactory create(
      LightMyFireModule module, Provider<BlazeApplication> applicationProvider) {
    return new LightMyFireModule_ProvideTopologyHistoryDatabaseFactory(
        module, applicationProvider);
  }

  public static TopologyHistoryDatabase provideTopologyHistoryDatabase(
      LightMyFireModule instance, BlazeApplication application) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideTopologyHistoryDatabase(application));
  }
}
