/*
 * Declares the method a Dagger component uses to fill an UpdateIntroFragment's injected fields.
 */
package io.zalvaro.blaze.update;

public interface UpdateIntroFragment_GeneratedInjector
{
    void injectUpdateIntroFragment(UpdateIntroFragment updateIntroFragment);
}
