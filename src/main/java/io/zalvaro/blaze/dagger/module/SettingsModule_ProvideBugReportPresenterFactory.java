/*
 * Turns a BugReportManager into a BugReportPresenter through SettingsModule. Every get resolves
 * the manager from its provider and then delegates to the static provideBugReportPresenter.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.bugreport.BugReportManager;
import io.zalvaro.blaze.settings.bugReport.BugReportPresenter;

public final class SettingsModule_ProvideBugReportPresenterFactory
    implements Factory<BugReportPresenter> {
  private final SettingsModule module;

  private final Provider<BugReportManager> bugReportManagerProvider;

  private SettingsModule_ProvideBugReportPresenterFactory(
      SettingsModule module, Provider<BugReportManager> bugReportManagerProvider) {
    this.module = module;
    this.bugReportManagerProvider = bugReportManagerProvider;
  }

  @Override
  public BugReportPresenter get() {
    // Nothing is cached: each call resolves the manager again and asks the module again.
    return provideBugReportPresenter(module, bugReportManagerProvider.get());
  }

  public static SettingsModule_ProvideBugReportPresenterFactory create(
      SettingsModule module, Provider<BugReportManager> bugReportManagerProvider) {
    return new SettingsModule_ProvideBugReportPresenterFactory(
        module, bugReportManagerProvider);
  }

  public static BugReportPresenter provideBugReportPresenter(
      SettingsModule instance, BugReportManager bugReportManager) {
    // A null from the module is reported at once as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideBugReportPresenter(bugReportManager));
  }
}
