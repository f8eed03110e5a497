/*
 * Resets app-wide user state in one pass. It zeroes App flags and the log level, clears caches,
 * login prefs and relation lists, then drops the account, user id and token.
 */
package analytics;

import app.billing.RelationManager;

import com.fensalin.singlite.App;

import app.util.LogUtil;
import app.util.LoginPrefs;

public class CacheCleaner {

	public static void clearAll() {
		App.getInstance().attentionHallGuide = 0;
		LogUtil.level = 0;
		CacheClearer.clearAll();
		LoginPrefs.getInstance().destroy();
		RelationManager.getInstance().clearLists();
		App.getInstance().isSinger = 0;
		App.getInstance().account = null;
		App.getInstance().setUserId(0);
		App.getInstance().setToken(null);
	}
}
