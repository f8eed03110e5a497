/*
 * Feeds coin products to a grid-style AdapterView through the classic BaseAdapter view-holder
 * pattern. A new cell is inflated and styled once, and its holder is stored in the view's tag. A
 * recycled cell gets its holder back from the tag and only has its per-product text refilled.
 */
package wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.pay.ProductInfo;

import app.util.BackgroundBuilder;
import app.util.ScreenUtil;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;

import java.util.ArrayList;

public class WalletCoinAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private ArrayList<ProductInfo> coinList;

    /**
     * 构造函数
     *
     * @param context  上下文
     */
    public WalletCoinAdapter(Context context, ArrayList<ProductInfo> coinList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.coinList = coinList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView, which index the list directly, are
        // not called for it.
        return coinList != null ? coinList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return coinList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CoinViewHolder holder;
        // Only a freshly inflated cell gets its label text and backgrounds. These are the same for
        // every product, so recycled cells keep them and skip this work.
        if (convertView == null) {
            convertView = inflater.inflate(com.fensalin.joyparty.R.layout.wallet_coin_include_grid, parent, false);
            holder = new CoinViewHolder();

            holder.background = convertView.findViewById(com.fensalin.joyparty.R.id.vBg);
            holder.coinNum = convertView.findViewById(com.fensalin.joyparty.R.id.tvCoinNum);
            holder.productName = convertView.findViewById(com.fensalin.joyparty.R.id.coin_product_name);
            holder.productName.setText(App.getLocalizedString(com.fensalin.joyparty.R.string.wallet_diamond));
            holder.productPrice = convertView.findViewById(com.fensalin.joyparty.R.id.coin_product_price);

            // The sizes passed to BackgroundBuilder are converted from dp to pixels, so they scale
            // with screen density.
            BackgroundBuilder.forView(holder.background)
                    .withColor(App.resolveColor(R.color.pure_white), ScreenUtil.dipToPx(10));

            BackgroundBuilder.forView(holder.productPrice)
                    .withColorAndStroke(App.resolveColor(R.color.transparent),
                            ScreenUtil.dipToPx(15), ScreenUtil.dipToPx(1),
                            App.resolveColor(R.color.primary_color));
            convertView.setTag(holder);
        } else {
            holder = (CoinViewHolder) convertView.getTag();
        }

        ProductInfo info = coinList.get(position);
        // The large number text is filled from productName, while the fixed label below it was set
        // to the diamond string at inflation.
        holder.coinNum.setText(info.productName);
        holder.productPrice.setText(info.productPrice);

        return convertView;
    }

    class CoinViewHolder {
        TextView coinNum, productName, productPrice;
        View background;
    }
}
