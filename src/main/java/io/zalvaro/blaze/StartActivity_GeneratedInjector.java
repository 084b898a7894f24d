/*
 * Declares one method that receives a StartActivity to have its fields injected.
 */
package io.zalvaro.blaze;

public interface StartActivity_GeneratedInjector {
  void injectStartActivity(StartActivity startActivity);
}
