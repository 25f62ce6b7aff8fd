/*
 * Collects a PIN and a new password typed twice, checks the passwords locally, then chains server
 * calls where each one starts from the success callback of the one before: a reg token request,
 * the PIN reset, a login, a profile lookup and save, and a subscription lookup, after which the
 * next screen opens. Every failure along the chain ends in showErrorWithMessage, which chooses a
 * message from the error and shows it through the presenter's popup presenter. The view must be
 * inflated before use. onFinishInflate binds the fields and attaches this view and its popup to
 * the presenter, and onDetachedFromWindow undoes both.
 */
package com.syterix.playmamalite1.screens.forgotStep2;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.syterix.playmamalite1.R;
import com.syterix.playmamalite1.core.popup.PopupData;
import com.syterix.playmamalite1.core.popup.ShowPopup;
import com.syterix.playmamalite1.core.popup.WarningPopup;
import com.syterix.playmamalite1.data.api.RestParams;
import com.syterix.playmamalite1.data.api.response.ResponseAuth;
import com.syterix.playmamalite1.data.api.response.ResponseDetails;
import com.syterix.playmamalite1.data.api.response.ResponseRegToken;
import com.syterix.playmamalite1.data.api.response.ResponseSubscriptionInfo;
import com.syterix.playmamalite1.data.db.datas.Profile;
import com.syterix.playmamalite1.data.rx.EndlessObserver;
import com.syterix.playmamalite1.data.rx.EndnextObserver;
import com.syterix.playmamalite1.utils.CipherBufTools;
import com.syterix.playmamalite1.utils.Strings;
import com.dortero.arch.core.android.ActionBarOwner;

import javax.inject.Inject;

import mortar.Mortar;

import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Subscription;

import timber.log.Timber;

/**
 * Password reset step 2: the PIN from the e-mail and the new password twice go to /pwdpinreset
 * with a fresh reg token; then the e-mail of step 1 logs in with the new password and home opens.
 */
public class ForgotStep2View extends ScrollView implements ShowPopup {
    /**
     * Set by Mortar.inject in the constructor, so it is ready when onFinishInflate calls takeView.
     */
    @Inject
    ForgotStep2Screen.Presenter mPresenter;
    @InjectView(R.id.bhm_forgot_step_2_view_pin_edittext)
    EditText mPinEditText;
    @InjectView(R.id.bhm_forgot_step_2_view_password_edittext)
    EditText mPasswordEditText;
    @InjectView(R.id.bhm_forgot_step_2_view_confirm_password_edittext)
    EditText mConfirmPasswordEditText;
    @InjectView(R.id.bhm_forgot_step_2_view_reset_button)
    Button mResetButton;

    /**
     * Owned by this view; the popup presenter holds it only between onFinishInflate and
     * onDetachedFromWindow.
     */
    private WarningPopup mPopup;
    /**
     * Only the PIN reset call is kept, so it is the only call cancelled on detach; it stays null
     * until the reg token has arrived.
     */
    private Subscription mPinResetSubscription;

    public ForgotStep2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run in the constructor, because onFinishInflate uses mPresenter straight away.
        Mortar.inject(context, this);
        mPopup = new WarningPopup(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds the views and the reset button's click handler; the steps below use those fields,
        // so this comes first.
        ButterKnife.inject(this);
        mPresenter.takeView(this);
        mPresenter.getPopupPresenter().takeView(mPopup);

        String title = getContext().getResources().getString(R.string.forgot_screen_actionbar_title_text);
        mPresenter.getActionBarOwner().setConfig(new ActionBarOwner.Config(true, true, false, 0, title, null));

        mPasswordEditText.setTypeface(Typeface.DEFAULT);
        mConfirmPasswordEditText.setTypeface(Typeface.DEFAULT);
        mConfirmPasswordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done key on the confirmation field submits the form just as the
                // button does; returning true consumes the action, and any other action returns
                // false and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    resetPinPass();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unsubscribing first keeps a late reset answer from starting a login for a view that is
        // gone.
        if (mPinResetSubscription != null) mPinResetSubscription.unsubscribe();
        mPresenter.dropView(this);
        mPresenter.getPopupPresenter().dropView(mPopup);
        super.onDetachedFromWindow();
    }

    /**
     * Checks run in order, and the first failure shows its message and sends nothing: a blank new
     * password, then a blank confirmation, then a mismatch. For example, "abc" and "abd" give the
     * mismatch message; the PIN is sent as typed.
     */
    @OnClick(R.id.bhm_forgot_step_2_view_reset_button)
    public void resetPinPass() {
        // The fields are read once and captured by the callbacks, so edits made while the requests
        // run do not change what is sent.
        final String pin = mPinEditText.getText().toString();
        final String password = mPasswordEditText.getText().toString();
        final String confirmPassword = mConfirmPasswordEditText.getText().toString();

        if (Strings.isBlank(password)) {
            showErrorWithMessage(null, getResources().getString(R.string.password_new_empty_field_error_message));
        } else if (Strings.isBlank(confirmPassword)) {
            showErrorWithMessage(null, getResources().getString(R.string.password_new_conf_empty_field_error_message));
        } else if (!password.equals(confirmPassword)) {
            showErrorWithMessage(null, getResources().getString(R.string.confirm_password_does_not_match_message));
        } else {
            mPresenter.resetPinPass(new EndlessObserver<ResponseRegToken>() {
                @Override
                public void onError(Throwable throwable) {
                    // A network error means no answer came back and shows the connection message;
                    // an answer that failed shows the generic server message.
                    if (((RetrofitError) throwable).isNetworkError()) {
                        showInternetConnectionError();
                    } else {
                        showServerError();
                    }
                }

                @Override
                public void onNext(ResponseRegToken responseRegToken) {
                    // The buf from the token response goes through CipherBufTools and is sent with
                    // the token in the reset request.
                    String newBuf = CipherBufTools.decryptAndEncryptMessage(responseRegToken.getBuf());
                    mPinResetSubscription = requestPinReset(pin, password, confirmPassword, responseRegToken.getToken(), newBuf);
                }
            });
        }
    }

    /**
     * Only password is final, because onNext needs it for the login after the reset succeeds; the
     * other arguments go straight into the request.
     */
    private Subscription requestPinReset(String pin, final String password, String confirmPassword, String token, String buf) {
        return mPresenter.getRestClient().pwdPinReset(pin, password, confirmPassword, token, buf, new EndlessObserver<ResponseDetails>() {
            @Override
            public void onError(Throwable throwable) {
                // The response is null when no answer came back, hence the check before getStatus.
                Response r = ((RetrofitError) throwable).getResponse();
                if (((RetrofitError) throwable).isNetworkError()) {
                    showInternetConnectionError();
                } else if (r != null && r.getStatus() == RestParams.CODE_BAD_REQUEST) {
                    // A wrong PIN comes as a "pin" list, a refused password as "detail".
                    ResponseDetails rd = (ResponseDetails) ((RetrofitError) throwable).getBodyAs(ResponseDetails.class);
                    // Only the first entry of the pin list is shown, and it takes priority over
                    // detail when both are present; a body that gives neither falls back to the
                    // server message.
                    if (rd != null && rd.getPin() != null) {
                        showErrorWithMessage(null, rd.getPin().get(0));
                    } else if (rd != null && rd.getDetail() != null) {
                        showErrorWithMessage(null, rd.getDetail());
                    } else {
                        showServerError();
                    }
                } else {
                    showServerError();
                }
            }

            @Override
            public void onNext(ResponseDetails details) {
                // The reset's body is not read; success alone starts the login with the new
                // password.
                login(password);
            }
        });
    }

    /**
     * Logs in with step 1's e-mail and the new password, as the login form does: the profile is
     * stored with the server token, the subscription end is fetched and home opens.
     */
    private void login(String password) {
        final String email = mPresenter.getEmail();
        // Errors are handled as for the reset, except that a 400 body is read as ResponseAuth and
        // its first non-field error is shown.
        mPresenter.login(email, password, new EndlessObserver<ResponseAuth>() {
            @Override
            public void onError(Throwable e) {
                Response errorResponse = ((RetrofitError) e).getResponse();
                if (((RetrofitError) e).isNetworkError()) {
                    showInternetConnectionError();
                } else if (errorResponse != null && errorResponse.getStatus() == RestParams.CODE_BAD_REQUEST) {
                    ResponseAuth response = (ResponseAuth) ((RetrofitError) e).getBodyAs(ResponseAuth.class);
                    if (response != null && response.getNonFieldErrors() != null) {
                        showErrorWithMessage(null, response.getNonFieldErrors().get(0));
                    } else {
                        showServerError();
                    }
                } else {
                    showServerError();
                }
            }

            @Override
            public void onNext(final ResponseAuth responseAuth) {
                Timber.i("Server token received with the new password");
                mPresenter.getProfile(new EndlessObserver<Profile>() {
                    @Override
                    public void onNext(Profile profile) {
                        // With no stored profile, a new one is made from the typed e-mail with an
                        // empty name and send_emails false; otherwise the stored name, e-mail and
                        // flag are kept. Either way the new token is stored, and the remaining
                        // fields are empty or 0.
                        if (profile == null) {
                            mPresenter.addProfile(new Profile("", email, false, "", responseAuth.getToken(), "", 0));
                        } else {
                            mPresenter.addProfile(new Profile(profile.first_name, profile.email, profile.send_emails,
                                    "", responseAuth.getToken(), "", 0));
                        }
                        // The token is sent with a "Token " prefix, so token abc becomes "Token
                        // abc"; the next screen opens only from this callback.
                        mPresenter.getSubscribeInfo(String.format("Token %s", responseAuth.getToken()), new EndnextObserver<ResponseSubscriptionInfo>() {
                            @Override
                            public void onNext(ResponseSubscriptionInfo responseSubscriptionInfo) {
                                // A null answer skips the end-time update but still opens the next
                                // screen.
                                if (responseSubscriptionInfo != null) {
                                    mPresenter.updateTimeStamp(responseSubscriptionInfo.getEndTime());
                                }
                                mPresenter.goToSelectChildScreen();
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public void showInternetConnectionError() {
        // Both fixed messages pass a null title, so they get the recovery error title below.
        showErrorWithMessage(null, getResources().getString(R.string.internet_connection_error_message));
    }

    @Override
    public void showServerError() {
        showErrorWithMessage(null, getResources().getString(R.string.server_error_message));
    }

    @Override
    public void showErrorWithMessage(final String title, final String message) {
        // The message is logged on the calling thread before the popup is posted.
        Timber.i(message);
        // Server answers come on a background thread; the popup is shown on the UI thread.
        post(new Runnable() {
            @Override
            public void run() {
                // A null title falls back to the recovery error title; a given title is kept as it
                // is.
                mPresenter.getPopupPresenter().show(new PopupData(
                        title == null ? getResources().getString(R.string.recovery_error_title) : title, message));
            }
        });
    }
}
