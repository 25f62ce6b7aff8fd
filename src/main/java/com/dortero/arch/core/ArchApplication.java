package com.dortero.arch.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import dagger.ObjectGraph;

import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import mortar.Mortar;
import mortar.MortarScope;

import timber.log.Timber;

/**
 * Handles application initialization including Dagger object graph creation, Timber tree planting and
 * Mortar scope creation.
 *
 * Extends this class from your application object
 */
public abstract class ArchApplication extends Application {
    @Nonnull
    private ObjectGraph mObjectGraph;
    @Nonnull
    private MortarScope mApplicationScope;

    /**
     * Timber is planted first so the graph build time gets logged. The root scope is then built
     * from the finished graph.
     */
    @Override public void onCreate() {
        super.onCreate();
        plantTimberTrees();
        mObjectGraph = buildObjectGraphAndInject();
        this.mApplicationScope = createApplicationScope(isDebug(), mObjectGraph);
    }

    /**
     * Plant Timber trees in onCreate method. Override this method to plant into custom trees.
     */
    protected void plantTimberTrees() {
        if (isDebug()) {
            Timber.plant(getDebugTree());
        } else {
            Timber.plant(getReleaseTree());
        }
    }

    /**
     * @return A tree to be planted in debug mode.
     */
    protected Timber.Tree getDebugTree() {
        return new Timber.DebugTree();
    }

    /**
     * @return A tree to be planted in release mode.
     */
    protected Timber.Tree getReleaseTree() {
        return new CrashReportingTree(this);
    }

    /**
     * Build the global graph from the initial modules and inject this application.
     *
     * @return ObjectGraph
     */
    @Nonnull
    protected ObjectGraph buildObjectGraphAndInject() {
        long start = System.nanoTime();
        // The field is set here and again by the caller. Both hold the same graph.
        mObjectGraph = ObjectGraph.create(listInitialModules());
        mObjectGraph.inject(this);
        long diff = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        Timber.i(String.format("Global object graph creation took %d ms", diff));
        return mObjectGraph;
    }

    /**
     * @return The list of modules that this graph should include.
     */
    protected abstract Object[] listInitialModules();

    /**
     * @return true, if we are running in debug mode.
     */
    protected abstract boolean isDebug();

    /**
     * @return Application's launch activity.
     */
    protected abstract Class launchActivityClass();

    /**
     * Create mortar application scope.
     */
    @Nonnull
    protected MortarScope createApplicationScope(boolean validateModule, ObjectGraph objectGraph) {
        return Mortar.createRootScope(validateModule, objectGraph);
    }

    /**
     * Inject an object.
     * @param object to be injected
     */
    public void inject(@Nonnull Object object) {
        mObjectGraph.inject(object);
    }

    /**
     * Force a relaunch.
     */
    public void relaunch() {
        // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
        // closes every activity of the old task.
        final Intent newApp = new Intent(this, launchActivityClass());
        newApp.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(newApp);
        // A fresh graph and root scope replace the old ones, so objects from before the relaunch
        // are not reached through them.
        mObjectGraph = buildObjectGraphAndInject();
        this.mApplicationScope = createApplicationScope(isDebug(), mObjectGraph);
    }

    /**
     * @return The ArchApplication of the given context.
     */
    public static ArchApplication get(@Nonnull Context context) {
        // Throws ClassCastException if the application class does not extend ArchApplication.
        return (ArchApplication) context.getApplicationContext();
    }

    @Override public Object getSystemService(String name) {
        // Scope lookups made through the application context get the root Mortar scope.
        return Mortar.isScopeSystemService(name) ? mApplicationScope : super.getSystemService(name);
    }

    /**
     * A tree planted in release mode. It drops all messages; errors are passed to i with an
     * "ERROR: " prefix. Extend it to send logs elsewhere.
     */
    public static class CrashReportingTree extends Timber.HollowTree {

        /**
         * The application argument is not used.
         */
        public CrashReportingTree(@Nonnull Application application) {
        }

        @Override public void i(String message, Object... args) {
        }

        @Override public void i(Throwable t, String message, Object... args) {
            i(message, args);
        }

        @Override public void e(String message, Object... args) {
            // Errors are routed through i(String), so overriding that one method receives both
            // info and error messages.
            i("ERROR: " + message, args);
        }

        @Override public void e(Throwable t, String message, Object... args) {
            e(message, args);
        }
    }
}
