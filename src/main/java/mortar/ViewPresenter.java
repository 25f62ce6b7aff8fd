package mortar;

import android.view.View;

/**
 * A presenter of a view: the view's context carries its scope.
 */
public class ViewPresenter<V extends View> extends Presenter<V> {
  @Override protected MortarScope extractScope(V view) {
    return Mortar.getScope(view.getContext());
  }
}
