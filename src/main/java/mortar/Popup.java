package mortar;

import android.content.Context;
import android.os.Parcelable;

/**
 * A dialog-like view driven by a {@link PopupPresenter}: it shows info of type D and reports a
 * result of type R to the presenter's onDismissed.
 */
public interface Popup<D extends Parcelable, R> {
  void show(D info, boolean withFlourish, PopupPresenter<D, R> presenter);

  boolean isShowing();

  void dismiss(boolean withFlourish);

  Context getContext();
}
