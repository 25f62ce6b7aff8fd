package com.syterix.playmamalite1.core.popup;

import mortar.PopupPresenter;

/**
 * Presenter of the app's title-and-message popups, whose answer is a Boolean. Callers name that
 * answer type, or leave it out.
 */
public abstract class PopupPresenterBase<T> extends PopupPresenter<PopupData, Boolean> {
    @Override
    protected abstract void onPopupResult(Boolean result);
}
