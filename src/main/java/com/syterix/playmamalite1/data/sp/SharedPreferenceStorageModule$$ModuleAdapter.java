/*
 * Registers nineteen provider bindings for SharedPreferenceStorageModule with a Dagger 1 object
 * graph, one per preference-wrapper method. Each binding is keyed by a qualifier annotation plus
 * the wrapper type. getBindings creates one nested ProvidesBinding per method, and all of them
 * hold the same module instance. The linker then calls attach on each one to resolve the
 * unqualified android.content.SharedPreferences binding, and getDependencies to report that edge
 * for graph validation. Finally it calls get, which hands the resolved SharedPreferences to the
 * matching module method; sp stays null until attach has run, so get depends on linking happening
 * first.
 */
package com.syterix.playmamalite1.data.sp;

import android.content.SharedPreferences;

import com.dortero.arch.data.prefs.BooleanPreference;
import com.dortero.arch.data.prefs.IntPreference;
import com.dortero.arch.data.prefs.LongPreference;
import com.dortero.arch.data.prefs.StringPreference;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class SharedPreferenceStorageModule$$ModuleAdapter extends ModuleAdapter<SharedPreferenceStorageModule> {
  /**
   * No entry points are declared, so these bindings are reached only as dependencies of types from
   * other modules; the library flag below keeps graph validation from flagging the ones nothing
   * consumes.
   */
  private static final String[] INJECTS = {                                                 };
  /**
   * No class receives static field injection through this module.
   */
  private static final Class<?>[] STATIC_INJECTIONS = {                                                 };
  /**
   * This module pulls in no other modules, so the SharedPreferences binding every adapter requests
   * has to come from another module in the same graph, which is why the module is marked
   * incomplete.
   */
  private static final Class<?>[] INCLUDES = {                                                 };

  public SharedPreferenceStorageModule$$ModuleAdapter() {
    // The arguments in order are the module class, entry points, static injections,
    // overrides=false (these bindings cannot replace existing ones), includes, complete=false (an
    // unresolved SharedPreferences is tolerated here) and library=true; the last two mirror the
    // attributes of the @Module annotation on SharedPreferenceStorageModule.
    super(SharedPreferenceStorageModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public SharedPreferenceStorageModule newModule() {
    // Used when the graph is built without a caller-supplied module instance; the module holds
    // only static constants, so a fresh instance behaves like any other.
    return new SharedPreferenceStorageModule();
  }

  @Override public void getBindings(BindingsGroup bindings, SharedPreferenceStorageModule module) {
    bindings.contributeProvidesBinding("@com.syterix.playmamalite1.data.sp.DbFilledQualifier()/com.dortero.arch.data.prefs.BooleanPreference", new ProvideDbFilledSharedPreferenceProvidesAdapter(module));
    bindings.contributeProvidesBinding("@com.syterix.playmamalite1.data.sp.TimestampQualifier()/com.dortero.arch.data.prefs.LongPreference", new ProvideTimestampSharedPreferenceProvidesAdapter(module));
    // The WiFiStreamingQualifier key is served by the Fiwi-named adapter and module method;
    // consumers match on the key, never on the method name.
    bindings.contributeProvidesBinding("@com.syterix.playmamalite1.data.sp.WiFiStreamingQualifier()/com.dortero.arch.data.prefs.BooleanPreference", new ProvideFiwiStreamingSharedPreferenceProvidesAdapter(module));
    bindings.contributeProvidesBinding("@com.syterix.playmamalite1.data.sp.EmailUpdatesQualifier()/com.dortero.arch.data.prefs.BooleanPreference", new ProvideEmailUpdatesSharedPreferenceProvidesAdapter(module));
    bindings.contributeProvidesBinding("@com.syterix.playmamalite1.data.sp.AgreeLicenseQualifier()/com.dortero.arch.data.prefs.BooleanPreference", new ProvideAgreeLicenseSharedPreferenceProvidesAdapter(module));
    bindings.contributeProvidesBinding("@com.syterix.playmamalite1.data.sp.PeriodStaticticsQualifier()/com.dortero.arch.data.prefs.IntPreference", new ProvidePeriodStaticticSharedPreferenceProvidesAdapter(module));
    bindings.contributeProvidesBinding("@com.syterix.playmamalite1.data.sp.BodyAreaQualifier()/com.dortero.arch.data.prefs.IntPreference", new ProvideBodyAreaSharedPreferenceProvidesAdapter(module));
    bindings.contributeProvidesBinding("@com.syterix.playmamalite1.data.sp.TimeWorkoutIntervalQualifier()/com.dortero.arch.data.prefs.IntPreference", new ProvideTimeWorkoutIntervalSharedPreferenceProvidesAdapter(module));
    bindings.contributeProvidesBinding("@com.syterix.playmamalite1.data.sp.DetailsTabQualifier()/com.dortero.arch.data.prefs.IntPreference", new ProvideDetailsTabSharedPreferenceProvidesAdapter(module));
    bindings.contributeProvidesBinding("@com.syterix.playmamalite1.data.sp.WorkoutCounterQualifier()/com.dortero.arch.data.prefs.IntPreference", new ProvideWorkoutCounterSharedPreferencesProvidesAdapter(module));
    bindings.contributeProvidesBinding("@com.syterix.playmamalite1.data.sp.FeedbackGoogleQualifier()/com.dortero.arch.data.prefs.BooleanPreference", new ProvideFeedbackGoogleSharedPreferenceProvidesAdapter(module));
    bindings.contributeProvidesBinding("@com.syterix.playmamalite1.data.sp.RateLaterQualifier()/com.dortero.arch.data.prefs.IntPreference", new ProvideRateLaterSharedPreferenceProvidesAdapter(module));
    bindings.contributeProvidesBinding("@com.syterix.playmamalite1.data.sp.RateNeverQualifier()/com.dortero.arch.data.prefs.BooleanPreference", new ProvideRateNeverSharedPreferenceProvidesAdapter(module));
    bindings.contributeProvidesBinding("@com.syterix.playmamalite1.data.sp.AppRatedQualifier()/com.dortero.arch.data.prefs.BooleanPreference", new ProvideAppRatedSharedPreferenceProvidesAdapter(module));
    bindings.contributeProvidesBinding("@com.syterix.playmamalite1.data.sp.HomeScreenFirstQualifier()/com.dortero.arch.data.prefs.BooleanPreference", new ProvideFirstHomeVisibleSharedPreferenceProvidesAdapter(module));
    bindings.contributeProvidesBinding("@com.syterix.playmamalite1.data.sp.GameScreenFirstQualifier()/com.dortero.arch.data.prefs.BooleanPreference", new ProvideFirstGameVisibleSharedPreferenceProvidesAdapter(module));
    bindings.contributeProvidesBinding("@com.syterix.playmamalite1.data.sp.SelectGameScreenFirstQualifier()/com.dortero.arch.data.prefs.BooleanPreference", new ProvideFirstSelectGameVisibleSharedPreferenceProvidesAdapter(module));
    bindings.contributeProvidesBinding("@com.syterix.playmamalite1.data.sp.StatisticScreenFirstQualifier()/com.dortero.arch.data.prefs.BooleanPreference", new ProvideFirstStatVisibleSharedPreferenceProvidesAdapter(module));
    bindings.contributeProvidesBinding("@com.syterix.playmamalite1.data.sp.LastVersionAppQualifier()/com.dortero.arch.data.prefs.StringPreference", new ProvideLastVersionAppSharedPreferenceProvidesAdapter(module));
  }

  /**
   * Binds the DbFilledQualifier BooleanPreference. Like every adapter below, it is both the
   * graph's binding and a javax.inject Provider; because it is flagged as a singleton, the linker
   * caches the first value it returns.
   */
  public static final class ProvideDbFilledSharedPreferenceProvidesAdapter extends ProvidesBinding<BooleanPreference> implements Provider<BooleanPreference> {
    /**
     * This is the module instance shared with all the sibling adapters, and get() calls through
     * it.
     */
    private final SharedPreferenceStorageModule module;
    /**
     * Assigned in attach and null before that, so get() only works once the linker has attached
     * this binding.
     */
    private Binding<SharedPreferences> sp;

    public ProvideDbFilledSharedPreferenceProvidesAdapter(SharedPreferenceStorageModule module) {
      // Passes the key, singleton=true (one BooleanPreference per graph), and the declaring
      // module's and provider method's names, which identify where the binding came from in linker
      // reports.
      super("@com.syterix.playmamalite1.data.sp.DbFilledQualifier()/com.dortero.arch.data.prefs.BooleanPreference", true, "com.syterix.playmamalite1.data.sp.SharedPreferenceStorageModule", "provideDbFilledSharedPreference");
      this.module = module;
      // Marks the binding as library, so graph validation does not report it when nothing in the
      // graph injects it.
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Requests the unqualified SharedPreferences key, naming the module class as the requester
      // so linker errors point here, and uses this class's loader to locate that type's binding.
      // The returned binding may not be linked yet; the linker completes it before any get() call.
      sp = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", SharedPreferenceStorageModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports the single provision dependency so graph validation can detect a missing
      // SharedPreferences binding; the members-injection set is left untouched because nothing
      // here is field-injected.
      getBindings.add(sp);
    }

    @Override public BooleanPreference get() {
      // Fetches SharedPreferences from the linked binding and passes it to the module method; with
      // the singleton flag, this body runs once per graph and later requests receive the cached
      // wrapper.
      return module.provideDbFilledSharedPreference(sp.get());
    }
  }

  /**
   * Uses the same attach, getDependencies and get wiring as above, here for the TimestampQualifier
   * key, the only binding whose value is a LongPreference.
   */
  public static final class ProvideTimestampSharedPreferenceProvidesAdapter extends ProvidesBinding<LongPreference> implements Provider<LongPreference> {
    private final SharedPreferenceStorageModule module;
    private Binding<SharedPreferences> sp;

    public ProvideTimestampSharedPreferenceProvidesAdapter(SharedPreferenceStorageModule module) {
      super("@com.syterix.playmamalite1.data.sp.TimestampQualifier()/com.dortero.arch.data.prefs.LongPreference", true, "com.syterix.playmamalite1.data.sp.SharedPreferenceStorageModule", "provideTimestampSharedPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      sp = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", SharedPreferenceStorageModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(sp);
    }

    @Override public LongPreference get() {
      // Delegates to provideTimestampSharedPreference; nothing is converted here, and the
      // long-valued wrapper is built in the module.
      return module.provideTimestampSharedPreference(sp.get());
    }
  }

  /**
   * Serves the WiFiStreamingQualifier key under the Fiwi spelling; renaming the module method also
   * means changing the method-name string passed to super and the call in get().
   */
  public static final class ProvideFiwiStreamingSharedPreferenceProvidesAdapter extends ProvidesBinding<BooleanPreference> implements Provider<BooleanPreference> {
    private final SharedPreferenceStorageModule module;
    private Binding<SharedPreferences> sp;

    public ProvideFiwiStreamingSharedPreferenceProvidesAdapter(SharedPreferenceStorageModule module) {
      super("@com.syterix.playmamalite1.data.sp.WiFiStreamingQualifier()/com.dortero.arch.data.prefs.BooleanPreference", true, "com.syterix.playmamalite1.data.sp.SharedPreferenceStorageModule", "provideFiwiStreamingSharedPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      sp = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", SharedPreferenceStorageModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(sp);
    }

    @Override public BooleanPreference get() {
      return module.provideFiwiStreamingSharedPreference(sp.get());
    }
  }

  /**
   * Provides the EmailUpdatesQualifier BooleanPreference, following the same link order as the
   * DbFilled adapter: attach resolves sp, then get uses it.
   */
  public static final class ProvideEmailUpdatesSharedPreferenceProvidesAdapter extends ProvidesBinding<BooleanPreference> implements Provider<BooleanPreference> {
    private final SharedPreferenceStorageModule module;
    private Binding<SharedPreferences> sp;

    public ProvideEmailUpdatesSharedPreferenceProvidesAdapter(SharedPreferenceStorageModule module) {
      super("@com.syterix.playmamalite1.data.sp.EmailUpdatesQualifier()/com.dortero.arch.data.prefs.BooleanPreference", true, "com.syterix.playmamalite1.data.sp.SharedPreferenceStorageModule", "provideEmailUpdatesSharedPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      sp = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", SharedPreferenceStorageModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(sp);
    }

    @Override public BooleanPreference get() {
      return module.provideEmailUpdatesSharedPreference(sp.get());
    }
  }

  /**
   * Provides the AgreeLicenseQualifier BooleanPreference; like its siblings it depends only on
   * SharedPreferences, so it links as soon as that binding exists.
   */
  public static final class ProvideAgreeLicenseSharedPreferenceProvidesAdapter extends ProvidesBinding<BooleanPreference> implements Provider<BooleanPreference> {
    private final SharedPreferenceStorageModule module;
    private Binding<SharedPreferences> sp;

    public ProvideAgreeLicenseSharedPreferenceProvidesAdapter(SharedPreferenceStorageModule module) {
      super("@com.syterix.playmamalite1.data.sp.AgreeLicenseQualifier()/com.dortero.arch.data.prefs.BooleanPreference", true, "com.syterix.playmamalite1.data.sp.SharedPreferenceStorageModule", "provideAgreeLicenseSharedPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      sp = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", SharedPreferenceStorageModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(sp);
    }

    @Override public BooleanPreference get() {
      return module.provideAgreeLicenseSharedPreference(sp.get());
    }
  }

  /**
   * This is the first of six IntPreference adapters. The key names PeriodStaticticsQualifier while
   * the method is providePeriodStaticticSharedPreference, and only the key string decides
   * matching.
   */
  public static final class ProvidePeriodStaticticSharedPreferenceProvidesAdapter extends ProvidesBinding<IntPreference> implements Provider<IntPreference> {
    private final SharedPreferenceStorageModule module;
    private Binding<SharedPreferences> sp;

    public ProvidePeriodStaticticSharedPreferenceProvidesAdapter(SharedPreferenceStorageModule module) {
      super("@com.syterix.playmamalite1.data.sp.PeriodStaticticsQualifier()/com.dortero.arch.data.prefs.IntPreference", true, "com.syterix.playmamalite1.data.sp.SharedPreferenceStorageModule", "providePeriodStaticticSharedPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      sp = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", SharedPreferenceStorageModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(sp);
    }

    @Override public IntPreference get() {
      return module.providePeriodStaticticSharedPreference(sp.get());
    }
  }

  /**
   * Provides the BodyAreaQualifier IntPreference; the enum-derived int it wraps is chosen inside
   * the module method, not here.
   */
  public static final class ProvideBodyAreaSharedPreferenceProvidesAdapter extends ProvidesBinding<IntPreference> implements Provider<IntPreference> {
    private final SharedPreferenceStorageModule module;
    private Binding<SharedPreferences> sp;

    public ProvideBodyAreaSharedPreferenceProvidesAdapter(SharedPreferenceStorageModule module) {
      super("@com.syterix.playmamalite1.data.sp.BodyAreaQualifier()/com.dortero.arch.data.prefs.IntPreference", true, "com.syterix.playmamalite1.data.sp.SharedPreferenceStorageModule", "provideBodyAreaSharedPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      sp = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", SharedPreferenceStorageModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(sp);
    }

    @Override public IntPreference get() {
      return module.provideBodyAreaSharedPreference(sp.get());
    }
  }

  /**
   * Provides the TimeWorkoutIntervalQualifier IntPreference, which is told apart from the other
   * IntPreference bindings only by that qualifier in its key.
   */
  public static final class ProvideTimeWorkoutIntervalSharedPreferenceProvidesAdapter extends ProvidesBinding<IntPreference> implements Provider<IntPreference> {
    private final SharedPreferenceStorageModule module;
    private Binding<SharedPreferences> sp;

    public ProvideTimeWorkoutIntervalSharedPreferenceProvidesAdapter(SharedPreferenceStorageModule module) {
      super("@com.syterix.playmamalite1.data.sp.TimeWorkoutIntervalQualifier()/com.dortero.arch.data.prefs.IntPreference", true, "com.syterix.playmamalite1.data.sp.SharedPreferenceStorageModule", "provideTimeWorkoutIntervalSharedPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      sp = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", SharedPreferenceStorageModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(sp);
    }

    @Override public IntPreference get() {
      return module.provideTimeWorkoutIntervalSharedPreference(sp.get());
    }
  }

  /**
   * Provides the DetailsTabQualifier IntPreference with the same single SharedPreferences
   * dependency.
   */
  public static final class ProvideDetailsTabSharedPreferenceProvidesAdapter extends ProvidesBinding<IntPreference> implements Provider<IntPreference> {
    private final SharedPreferenceStorageModule module;
    private Binding<SharedPreferences> sp;

    public ProvideDetailsTabSharedPreferenceProvidesAdapter(SharedPreferenceStorageModule module) {
      super("@com.syterix.playmamalite1.data.sp.DetailsTabQualifier()/com.dortero.arch.data.prefs.IntPreference", true, "com.syterix.playmamalite1.data.sp.SharedPreferenceStorageModule", "provideDetailsTabSharedPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      sp = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", SharedPreferenceStorageModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(sp);
    }

    @Override public IntPreference get() {
      return module.provideDetailsTabSharedPreference(sp.get());
    }
  }

  /**
   * The class and method names use the plural "SharedPreferences", unlike the siblings, and the
   * method-name string in super carries the same spelling as the module method it calls.
   */
  public static final class ProvideWorkoutCounterSharedPreferencesProvidesAdapter extends ProvidesBinding<IntPreference> implements Provider<IntPreference> {
    private final SharedPreferenceStorageModule module;
    private Binding<SharedPreferences> sp;

    public ProvideWorkoutCounterSharedPreferencesProvidesAdapter(SharedPreferenceStorageModule module) {
      super("@com.syterix.playmamalite1.data.sp.WorkoutCounterQualifier()/com.dortero.arch.data.prefs.IntPreference", true, "com.syterix.playmamalite1.data.sp.SharedPreferenceStorageModule", "provideWorkoutCounterSharedPreferences");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      sp = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", SharedPreferenceStorageModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(sp);
    }

    @Override public IntPreference get() {
      // Calls the plural-named module method; the cached IntPreference is shared by every consumer
      // of WorkoutCounterQualifier.
      return module.provideWorkoutCounterSharedPreferences(sp.get());
    }
  }

  /**
   * Provides the FeedbackGoogleQualifier BooleanPreference, wired identically to the other boolean
   * adapters.
   */
  public static final class ProvideFeedbackGoogleSharedPreferenceProvidesAdapter extends ProvidesBinding<BooleanPreference> implements Provider<BooleanPreference> {
    private final SharedPreferenceStorageModule module;
    private Binding<SharedPreferences> sp;

    public ProvideFeedbackGoogleSharedPreferenceProvidesAdapter(SharedPreferenceStorageModule module) {
      super("@com.syterix.playmamalite1.data.sp.FeedbackGoogleQualifier()/com.dortero.arch.data.prefs.BooleanPreference", true, "com.syterix.playmamalite1.data.sp.SharedPreferenceStorageModule", "provideFeedbackGoogleSharedPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      sp = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", SharedPreferenceStorageModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(sp);
    }

    @Override public BooleanPreference get() {
      return module.provideFeedbackGoogleSharedPreference(sp.get());
    }
  }

  /**
   * RateLater is an IntPreference, while the neighbouring RateNever and AppRated bindings are
   * BooleanPreference, so consumers must request the matching wrapper type as well as the
   * qualifier.
   */
  public static final class ProvideRateLaterSharedPreferenceProvidesAdapter extends ProvidesBinding<IntPreference> implements Provider<IntPreference> {
    private final SharedPreferenceStorageModule module;
    private Binding<SharedPreferences> sp;

    public ProvideRateLaterSharedPreferenceProvidesAdapter(SharedPreferenceStorageModule module) {
      super("@com.syterix.playmamalite1.data.sp.RateLaterQualifier()/com.dortero.arch.data.prefs.IntPreference", true, "com.syterix.playmamalite1.data.sp.SharedPreferenceStorageModule", "provideRateLaterSharedPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      sp = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", SharedPreferenceStorageModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(sp);
    }

    @Override public IntPreference get() {
      return module.provideRateLaterSharedPreference(sp.get());
    }
  }

  /**
   * Provides the RateNeverQualifier BooleanPreference; its key differs from AppRated only in the
   * qualifier part.
   */
  public static final class ProvideRateNeverSharedPreferenceProvidesAdapter extends ProvidesBinding<BooleanPreference> implements Provider<BooleanPreference> {
    private final SharedPreferenceStorageModule module;
    private Binding<SharedPreferences> sp;

    public ProvideRateNeverSharedPreferenceProvidesAdapter(SharedPreferenceStorageModule module) {
      super("@com.syterix.playmamalite1.data.sp.RateNeverQualifier()/com.dortero.arch.data.prefs.BooleanPreference", true, "com.syterix.playmamalite1.data.sp.SharedPreferenceStorageModule", "provideRateNeverSharedPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      sp = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", SharedPreferenceStorageModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(sp);
    }

    @Override public BooleanPreference get() {
      return module.provideRateNeverSharedPreference(sp.get());
    }
  }

  /**
   * Provides the AppRatedQualifier BooleanPreference through the same attach-then-get sequence.
   */
  public static final class ProvideAppRatedSharedPreferenceProvidesAdapter extends ProvidesBinding<BooleanPreference> implements Provider<BooleanPreference> {
    private final SharedPreferenceStorageModule module;
    private Binding<SharedPreferences> sp;

    public ProvideAppRatedSharedPreferenceProvidesAdapter(SharedPreferenceStorageModule module) {
      super("@com.syterix.playmamalite1.data.sp.AppRatedQualifier()/com.dortero.arch.data.prefs.BooleanPreference", true, "com.syterix.playmamalite1.data.sp.SharedPreferenceStorageModule", "provideAppRatedSharedPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      sp = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", SharedPreferenceStorageModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(sp);
    }

    @Override public BooleanPreference get() {
      return module.provideAppRatedSharedPreference(sp.get());
    }
  }

  /**
   * This is the first of four first-screen flags (home, game, select-game, statistic), each under
   * its own qualifier so the four BooleanPreference singletons never collide in the graph.
   */
  public static final class ProvideFirstHomeVisibleSharedPreferenceProvidesAdapter extends ProvidesBinding<BooleanPreference> implements Provider<BooleanPreference> {
    private final SharedPreferenceStorageModule module;
    private Binding<SharedPreferences> sp;

    public ProvideFirstHomeVisibleSharedPreferenceProvidesAdapter(SharedPreferenceStorageModule module) {
      super("@com.syterix.playmamalite1.data.sp.HomeScreenFirstQualifier()/com.dortero.arch.data.prefs.BooleanPreference", true, "com.syterix.playmamalite1.data.sp.SharedPreferenceStorageModule", "provideFirstHomeVisibleSharedPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      sp = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", SharedPreferenceStorageModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(sp);
    }

    @Override public BooleanPreference get() {
      return module.provideFirstHomeVisibleSharedPreference(sp.get());
    }
  }

  /**
   * Serves GameScreenFirstQualifier; the adapter name says FirstGameVisible, but the key carries
   * the qualifier consumers use.
   */
  public static final class ProvideFirstGameVisibleSharedPreferenceProvidesAdapter extends ProvidesBinding<BooleanPreference> implements Provider<BooleanPreference> {
    private final SharedPreferenceStorageModule module;
    private Binding<SharedPreferences> sp;

    public ProvideFirstGameVisibleSharedPreferenceProvidesAdapter(SharedPreferenceStorageModule module) {
      super("@com.syterix.playmamalite1.data.sp.GameScreenFirstQualifier()/com.dortero.arch.data.prefs.BooleanPreference", true, "com.syterix.playmamalite1.data.sp.SharedPreferenceStorageModule", "provideFirstGameVisibleSharedPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      sp = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", SharedPreferenceStorageModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(sp);
    }

    @Override public BooleanPreference get() {
      return module.provideFirstGameVisibleSharedPreference(sp.get());
    }
  }

  /**
   * Serves SelectGameScreenFirstQualifier with the same single dependency on SharedPreferences.
   */
  public static final class ProvideFirstSelectGameVisibleSharedPreferenceProvidesAdapter extends ProvidesBinding<BooleanPreference> implements Provider<BooleanPreference> {
    private final SharedPreferenceStorageModule module;
    private Binding<SharedPreferences> sp;

    public ProvideFirstSelectGameVisibleSharedPreferenceProvidesAdapter(SharedPreferenceStorageModule module) {
      super("@com.syterix.playmamalite1.data.sp.SelectGameScreenFirstQualifier()/com.dortero.arch.data.prefs.BooleanPreference", true, "com.syterix.playmamalite1.data.sp.SharedPreferenceStorageModule", "provideFirstSelectGameVisibleSharedPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      sp = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", SharedPreferenceStorageModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(sp);
    }

    @Override public BooleanPreference get() {
      return module.provideFirstSelectGameVisibleSharedPreference(sp.get());
    }
  }

  /**
   * Serves StatisticScreenFirstQualifier; the adapter and method use the shorter "Stat" spelling.
   */
  public static final class ProvideFirstStatVisibleSharedPreferenceProvidesAdapter extends ProvidesBinding<BooleanPreference> implements Provider<BooleanPreference> {
    private final SharedPreferenceStorageModule module;
    private Binding<SharedPreferences> sp;

    public ProvideFirstStatVisibleSharedPreferenceProvidesAdapter(SharedPreferenceStorageModule module) {
      super("@com.syterix.playmamalite1.data.sp.StatisticScreenFirstQualifier()/com.dortero.arch.data.prefs.BooleanPreference", true, "com.syterix.playmamalite1.data.sp.SharedPreferenceStorageModule", "provideFirstStatVisibleSharedPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      sp = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", SharedPreferenceStorageModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(sp);
    }

    @Override public BooleanPreference get() {
      return module.provideFirstStatVisibleSharedPreference(sp.get());
    }
  }

  /**
   * This is the only StringPreference adapter; apart from the wrapper type it is wired exactly
   * like the others.
   */
  public static final class ProvideLastVersionAppSharedPreferenceProvidesAdapter extends ProvidesBinding<StringPreference> implements Provider<StringPreference> {
    private final SharedPreferenceStorageModule module;
    private Binding<SharedPreferences> sp;

    public ProvideLastVersionAppSharedPreferenceProvidesAdapter(SharedPreferenceStorageModule module) {
      super("@com.syterix.playmamalite1.data.sp.LastVersionAppQualifier()/com.dortero.arch.data.prefs.StringPreference", true, "com.syterix.playmamalite1.data.sp.SharedPreferenceStorageModule", "provideLastVersionAppSharedPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      sp = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", SharedPreferenceStorageModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(sp);
    }

    @Override public StringPreference get() {
      // Builds the StringPreference once per graph through provideLastVersionAppSharedPreference
      // and returns the cached one afterwards.
      return module.provideLastVersionAppSharedPreference(sp.get());
    }
  }
}
