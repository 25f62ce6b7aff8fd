package mortar;

import android.os.Bundle;

/**
 * A registrant of a scope that saves and restores its state under its own key.
 */
interface Bundler extends Scoped {
  String getMortarBundleKey();

  void onLoad(Bundle savedInstanceState);

  void onSave(Bundle outState);
}
