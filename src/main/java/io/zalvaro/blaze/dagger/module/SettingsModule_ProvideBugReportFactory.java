/*
 * Supplies a BugReport by calling SettingsModule's no-argument provider method; get and the static
 * provideBugReport do the same work.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.collector.BugReport;

public final class SettingsModule_ProvideBugReportFactory implements Factory<BugReport> {
  private final SettingsModule module;

  private SettingsModule_ProvideBugReportFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public BugReport get() {
    return provideBugReport(module);
  }

  public static SettingsModule_ProvideBugReportFactory create(SettingsModule module) {
    return new SettingsModule_ProvideBugReportFactory(module);
  }

  public static BugReport provideBugReport(SettingsModule instance) {
    // A null return from the module becomes a NullPointerException, and each call asks the module
    // again.
    return Preconditions.checkNotNullFromProvides(instance.provideBugReport());
  }
}
