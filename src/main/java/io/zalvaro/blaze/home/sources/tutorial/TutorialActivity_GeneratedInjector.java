/*
 * Declares one method that injects dependencies into a TutorialActivity instance.
 */
package io.zalvaro.blaze.home.sources.tutorial;

public interface TutorialActivity_GeneratedInjector {

	void injectTutorialActivity(TutorialActivity tutorialActivity);

}
