/*
 * Declares the single method that fills a SourceSelectionDialog's injected dependencies.
 */
package io.zalvaro.blaze.home.sources.selection;

public interface SourceSelectionDialog_GeneratedInjector {
  void injectSourceSelectionDialog(SourceSelectionDialog sourceSelectionDialog);
}
