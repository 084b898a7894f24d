/*
 * Declares the method a Dagger component uses to fill an UpdateSuccessFragment's injected fields.
 */
package io.zalvaro.blaze.update;

public interface UpdateSuccessFragment_GeneratedInjector
{
    void injectUpdateSuccessFragment(UpdateSuccessFragment updateSuccessFragment);
}
