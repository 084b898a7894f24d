/*
 * Binds HelpActivity's layout. The location TextView is stored on the activity as mLocation and
 * also gets a click handler, while the call-support, send-email, back and help-center views only
 * forward debounced clicks to their activity methods. Each clickable view is held privately so
 * unbind can remove its listener. The one-argument constructor searches the window's decor view
 * and so needs the content view set; unbind can run only once.
 */
package io.zalvaro.blaze.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View mLocationView;

  private View callSupportView;

  private View sendEmailView;

  private View backView;

  private View helpCenterView;

  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // The location view is looked up once and used twice: castView checks that it is a TextView
    // for the field, and the same instance receives the click listener.
    view = Utils.findRequiredView(source, R.id.location, "field 'mLocation' and method 'onLocationClicked'");
    target.mLocation = Utils.castView(view, R.id.location, "field 'mLocation'", TextView.class);
    mLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.call_support, "method 'onCallSupportTeamClicked'");
    callSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallSupportTeamClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_email, "method 'onSendEmailClicked'");
    sendEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendEmailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_center, "method 'onClickHelpCenter'");
    helpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelpCenter();
      }
    });
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    // Nulling target first means a repeated unbind throws here rather than calling
    // setOnClickListener on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only mLocation is a field on the activity; the other four views live only in this binding
    // and are released below.
    target.mLocation = null;

    mLocationView.setOnClickListener(null);
    mLocationView = null;
    callSupportView.setOnClickListener(null);
    callSupportView = null;
    sendEmailView.setOnClickListener(null);
    sendEmailView = null;
    backView.setOnClickListener(null);
    backView = null;
    helpCenterView.setOnClickListener(null);
    helpCenterView = null;
  }
}
