/*
 * Registers the five provider methods of GameCompleteScreen.Module with Dagger's runtime, each
 * under a string key and wrapped in a small binding whose get calls the module method. The keys
 * must match, character for character, the keys that GameCompleteScreen$Presenter$$InjectAdapter
 * requests, or the presenter's parameters go unresolved. Only the view state binding is a
 * singleton. The other four call the module on every get, and the module returns the same stored
 * object each time.
 */
package com.syterix.playmamalite1.screens.gamecomplete;

import android.net.Uri;
import android.os.Parcelable;
import android.util.SparseArray;

import com.syterix.playmamalite1.data.db.datas.Child;
import com.syterix.playmamalite1.data.db.datas.GameItemList;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.ArrayList;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link GameCompleteScreen.Module}.
 */
public final class GameCompleteScreen$Module$$ModuleAdapter extends ModuleAdapter<GameCompleteScreen.Module> {
  /**
   * Matches injects = GameCompleteView.class on the module: the view is the entry point whose
   * members this graph injects.
   */
  private static final String[] INJECTS = { "members/com.syterix.playmamalite1.screens.gamecomplete.GameCompleteView", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public GameCompleteScreen$Module$$ModuleAdapter() {
    // The flags mirror the module annotation: not overriding, incomplete because other bindings
    // come from MainModule, and library so that unused provisions are not reported.
    super(GameCompleteScreen.Module.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  /**
   * Each key is the plain type name, so any unqualified request for android.net.Uri in this graph
   * gets the game picture, and any ArrayList<Uri> request gets the photo list.
   */
  @Override public void getBindings(BindingsGroup map, GameCompleteScreen.Module module) {
    map.contributeProvidesBinding("android.util.SparseArray<android.os.Parcelable>", new ProvideViewStateProvidesAdapter(module));
    map.contributeProvidesBinding("java.util.ArrayList<android.net.Uri>", new ProvidePhotosProvidesAdapter(module));
    map.contributeProvidesBinding("com.syterix.playmamalite1.data.db.datas.Child", new ProvideChildProvidesAdapter(module));
    map.contributeProvidesBinding("com.syterix.playmamalite1.data.db.datas.GameItemList", new ProvideGameProvidesAdapter(module));
    map.contributeProvidesBinding("android.net.Uri", new ProvidePictureProvidesAdapter(module));
  }

  public static final class ProvideViewStateProvidesAdapter extends ProvidesBinding<SparseArray<Parcelable>> implements Provider<SparseArray<Parcelable>> {
    private final GameCompleteScreen.Module module;

    public ProvideViewStateProvidesAdapter(GameCompleteScreen.Module module) {
      // The true flag makes this binding a singleton, as @Singleton on provideViewState asks.
      super("android.util.SparseArray<android.os.Parcelable>", true, "com.syterix.playmamalite1.screens.gamecomplete.GameCompleteScreen.Module", "provideViewState");
      this.module = module;
      // Marked as library so that Dagger does not report this binding when nothing uses it.
      setLibrary(true);
    }

    @Override public SparseArray<Parcelable> get() {
      return module.provideViewState();
    }
  }

  public static final class ProvidePhotosProvidesAdapter extends ProvidesBinding<ArrayList<Uri>> implements Provider<ArrayList<Uri>> {
    private final GameCompleteScreen.Module module;

    public ProvidePhotosProvidesAdapter(GameCompleteScreen.Module module) {
      // Not a singleton, but providePhotos returns the module's one list, so every receiver shares
      // the same ArrayList and sees changes to it.
      super("java.util.ArrayList<android.net.Uri>", false, "com.syterix.playmamalite1.screens.gamecomplete.GameCompleteScreen.Module", "providePhotos");
      this.module = module;
      setLibrary(true);
    }

    @Override public ArrayList<Uri> get() {
      return module.providePhotos();
    }
  }

  public static final class ProvideChildProvidesAdapter extends ProvidesBinding<Child> implements Provider<Child> {
    private final GameCompleteScreen.Module module;

    public ProvideChildProvidesAdapter(GameCompleteScreen.Module module) {
      super("com.syterix.playmamalite1.data.db.datas.Child", false, "com.syterix.playmamalite1.screens.gamecomplete.GameCompleteScreen.Module", "provideChild");
      this.module = module;
      setLibrary(true);
    }

    @Override public Child get() {
      return module.provideChild();
    }
  }

  public static final class ProvideGameProvidesAdapter extends ProvidesBinding<GameItemList> implements Provider<GameItemList> {
    private final GameCompleteScreen.Module module;

    public ProvideGameProvidesAdapter(GameCompleteScreen.Module module) {
      super("com.syterix.playmamalite1.data.db.datas.GameItemList", false, "com.syterix.playmamalite1.screens.gamecomplete.GameCompleteScreen.Module", "provideGame");
      this.module = module;
      setLibrary(true);
    }

    @Override public GameItemList get() {
      return module.provideGame();
    }
  }

  public static final class ProvidePictureProvidesAdapter extends ProvidesBinding<Uri> implements Provider<Uri> {
    private final GameCompleteScreen.Module module;

    public ProvidePictureProvidesAdapter(GameCompleteScreen.Module module) {
      super("android.net.Uri", false, "com.syterix.playmamalite1.screens.gamecomplete.GameCompleteScreen.Module", "providePicture");
      this.module = module;
      setLibrary(true);
    }

    @Override public Uri get() {
      return module.providePicture();
    }
  }
}
