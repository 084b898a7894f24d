/*
 * Creates an AnnouncementManager from an ActivityMonitor and a ProductRenamingAnnouncement,
 * pulling both from their Providers on each get() and passing them with the stored UtilsModule to
 * provideAnnouncementManager. create is the only outside way to build the factory, and the static
 * method serves callers that already hold the arguments.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.announcement.AnnouncementManager;
import io.zalvaro.blaze.announcement.ProductRenamingAnnouncement;
import io.zalvaro.blaze.utils.ActivityMonitor;

/**
 * Supplies AnnouncementManager. Its ActivityMonitor is io.zalvaro.blaze.utils.ActivityMonitor, a
 * different type from the io.dvlt.myfavoritethings one given to UpdateChecker and
 * BatteryChargeWatcher, and the two are not interchangeable here.
 */
public final class UtilsModule_ProvideAnnouncementManagerFactory implements Factory<AnnouncementManager> {
  private final UtilsModule module;

  /**
   * Per the import this is io.zalvaro.blaze.utils.ActivityMonitor, so a Provider of the
   * myfavoritethings ActivityMonitor cannot be passed to create.
   */
  private final Provider<ActivityMonitor> activityMonitorProvider;

  /**
   * The announcement comes from its own Provider, so whether the manager gets a shared or a new
   * ProductRenamingAnnouncement is decided by that provider, not here.
   */
  private final Provider<ProductRenamingAnnouncement> productRenamingAnnouncementProvider;

  private UtilsModule_ProvideAnnouncementManagerFactory(UtilsModule module,
      Provider<ActivityMonitor> activityMonitorProvider,
      Provider<ProductRenamingAnnouncement> productRenamingAnnouncementProvider) {
    this.module = module;
    this.activityMonitorProvider = activityMonitorProvider;
    this.productRenamingAnnouncementProvider = productRenamingAnnouncementProvider;
  }

  @Override
  public AnnouncementManager get() {
    // Arguments are evaluated left to right: the ActivityMonitor is fetched before the
    // announcement, and an exception from the first skips the second.
    return provideAnnouncementManager(module, activityMonitorProvider.get(), productRenamingAnnouncementProvider.get());
  }

  public static UtilsModule_ProvideAnnouncementManagerFactory create(UtilsModule module,
      Provider<ActivityMonitor> activityMonitorProvider,
      Provider<ProductRenamingAnnouncement> productRenamingAnnouncementProvider) {
    return new UtilsModule_ProvideAnnouncementManagerFactory(module, activityMonitorProvider, productRenamingAnnouncementProvider);
  }

  public static AnnouncementManager provideAnnouncementManager(UtilsModule instance,
      ActivityMonitor activityMonitor, ProductRenamingAnnouncement productRenamingAnnouncement) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAnnouncementManager(activityMonitor, productRenamingAnnouncement));
  }
}
