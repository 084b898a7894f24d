/*
 * Lets a Dagger component fill the injected fields of a BugReportActivity.
 */
package io.zalvaro.blaze.settings.bugReport;

public interface BugReportActivity_GeneratedInjector {
  void injectBugReportActivity(BugReportActivity bugReportActivity);
}
