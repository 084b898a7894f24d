/*
 * Binds the four views that LabelLayout needs (two Space and two TextView) from a source view into
 * the target's fields, and clears them again on unbind. The unbind method can run only once per
 * binding.
 */
package io.zalvaro.blaze.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class LabelLayout_ViewBinding implements Unbinder {
  private LabelLayout target;

  @UiThread
  public LabelLayout_ViewBinding(LabelLayout target) {
    // Uses the layout itself as the view root in which to look up the child ids.
    this(target, target);
  }

  @UiThread
  public LabelLayout_ViewBinding(LabelLayout target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has a
    // different type, so a layout without any of these ids fails here.
    target.mSpace1 = Utils.findRequiredViewAsType(source, R.id.space1, "field 'mSpace1'", Space.class);
    target.mSpace2 = Utils.findRequiredViewAsType(source, R.id.space2, "field 'mSpace2'", Space.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'mSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    LabelLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a second unbind reaches the exception above.
    this.target = null;

    target.mSpace1 = null;
    target.mSpace2 = null;
    target.mTitle = null;
    target.mSubtitle = null;
  }
}
