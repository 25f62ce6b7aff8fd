// Stand-in for the Facebook SDK 3.x, which is not served: the answer to a Request, made without
// any network: the user it returns, or the error.
package com.facebook;

import com.facebook.model.GraphUser;

public class Response {

    private final GraphUser mUser;
    private final FacebookException mError;

    Response(GraphUser user, FacebookException error) {
        mUser = user;
        mError = error;
    }

    @Override
    public String toString() {
        return "{Response: user:" + (mUser == null ? null : mUser.getId()) + ", error:"
                + (mError == null ? null : mError.getMessage()) + "}";
    }
}
