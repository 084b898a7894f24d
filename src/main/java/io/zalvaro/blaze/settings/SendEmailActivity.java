/*
 * Lets the user send a bug report by email. The send button is enabled only when name, address and
 * content are all non-empty and the address passes EmailHelperKt.isEmailValid, and every text
 * change re-runs that check. Focus listeners decide when field errors appear. Between onStart and
 * onStop, availability from BugReportManager fades between the progress spinner and the send
 * button and locks or unlocks the fields. When a send started here sees availability return, the
 * screen shows a success toast and closes. A send failure opens a dialog whose second action sends
 * again.
 */
package io.zalvaro.blaze.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import io.zalvaro.blaze.DeveloperOptions;
import io.zalvaro.blaze.R;
import io.zalvaro.blaze.VolumeActivity;
import io.zalvaro.blaze.bugreport.BugReportManager;
import io.zalvaro.blaze.dagger.DaggerHolder;
import io.zalvaro.blaze.utils.AnimationHelper;
import io.zalvaro.blaze.utils.BlazeToast;
import io.zalvaro.blaze.utils.EmailHelperKt;
import io.zalvaro.blaze.utils.RxHelper;
import io.zalvaro.blaze.utils.transition.ActivityTransitionHelperKt;
import io.zalvaro.tellmemore.DvltLog;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class SendEmailActivity extends VolumeActivity {
    private static final String TAG = "Io.Dvlt.Blaze.Settings.SendEmailActivity";

    @NonNull
    public static Intent intentFor(Context context) {
        return new Intent(context, SendEmailActivity.class);
    }

    @SuppressWarnings("unused")
    @Inject
    BugReportManager mBugReportManager;

    @BindView(R.id.send)
    ImageView mSend;
    @BindView(R.id.address)
    EditText mAddress;
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.content)
    EditText mContent;
    @BindView(R.id.name_layout)
    TextInputLayout mNameLayout;
    @BindView(R.id.address_layout)
    TextInputLayout mAddressLayout;
    @BindView(R.id.bug_report_progress)
    CircularProgressBar mProgress;

    /**
     * Set when this screen starts a send and cleared on error or when availability returns, so the
     * success toast only follows a send started here.
     */
    private boolean mSending;

    private Disposable mSendWatcher;
    private Disposable mAvailabilityWatcher;

    /**
     * Starts true so no address error shows until the field loses focus with invalid text. Once
     * false, checkValidity re-checks it on every keystroke, so the error clears as soon as the
     * address becomes valid.
     */
    private boolean mValidEmail = true;
    /**
     * Tracks whether the name field currently has focus. It lets the blur handler flag an empty
     * name only after the user has been in the field, and it makes checkValidity update the name
     * error on each edit while focused.
     */
    private boolean mNameGotFocus = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the mBugReportManager calls further down.
        DaggerHolder.getSettingsFlowComponent().inject(this);
        setContentView(R.layout.activity_help_send_email);
        // Binding needs the layout set first so the views exist.
        ButterKnife.bind(this);

        if (DeveloperOptions.INSTANCE.isAlternateReportEnabled()) {
            // Prefill with a bug report tag
            mContent.append("[Bug report]");
        }

        // Runs before the prefill and before the watchers are attached. With name and address
        // still empty, the send button starts disabled, and the setText calls below do not re-run
        // this check because the watcher is added later.
        checkValidity();

        String emailPrefilled = mBugReportManager.getEmail();
        String userPrefilled = mBugReportManager.getUser();

        mAddress.setText(emailPrefilled);
        mName.setText(userPrefilled);

        final SendEmailActivity activity = this;
        // Checks the address only on blur; for example, typing text the helper rejects and then
        // leaving the field sets mValidEmail to false and shows the error.
        mAddress.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                activity.mValidEmail = activity.isEmailValid(mAddress.getText().toString());
                activity.showErrorEmail(!activity.mValidEmail);
            }
        });

        mName.setOnFocusChangeListener((v, hasFocus) -> {
            // The error is judged only when focus is lost after the field had it; the state is
            // then updated for the next change.
            if (!hasFocus && activity.mNameGotFocus) {
                activity.showErrorName(mName.getText().toString().isEmpty());
            }
            activity.mNameGotFocus = hasFocus;
        });

        mName.addTextChangedListener(mTextWatcher);
        mAddress.addTextChangedListener(mTextWatcher);
        mContent.addTextChangedListener(mTextWatcher);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Subscribed in onStart and disposed in onStop, so availability changes only reach the
        // views while the screen is started.
        mAvailabilityWatcher = mBugReportManager
                .getBugReportAvailability()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleAvailability);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Both subscriptions are dropped here; disposing mSendWatcher also means an error from a
        // send still in progress is no longer delivered to this screen.
        RxHelper.dispose(mSendWatcher, mAvailabilityWatcher);
        mSendWatcher = null;
        mAvailabilityWatcher = null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overrideBackTransition();
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
        overrideBackTransition();
    }

    @OnClick(R.id.send)
    public void onSendClicked() {
        // The manager's own flag guards against a second concurrent send; otherwise the click is
        // only logged.
        if (!mBugReportManager.isSending()) {
            mSending = true;
            final SendEmailActivity activity = this;

            // The success callback is empty because success is detected through handleAvailability
            // once the manager reports it is available again.
            mSendWatcher = mBugReportManager.send(mName.getText().toString(), mAddress.getText().toString(), mContent.getText().toString())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                                // Views are updated with bug report progress being sent
                            },
                            e -> {
                                activity.mSending = false;
                                activity.showErrorDialog();
                            });
        } else {
            DvltLog.i(TAG, "BugReport is not available yet, retry later...");
        }
    }

    private final TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            checkValidity();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void checkValidity() {
        String name = mName.getText().toString();
        String address = mAddress.getText().toString();
        String content = mContent.getText().toString();

        // For example, a filled address and content with an empty name gives false here, so the
        // button stays disabled whatever the email check says.
        boolean contentFilled = !name.isEmpty() && !address.isEmpty() && !content.isEmpty();

        boolean validEmail = isEmailValid(address);
        // The error is refreshed live only while it is showing; a first invalid entry is reported
        // by the blur handler instead.
        if (!mValidEmail) {
            mValidEmail = validEmail;
            showErrorEmail(!mValidEmail);
        }

        if (mNameGotFocus) {
            showErrorName(name.isEmpty());
        }

        if (contentFilled && validEmail) {
            setReadyToSend(true);
        } else {
            setReadyToSend(false);
        }
    }

    private void setReadyToSend(boolean available) {
        mSend.setEnabled(available);
    }

    private void showErrorEmail(boolean show) {
        String message = null;

        // An empty address never shows an error and resets mValidEmail to true, so a cleared field
        // is not treated as invalid.
        if (mAddress.getText().toString().isEmpty()) {
            show = false;
            mValidEmail = true;
        }

        if (show) {
            message = getResources().getString(R.string.generalSettings_help_bugReport_emailError);
        }
        mAddressLayout.setError(message);
    }

    private void showErrorName(boolean show) {
        String message = null;

        if (show) {
            message = getResources().getString(R.string.generalSettings_help_bugReport_firstNameError);
        }
        mNameLayout.setError(message);
    }

    private boolean isEmailValid(@NonNull final String candidate) {
        return EmailHelperKt.isEmailValid(candidate);
    }

    private void handleAvailability(boolean available) {
        int animTime = getResources().getInteger(android.R.integer.config_mediumAnimTime);
        // Running fades are cancelled first so a new state does not fight a half-finished
        // animation.
        mProgress.animate().cancel();
        mSend.animate().cancel();

        // Availability controls clickability while checkValidity controls enabled, so the button
        // responds only when both allow it.
        mSend.setClickable(available);
        // The durations come from AnimationHelper based on each view's current alpha and the
        // target direction, scaled from the platform's medium animation time.
        long progressAlpha = AnimationHelper.getAlphaAnimationDuration(animTime, mProgress.getAlpha(), !available);
        long buttonAlpha = AnimationHelper.getAlphaAnimationDuration(animTime, mSend.getAlpha(), available);
        mProgress.animate().alpha(available ? 0 : 1).setDuration(progressAlpha).start();
        mSend.animate().alpha(available ? 1 : 0).setDuration(buttonAlpha).start();

        mName.setEnabled(available);
        mAddress.setEnabled(available);
        mContent.setEnabled(available);

        // Availability returning while mSending is true is treated as a completed send.
        if (mSending && available) {
            mSending = false;
            BlazeToast.show(this, R.string.generalSettings_help_bugReport_successToast, null, null, BlazeToast.Duration.LONG);
            // Leaves through the same finish-and-slide path as the back button.
            onBackClicked();
        }
    }

    private void showErrorDialog() {
        final SendEmailActivity activity = this;
        new AlertDialog.Builder(this, R.style.AlertDialog)
                .setTitle(getString(R.string.generalSettings_help_bugReport_errorModal_headline))
                .setMessage(getString(R.string.generalSettings_help_bugReport_errorModal_description))
                .setPositiveButton(R.string.generalSettings_help_bugReport_errorModal_action1, (dialog, which) -> dialog.dismiss())
                .setNegativeButton(R.string.generalSettings_help_bugReport_errorModal_action2, (dialog, which) -> {
                    dialog.dismiss();
                    // Retrying sends the current field contents again through the normal send
                    // path, including its isSending guard.
                    activity.onSendClicked();
                })
                .show();
    }

    private void overrideBackTransition() {
        ActivityTransitionHelperKt.slideXOutTransition(this);
    }
}
