package mortar;

/**
 * Describes a scope: its name and the Dagger module that its graph adds to the parent's.
 */
public interface Blueprint {
  /**
   * Scopes with the same name under one parent are the same scope.
   */
  String getMortarScopeName();

  /**
   * A module, an array of modules, or null to reuse the parent's graph unchanged.
   */
  Object getDaggerModule();
}
