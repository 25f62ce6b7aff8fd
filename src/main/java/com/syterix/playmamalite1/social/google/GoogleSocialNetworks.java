package com.syterix.playmamalite1.social.google;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.syterix.playmamalite1.social.core.SocialNetworksBase;
import com.syterix.playmamalite1.social.listners.OnSocialTokenListener;

/**
 * Google+: sharing hands a photo and its text to the Google+ app. The app offers no Google
 * sign-in, so a login answers as failed (null).
 */
public class GoogleSocialNetworks extends SocialNetworksBase
{
    private static final String GOOGLE_PLUS_PACKAGE = "com.google.android.apps.plus";
    private final Activity mActivity;

    public GoogleSocialNetworks(Activity activity)
    {
        mActivity = activity;
    }

    @Override
    public void requestLogin(OnSocialTokenListener onTokenListener)
    {
        onTokenListener.handle(null);
    }

    @Override
    public void requestLogout()
    {
    }

    @Override
    public void share(String text, Uri image)
    {
        share(text, image, null);
    }

    /**
     * The listener hears when the Google+ app is not on the device.
     */
    @Override
    public void share(String text, Uri image, ErrorListener errorListener)
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(GOOGLE_PLUS_PACKAGE);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_STREAM, image);
        try
        {
            mActivity.startActivity(intent);
        }
        catch (ActivityNotFoundException e)
        {
            if (errorListener!=null)
            {
                errorListener.onNoActivityFound();
            }
        }
    }
}
