/*
 * Fills an UpdateBatteryWarningFragment's presenter field for Dagger. create wraps a presenter
 * Provider, and injectMembers draws one presenter from it on each call. The static injectPresenter
 * does the plain field assignment, so it can also be used with a presenter already at hand.
 */
package io.zalvaro.blaze.update;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UpdateBatteryWarningFragment_MembersInjector implements MembersInjector<UpdateBatteryWarningFragment>
{
    private final Provider<UpdateBatteryWarningPresenter> presenterProvider;

    private UpdateBatteryWarningFragment_MembersInjector(Provider<UpdateBatteryWarningPresenter> presenterProvider)
    {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(UpdateBatteryWarningFragment updateBatteryWarningFragment)
    {
        // Each call asks the provider again; whether that yields a shared or a fresh presenter
        // depends on its binding.
        injectPresenter(updateBatteryWarningFragment, presenterProvider.get());
    }

    public static MembersInjector<UpdateBatteryWarningFragment> create(Provider<UpdateBatteryWarningPresenter> presenterProvider)
    {
        return new UpdateBatteryWarningFragment_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(UpdateBatteryWarningFragment updateBatteryWarningFragment, UpdateBatteryWarningPresenter presenter)
    {
        updateBatteryWarningFragment.presenter = presenter;
    }
}
