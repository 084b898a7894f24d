/*
 * Connects a DeviceConfigurationFailFragment to its views with Butter Knife. The constructor
 * writes four views into fields of the fragment. It also attaches debounced click listeners that
 * call the fragment's retry, next-method and back handlers. unbind undoes both steps and may be
 * called only once.
 */
package io.zalvaro.blaze.setup.dos;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.zalvaro.blaze.R;

public final class DeviceConfigurationFailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses it to detect a second call.
   */
  private DeviceConfigurationFailFragment target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View actionTryAgainView;

  private View actionNextMethodView;

  private View actionBackView;

  public DeviceConfigurationFailFragment_ViewBinding(
      final DeviceConfigurationFailFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception carrying the quoted description if the id is absent or
    // the view has the wrong type.
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    target.pictureLayoutView = Utils.findRequiredViewAsType(source, R.id.picture_layout, "field 'pictureLayoutView'", ConstraintLayout.class);
    target.pictureView = Utils.findRequiredViewAsType(source, R.id.picture, "field 'pictureView'", ImageView.class);
    target.hintView = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hintView'", FloatingActionButton.class);
    actionTryAgainView = Utils.findRequiredView(source, R.id.action_try_again, "method 'onClickRetry'");
    // The anonymous listener captures target, so the view keeps a reference to the fragment until
    // unbind clears the listener.
    actionTryAgainView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRetry();
      }
    });
    actionNextMethodView = Utils.findRequiredView(source, R.id.action_next_method, "method 'onClickNextMethod'");
    actionNextMethodView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNextMethod();
      }
    });
    actionBackView = Utils.findRequiredView(source, R.id.action_back, "method 'onBackClicked'");
    actionBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the fragment reachable for the field resets after this.target is cleared.
    DeviceConfigurationFailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtitleView = null;
    target.pictureLayoutView = null;
    target.pictureView = null;
    target.hintView = null;

    // Removing the listeners drops the views' references to the fragment held by the listener
    // closures.
    actionTryAgainView.setOnClickListener(null);
    actionTryAgainView = null;
    actionNextMethodView.setOnClickListener(null);
    actionNextMethodView = null;
    actionBackView.setOnClickListener(null);
    actionBackView = null;
  }
}
