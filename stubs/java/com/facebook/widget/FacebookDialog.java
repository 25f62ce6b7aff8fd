// Stand-in for the Facebook SDK 3.x, which is not served: the share dialog of the Facebook app.
// The app "is on the device" only when an account is set on the stand-in
// (Session.setStandInAccount); then canPresentShareDialog is true, and present() shares the photos
// at once without any network: tests read them with getStandInSharedPhotos().
package com.facebook.widget;

import android.app.Activity;
import android.content.Context;

import com.facebook.Session;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class FacebookDialog {

    /** What a share dialog can share. */
    public enum ShareDialogFeature {
        PHOTOS
    }

    /** Builds a dialog sharing photo files. */
    public static class PhotoShareDialogBuilder {
        private final List<File> mPhotoFiles = new ArrayList<>();

        public PhotoShareDialogBuilder(Activity activity) {
        }

        public PhotoShareDialogBuilder addPhotoFiles(Collection<File> photoFiles) {
            mPhotoFiles.addAll(photoFiles);
            return this;
        }

        public FacebookDialog build() {
            return new FacebookDialog(mPhotoFiles);
        }
    }

    private static final List<File> sSharedPhotos = new ArrayList<>();

    private final List<File> mPhotoFiles;

    private FacebookDialog(List<File> photoFiles) {
        mPhotoFiles = new ArrayList<>(photoFiles);
    }

    public static boolean canPresentShareDialog(Context context, ShareDialogFeature... features) {
        return Session.isStandInAccountSet();
    }

    /** Shares the photos (when Facebook is on the device); it completes at once. */
    public void present() {
        if (Session.isStandInAccountSet()) {
            synchronized (sSharedPhotos) {
                sSharedPhotos.addAll(mPhotoFiles);
            }
        }
    }

    /** Every photo file shared so far through present(), oldest first. */
    public static List<File> getStandInSharedPhotos() {
        synchronized (sSharedPhotos) {
            return Collections.unmodifiableList(new ArrayList<>(sSharedPhotos));
        }
    }
}
