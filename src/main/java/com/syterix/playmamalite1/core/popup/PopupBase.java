package com.syterix.playmamalite1.core.popup;

import android.app.AlertDialog;
import android.content.Context;

import mortar.Popup;
import mortar.PopupPresenter;

/**
 * A popup shown as the AlertDialog that a subclass builds; the dialog's answer goes to the
 * presenter.
 */
public abstract class PopupBase implements Popup<PopupData, Boolean> {
    private final Context mContext;
    private AlertDialog mDialog;

    public interface Callback {
        void close(Boolean result);
    }

    public PopupBase(Context context) {
        mContext = context;
    }

    @Override
    public void show(PopupData info, boolean withFlourish, final PopupPresenter<PopupData, Boolean> presenter) {
        // The field is cleared before the presenter hears the answer, so isShowing is false then.
        mDialog = getAlertDialog(info, new Callback() {
            @Override
            public void close(Boolean result) {
                mDialog = null;
                presenter.onDismissed(result);
            }
        });
        mDialog.show();
    }

    @Override
    public boolean isShowing() {
        return mDialog != null;
    }

    @Override
    public void dismiss(boolean withFlourish) {
        mDialog.dismiss();
        mDialog = null;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    public abstract AlertDialog getAlertDialog(PopupData info, Callback callback);
}
