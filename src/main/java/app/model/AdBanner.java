/*
 * Builds a serializable banner record from one JSON object. parse copies each known key into a
 * public field and keeps the untouched JSON text in rawJson. When several keys feed the same
 * field, the key read last wins. It also fills in the user id in the share URL, splits a comma
 * list into integers and takes a room id out of app URLs with one fixed prefix. After parsing,
 * callers read the fields directly; isShareEnabled is the only derived value.
 */
package app.model;

import android.text.TextUtils;

import com.fensalin.singlite.App;

import java.io.Serializable;
import java.util.ArrayList;

import app.util.StringHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class AdBanner implements Serializable {
	public int id;
	public String title;
	public String image;
	public String link;
	public int end;

	public String shareImage;
	public String shareContent;
	public String shareUrl;
	public String shareTitle;
	public String infoTitle;
	public String appUrl;
	public int enableShare;
	public ArrayList<Integer> extenIds;
	public ArrayList<Integer> roomIds;
	public String extra = "";
	public int browserOpen;
	public String sourceUrl;
	public String newImage;
	public int roomTarget;
    public String rawJson;
    public int src;
	public String loadUrl;
	public String jumpUrl;
	public int openStyle;
	public float lwRatio;
	public boolean vipFilter;
	public String payImage;
	public String moduleImage;
	/**
	 * Reads run top to bottom, so later keys overwrite earlier ones: title prefers "title" over
	 * "name", and image prefers "side_image", then "sourceUrl", then "image". Values read with
	 * opt* fall back when the key is absent: an empty string, 0, roomTarget 3, and NaN for
	 * lwRatio. A JSONException comes only from a get* call whose present value can't be converted.
	 */
	public static AdBanner parse(JSONObject obj) throws JSONException {
		AdBanner ad = new AdBanner();
        ad.rawJson = obj.toString();
		if(obj.has("id")) {
			ad.id = obj.getInt("id");
		}
		if(obj.has("name")) {
			ad.title = obj.getString("name");
		}
		if(obj.has("title")) {
			ad.title = obj.getString("title");
		}
		if(obj.has("image")) {
			ad.image = obj.getString("image");
		}
		if(obj.has("sourceUrl")) {
			ad.image = obj.getString("sourceUrl");
		}
        if(obj.has("side_image")) {
			ad.image = obj.getString("side_image");
		}
		if(obj.has("link")) {
			ad.link = obj.getString("link");
		}
		if(obj.has("end")) {
			ad.end = obj.getInt("end");
		}
		if(obj.has("share_title")) {
			ad.shareTitle = obj.getString("share_title");
		}
		if(obj.has("share_content")) {
			ad.shareContent = obj.getString("share_content");
		}
		if(obj.has("share_url")) {
			String url = obj.getString("share_url");
			// The pattern is one of '#', '|' or '{', then "ID" in any letter case, then one of
			// '#', '|' or '}'.
			if(StringHelper.matches(url, "[#|{](?i)ID[#|}]")) {
				// replaceAll replaces every match with the current user id; for user 123,
				// "x?u=#id#" becomes "x?u=123".
				url = url.replaceAll("[#|{](?i)ID[#|}]", String.valueOf(App.getInstance().getUserId()));
			}
			ad.shareUrl = url;
		}
		if(obj.has("share_image")) {
			ad.shareImage = obj.getString("share_image");
		}
		ad.infoTitle = obj.optString("infoTitle");
		if(obj.has("enable_share")) {
			ad.enableShare = obj.getInt("enable_share");
		}
		ad.appUrl = obj.optString("app_url");
		ad.extenIds = new ArrayList<Integer>();
		// The null default skips the split when "exten" is absent. Empty or non-numeric pieces are
		// dropped, so "3,,x,7" gives [3, 7].
		String exten = obj.optString("exten", null);
		if(exten != null) {
			String[] val = exten.split(",");
			for(String v : val) {
				if(!TextUtils.isEmpty(v)) {
					try {
						ad.extenIds.add(Integer.valueOf(v));
					} catch (NumberFormatException e) {
						//ignore
					}
				}
			}
		}
		ad.roomIds = new ArrayList<Integer>();
		if(!TextUtils.isEmpty(ad.appUrl)&&ad.appUrl.startsWith("app://oblerex?rid=")){
			int index = ad.appUrl.indexOf("&");
			String rid;
			if(index<0){
				rid = ad.appUrl.substring("app://oblerex?rid=".length());
			}else {
				rid = ad.appUrl.substring("app://oblerex?rid=".length(),index);
			}
			try {
				ad.roomIds.add(Integer.valueOf(rid));
			} catch (NumberFormatException e) {
				//ignore
			}
		}
		ad.browserOpen = obj.optInt("browser_open");
		ad.sourceUrl = obj.optString("sourceUrl");
		ad.newImage = obj.optString("new_image");
        // This runs after image is settled, so the fallback uses whichever image key won above.
        if (TextUtils.isEmpty(ad.newImage)){
        	ad.newImage = ad.image;
        }
		ad.roomTarget = obj.optInt("roomTarget", 3);
		ad.src = obj.optInt("src");
        ad.loadUrl = obj.optString("loadUrl");
        ad.jumpUrl = obj.optString("jumpUrl");
		ad.openStyle = obj.optInt("openStyle");
		ad.lwRatio = (float) obj.optDouble("lwRatio");
		// Only the value 1 counts as true; an absent key reads as 0 and gives false.
		ad.vipFilter = obj.optInt("vfilter") == 1;
		ad.payImage = obj.optString("pay_image");
		ad.moduleImage = obj.optString("module_image");
		return ad;
	}

	/**
	 * An absent enable_share leaves 0, so sharing is off unless the JSON sends exactly 1.
	 */
	public boolean isShareEnabled() {
        return enableShare == 1;
    }

}
