/*
 * Connects the developer menu activity's layout to its fields and click handlers. The constructor
 * looks up four switches and a close button in a view tree, stores each switch on the activity,
 * and attaches a debouncing click listener to each of the five views that calls the matching
 * activity method. It keeps its own reference to every clicked view so that unbind can detach the
 * listeners later. unbind may run only once per binding; a second call throws.
 */
package io.zalvaro.blaze;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class DeveloperMenuActivity_ViewBinding implements Unbinder {
  private DeveloperMenuActivity target;

  private View crashLoggingToggleViewToUnbind;

  private View alternativeReportsToggleViewToUnbind;

  private View verboseLoggingToggleViewToUnbind;

  private View fakeRatingToggleViewToUnbind;

  private View closeButtonViewToUnbind;

  /**
   * Searches the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups below throw.
   */
  public DeveloperMenuActivity_ViewBinding(DeveloperMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeveloperMenuActivity_ViewBinding(final DeveloperMenuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and puts the description string in its message.
    // castView then checks that the view is a Switch. The same view object is stored on the
    // activity and also kept here so it can be unbound.
    view = Utils.findRequiredView(source, R.id.action_toggle_crash_reporting, "field 'crashLoggingToggle' and method 'onToggledCrashLogging'");
    target.crashLoggingToggle = Utils.castView(view, R.id.action_toggle_crash_reporting, "field 'crashLoggingToggle'", Switch.class);
    crashLoggingToggleViewToUnbind = view;
    // Each anonymous listener captures target, so the view keeps the activity reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToggledCrashLogging();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_action_toggle_alt_reporting, "field 'alternativeReportsToggle' and method 'onToggleAlternativeReports'");
    target.alternativeReportsToggle = Utils.castView(view, R.id.id_action_toggle_alt_reporting, "field 'alternativeReportsToggle'", Switch.class);
    alternativeReportsToggleViewToUnbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToggleAlternativeReports();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_action_toggle_verbose_logging, "field 'verboseLoggingToggle' and method 'onToggleVerboseLogging'");
    target.verboseLoggingToggle = Utils.castView(view, R.id.id_action_toggle_verbose_logging, "field 'verboseLoggingToggle'", Switch.class);
    verboseLoggingToggleViewToUnbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToggleVerboseLogging();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_action_toggle_fake_rating, "field 'fakeRatingToggle' and method 'onToggleFakeRating'");
    target.fakeRatingToggle = Utils.castView(view, R.id.id_action_toggle_fake_rating, "field 'fakeRatingToggle'", Switch.class);
    fakeRatingToggleViewToUnbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToggleFakeRating();
      }
    });
    // The close button is bound only to its click method, so no activity field receives it and
    // unbind has no field to null for it.
    view = Utils.findRequiredView(source, R.id.action_close, "method 'onClickClose'");
    closeButtonViewToUnbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    DeveloperMenuActivity target = this.target;
    // After a first unbind the view references below are null. Without this check, a second call
    // would fail on them instead of reporting the real cause.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crashLoggingToggle = null;
    target.alternativeReportsToggle = null;
    target.verboseLoggingToggle = null;
    target.fakeRatingToggle = null;

    // Removing the listeners drops the anonymous handlers that hold the activity, so the views no
    // longer reference it.
    crashLoggingToggleViewToUnbind.setOnClickListener(null);
    crashLoggingToggleViewToUnbind = null;
    alternativeReportsToggleViewToUnbind.setOnClickListener(null);
    alternativeReportsToggleViewToUnbind = null;
    verboseLoggingToggleViewToUnbind.setOnClickListener(null);
    verboseLoggingToggleViewToUnbind = null;
    fakeRatingToggleViewToUnbind.setOnClickListener(null);
    fakeRatingToggleViewToUnbind = null;
    closeButtonViewToUnbind.setOnClickListener(null);
    closeButtonViewToUnbind = null;
  }
}
