/*
 * Declares one method that injects dependencies into a SourceSelectionFragment.
 */
package io.zalvaro.blaze.home.sources;

public interface SourceSelectionFragment_GeneratedInjector {

	void injectSourceSelectionFragment(SourceSelectionFragment sourceSelectionFragment);

}
