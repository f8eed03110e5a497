/*
 * Serializable holder for one media entry, with fields for the local file, its upload and its
 * display. The one-argument constructor sets only type, the no-argument form leaves it 0, and
 * every other field keeps its default until assigned directly.
 */
package app.data2;

import java.io.Serializable;

import org.json.JSONObject;

import com.fensalin.singlite.function.game.model.GameIMDTO;

public class MediaBean implements Serializable {
    public int type;
    public String name;
    public String uuid;
    public String localPath;
    public String thumbPath;
    public String mimeType;
    public String album;
    public long duration;
    public String title;
    public String label;
    public int status;

    public String format;

    public int width;
    public int height;
    public int rotation;

    public int orientation;
    public String uploadUrl;

    public String uploadToken;

    public boolean selected;

    public String md5;

    public JSONObject extra;

    public String coverUrl;

    public Object tag;

    /** The shared game of a game-share message (types 19 and 20), as parsed from its subject. */
    public GameIMDTO.ShareGame shareGame;

    public MediaBean(int type) {
        this.type = type;
    }

    public MediaBean() {
    }
}
