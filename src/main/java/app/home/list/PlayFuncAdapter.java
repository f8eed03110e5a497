/*
 * Lists game entries in a single kind of row, each showing a title, a cover image and an online
 * player count. Rows arrive in pages through appendItems, and updateLastItem switches off the
 * load-more state once no page follows.
 */
package app.home.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

import app.base.BaseListAdapter;
import app.databinding.PlayFuncItemBinding;
import app.ext.CommonExtensionsKt;
import home.ConfigGame;
import app.image2.ImageLoader;
import app.image2.ImageRequest;
import app.util.BackgroundBuilder;
import app.util.StringHelper;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.List;

public final class PlayFuncAdapter extends BaseListAdapter<ConfigGame> {

    private Context context;

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_play_func, parent, false);
        return new PlayFuncHolder(itemView);
    }

    public PlayFuncAdapter(Context context) {
        this.context = context;
        // Starts with an empty list so appendItems can add to getData() before any data has been
        // set.
        setData(new ArrayList<>());
    }

    @Override
    protected void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        ConfigGame game = getItem(position);
        if (holder instanceof PlayFuncHolder) {
            ((PlayFuncHolder) holder).bind4(game);
        }
    }

    @Override
    protected int getItemType(int position) {
        // Every item reports the same view type, and onCreateHolder builds the same holder
        // regardless.
        return -101;
    }

    public final void updateLastItem() {
        // Clears the has-more flag before notifying so the row at the load-more position rebinds
        // in its final state.
        setHasMore(false);
        try {
            notifyItemChanged(getLoadMorePosition());
        } catch (Exception ex) {
            // Any exception from the targeted notify falls back to a full refresh.
            notifyDataSetChanged();
        }
    }

    public final void appendItems(List<ConfigGame> list, boolean hasNext) {
        try {
            // With nothing new and no further page, only the position just past the last item is
            // reported as removed.
            if (list == null || list.isEmpty()) {
                if (!hasNext) {
                    notifyItemRemoved(getData().size());
                }
            } else {
                int size = getData().size();
                // The refresh starts two rows before the old end, or at 0 for short lists, and
                // covers the new items plus one row when another page follows; 10 old items and 5
                // new with hasNext give 6 rows from position 8.
                int s = RangesKt.coerceAtLeast(size - 2, 0);
                int count = hasNext ? list.size() + 1 : list.size();
                getData().addAll(list);
                notifyItemRangeChanged(s, count);
            }
        } catch (Exception ex) {
            // Any failure in the targeted notifications falls back to redrawing everything.
            notifyDataSetChanged();
        }
    }

    public static final class PlayFuncHolder extends RecyclerView.ViewHolder {
        private ConfigGame currentGame;
        private final PlayFuncItemBinding binding;
        /**
         * Per-holder request settings: the default game image shows while loading and when the URL
         * fails or is missing.
         */
        private ImageRequest imageOptions = new ImageRequest.Builder()
                .setFallbackId(R.drawable.comm_default_img_games)
                .setPlaceholder(R.drawable.comm_default_img_games)
                .build();

        public PlayFuncHolder(View itemView) {
            super(itemView);
            PlayFuncItemBinding binding = PlayFuncItemBinding.bind(itemView);
            this.binding = binding;
            HSingTextXView playView = binding.tvPlay;
            // The play button outline is built once per holder, since it does not depend on the
            // bound game.
            BackgroundBuilder.Companion.create(playView).withColorAndStroke(CommonExtensionsKt.colorOf(R.color.transparent), CommonExtensionsKt.dpToPxFloat(16), CommonExtensionsKt.dpToPx(1), CommonExtensionsKt.colorOf(R.color.primary_color_40));
        }

        public final void bind4(ConfigGame configGame) {
            currentGame = configGame;
            binding.titleText.setText(configGame.getName());
            String cover = configGame.getSmallPicUrl();
            // Falls back to the icon only when the small picture URL is null; an empty string is
            // passed on as is.
            if (cover == null) {
                cover = configGame.getIcon();
            }

            ImageLoader.getInstance().displayUrlWithRequest(binding.cropImage, cover, imageOptions);

            View playersView = binding.tvPlayers;
            // An online count of -1 hides the player label, though its text is still filled in
            // below.
            boolean hide = configGame.getOnlineNum() == -1;
            playersView.setVisibility(hide ? View.GONE : View.VISIBLE);
            String lineText = StringHelper.formatLocale(CommonExtensionsKt.getStringRes(R.string.online_player_num), String.valueOf(configGame.getOnlineNum()));
            binding.tvPlayers.setText(lineText);
        }
    }

}
