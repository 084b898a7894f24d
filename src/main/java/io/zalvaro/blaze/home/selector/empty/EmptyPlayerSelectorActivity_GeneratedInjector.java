/*
 * Declares the single callback that fills an EmptyPlayerSelectorActivity's injected fields.
 */
package io.zalvaro.blaze.home.selector.empty;

public interface EmptyPlayerSelectorActivity_GeneratedInjector {
  void injectEmptyPlayerSelectorActivity(EmptyPlayerSelectorActivity emptyPlayerSelectorActivity);
}
