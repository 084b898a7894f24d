/*
 * Connects SettingsUpdateActivity to six views in its layout: the title, the circular progress
 * bar, the BlazeProgressBar and its text, the image layout and the up-to-date view. It also sends
 * debounced back clicks to onBackClicked. Only the back view is kept here, because it alone
 * carries a listener that must be removed. unbind nulls all six activity fields, detaches that
 * listener, and throws if it is run twice.
 */
package io.zalvaro.blaze.settings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.view.BlazeProgressBar;

public final class SettingsUpdateActivity_ViewBinding implements Unbinder {
  private SettingsUpdateActivity target;

  private View backView;

  public SettingsUpdateActivity_ViewBinding(SettingsUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsUpdateActivity_ViewBinding(final SettingsUpdateActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.update_title, "field 'title'", TextView.class);
    // The progress lookup casts to the CircularProgressBar class from the circularprogressbar
    // library, so the layout element must be of that class.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CircularProgressBar.class);
    target.chineseProgressBar = Utils.findRequiredViewAsType(source, R.id.chineseProgressBar, "field 'chineseProgressBar'", BlazeProgressBar.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", RelativeLayout.class);
    // upToDate is fetched with findRequiredView rather than the typed variant, so no type check is
    // made on it.
    target.upToDate = Utils.findRequiredView(source, R.id.up_to_date, "field 'upToDate'");
    target.chineseProgress = Utils.findRequiredViewAsType(source, R.id.chineseProgress, "field 'chineseProgress'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets the null check above catch a second unbind.
    this.target = null;

    target.title = null;
    target.progress = null;
    target.chineseProgressBar = null;
    target.imageLayout = null;
    target.upToDate = null;
    target.chineseProgress = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
