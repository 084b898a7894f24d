/*
 * Declares the method a Dagger component uses to fill an UpdateErrorFragment's injected fields.
 */
package io.zalvaro.blaze.update;

public interface UpdateErrorFragment_GeneratedInjector
{
    void injectUpdateErrorFragment(UpdateErrorFragment updateErrorFragment);
}
