package app.databinding;

import android.view.View;

import com.fensalin.singlite.function.party.room.movie.ui.MovieSeatView;

/**
 * Abstract base that holds one MovieSeatView as a public final field, assigned once by the
 * constructor.
 */
public abstract class MovieSeatBinding extends androidx.databinding.ViewDataBinding {
  public final MovieSeatView seatView;

  protected MovieSeatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MovieSeatView seatView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seatView = seatView;
  }
}
