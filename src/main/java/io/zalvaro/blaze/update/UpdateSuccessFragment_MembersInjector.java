/*
 * Injects UpdateSuccessFragment's presenter for Dagger. create stores a
 * Provider<UpdateSuccessPresenter>, injectMembers obtains a presenter from it on each call, and
 * injectPresenter performs the direct field assignment that both paths share.
 */
package io.zalvaro.blaze.update;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UpdateSuccessFragment_MembersInjector implements MembersInjector<UpdateSuccessFragment>
{
    /**
     * Held for the injector's lifetime and queried once per injectMembers call.
     */
    private final Provider<UpdateSuccessPresenter> presenterProvider;

    private UpdateSuccessFragment_MembersInjector(Provider<UpdateSuccessPresenter> presenterProvider)
    {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(UpdateSuccessFragment updateSuccessFragment)
    {
        injectPresenter(updateSuccessFragment, presenterProvider.get());
    }

    public static MembersInjector<UpdateSuccessFragment> create(Provider<UpdateSuccessPresenter> presenterProvider)
    {
        return new UpdateSuccessFragment_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(UpdateSuccessFragment updateSuccessFragment, UpdateSuccessPresenter presenter)
    {
        updateSuccessFragment.presenter = presenter;
    }
}
