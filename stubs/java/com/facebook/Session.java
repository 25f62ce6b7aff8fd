// Stand-in for the Facebook SDK 3.x, which is not served: the login session. There is no Facebook
// on the host, so a session opens only for the account set on the stand-in:
//
//     Session.setStandInAccount("1001", "ann@example.com", "Ann", "Smith");  // Facebook user
//     Session.setStandInAccount(null, null, null, null);                     // no Facebook
//
// Setting (or clearing) the account also forgets the active session. With an account, opening a
// session gives state OPENED, with access token "stand-in-token-<id>"; with none, opening fails:
// state CLOSED_LOGIN_FAILED and a FacebookException reach the callback, as on a device without
// Facebook. Everything completes at once, on the calling thread; there is no login screen.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Session {

    /** Hears each change of a session's state. */
    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    /** What to open a session with: the read permissions and the callback. */
    public static class OpenRequest {
        private List<String> mPermissions = Collections.emptyList();
        private StatusCallback mCallback;

        public OpenRequest(Activity activity) {
        }

        public OpenRequest setPermissions(List<String> permissions) {
            mPermissions = permissions;
            return this;
        }

        public OpenRequest setCallback(StatusCallback callback) {
            mCallback = callback;
            return this;
        }
    }

    /** The Facebook user the stand-in logs in as. */
    static final class Account {
        final String id;
        final String email;
        final String firstName;
        final String lastName;

        Account(String id, String email, String firstName, String lastName) {
            this.id = id;
            this.email = email;
            this.firstName = firstName;
            this.lastName = lastName;
        }
    }

    private static Account sAccount;
    private static Session sActiveSession;

    /** Sets the Facebook user sessions open for; a null id means no Facebook (login fails). */
    public static synchronized void setStandInAccount(String id, String email, String firstName, String lastName) {
        sAccount = id == null ? null : new Account(id, email, firstName, lastName);
        sActiveSession = null;
    }

    /** Whether Facebook is "on the device", i.e. an account is set on the stand-in. */
    public static synchronized boolean isStandInAccountSet() {
        return sAccount != null;
    }

    private SessionState mState = SessionState.CREATED;
    private Account mAccount;
    private List<String> mPermissions = Collections.emptyList();
    private StatusCallback mCallback;

    private Session() {
    }

    public static synchronized Session getActiveSession() {
        return sActiveSession;
    }

    /** Makes a new session the active one and opens it (see the top of this file). */
    public static Session openActiveSession(Activity activity, boolean allowLoginUI, List<String> permissions,
                                            StatusCallback callback) {
        Session session = new Session();
        synchronized (Session.class) {
            sActiveSession = session;
        }
        session.open(permissions, callback);
        return session;
    }

    public void openForRead(OpenRequest openRequest) {
        open(openRequest.mPermissions, openRequest.mCallback);
    }

    private void open(List<String> permissions, StatusCallback callback) {
        if (mState != SessionState.CREATED) {
            throw new UnsupportedOperationException("Session: an attempt was made to open a session that is not new");
        }
        mPermissions = permissions == null ? Collections.<String>emptyList() : new ArrayList<>(permissions);
        mCallback = callback;
        Account account;
        synchronized (Session.class) {
            account = sAccount;
        }
        if (account != null) {
            mAccount = account;
            setState(SessionState.OPENED, null);
        } else {
            setState(SessionState.CLOSED_LOGIN_FAILED,
                    new FacebookException("Log in failed: Facebook is not available on this device"));
        }
    }

    private void setState(SessionState state, Exception exception) {
        mState = state;
        if (mCallback != null) {
            mCallback.call(this, state, exception);
        }
    }

    /** The callback hears no more state changes of this session. */
    public void removeCallback(StatusCallback callback) {
        if (mCallback == callback) {
            mCallback = null;
        }
    }

    /** There is no login activity, so no result is ever pending. */
    public boolean onActivityResult(Activity currentActivity, int requestCode, int resultCode, Intent data) {
        return false;
    }

    public SessionState getState() {
        return mState;
    }

    public boolean isOpened() {
        return mState == SessionState.OPENED;
    }

    public boolean isClosed() {
        return mState == SessionState.CLOSED || mState == SessionState.CLOSED_LOGIN_FAILED;
    }

    /** "stand-in-token-<id>" while open, else null. */
    public String getAccessToken() {
        return isOpened() ? "stand-in-token-" + mAccount.id : null;
    }

    public void closeAndClearTokenInformation() {
        if (!isClosed()) {
            mAccount = null;
            setState(SessionState.CLOSED, null);
        }
    }

    /** The user of this open session, else null. */
    Account getAccount() {
        return isOpened() ? mAccount : null;
    }

    @Override
    public String toString() {
        return "{Session state:" + mState + ", token:" + getAccessToken() + ", permissions:" + mPermissions + "}";
    }
}
