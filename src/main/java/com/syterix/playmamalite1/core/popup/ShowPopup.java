package com.syterix.playmamalite1.core.popup;

/**
 * A view that tells the user of a failed request in its warning popup.
 */
public interface ShowPopup {
    void showInternetConnectionError();

    void showServerError();

    void showErrorWithMessage(String title, String message);
}
