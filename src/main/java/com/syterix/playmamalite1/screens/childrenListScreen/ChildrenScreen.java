package com.syterix.playmamalite1.screens.childrenListScreen;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

import com.syterix.playmamalite1.R;
import com.syterix.playmamalite1.core.MainModule;
import com.syterix.playmamalite1.core.MainPresenter;
import com.syterix.playmamalite1.core.navigation.AppScreen;
import com.syterix.playmamalite1.data.DataService;
import com.syterix.playmamalite1.data.api.RestClient;
import com.syterix.playmamalite1.data.db.datas.Child;
import com.syterix.playmamalite1.data.rx.EndlessObserver;
import com.syterix.playmamalite1.screens.yourChild.ChildAddScreen;
import com.dortero.arch.core.android.ActionBarOwner;
import com.squareup.picasso.Picasso;

import dagger.Provides;

import flow.Flow;
import flow.Layout;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Subscription;

/**
 * {@link AppScreen} for the children list (Settings, "Your child"): choose opens a child's edit
 * screen, delete removes the child.
 */
@Layout(R.layout.bhm_children_view_layout)
public class ChildrenScreen extends AppScreen {

    @Override
    public String getMortarScopeName() {
        return getClass().getSimpleName();
    }

    @Override
    public Object getDaggerModule() {
        return new Module(getViewState());
    }

    @dagger.Module(
            addsTo = MainModule.class,
            injects = ChildrenView.class,
            complete = false,
            library = true
    )
    public static class Module {
        private SparseArray<Parcelable> mViewState;

        public Module(@Nullable SparseArray<Parcelable> viewState) {
            mViewState = viewState;
        }

        @Provides
        @Singleton
        SparseArray<Parcelable> provideViewState() {
            return mViewState;
        }
    }

    @Singleton
    public static final class Presenter extends MainPresenter<ChildrenView> {
        private final DataService mDataService;
        private final Picasso mPicasso;
        private Subscription mChildrenSubscription;

        @Inject
        protected Presenter(SparseArray<Parcelable> viewState, Flow flow, ActionBarOwner actionBarOwner,
                            RestClient restClient, DataService dataService, Picasso picasso) {
            super(viewState, flow, actionBarOwner, restClient);
            mDataService = dataService;
            mPicasso = picasso;
        }

        /**
         * The list is read again each time the view loads, so edits made on the child's screen
         * show on return.
         */
        @Override
        protected void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);
            mChildrenSubscription = mDataService.getChilds(new EndlessObserver<List<Child>>() {
                @Override
                public void onNext(List<Child> children) {
                    if (getView() != null) getView().bindChildren(children);
                }
            });
        }

        public void goToChildAddScreen(Child child) {
            getFlow().goTo(new ChildAddScreen(child));
        }

        /**
         * Removes the child (by its local _id) and its favourites, then its row. Children live on
         * this device alone (as on the child's screen), so no server is asked, logged in or not.
         */
        public void deleteChild(Child child, int position) {
            Child.delete(child._id, mDataService.getDatabaseService().request());
            if (getView() != null) getView().removeChild(position);
        }

        public Picasso getPicasso() {
            return mPicasso;
        }

        @Override
        public void dropView(ChildrenView view) {
            if (mChildrenSubscription != null) mChildrenSubscription.unsubscribe();
            super.dropView(view);
        }
    }
}
