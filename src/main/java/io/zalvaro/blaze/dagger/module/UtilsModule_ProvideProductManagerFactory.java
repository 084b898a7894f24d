/*
 * Produces a NodeAnalyzer by passing a BlazeTopologyManager, an IMASlave4UManager and a
 * DeviceManager to the UtilsModule method provideProductManager. get() resolves the three
 * providers once per call, in that order, and hands them to the static helper, which delegates to
 * the module and rejects a null return with a NullPointerException. The factory keeps no result of
 * its own, so whether callers share one NodeAnalyzer depends on the module and on any scoping
 * around this factory.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.installation.DeviceManager;
import io.zalvaro.blaze.installation.IMASlave4UManager;
import io.zalvaro.blaze.topology.BlazeTopologyManager;
import io.zalvaro.blaze.utils.product.NodeAnalyzer;

import javax.inject.Provider;

public final class UtilsModule_ProvideProductManagerFactory implements Factory<NodeAnalyzer> {
  private final UtilsModule module;

  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  private final Provider<IMASlave4UManager> imaslave4uManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  /**
   * Only stores the module and providers; no dependency is created until get() is called.
   */
  public UtilsModule_ProvideProductManagerFactory(UtilsModule module,
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<IMASlave4UManager> imaslave4uManagerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    this.module = module;
    this.topologyManagerProvider = topologyManagerProvider;
    this.imaslave4uManagerProvider = imaslave4uManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  @Override
  public NodeAnalyzer get() {
    return provideProductManager(module, topologyManagerProvider.get(), imaslave4uManagerProvider.get(), deviceManagerProvider.get());
  }

  public static UtilsModule_ProvideProductManagerFactory create(UtilsModule module,
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<IMASlave4UManager> imaslave4uManagerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    return new UtilsModule_ProvideProductManagerFactory(module, topologyManagerProvider, imaslave4uManagerProvider, deviceManagerProvider);
  }

  /**
   * Usable directly when the three dependencies are already at hand.
   */
  public static NodeAnalyzer provideProductManager(UtilsModule instance,
      BlazeTopologyManager topologyManager, IMASlave4UManager imaslave4uManager,
      DeviceManager deviceManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductManager(topologyManager, imaslave4uManager, deviceManager));
  }
}
