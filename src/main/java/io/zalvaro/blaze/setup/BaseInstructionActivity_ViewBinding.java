/*
 * Connects a BaseInstructionActivity to its layout by looking up eight views by id (titles,
 * instruction box, picture, hint button, close and action buttons) and storing them in the
 * activity. It sets no click listeners, so the activity must attach its own. The class is not
 * final, so it can be extended for subclasses of the activity.
 */
package io.zalvaro.blaze.setup;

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
  private BaseInstructionActivity target;

  /**
   * Searches from the window's decor view, so it must run after the activity's content view is
   * set.
   */
  public BaseInstructionActivity_ViewBinding(BaseInstructionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseInstructionActivity_ViewBinding(BaseInstructionActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong type stops binding with an
    // exception.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    target.instructionsView = Utils.findRequiredViewAsType(source, R.id.instruction_box, "field 'instructionsView'", LinearLayout.class);
    target.finalWordsView = Utils.findRequiredViewAsType(source, R.id.final_words, "field 'finalWordsView'", TextView.class);
    target.pictureView = Utils.findRequiredViewAsType(source, R.id.picture, "field 'pictureView'", ImageView.class);
    // The picture hint is looked up as a FloatingActionButton, so the layout must use that widget
    // for R.id.picture_hint.
    target.pictureHintView = Utils.findRequiredViewAsType(source, R.id.picture_hint, "field 'pictureHintView'", FloatingActionButton.class);
    target.actionCloseView = Utils.findRequiredViewAsType(source, R.id.action_close, "field 'actionCloseView'", ImageButton.class);
    target.actionView = Utils.findRequiredViewAsType(source, R.id.action, "field 'actionView'", Button.class);
  }

  @Override
  public void unbind() {
    BaseInstructionActivity target = this.target;
    // A second unbind throws; the first call sets target to null.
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
