/*
 * Looks up eight views of an instruction screen by id and assigns them to the activity's fields,
 * checking each against its expected widget type. unbind clears those fields again. No listeners
 * are attached, so unbinding only drops references.
 */
package io.zalvaro.blaze.setup.dos;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.zalvaro.blaze.R;

public class BaseInstructionActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and null marks the binding as cleared.
   */
  private BaseInstructionActivity target;

  public BaseInstructionActivity_ViewBinding(BaseInstructionActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public BaseInstructionActivity_ViewBinding(BaseInstructionActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // given class, so a layout without any one of these eight views fails at bind time rather than
    // later.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    target.instructionsView = Utils.findRequiredViewAsType(source, R.id.instruction_box, "field 'instructionsView'", LinearLayout.class);
    target.finalWordsView = Utils.findRequiredViewAsType(source, R.id.final_words, "field 'finalWordsView'", TextView.class);
    target.pictureView = Utils.findRequiredViewAsType(source, R.id.picture, "field 'pictureView'", ImageView.class);
    target.pictureHintView = Utils.findRequiredViewAsType(source, R.id.picture_hint, "field 'pictureHintView'", FloatingActionButton.class);
    target.actionCloseView = Utils.findRequiredViewAsType(source, R.id.action_close, "field 'actionCloseView'", ImageButton.class);
    target.actionView = Utils.findRequiredViewAsType(source, R.id.action, "field 'actionView'", Button.class);
  }

  @Override
  public void unbind() {
    BaseInstructionActivity target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.subtitleView = null;
    target.instructionsView = null;
    target.finalWordsView = null;
    target.pictureView = null;
    target.pictureHintView = null;
    target.actionCloseView = null;
    target.actionView = null;
  }
}
