/*
 * Binds music works into reusable item views and routes like and play clicks from those views to
 * two replaceable callbacks. Each work and its user are converted into the bean pair the view
 * shows. The callbacks start as shared no-op functions, so they are never null, and the setters
 * swap them and reject null. Bound click handlers read the current callback at click time, so a
 * callback set after rows are bound still applies to those rows.
 */
package workitem;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;

import com.fensalin.singlite.App;
import com.fensalin.singlite.common.bean.WorkBean;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.bean.user.UserInfoConvertKt;
import com.fensalin.singlite.function.common.functionmodule.work.repo.WorkService;
import com.fensalin.singlite.function.topic.view.WorkItemWrapper;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.music.Work;

import work.util.WorkBeanKt;

public final class WorkAdapter extends BaseListAdapter<Work> {
   public static final WorkAdapter.WorkAdapterCompanion Companion = new WorkAdapter.WorkAdapterCompanion((DefaultConstructorMarker)null);
   private Function1<? super Long, Unit> onLikeClick;
   private Function1<? super Long, Unit> onPlayClick;
   public static final int SPAN_COUNT = 8;

   public WorkAdapter(ArrayList<Work> items) {
      super();
      Intrinsics.checkNotNullParameter(items, "items");
      // The no-op defaults keep getOnPlayClick and getOnLikeClick from returning null before a
      // caller sets real handlers.
      this.onPlayClick = (Function1)DefaultPlayCallback.INSTANCE;
      this.onLikeClick = (Function1)DefaultLikeCallback.INSTANCE;
      this.setItems(items);
   }

   @Override
   protected void onBindHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // The cast holds because onCreateHolder only ever creates WorkViewHolder.
      WorkAdapter.WorkViewHolder workHolder = (WorkAdapter.WorkViewHolder)holder;
      App.getInstance().getMediaService();
      WorkItemWrapper wrapper = workHolder.getWrapper();
      WorkBean workBean = WorkBeanKt.toWorkBean((Work)this.getData().get(position));
      // The work's user must be non-null; the check below fails otherwise.
      UserInfo2 userInfo = ((Work)this.getData().get(position)).user;
      Intrinsics.checkNotNullExpressionValue(userInfo, "list[position]!!.mUserInfo");
      wrapper.setSongAndSinger(new WorkService.SongAndSinger(workBean, UserInfoConvertKt.toUserBean(userInfo)));
      // Each lambda calls the getter when clicked rather than capturing the callback now. A later
      // setOnLikeClick or setOnPlayClick therefore reaches rows already on screen.
      workHolder.getWrapper().setOnClickLike(id -> {
         this.getOnLikeClick().invoke(id);
         return Unit.INSTANCE;
      });
      workHolder.getWrapper().setOnClickPlay(id -> {
         this.getOnPlayClick().invoke(id);
         return Unit.INSTANCE;
      });
   }

   @Override
   protected RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      Context context = parent.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "parent.context");
      // The item view is built in code rather than inflated, and the wrapper itself becomes the
      // holder's itemView.
      WorkItemWrapper wrapper = new WorkItemWrapper(context, null, 2, null);
      return new WorkAdapter.WorkViewHolder(wrapper);
   }

   @Override
   protected int getItemType(int position) {
      // Every row shares one view type.
      return 2;
   }

   public final Function1<Long, Unit> getOnLikeClick() {
      return (Function1<Long, Unit>)this.onLikeClick;
   }

   public final Function1<Long, Unit> getOnPlayClick() {
      return (Function1<Long, Unit>)this.onPlayClick;
   }

   public final void setOnLikeClick(Function1<? super Long, Unit> onLikeClick) {
      Intrinsics.checkNotNullParameter(onLikeClick, "<set-?>");
      this.onLikeClick = onLikeClick;
   }

   public final void setOnPlayClick(Function1<? super Long, Unit> onPlayClick) {
      Intrinsics.checkNotNullParameter(onPlayClick, "<set-?>");
      this.onPlayClick = onPlayClick;
   }

   public static final class WorkAdapterCompanion {
      private WorkAdapterCompanion() {
      }

      public WorkAdapterCompanion(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * Keeps the wrapper as its own type so binding needs no cast of itemView.
    */
   private static final class WorkViewHolder extends RecyclerView.ViewHolder {
      private final WorkItemWrapper wrapper;

      public WorkViewHolder(WorkItemWrapper itemWrapper) {
         super(itemWrapper);
         Intrinsics.checkNotNullParameter(itemWrapper, "itemWrapper");
         this.wrapper = itemWrapper;
      }

      public final WorkItemWrapper getWrapper() {
         return this.wrapper;
      }
   }
}
