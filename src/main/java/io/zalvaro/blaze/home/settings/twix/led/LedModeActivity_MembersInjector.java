/*
 * Fills the dependency fields of a LedModeActivity from six javax.inject Providers, in Dagger's
 * MembersInjector form. The constructor and create only store the providers. Each injectMembers
 * call asks every provider for a value with get() and hands it to a static inject method. Three
 * values go through VolumeActivity_MembersInjector helpers and two through
 * ConnectedActivity_MembersInjector helpers, so fields declared higher in the activity hierarchy
 * are set by those classes, while the presenter is assigned here. Because get() runs on every
 * call, whether instances are shared depends on how each provider is bound.
 */
package io.zalvaro.blaze.home.settings.twix.led;

import dagger.MembersInjector;

import io.zalvaro.blaze.base.ConnectedActivity_MembersInjector;
import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.bootstrap.Bootstrapper;
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.core.update.UpdateManager;

import javax.inject.Provider;

public final class LedModeActivity_MembersInjector implements MembersInjector<LedModeActivity> {

    /**
     * Providers are held rather than values, so nothing is resolved until injectMembers runs.
     */
    private final Provider<GroupStateManager> groupStateManagerProvider;
    private final Provider<SourceManager> sourceManagerProvider;
    private final Provider<TopologyManager> mergedTopologyManagerProvider;
    private final Provider<Bootstrapper> bootstrapperProvider;
    private final Provider<UpdateManager> updateManagerProvider;
    private final Provider<LedModePresenter> presenterProvider;

    public LedModeActivity_MembersInjector(
            Provider<GroupStateManager> groupStateManagerProvider,
            Provider<SourceManager> sourceManagerProvider,
            Provider<TopologyManager> mergedTopologyManagerProvider,
            Provider<Bootstrapper> bootstrapperProvider,
            Provider<UpdateManager> updateManagerProvider,
            Provider<LedModePresenter> presenterProvider
    ) {
        this.groupStateManagerProvider = groupStateManagerProvider;
        this.sourceManagerProvider = sourceManagerProvider;
        this.mergedTopologyManagerProvider = mergedTopologyManagerProvider;
        this.bootstrapperProvider = bootstrapperProvider;
        this.updateManagerProvider = updateManagerProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory that returns the same result as calling the constructor with these arguments
     * in this order.
     */
    public static MembersInjector<LedModeActivity> create(
            Provider<GroupStateManager> groupStateManagerProvider,
            Provider<SourceManager> sourceManagerProvider,
            Provider<TopologyManager> mergedTopologyManagerProvider,
            Provider<Bootstrapper> bootstrapperProvider,
            Provider<UpdateManager> updateManagerProvider,
            Provider<LedModePresenter> presenterProvider) {
        return new LedModeActivity_MembersInjector(
                groupStateManagerProvider,
                sourceManagerProvider,
                mergedTopologyManagerProvider,
                bootstrapperProvider,
                updateManagerProvider,
                presenterProvider
        );
    }

    @Override
    public void injectMembers(LedModeActivity instance) {
        // Inherited fields are filled first, VolumeActivity's then ConnectedActivity's, and the
        // activity's own presenter last.
        VolumeActivity_MembersInjector.injectGroupStateManager(instance, groupStateManagerProvider.get());
        VolumeActivity_MembersInjector.injectSourceManager(instance, sourceManagerProvider.get());
        VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, mergedTopologyManagerProvider.get());
        ConnectedActivity_MembersInjector.injectBootstrapper(instance, bootstrapperProvider.get());
        ConnectedActivity_MembersInjector.injectUpdateManager(instance, updateManagerProvider.get());

        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the field directly, so presenter must not be private. It can also be called alone,
     * for example in a test, to set only the presenter without the other five dependencies.
     */
    public static void injectPresenter(LedModeActivity instance, LedModePresenter presenter) {
        instance.presenter = presenter;
    }
}
