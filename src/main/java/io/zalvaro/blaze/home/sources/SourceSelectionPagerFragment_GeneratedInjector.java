/*
 * Declares one method that injects dependencies into a SourceSelectionPagerFragment.
 */
package io.zalvaro.blaze.home.sources;

public interface SourceSelectionPagerFragment_GeneratedInjector {

	void injectSourceSelectionPagerFragment(SourceSelectionPagerFragment sourceSelectionPagerFragment);

}
