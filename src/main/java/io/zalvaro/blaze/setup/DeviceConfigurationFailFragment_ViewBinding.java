package io.zalvaro.blaze.setup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.zalvaro.blaze.R;

/**
 * Binds the failure screen's subtitle, picture area, picture and hint button, plus the retry,
 * next-method and back actions.
 */
public final class DeviceConfigurationFailFragment_ViewBinding implements Unbinder {
  private DeviceConfigurationFailFragment target;

  private View retryClickView;

  private View nextMethodClickView;

  private View backClickView;

  public DeviceConfigurationFailFragment_ViewBinding(final DeviceConfigurationFailFragment target,
      View source) {
    this.target = target;

    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    target.pictureLayoutView = Utils.findRequiredViewAsType(source, R.id.picture_layout, "field 'pictureLayoutView'", ConstraintLayout.class);
    target.pictureView = Utils.findRequiredViewAsType(source, R.id.picture, "field 'pictureView'", ImageView.class);
    // R.id.hint must be a FloatingActionButton or the lookup throws. It is kept as a field only;
    // no click handler is bound to it.
    target.hintView = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hintView'", FloatingActionButton.class);
    View view;
    // Handlers are attached in order: retry, next method, back. If a later id is missing, the
    // constructor throws with the earlier listeners already set.
    view = Utils.findRequiredView(source, R.id.action_try_again, "method 'onClickRetry'");
    retryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickRetry();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_next_method, "method 'onClickNextMethod'");
    nextMethodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickNextMethod();
      }
    });
    // This back action calls onBackClicked, not onClickBack.
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onBackClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceConfigurationFailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtitleView = null;
    target.pictureLayoutView = null;
    target.pictureView = null;
    target.hintView = null;

    // All three listeners must be detached, or the views keep the fragment reachable after
    // unbind().
    retryClickView.setOnClickListener(null);
    retryClickView = null;
    nextMethodClickView.setOnClickListener(null);
    nextMethodClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
