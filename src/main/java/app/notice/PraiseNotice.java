/*
 * Notice that someone praised the user's work; parse adds nothing beyond Notice, and describe
 * names the sender.
 */
package app.notice;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;

import app.util.StringHelper;

import org.json.JSONObject;

public class PraiseNotice extends Notice {
	@Override
	public PraiseNotice parse(JSONObject object) {
		super.parse(object);

		return this;
	}

	public String describe() {
		return StringHelper.formatLocale(App.getLocalizedString(R.string.someone_praised_your_work), userName);
	}
}
