package mortar;

import android.content.Context;

import dagger.ObjectGraph;

/**
 * Entry points to scopes: the root scope over the application's graph, activity scopes under it,
 * and the scope that a context carries as a system service.
 */
public final class Mortar {
  static final String MORTAR_SERVICE = "mortar_scope";

  private Mortar() {
  }

  public static MortarScope createRootScope(boolean validate, ObjectGraph objectGraph) {
    return new RealScope(MortarScope.ROOT_NAME, null, validate, objectGraph);
  }

  /**
   * Finds the activity scope for the blueprint under the parent, or creates it.
   */
  public static MortarActivityScope requireActivityScope(MortarScope parentScope, Blueprint blueprint) {
    return (MortarActivityScope) parentScope.requireChild(blueprint);
  }

  public static MortarScope getScope(Context context) {
    return (MortarScope) context.getSystemService(MORTAR_SERVICE);
  }

  public static void inject(Context context, Object object) {
    getScope(context).getObjectGraph().inject(object);
  }

  public static boolean isScopeSystemService(String name) {
    return MORTAR_SERVICE.equals(name);
  }
}
