/*
 * Notice that someone sent the user a gift: parse fills Notice's shared fields first, then the
 * gift record, and describe puts the sender and the gift name into a localized sentence.
 */
package app.notice;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;

import app.util.StringHelper;

import org.json.JSONObject;

public class GiftNotice extends Notice {
	public String recordId;

	public String giftName;  // 收到的礼物名
	public String giftImage;  // 礼物图片
	public String giftPrice;  // 礼物价格
	public int giftAmount;  // 礼物个数

	public String describe() {
		return StringHelper.formatLocale(App.getLocalizedString(R.string.who_gift_you_by_dynamic), userName, giftName);
	}

	@Override
	public GiftNotice parse(JSONObject object) {
		super.parse(object);

		recordId = object.optString("recordId", "");
		giftName = object.optString("gift_name", "");
		giftImage = object.optString("gift_img", "");
		giftPrice = object.optString("gift_price", "");
		// A missing gift_amount reads as 0; the price stays text.
		giftAmount = object.optInt("gift_amount", 0);
		return this;
	}

}
