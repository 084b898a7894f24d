/*
 * Declares one method that fills the injected fields of a SystemNamingFragment.
 */
package io.zalvaro.blaze.setup.dos;

public interface SystemNamingFragment_GeneratedInjector
{
  void injectSystemNamingFragment(SystemNamingFragment systemNamingFragment);
}
