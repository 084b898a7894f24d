/*
 * Declares the method a Dagger component uses to fill an UpdateDialog's injected fields.
 */
package io.zalvaro.blaze.update;

public interface UpdateDialog_GeneratedInjector
{
    void injectUpdateDialog(UpdateDialog updateDialog);
}
