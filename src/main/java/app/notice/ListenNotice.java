/*
 * Notice that someone listened to the user's work; it adds no fields, so parse only fills Notice's
 * shared fields.
 */
package app.notice;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;

import app.util.StringHelper;

import org.json.JSONObject;

public class ListenNotice extends Notice {
	@Override
	public ListenNotice parse(JSONObject object) {
		super.parse(object);

		return this;
	}

	public String describe() {
		return StringHelper.formatLocale(App.getLocalizedString(R.string.someone_listened_your_work), userName);
	}
}
