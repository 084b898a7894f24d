/*
 * Injects SendEmailActivity's two dependencies. It sets the topology manager through the
 * VolumeActivity injector's setter and assigns the bug report manager directly to the activity's
 * field. Each injectMembers call fetches both values from their providers at that moment.
 */
package io.zalvaro.blaze.settings;

import dagger.MembersInjector;

import io.zalvaro.blaze.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.bugreport.BugReportManager;
import io.zalvaro.blaze.topology.BlazeTopologyManager;

import javax.inject.Provider;

public final class SendEmailActivity_MembersInjector implements MembersInjector<SendEmailActivity> {
  private final Provider<BlazeTopologyManager> topologyManagerProvider;

  /**
   * Supplies the value for the activity's mBugReportManager field.
   */
  private final Provider<BugReportManager> mBugReportManagerProvider;

  public SendEmailActivity_MembersInjector(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<BugReportManager> mBugReportManagerProvider) {
    this.topologyManagerProvider = topologyManagerProvider;
    this.mBugReportManagerProvider = mBugReportManagerProvider;
  }

  public static MembersInjector<SendEmailActivity> create(
      Provider<BlazeTopologyManager> topologyManagerProvider,
      Provider<BugReportManager> mBugReportManagerProvider) {
    return new SendEmailActivity_MembersInjector(
        topologyManagerProvider, mBugReportManagerProvider);
  }

  @Override
  public void injectMembers(SendEmailActivity instance) {
    VolumeActivity_MembersInjector.injectTopologyManager(instance, topologyManagerProvider.get());
    // The topology manager is set before the bug report manager; both must be in place before the
    // activity's onCreate uses the manager.
    injectMBugReportManager(instance, mBugReportManagerProvider.get());
  }

  /**
   * Public and static so other code can set the field without an injector instance. It writes the
   * field directly, which works because the field has package access and this class is in the same
   * package.
   */
  public static void injectMBugReportManager(
      SendEmailActivity instance, BugReportManager mBugReportManager) {
    instance.mBugReportManager = mBugReportManager;
  }
}
