package com.syterix.playmamalite1;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.syterix.playmamalite1.core.MainModule;
import com.syterix.playmamalite1.data.DataService;
import com.syterix.playmamalite1.data.UploadingContent;
import com.syterix.playmamalite1.data.api.RestService;
import com.syterix.playmamalite1.data.camera.CameraService;
import com.syterix.playmamalite1.data.db.CupboardModule;
import com.syterix.playmamalite1.data.db.DatabaseService;
import com.syterix.playmamalite1.data.fs.FileStorageModule;
import com.syterix.playmamalite1.data.sp.SharedPreferenceStorageModule;
import com.syterix.playmamalite1.utils.InternetTools;
import com.dortero.arch.data.prefs.LongPreference;
import com.squareup.picasso.Picasso;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import flow.Parcer;

import java.util.Set;

import javax.inject.Provider;

import nl.qbusict.cupboard.Cupboard;

/**
 * A manager of modules and plugin factory for {@link SyleTraModule}, written by hand in the form
 * that Dagger's code generation gives.
 */
public final class SyleTraModule$$ModuleAdapter extends ModuleAdapter<SyleTraModule> {
  private static final String[] INJECTS = { "members/com.syterix.playmamalite1.SyleTraApplication" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { MainModule.class, SharedPreferenceStorageModule.class, FileStorageModule.class, CupboardModule.class };

  public SyleTraModule$$ModuleAdapter() {
    // The flags mirror @Module: not overriding, complete, library.
    super(SyleTraModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, true /*library*/);
  }

  @Override public void getBindings(BindingsGroup map, SyleTraModule module) {
    map.contributeProvidesBinding("android.app.Application", new ProvideApplicationProvidesAdapter(module));
    map.contributeProvidesBinding("android.content.Context", new ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("android.content.SharedPreferences", new ProvideSharedPreferencesProvidesAdapter(module));
    map.contributeProvidesBinding("flow.Parcer<java.lang.Object>", new ProvideParcerProvidesAdapter(module));
    map.contributeProvidesBinding("com.syterix.playmamalite1.data.api.RestService", new ProvideRestServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.syterix.playmamalite1.data.db.DatabaseService", new ProvideDatabaseServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.syterix.playmamalite1.utils.InternetTools", new ProvideInternetToolsProvidesAdapter(module));
    map.contributeProvidesBinding("com.squareup.picasso.Picasso", new ProvidePicassoProvidesAdapter(module));
    map.contributeProvidesBinding("com.syterix.playmamalite1.data.UploadingContent", new ProvideUploadingContentProvidesAdapter(module));
    map.contributeProvidesBinding("com.syterix.playmamalite1.data.camera.CameraService", new ProvideCameraServiceProvidesAdapter(module));
  }

  public static final class ProvideApplicationProvidesAdapter extends ProvidesBinding<Application> implements Provider<Application> {
    private final SyleTraModule module;

    public ProvideApplicationProvidesAdapter(SyleTraModule module) {
      super("android.app.Application", true, "com.syterix.playmamalite1.SyleTraModule", "provideApplication");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Application get() {
      return module.provideApplication();
    }
  }

  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final SyleTraModule module;

    public ProvideContextProvidesAdapter(SyleTraModule module) {
      super("android.content.Context", true, "com.syterix.playmamalite1.SyleTraModule", "provideContext");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Context get() {
      return module.provideContext();
    }
  }

  public static final class ProvideSharedPreferencesProvidesAdapter extends ProvidesBinding<SharedPreferences> implements Provider<SharedPreferences> {
    private final SyleTraModule module;
    private Binding<Application> application;

    public ProvideSharedPreferencesProvidesAdapter(SyleTraModule module) {
      super("android.content.SharedPreferences", true, "com.syterix.playmamalite1.SyleTraModule", "provideSharedPreferences");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      application = (Binding<Application>) linker.requestBinding("android.app.Application", SyleTraModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(application);
    }

    @Override
    public SharedPreferences get() {
      return module.provideSharedPreferences(application.get());
    }
  }

  public static final class ProvideParcerProvidesAdapter extends ProvidesBinding<Parcer<Object>> implements Provider<Parcer<Object>> {
    private final SyleTraModule module;

    public ProvideParcerProvidesAdapter(SyleTraModule module) {
      super("flow.Parcer<java.lang.Object>", true, "com.syterix.playmamalite1.SyleTraModule", "provideParcer");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Parcer<Object> get() {
      return module.provideParcer();
    }
  }

  public static final class ProvideRestServiceProvidesAdapter extends ProvidesBinding<RestService> implements Provider<RestService> {
    private final SyleTraModule module;

    public ProvideRestServiceProvidesAdapter(SyleTraModule module) {
      super("com.syterix.playmamalite1.data.api.RestService", true, "com.syterix.playmamalite1.SyleTraModule", "provideRestService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public RestService get() {
      return module.provideRestService();
    }
  }

  public static final class ProvideDatabaseServiceProvidesAdapter extends ProvidesBinding<DatabaseService> implements Provider<DatabaseService> {
    private final SyleTraModule module;
    private Binding<Application> application;
    private Binding<Cupboard> cupboard;

    public ProvideDatabaseServiceProvidesAdapter(SyleTraModule module) {
      super("com.syterix.playmamalite1.data.db.DatabaseService", true, "com.syterix.playmamalite1.SyleTraModule", "provideDatabaseService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      application = (Binding<Application>) linker.requestBinding("android.app.Application", SyleTraModule.class, getClass().getClassLoader());
      cupboard = (Binding<Cupboard>) linker.requestBinding("nl.qbusict.cupboard.Cupboard", SyleTraModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(application);
      getBindings.add(cupboard);
    }

    @Override
    public DatabaseService get() {
      return module.provideDatabaseService(application.get(), cupboard.get());
    }
  }

  public static final class ProvideInternetToolsProvidesAdapter extends ProvidesBinding<InternetTools> implements Provider<InternetTools> {
    private final SyleTraModule module;
    private Binding<Application> application;

    public ProvideInternetToolsProvidesAdapter(SyleTraModule module) {
      super("com.syterix.playmamalite1.utils.InternetTools", true, "com.syterix.playmamalite1.SyleTraModule", "provideInternetTools");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      application = (Binding<Application>) linker.requestBinding("android.app.Application", SyleTraModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(application);
    }

    @Override
    public InternetTools get() {
      return module.provideInternetTools(application.get());
    }
  }

  public static final class ProvidePicassoProvidesAdapter extends ProvidesBinding<Picasso> implements Provider<Picasso> {
    private final SyleTraModule module;
    private Binding<Application> application;

    public ProvidePicassoProvidesAdapter(SyleTraModule module) {
      super("com.squareup.picasso.Picasso", true, "com.syterix.playmamalite1.SyleTraModule", "providePicasso");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      application = (Binding<Application>) linker.requestBinding("android.app.Application", SyleTraModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(application);
    }

    @Override
    public Picasso get() {
      return module.providePicasso(application.get());
    }
  }

  public static final class ProvideUploadingContentProvidesAdapter extends ProvidesBinding<UploadingContent> implements Provider<UploadingContent> {
    private final SyleTraModule module;
    private Binding<DataService> dataService;
    private Binding<LongPreference> timestampPref;

    public ProvideUploadingContentProvidesAdapter(SyleTraModule module) {
      super("com.syterix.playmamalite1.data.UploadingContent", true, "com.syterix.playmamalite1.SyleTraModule", "provideUploadingContent");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      dataService = (Binding<DataService>) linker.requestBinding("com.syterix.playmamalite1.data.DataService", SyleTraModule.class, getClass().getClassLoader());
      timestampPref = (Binding<LongPreference>) linker.requestBinding("@com.syterix.playmamalite1.data.sp.TimestampQualifier()/com.dortero.arch.data.prefs.LongPreference", SyleTraModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(dataService);
      getBindings.add(timestampPref);
    }

    @Override
    public UploadingContent get() {
      return module.provideUploadingContent(dataService.get(), timestampPref.get());
    }
  }

  public static final class ProvideCameraServiceProvidesAdapter extends ProvidesBinding<CameraService> implements Provider<CameraService> {
    private final SyleTraModule module;
    private Binding<Application> application;

    public ProvideCameraServiceProvidesAdapter(SyleTraModule module) {
      super("com.syterix.playmamalite1.data.camera.CameraService", true, "com.syterix.playmamalite1.SyleTraModule", "provideCameraService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      application = (Binding<Application>) linker.requestBinding("android.app.Application", SyleTraModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(application);
    }

    @Override
    public CameraService get() {
      return module.provideCameraService(application.get());
    }
  }
}
