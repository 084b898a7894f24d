/*
 * Dagger members injector for RegistrationActivity: it holds one provider per dependency, and
 * injectMembers pulls a value from each and assigns it, first the three fields declared on
 * VolumeActivity through VolumeActivity_MembersInjector, then the activity's own bootstrapper,
 * keystoreManager and userManager fields. The static inject methods let each field be set on its
 * own.
 */
package io.zalvaro.blaze.registration;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.bootstrap.Bootstrapper;
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.blaze.crm.UserManager;
import io.zalvaro.blaze.keystore.KeystoreManager;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegistrationActivity_MembersInjector implements MembersInjector<RegistrationActivity> {
  // One provider per injected field; the first three feed fields declared on VolumeActivity, the
  // last three feed fields on RegistrationActivity.
  private final Provider<GroupStateManager> groupStateManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<TopologyManager> mergedTopologyManagerProvider;

  private final Provider<Bootstrapper> bootstrapperProvider;

  private final Provider<KeystoreManager> keystoreManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  // Private; instances come only from create, which passes the six providers in this same order.
  private RegistrationActivity_MembersInjector(Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider,
      Provider<KeystoreManager> keystoreManagerProvider, Provider<UserManager> userManagerProvider) {
    this.groupStateManagerProvider = groupStateManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.mergedTopologyManagerProvider = mergedTopologyManagerProvider;
    this.bootstrapperProvider = bootstrapperProvider;
    this.keystoreManagerProvider = keystoreManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(RegistrationActivity instance) {
    // Superclass fields are set before the subclass's; each get() runs per call, so sharing
    // instances across injections depends on each provider's scope.
    VolumeActivity_MembersInjector.injectGroupStateManager(instance, groupStateManagerProvider.get());
    VolumeActivity_MembersInjector.injectSourceManager(instance, sourceManagerProvider.get());
    // The merged topology provider is typed TopologyManager, so it fills VolumeActivity's
    // mergedTopologyManager slot with whatever TopologyManager the binding supplies.
    VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, mergedTopologyManagerProvider.get());
    injectBootstrapper(instance, bootstrapperProvider.get());
    injectKeystoreManager(instance, keystoreManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  // Each of the six providers has a distinct type, so passing them out of order fails to compile
  // rather than wiring a wrong field.
  public static MembersInjector<RegistrationActivity> create(
      Provider<GroupStateManager> groupStateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<TopologyManager> mergedTopologyManagerProvider,
      Provider<Bootstrapper> bootstrapperProvider,
      Provider<KeystoreManager> keystoreManagerProvider,
      Provider<UserManager> userManagerProvider) {
    return new RegistrationActivity_MembersInjector(groupStateManagerProvider, sourceManagerProvider, mergedTopologyManagerProvider, bootstrapperProvider, keystoreManagerProvider, userManagerProvider);
  }

  // Direct field assignment, so bootstrapper must stay non-private and visible in this package;
  // the same holds for keystoreManager and userManager below.
  public static void injectBootstrapper(RegistrationActivity instance, Bootstrapper bootstrapper) {
    instance.bootstrapper = bootstrapper;
  }

  public static void injectKeystoreManager(RegistrationActivity instance,
      KeystoreManager keystoreManager) {
    instance.keystoreManager = keystoreManager;
  }

  public static void injectUserManager(RegistrationActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
