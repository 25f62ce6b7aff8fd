package com.dortero.arch.core;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import javax.annotation.Nonnull;

import mortar.Blueprint;
import mortar.Mortar;
import mortar.MortarActivityScope;
import mortar.MortarScope;

/**
 * An facade to manage mortar flows
 */
public abstract class ArchActivity extends FragmentActivity {
    @Nonnull
    private MortarActivityScope mActivityScope;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: the graph injects the activity first. Then the activity scope is found or
        // created under the application scope, and it injects the activity again.
        ArchApplication application = ArchApplication.get(this);
        application.inject(this);
        MortarScope parentScope = Mortar.getScope(getApplication());
        mActivityScope = Mortar.requireActivityScope(parentScope, getBlueprint());
        Mortar.inject(this, this);

        // Scope state is restored before onInflate, so views inflated there see their restored
        // presenters.
        mActivityScope.onCreate(savedInstanceState);

        onInflate();
    }

    @Override public Object getSystemService(String name) {
        // Views reach the activity scope through their context's getSystemService.
        return Mortar.isScopeSystemService(name) ? mActivityScope : super.getSystemService(name);
    }

    /**
     * Inflate a view from a resource id and install in the activity root view.
     */
    protected void onInflate() {
        LayoutInflater.from(this).inflate(getLayoutId(), getAppContainer());
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mActivityScope.onSaveInstanceState(outState);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // The scope is destroyed only when the activity is finishing. On a configuration change it
        // survives for the new instance.
        if (isFinishing()) {
            mActivityScope.destroy();
            mActivityScope = null;
        }
    }

    /**
     * @return A mortar blueprint for this activity.
     */
    protected abstract Blueprint getBlueprint();

    /**
     * @return A layout resource id of the view that must be inflated in this activity
     */
    protected abstract int getLayoutId();

    @Nonnull
    protected abstract ViewGroup getAppContainer();
}
