/*
 * Injects an UpdateDialog's presenter. injectMembers takes one presenter from the wrapped Provider
 * and hands it to the static injectPresenter, which writes the field directly.
 */
package io.zalvaro.blaze.update;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UpdateDialog_MembersInjector implements MembersInjector<UpdateDialog>
{
    private final Provider<UpdateDialogPresenter> presenterProvider;

    /**
     * The constructor is private, so instances are built only through create.
     */
    private UpdateDialog_MembersInjector(Provider<UpdateDialogPresenter> presenterProvider)
    {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(UpdateDialog updateDialog)
    {
        injectPresenter(updateDialog, presenterProvider.get());
    }

    public static MembersInjector<UpdateDialog> create(Provider<UpdateDialogPresenter> presenterProvider)
    {
        return new UpdateDialog_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(UpdateDialog updateDialog, UpdateDialogPresenter presenter)
    {
        // Writes the field directly, so presenter must stay visible to this package.
        updateDialog.presenter = presenter;
    }
}
