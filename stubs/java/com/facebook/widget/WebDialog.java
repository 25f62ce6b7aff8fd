// Stand-in for the Facebook SDK 3.x, which is not served: the web feed dialog. show() posts at
// once, without any network or screen: with an open session the listener gets a Bundle with a
// "post_id", else a FacebookException.
package com.facebook.widget;

import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.Session;

public class WebDialog {

    /** Hears the end of the dialog: the result values, or the error. */
    public interface OnCompleteListener {
        void onComplete(Bundle values, FacebookException error);
    }

    /** Builds a feed dialog posting the given parameters for the session's user. */
    public static class FeedDialogBuilder {
        private final Session mSession;
        private OnCompleteListener mListener;

        public FeedDialogBuilder(Context context, Session session, Bundle parameters) {
            mSession = session;
        }

        public FeedDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
            mListener = listener;
            return this;
        }

        public WebDialog build() {
            return new WebDialog(mSession, mListener);
        }
    }

    private static int sPostCount;

    private final Session mSession;
    private final OnCompleteListener mListener;

    private WebDialog(Session session, OnCompleteListener listener) {
        mSession = session;
        mListener = listener;
    }

    public void show() {
        if (mListener == null) {
            return;
        }
        if (mSession != null && mSession.isOpened()) {
            Bundle values = new Bundle();
            values.putString("post_id", "stand-in-post-" + (++sPostCount));
            mListener.onComplete(values, null);
        } else {
            mListener.onComplete(null, new FacebookException("Posting needs an open session"));
        }
    }
}
