// Stand-in for the Facebook SDK 3.x, which is not served: a Graph request, answered without any
// network from the session's stand-in account (see Session). The "me" request gives the account's
// user (id, first and last name, property "email") while the session is open, else a null user and
// a Response with the error. It completes at once, on the calling thread.
package com.facebook;

import com.facebook.model.GraphUser;

public class Request {

    /** Hears the answer to a "me" request. */
    public interface GraphUserCallback {
        void onCompleted(GraphUser user, Response response);
    }

    private final Session mSession;
    private final GraphUserCallback mCallback;

    private Request(Session session, GraphUserCallback callback) {
        mSession = session;
        mCallback = callback;
    }

    public static Request newMeRequest(Session session, GraphUserCallback callback) {
        return new Request(session, callback);
    }

    public void executeAsync() {
        Session.Account account = mSession == null ? null : mSession.getAccount();
        GraphUser user = account == null ? null : new StandInUser(account);
        Response response = new Response(user,
                user == null ? new FacebookException("The request needs an open session") : null);
        if (mCallback != null) {
            mCallback.onCompleted(user, response);
        }
    }

    private static final class StandInUser implements GraphUser {
        private final Session.Account mAccount;

        StandInUser(Session.Account account) {
            mAccount = account;
        }

        @Override
        public String getId() {
            return mAccount.id;
        }

        @Override
        public String getFirstName() {
            return mAccount.firstName;
        }

        @Override
        public String getLastName() {
            return mAccount.lastName;
        }

        @Override
        public Object getProperty(String propertyName) {
            if ("id".equals(propertyName)) {
                return mAccount.id;
            } else if ("email".equals(propertyName)) {
                return mAccount.email;
            } else if ("first_name".equals(propertyName)) {
                return mAccount.firstName;
            } else if ("last_name".equals(propertyName)) {
                return mAccount.lastName;
            }
            return null;
        }
    }
}
