/*
 * Shows the medals currently worn as exactly three slots of mids, where 0 marks an empty slot that
 * draws a default badge. setIds, addId and removeId keep the list at three entries with the filled
 * mids ahead of the empty ones, and each of them redraws the whole list. When editable, a filled
 * slot's close button reports its mid to the click listener and then frees the slot through
 * removeId. joinIds turns the worn mids into a comma-separated string.
 */
package app.medal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.user.model.Medal;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;

import app.ext.CommonExtensionsKt;

import app.util.BackgroundBuilder;

import kotlin.jvm.functions.Function1;

import app.image.ImageOptions;

import app.base.BaseListAdapter;

import app.image2.ImageLoader;

import app.databinding.WoreMedalItemBinding;

public final class WornMedalAdapter extends BaseListAdapter<Integer> {

    private static final int ITEM_MAX = 3;

    private Function1<? super Integer, Unit> clickListener;
    private final Context context;
    // Whether filled slots show their close button, so a worn medal can be taken off here.
    private boolean editable;

    public WornMedalAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * Joins the nonzero entries with commas, e.g. [5, 7, 0] gives "5,7" and [0, 0, 0] gives an
     * empty string. Each entry is prefixed with a comma and the first character is then cut off.
     */
    public final String joinIds() {
        List<Integer> data = getData();
        String result = "";
        if (data == null) {
            return "";
        }
        StringBuilder str = new StringBuilder();
        int size = getData().size();
        for (int i = 0; i < size; i++) {
            Integer id = getData().get(i);
            if (id == null || id.intValue() != 0) {
                str.append("," + String.valueOf(getData().get(i)));
            }
        }
        if (str.length() > 0) {
            result = str.substring(1);
        }
        return result;
    }

    @Override
    protected int getItemType(int position) {
        return -101;
    }

    public final void setIds(int[] ids) {
        setItems(new ArrayList<>());
        if (ids != null) {
            getData().addAll(ArraysKt.toList(ids));
        }
        // Pads with empty slots or trims from the end to reach exactly three. For example [4]
        // becomes [4, 0, 0], and [1, 2, 3, 4, 5] becomes [1, 2, 3].
        int gda = ITEM_MAX - getData().size();
        if (gda > 0) {
            for (int i = 0; i < gda; i++) {
                getData().add(Integer.valueOf(0));
            }
        } else if (gda < 0) {
            int count = Math.abs(gda);
            for (int i = 0; i < count; i++) {
                getData().remove(getData().size() - 1);
            }
        }
        notifyDataSetChanged();
    }

    public final void removeId(int id) {
        if (getData() == null) {
            setItems(new ArrayList<>());
        }
        // Removes the first matching value, not an index, then pads the end. [4, 7, 0] without 4
        // becomes [7, 0, 0].
        getData().remove(Integer.valueOf(id));
        if (getData().size() < 3) {
            getData().add(Integer.valueOf(0));
        }
        notifyDataSetChanged();
    }

    public final void addId(int id) {
        if (getData() == null) {
            setItems(new ArrayList<>());
        }
        int size = getData().size();
        int entityCount = 0;
        // Counts the filled slots; with filled slots first, this count is also the index of the
        // first empty one.
        for (int i = 0; i < size; i++) {
            Integer value = getData().get(i);
            if (value == null || value.intValue() != 0) {
                entityCount++;
            }
        }
        if (entityCount < ITEM_MAX) {
            // Puts the mid into the first empty slot and drops the last entry to keep three. [4,
            // 0, 0] plus 9 becomes [4, 9, 0]. When all three are filled, the call does nothing.
            getData().add(entityCount, Integer.valueOf(id));
            getData().remove(getData().size() - 1);
            notifyDataSetChanged();
        }
    }

    public final void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    public final void setOnClickListener(Function1<? super Integer, Unit> listener) {
        clickListener = listener;
    }

    @Override
    protected void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        Integer id = getItem(position);
        if (holder instanceof WornMedalViewHolder) {
            WornMedalViewHolder viewHolder = (WornMedalViewHolder) holder;
            viewHolder.bind(id);
            // Runs after bind, which has already shown the button for filled slots, so a read-only
            // list hides it on every row.
            if (!editable) {
                viewHolder.getBinding().ivClose.setVisibility(View.GONE);
            }
            viewHolder.getBinding().ivClose.setOnClickListener(view -> {
                // An empty slot (id 0) has nothing to remove
                if (id == null || id.intValue() != 0) {
                    if (clickListener != null) {
                        clickListener.invoke(id);
                    }
                    // Called after the listener, which sees the mid while it is still in the list;
                    // removeId then redraws every row.
                    removeId(id);
                }
            });
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new WornMedalViewHolder(
                LayoutInflater.from(context).inflate(
                        R.layout.item_wore_medal,
                        parent,
                        false
                )
        );
    }

    public static final class WornMedalViewHolder extends RecyclerView.ViewHolder {
        private final WoreMedalItemBinding binding;

        public WornMedalViewHolder(View itemView) {
            super(itemView);
            binding = WoreMedalItemBinding.bind(itemView);
            // Set once per holder because the slot background is the same for every id.
            BackgroundBuilder.Companion.create(binding.vBg)
                    .withColor(
                            CommonExtensionsKt.toColor("#1a929292"),
                            CommonExtensionsKt.dpToPxFloat(10)
                    );
        }

        public final void bind(int id) {
            // An empty slot shows a local default badge instead of loading an image, and never
            // shows its close button.
            if (id == 0) {
                binding.medalBg.setImageResource(R.drawable.user_badge_icon_default_badge);
            } else {
                ImageLoader
                        .getInstance()
                        .displayUrlWithRequest(
                                binding.medalBg,
                                Medal.Companion.getLargeImageUrl(id),
                                ImageOptions.ACTIVE
                        );
            }
            binding.ivClose.setVisibility(id == 0 ? View.GONE : View.VISIBLE);
        }

        public final WoreMedalItemBinding getBinding() {
            return binding;
        }
    }
}
