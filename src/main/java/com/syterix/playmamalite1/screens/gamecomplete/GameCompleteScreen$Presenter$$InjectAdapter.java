/*
 * Lets Dagger build GameCompleteScreen.Presenter through its constructor. attach must run first:
 * it asks the linker for one binding per constructor parameter, using the same string keys the
 * modules register, plus a members binding for MainPresenter. getDependencies reports those
 * bindings so the graph can link and check them. get then calls the constructor with each
 * binding's value and injects the inherited members before returning.
 */
package com.syterix.playmamalite1.screens.gamecomplete;

import android.net.Uri;
import android.os.Parcelable;
import android.util.SparseArray;

import com.syterix.playmamalite1.core.MainPresenter;
import com.syterix.playmamalite1.data.DataService;
import com.syterix.playmamalite1.data.api.RestClient;
import com.syterix.playmamalite1.data.camera.CameraService;
import com.syterix.playmamalite1.data.db.datas.Child;
import com.syterix.playmamalite1.data.db.datas.GameItemList;
import com.dortero.arch.core.android.ActionBarOwner;
import com.dortero.arch.data.prefs.BooleanPreference;
import com.dortero.arch.data.prefs.IntPreference;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import flow.Flow;

import java.util.ArrayList;
import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code javax.inject.Provider} implementation that creates
 * com.syterix.playmamalite1.screens.gamecomplete.GameCompleteScreen$Presenter through its {@code @Inject} constructor.
 */
public final class GameCompleteScreen$Presenter$$InjectAdapter extends Binding<GameCompleteScreen.Presenter> implements Provider<GameCompleteScreen.Presenter>, MembersInjector<GameCompleteScreen.Presenter> {
  /**
   * One binding per constructor parameter, in parameter order; all of them stay null until attach
   * runs.
   */
  private Binding<SparseArray<Parcelable>> viewState;
  private Binding<Flow> flow;
  private Binding<ActionBarOwner> actionBarOwner;
  private Binding<RestClient> restClient;
  private Binding<DataService> dataService;
  private Binding<Picasso> picasso;
  private Binding<CameraService> cameraService;
  private Binding<ArrayList<Uri>> photos;
  private Binding<Child> child;
  private Binding<GameItemList> game;
  private Binding<Uri> picture;
  private Binding<IntPreference> workoutCounter;
  private Binding<IntPreference> rateLater;
  private Binding<BooleanPreference> rateNever;
  private Binding<BooleanPreference> appRated;
  private Binding<BooleanPreference> feedbackGoogle;
  /**
   * Used only to inject MainPresenter's fields into a built presenter, never to provide a value.
   */
  private Binding<MainPresenter> supertype;

  public GameCompleteScreen$Presenter$$InjectAdapter() {
    // The first key provides the presenter and the members/ key injects an existing one; true
    // marks it a singleton, matching @Singleton on the class.
    super("com.syterix.playmamalite1.screens.gamecomplete.GameCompleteScreen$Presenter", "members/com.syterix.playmamalite1.screens.gamecomplete.GameCompleteScreen$Presenter", true, GameCompleteScreen.Presenter.class);
  }

  @Override public void attach(Linker linker) {
    // The keys name classes as text, and they are resolved with the loader that loaded this
    // adapter.
    ClassLoader loader = getClass().getClassLoader();
    viewState = (Binding<SparseArray<Parcelable>>) linker.requestBinding("android.util.SparseArray<android.os.Parcelable>", GameCompleteScreen.Presenter.class, loader);
    flow = (Binding<Flow>) linker.requestBinding("flow.Flow", GameCompleteScreen.Presenter.class, loader);
    actionBarOwner = (Binding<ActionBarOwner>) linker.requestBinding("com.dortero.arch.core.android.ActionBarOwner", GameCompleteScreen.Presenter.class, loader);
    restClient = (Binding<RestClient>) linker.requestBinding("com.syterix.playmamalite1.data.api.RestClient", GameCompleteScreen.Presenter.class, loader);
    dataService = (Binding<DataService>) linker.requestBinding("com.syterix.playmamalite1.data.DataService", GameCompleteScreen.Presenter.class, loader);
    picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", GameCompleteScreen.Presenter.class, loader);
    cameraService = (Binding<CameraService>) linker.requestBinding("com.syterix.playmamalite1.data.camera.CameraService", GameCompleteScreen.Presenter.class, loader);
    photos = (Binding<ArrayList<Uri>>) linker.requestBinding("java.util.ArrayList<android.net.Uri>", GameCompleteScreen.Presenter.class, loader);
    child = (Binding<Child>) linker.requestBinding("com.syterix.playmamalite1.data.db.datas.Child", GameCompleteScreen.Presenter.class, loader);
    game = (Binding<GameItemList>) linker.requestBinding("com.syterix.playmamalite1.data.db.datas.GameItemList", GameCompleteScreen.Presenter.class, loader);
    picture = (Binding<Uri>) linker.requestBinding("android.net.Uri", GameCompleteScreen.Presenter.class, loader);
    // Qualified keys have the form @qualifier()/type. workoutCounter and rateLater share the
    // IntPreference type and differ only in the qualifier, so swapping the two strings would
    // silently swap their values.
    workoutCounter = (Binding<IntPreference>) linker.requestBinding("@com.syterix.playmamalite1.data.sp.WorkoutCounterQualifier()/com.dortero.arch.data.prefs.IntPreference", GameCompleteScreen.Presenter.class, loader);
    rateLater = (Binding<IntPreference>) linker.requestBinding("@com.syterix.playmamalite1.data.sp.RateLaterQualifier()/com.dortero.arch.data.prefs.IntPreference", GameCompleteScreen.Presenter.class, loader);
    rateNever = (Binding<BooleanPreference>) linker.requestBinding("@com.syterix.playmamalite1.data.sp.RateNeverQualifier()/com.dortero.arch.data.prefs.BooleanPreference", GameCompleteScreen.Presenter.class, loader);
    appRated = (Binding<BooleanPreference>) linker.requestBinding("@com.syterix.playmamalite1.data.sp.AppRatedQualifier()/com.dortero.arch.data.prefs.BooleanPreference", GameCompleteScreen.Presenter.class, loader);
    feedbackGoogle = (Binding<BooleanPreference>) linker.requestBinding("@com.syterix.playmamalite1.data.sp.FeedbackGoogleQualifier()/com.dortero.arch.data.prefs.BooleanPreference", GameCompleteScreen.Presenter.class, loader);
    // The two extra flags allow a MainPresenter with no injectable members and mark this request
    // as library.
    supertype = (Binding<MainPresenter>) linker.requestBinding("members/com.syterix.playmamalite1.core.MainPresenter", GameCompleteScreen.Presenter.class, loader, false, true);
  }

  /**
   * Constructor parameters go in getBindings because their values are read; supertype goes in
   * injectMembersBindings because it only fills fields.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(viewState);
    getBindings.add(flow);
    getBindings.add(actionBarOwner);
    getBindings.add(restClient);
    getBindings.add(dataService);
    getBindings.add(picasso);
    getBindings.add(cameraService);
    getBindings.add(photos);
    getBindings.add(child);
    getBindings.add(game);
    getBindings.add(picture);
    getBindings.add(workoutCounter);
    getBindings.add(rateLater);
    getBindings.add(rateNever);
    getBindings.add(appRated);
    getBindings.add(feedbackGoogle);
    injectMembersBindings.add(supertype);
  }

  @Override public GameCompleteScreen.Presenter get() {
    // Arguments follow the Presenter constructor's parameter order.
    GameCompleteScreen.Presenter result = new GameCompleteScreen.Presenter(viewState.get(), flow.get(), actionBarOwner.get(),
        restClient.get(), dataService.get(), picasso.get(), cameraService.get(), photos.get(), child.get(), game.get(),
        picture.get(), workoutCounter.get(), rateLater.get(), rateNever.get(), appRated.get(), feedbackGoogle.get());
    // Runs after the constructor, so MainPresenter's injected fields are set before anyone
    // receives the presenter.
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(GameCompleteScreen.Presenter object) {
    // Only MainPresenter's members are injected here; Presenter's own fields all come through the
    // constructor.
    supertype.injectMembers(object);
  }
}
