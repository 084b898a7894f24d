/*
 * Sets the presenter of a TwixTipsListFragment. create wraps a Provider, and each injectMembers
 * call fetches one presenter with get() and assigns it through injectPresenter.
 */
package io.zalvaro.blaze.home.settings.twix.tips.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TwixTipsListFragment_MembersInjector implements MembersInjector<TwixTipsListFragment> {
    private final Provider<TwixTipsListPresenter> presenterProvider;

    public TwixTipsListFragment_MembersInjector(Provider<TwixTipsListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TwixTipsListFragment> create(Provider<TwixTipsListPresenter> presenterProvider) {
        return new TwixTipsListFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TwixTipsListFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Assigns with no null check, so a null presenter is stored as it is.
     */
    public static void injectPresenter(TwixTipsListFragment instance, TwixTipsListPresenter presenter) {
        instance.presenter = presenter;
    }
}
