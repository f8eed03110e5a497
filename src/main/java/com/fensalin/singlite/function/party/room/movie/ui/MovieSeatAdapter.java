/*
 * RecyclerView adapter that renders each MovieSeatView.UiState into an item_movie_seat_audience
 * row. Each holder's seat view gets a SeatClickHandler that reads the adapter's onClick at click
 * time. A listener set or replaced after holders exist therefore still receives clicks; with none
 * set, clicks are dropped.
 */
package com.fensalin.singlite.function.party.room.movie.ui;

import android.view.ViewGroup;

import app.databinding.MovieSeatBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.list.BindingAdapter;
import app.list.FastViewHolder;

public final class MovieSeatAdapter extends BindingAdapter<MovieSeatView.UiState> {
  private Function1<? super MovieSeatView.UiState, Unit> onClick;

  public MovieSeatAdapter(){
    super(com.fensalin.joyparty.R.layout.item_movie_seat_audience);
  }

  @Override
  protected void onPostBind( final MovieSeatView.UiState item,
     final FastViewHolder holder,  final int pos) {
    Intrinsics.checkNotNullParameter(item, "item");
    Intrinsics.checkNotNullParameter(holder, "holder");
    super.onPostBind(item, holder, pos);
    ((MovieSeatBinding) holder.getBinding()).seatView.bindUiState(item);
  }

  public final Function1<MovieSeatView.UiState, Unit> getOnClick(){
    return (Function1<MovieSeatView.UiState, Unit>) onClick;
  }

  public final void setOnClick(Function1<? super MovieSeatView.UiState,Unit> function1){
    onClick = function1;
  }

  @Override
  public long getItemId(final int pos) {
    long itemId;
    try {
      // The id follows UiState.hashCode, so a seat whose user, mute or speaking flag changes gets
      // a new id, and equal states share one id; if getItem or hashCode throws, the superclass id
      // is used.
      itemId = getItem(pos).hashCode();
    } catch (Exception e) {
      itemId = super.getItemId(pos);
    }
    return itemId;
  }


  @Override
  protected FastViewHolder createBindingViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    FastViewHolder holder = super.createBindingViewHolder(parent, viewType);
    ((MovieSeatBinding) holder.getBinding()).seatView.setOnClick(new SeatClickHandler());
    return holder;
  }

  final class SeatClickHandler extends Lambda implements Function1 {

  SeatClickHandler() {
    super(1);
  }

  public final void handleClick(MovieSeatView.UiState it) {
    Intrinsics.checkNotNullParameter(it, "it");
    Function1<MovieSeatView.UiState, Unit> listener = MovieSeatAdapter.this.getOnClick();
    if (listener != null) {
      listener.invoke(it);
    }
  }

  @Override
  public Object invoke(Object p1) {
    this.handleClick((MovieSeatView.UiState) p1);
    return Unit.INSTANCE;
  }

}

}
