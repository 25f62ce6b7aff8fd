package mortar;

import android.os.Bundle;

/**
 * Holds a view while it is taken, lives in a scope, and gets that scope's saved state through
 * onLoad (each time a view is taken) and onSave.
 */
public abstract class Presenter<V> {
  private V view;

  private final Bundler registration = new Bundler() {
    @Override public String getMortarBundleKey() {
      return Presenter.this.getMortarBundleKey();
    }

    @Override public void onLoad(Bundle savedInstanceState) {
      if (view != null) Presenter.this.onLoad(savedInstanceState);
    }

    @Override public void onSave(Bundle outState) {
      Presenter.this.onSave(outState);
    }

    @Override public void onDestroy() {
      Presenter.this.onDestroy();
    }
  };

  /**
   * Takes the view, dropping the one held before, and registers with the view's scope, which
   * calls onLoad.
   */
  public void takeView(V view) {
    if (view == null) throw new NullPointerException("new view must not be null");
    if (this.view != view) {
      if (this.view != null) dropView(this.view);
      this.view = view;
      extractScope(view).register(registration);
    }
  }

  /**
   * Drops the view only if it is the one held.
   */
  public void dropView(V view) {
    if (view == null) throw new NullPointerException("dropped view must not be null");
    if (view == this.view) this.view = null;
  }

  protected abstract MortarScope extractScope(V view);

  protected final V getView() {
    return view;
  }

  protected String getMortarBundleKey() {
    return getClass().getName();
  }

  protected void onLoad(Bundle savedInstanceState) {
  }

  protected void onSave(Bundle outState) {
  }

  protected void onDestroy() {
  }
}
