/*
 * Builds a BugReportManager from eight collaborators: a BugReport, the device and update managers,
 * the connectivity manager, the user and keystore managers, an activity monitor and an
 * AppStateLogger. create captures SettingsModule with one provider for each. get resolves them in
 * declaration order and calls the static provideBugReportManager, which delegates to the module
 * and rejects a null result. SettingsModule also has provider methods for BugReport and
 * AppStateLogger, and their factories sit alongside this one.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.bugreport.AppStateLogger;
import io.zalvaro.blaze.bugreport.BugReportManager;
import io.zalvaro.blaze.crm.UserManager;
import io.zalvaro.blaze.keystore.KeystoreManager;
import io.zalvaro.blaze.utils.ActivityMonitor;
import io.zalvaro.blaze.utils.network.ConnectivityManager;
import io.zalvaro.collector.BugReport;
import io.zalvaro.lightmyfire.core.update.UpdateManager;
import io.zalvaro.lightmyfire.ipcontrol.topology.DeviceManager;

public final class SettingsModule_ProvideBugReportManagerFactory
    implements Factory<BugReportManager> {
  private final SettingsModule module;

  private final Provider<BugReport> bugReportProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  /**
   * The app's own ConnectivityManager from io.zalvaro.blaze.utils.network, not android.net's.
   */
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<KeystoreManager> keystoreManagerProvider;

  private final Provider<ActivityMonitor> activityMonitorProvider;

  /**
   * The AppStateLogger itself takes fifteen dependencies, so if this provider is unscoped, one get
   * here can build a large part of the graph.
   */
  private final Provider<AppStateLogger> appStateLoggerProvider;

  /**
   * Only stores references; none of the providers is called until get.
   */
  private SettingsModule_ProvideBugReportManagerFactory(
      SettingsModule module,
      Provider<BugReport> bugReportProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<KeystoreManager> keystoreManagerProvider,
      Provider<ActivityMonitor> activityMonitorProvider,
      Provider<AppStateLogger> appStateLoggerProvider) {
    this.module = module;
    this.bugReportProvider = bugReportProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.keystoreManagerProvider = keystoreManagerProvider;
    this.activityMonitorProvider = activityMonitorProvider;
    this.appStateLoggerProvider = appStateLoggerProvider;
  }

  @Override
  public BugReportManager get() {
    // Arguments are evaluated left to right, so the bug report provider is resolved first and the
    // app state logger last. An exception from any of them stops construction before the module is
    // called.
    return provideBugReportManager(
        module,
        bugReportProvider.get(),
        deviceManagerProvider.get(),
        updateManagerProvider.get(),
        connectivityManagerProvider.get(),
        userManagerProvider.get(),
        keystoreManagerProvider.get(),
        activityMonitorProvider.get(),
        appStateLoggerProvider.get());
  }

  /**
   * This is the static creation point, and it stores its arguments without null checks.
   */
  public static SettingsModule_ProvideBugReportManagerFactory create(
      SettingsModule module,
      Provider<BugReport> bugReportProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<KeystoreManager> keystoreManagerProvider,
      Provider<ActivityMonitor> activityMonitorProvider,
      Provider<AppStateLogger> appStateLoggerProvider) {
    return new SettingsModule_ProvideBugReportManagerFactory(
        module,
        bugReportProvider,
        deviceManagerProvider,
        updateManagerProvider,
        connectivityManagerProvider,
        userManagerProvider,
        keystoreManagerProvider,
        activityMonitorProvider,
        appStateLoggerProvider);
  }

  /**
   * Usable without a factory instance when all eight dependencies are already resolved; the
   * parameter order mirrors the module method.
   */
  public static BugReportManager provideBugReportManager(
      SettingsModule instance,
      BugReport bugReport,
      DeviceManager deviceManager,
      UpdateManager updateManager,
      ConnectivityManager connectivityManager,
      UserManager userManager,
      KeystoreManager keystoreManager,
      ActivityMonitor activityMonitor,
      AppStateLogger appStateLogger) {
    // A NullPointerException here means the module returned null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideBugReportManager(
            bugReport,
            deviceManager,
            updateManager,
            connectivityManager,
            userManager,
            keystoreManager,
            activityMonitor,
            appStateLogger));
  }
}
