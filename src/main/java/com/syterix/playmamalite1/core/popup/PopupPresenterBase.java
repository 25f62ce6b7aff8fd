package com.syterix.playmamalite1.core.popup;

import mortar.PopupPresenter;

/**
 * Presenter of the app's title-and-message popups, whose answer is a Boolean.
 */
public abstract class PopupPresenterBase extends PopupPresenter<PopupData, Boolean> {
}
