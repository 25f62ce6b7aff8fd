package com.syterix.playmamalite1.data.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.syterix.playmamalite1.SyleTraApplication;
import com.syterix.playmamalite1.social.ISocialNetworksActivity;
import com.syterix.playmamalite1.social.listners.OnActivityResultListener;

import java.io.File;

/**
 * Asks the platform camera for a picture into a file of the app's, through the shown activity,
 * and hands the file Uri to the listener when the activity result arrives.
 */
public class CameraService implements OnActivityResultListener {
    public static final int REQUEST_TAKE_PHOTO = 1001;

    private final Context mContext;
    private IImageListener mImageListener;
    private File mPhotoFile;

    public CameraService(Context context) {
        mContext = context;
    }

    /**
     * One listener at a time: the screen that sets it last receives the photos.
     */
    public void setImageListener(IImageListener imageListener) {
        mImageListener = imageListener;
    }

    /**
     * A photo of a game, kept with the app's pictures.
     */
    public void takeGeneralPhoto() {
        takePhoto(new File(mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "syletra_" + System.currentTimeMillis() + ".jpg"));
    }

    /**
     * A child's photo, in files/syletra/avatar/ where the children lists look for avatars.
     */
    public void takeAvatarPhoto(long id) {
        takePhoto(new File(mContext.getFilesDir().getPath() + "/syletra/avatar/" + id + ".png"));
    }

    private void takePhoto(File file) {
        Activity activity = SyleTraApplication.getApp().getActivity();
        file.getParentFile().mkdirs();
        mPhotoFile = file;
        ((ISocialNetworksActivity) activity).setOnActivityResultListener(this);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    @Override
    public void handle(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK && mImageListener != null) {
            mImageListener.photoTaken(Uri.fromFile(mPhotoFile));
        }
    }

    public interface IImageListener {
        void photoTaken(Uri path);
    }
}
