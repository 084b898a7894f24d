/*
 * Fills the dependency fields of a TutorialActivity from six javax.inject Providers, in Dagger's
 * MembersInjector form. The constructor and create just keep the providers. Each injectMembers
 * call resolves every provider with get(). Three values go to VolumeActivity_MembersInjector
 * helpers and two to ConnectedActivity_MembersInjector helpers, which own the inherited fields,
 * and the presenter is assigned here. Since get() runs on each call, injecting twice may hand out
 * new objects unless a provider is bound to return one shared instance.
 */
package io.zalvaro.blaze.home.sources.tutorial;

import dagger.MembersInjector;

import io.zalvaro.blaze.base.ConnectedActivity_MembersInjector;
import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.bootstrap.Bootstrapper;
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.core.update.UpdateManager;

import javax.inject.Provider;

public final class TutorialActivity_MembersInjector implements MembersInjector<TutorialActivity> {

    /**
     * Provider fields are final and only read inside injectMembers, so a single injector can serve
     * many activity instances.
     */
    private final Provider<GroupStateManager> groupStateManagerProvider;
    private final Provider<SourceManager> sourceManagerProvider;
    private final Provider<TopologyManager> mergedTopologyManagerProvider;
    private final Provider<Bootstrapper> bootstrapperProvider;
    private final Provider<UpdateManager> updateManagerProvider;
    private final Provider<TutorialPresenter> presenterProvider;

    public TutorialActivity_MembersInjector(
            Provider<GroupStateManager> groupStateManagerProvider,
            Provider<SourceManager> sourceManagerProvider,
            Provider<TopologyManager> mergedTopologyManagerProvider,
            Provider<Bootstrapper> bootstrapperProvider,
            Provider<UpdateManager> updateManagerProvider,
            Provider<TutorialPresenter> presenterProvider
    ) {
        this.groupStateManagerProvider = groupStateManagerProvider;
        this.sourceManagerProvider = sourceManagerProvider;
        this.mergedTopologyManagerProvider = mergedTopologyManagerProvider;
        this.bootstrapperProvider = bootstrapperProvider;
        this.updateManagerProvider = updateManagerProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory that returns the same result as the constructor given these arguments in the
     * same order.
     */
    public static MembersInjector<TutorialActivity> create(
            Provider<GroupStateManager> groupStateManagerProvider,
            Provider<SourceManager> sourceManagerProvider,
            Provider<TopologyManager> mergedTopologyManagerProvider,
            Provider<Bootstrapper> bootstrapperProvider,
            Provider<UpdateManager> updateManagerProvider,
            Provider<TutorialPresenter> presenterProvider) {
        return new TutorialActivity_MembersInjector(
                groupStateManagerProvider,
                sourceManagerProvider,
                mergedTopologyManagerProvider,
                bootstrapperProvider,
                updateManagerProvider,
                presenterProvider
        );
    }

    @Override
    public void injectMembers(TutorialActivity instance) {
        // Inherited fields come first, VolumeActivity's then ConnectedActivity's, and the
        // TutorialPresenter last.
        VolumeActivity_MembersInjector.injectGroupStateManager(instance, groupStateManagerProvider.get());
        VolumeActivity_MembersInjector.injectSourceManager(instance, sourceManagerProvider.get());
        VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, mergedTopologyManagerProvider.get());
        ConnectedActivity_MembersInjector.injectBootstrapper(instance, bootstrapperProvider.get());
        ConnectedActivity_MembersInjector.injectUpdateManager(instance, updateManagerProvider.get());

        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Direct write of the presenter field, so the field must not be private. It can be called
     * alone to set just the presenter, leaving the other five fields untouched.
     */
    public static void injectPresenter(TutorialActivity instance, TutorialPresenter presenter) {
        instance.presenter = presenter;
    }

}
