/*
 * Backs a RecyclerView list of ConfigGame entries, where each entry's own view type picks its row:
 * a game card, an empty-state panel, a fixed-height spacer, a subtitle, or a blank fallback.
 * getItemType reads the type, onCreateHolder builds the matching holder, and onBindHolder fills in
 * only game cards, since the other rows carry no per-item data. Callers either replace the whole
 * list through setItems or grow it through appendItems, and both change the list returned by
 * getData and then notify the adapter.
 */
package app.party.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.ItemViewHolder;
import com.fensalin.singlite.deprecate.views.NoDataView2;

import java.util.ArrayList;
import java.util.List;

import app.util.BackgroundBuilder;
import app.util.StringHelper;
import app.ext.CommonExtensionsKt;
import app.image2.ImageLoader;
import app.image2.ImageRequest;
import app.databinding.PlayFuncItemBinding;
import home.ConfigGame;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.base.BaseListAdapter;

public final class GameListAdapter extends BaseListAdapter<ConfigGame> {
    public static final Companion Companion = new Companion(null);
    private Context context;
    public static final int viewTypeCount = 8;

    /**
     * Starts with an empty ArrayList so that setItems and appendItems, which call clear and addAll
     * on getData, have a mutable list from the first call.
     */
    public GameListAdapter(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        setData(new ArrayList<>());
    }

    @Override
    protected void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        // Only game-card holders are bound. The item null check throws for a null entry only on
        // that path, while other row types ignore the item entirely.
        ConfigGame item = getItem(position);
        if (holder instanceof PlayFuncViewHolder) {
            PlayFuncViewHolder vh = (PlayFuncViewHolder) holder;
            Intrinsics.checkNotNullExpressionValue(item, "item");
            vh.bind(item);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // viewType is whatever getItemType returned, which is the item's own getViewType or -101
        // for a null item. Any value outside 0 to 3, including -101, falls to the default branch.
        switch (viewType) {
            case 0: {

                View view = LayoutInflater.from(context).inflate(R.layout.item_play_func, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.…play_func, parent, false)");
                holder = new PlayFuncViewHolder(view);
            }
            break;
            case 1:
                NoDataView2 noDataView = new NoDataView2(context);
                // The empty-state view is sized in code, full width and 270dp tall, because it is
                // constructed directly rather than inflated against the parent.
                noDataView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonExtensionsKt.dpToPx(270)));
                noDataView.setNoDataText(CommonExtensionsKt.getStringRes(R.string.no_game_about_this));
                noDataView.show();
                holder = new NoDataViewHolder(noDataView);
                break;
            case 2: {
                View view = new View(context);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        CommonExtensionsKt.dpToPx(60)));
                holder = new SpaceViewHolder(view);
            }
            break;
            case 3: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_searchgame_subtitle, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "from(context)\n          …_subtitle, parent, false)");
                holder = new SubtitleViewHolder(view);
            }
            break;
            // Unknown types still get a holder around a bare View, so a holder is returned for
            // every viewType.
            default: {
                View view = new View(context);
                holder = new ItemViewHolder(view);
            }
            break;
        }
        return holder;
    }

    @Override
    protected int getItemType(int position) {
        ConfigGame item = getItem(position);
        // -101 matches no case in onCreateHolder, so a null entry renders as a blank row.
        return item != null ? item.getViewType() : -101;
    }

    public final void setItems(List<ConfigGame> data) {
        // Clears before adding, so a null argument leaves the list empty instead of keeping the
        // old rows. A full refresh follows in both cases.
        getData().clear();
        if (data != null) {
            getData().addAll(data);
        }
        notifyDataSetChanged();
    }

    public final void appendItems(List<ConfigGame> data, boolean isFiled) {
        boolean noChange = data == null || data.isEmpty();
        // With nothing to add the list is unchanged, yet a full refresh is still issued.
        if (noChange) {
            notifyDataSetChanged();
        } else {
            // Example: 10 rows plus 3 new items inserts rows 10 to 12, right after the rows that
            // already existed.
            int offset = getData().size();
            int count = data.size();
            getData().addAll(data);
            notifyItemRangeInserted(offset, count);
        }
    }

    public static final class NoDataViewHolder extends RecyclerView.ViewHolder {
        public NoDataViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    public static final class PlayFuncViewHolder extends RecyclerView.ViewHolder {
        /**
         * Built once per holder and reused on every bind, with the default games drawable as both
         * placeholder and fallback.
         */
        private ImageRequest imageOptions;
        private final PlayFuncItemBinding binding;
        private ConfigGame configGame;

        public PlayFuncViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            PlayFuncItemBinding bind = PlayFuncItemBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
            this.binding = bind;
            ImageRequest imageRequest = new ImageRequest.Builder()
                    .setFallbackId(R.drawable.comm_default_img_games)
                    .setPlaceholder(R.drawable.comm_default_img_games)
                    .build();
            this.imageOptions = imageRequest;

            BackgroundBuilder.Companion builder = BackgroundBuilder.Companion;
            HSingTextXView hSingTextXView = binding.tvPlay;
            Intrinsics.checkNotNullExpressionValue(hSingTextXView, "binding.tvPlay");
            // Gives the play label a transparent fill, a 16dp corner radius and a 1dp stroke in
            // primary_color_40. This is set once here since it does not vary per game.
            builder.create(hSingTextXView).withColorAndStroke(CommonExtensionsKt.colorOf(R.color.transparent), CommonExtensionsKt.dpToPxFloat(16),
                    CommonExtensionsKt.dpToPx(1), CommonExtensionsKt.colorOf(R.color.primary_color_40));
        }

        public final void bind(ConfigGame configGame) {
            Intrinsics.checkNotNullParameter(configGame, "configGame");
            this.configGame = configGame;
            binding.titleText.setText(configGame.getName());

            // Only a null icon falls back to the big picture URL. An empty icon string is passed
            // to the loader as it is.
            String image = configGame.getIcon();
            if (image == null) {
                image = configGame.getBigPicUrl();
            }
            ImageLoader.getInstance().displayUrlWithRequest(binding.cropImage, image, imageOptions);

            View view = binding.tvPlayers;
            Intrinsics.checkNotNullExpressionValue(view, "binding.tvPlayers");
            // An online count of exactly -1 hides the player label, and any other value, zero
            // included, shows it. The text is set either way, so a hidden label still holds a
            // formatted count.
            boolean hidden = configGame.getOnlineNum() == -1;
            view.setVisibility(hidden ? View.GONE : View.VISIBLE);

            binding.tvPlayers.setText(StringHelper.formatLocale(CommonExtensionsKt.getStringRes(R.string.online_player_num), String.valueOf(configGame.getOnlineNum())));
        }
    }

    public static final class SpaceViewHolder extends RecyclerView.ViewHolder {
        public SpaceViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    public static final class SubtitleViewHolder extends RecyclerView.ViewHolder {
        public SubtitleViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
