package com.dortero.arch.core.flow;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import flow.Backstack;
import flow.Flow;
import flow.Parcer;

import mortar.Blueprint;
import mortar.ViewPresenter;

/**
 * Owns the Flow of a view that shows screens: the backstack starts from the first screen or from
 * saved state, and each move of the flow is shown through the view.
 */
public abstract class FlowOwner<S extends Blueprint, V extends View & CanShowScreen<S>>
        extends ViewPresenter<V> implements Flow.Listener {

    private static final String FLOW_KEY = "FLOW_KEY";

    private final Parcer<Object> parcer;
    private Flow flow;
    private S shown;

    protected FlowOwner(Parcer<Object> parcer) {
        this.parcer = parcer;
    }

    @Override
    public void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);
        if (flow == null) {
            Parcelable saved = savedInstanceState == null ? null : savedInstanceState.getParcelable(FLOW_KEY);
            Backstack backstack = saved != null ? Backstack.from(saved, parcer)
                    : Backstack.fromUpChain(getFirstScreen());
            flow = new Flow(backstack, this);
        }
        // A new view shows the current screen from scratch.
        shown = null;
        @SuppressWarnings("unchecked") S current = (S) flow.getBackstack().current().getScreen();
        showScreen(current, Flow.Direction.REPLACE);
    }

    @Override
    public void onSave(Bundle outState) {
        super.onSave(outState);
        outState.putParcelable(FLOW_KEY, flow.getBackstack().getParcelable(parcer));
    }

    @Override
    public void go(Backstack nextBackstack, Flow.Direction direction, Flow.Callback callback) {
        @SuppressWarnings("unchecked") S newScreen = (S) nextBackstack.current().getScreen();
        showScreen(newScreen, direction);
        callback.onComplete();
    }

    public boolean onRetreatSelected() {
        return getFlow().goBack();
    }

    public boolean onUpSelected() {
        return getFlow().goUp();
    }

    protected void showScreen(S newScreen, Flow.Direction direction) {
        V view = getView();
        if (view == null) return;
        view.showScreen(newScreen, shown, direction);
        shown = newScreen;
    }

    public Flow getFlow() {
        return flow;
    }

    /**
     * @return the screen shown when there is no saved backstack.
     */
    protected abstract S getFirstScreen();
}
