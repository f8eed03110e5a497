// The app server stand-in's accompaniment import: the upload pages the app opens (its phone and link routes) and the user's imported accompaniments.
package server;

import server.AppServer.Req;
import server.AppServer.Resp;
import server.ServerData.Song;
import server.ServerData.User;

import java.util.ArrayList;
import java.util.List;

final class MusicImportApi {
    private MusicImportApi() {
    }

    /**
     * The upload pages (UrlConfig's PHONE_UPLOAD_URL, /ugc/index.html, and MUSIC_LINK_UPLOAD_URL, /musicImport/index.html,
     * each with the user's uid and token): a form naming the song and its singer, with a file chooser (the web view's,
     * HSingWebView.onShowFileChooser) on the phone page and a link on the link page, which fills it from the clipboard
     * through the bridge (JSInterface.onPostComplete calls the page's post(text)). The form posts back to its page; what it
     * sends is kept as one of the user's accompaniments.
     */
    static Resp page(ServerData db, Req req, User me) {
        boolean phone = req.path.endsWith("/ugc/index.html");
        String message = "";
        if ("POST".equals(req.method)) {
            byte[] file = req.files.get("music");
            String link = req.str("link").trim();
            if (me == null) {
                message = "Sign in first.";
            } else if (req.str("name").trim().isEmpty() || (phone ? file == null || file.length == 0 : !link.matches("https?://.+"))) {
                message = phone ? "Name the song and choose its file." : "Name the song and give its link.";
            } else {
                Song s = new Song((int) db.nextId(), req.str("name").trim(), req.str("artist").trim(), phone ? seconds(file) : 0);
                s.owner = me.uid;
                if (phone) {
                    String name = req.str("music.filename");
                    s.file = AppServer.storeFile("music/" + me.uid + "/" + s.id + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ""), file);
                    s.bytes = file.length;
                } else {
                    s.file = link;
                }
                db.imports.put(s.id, s);
                message = "Uploaded " + s.name + ".";
            }
        }
        String hidden = "<input type=\"hidden\" name=\"uid\" value=\"" + ServerMedia.esc(req.str("uid")) + "\">"
                + "<input type=\"hidden\" name=\"token\" value=\"" + ServerMedia.esc(req.str("token")) + "\">";
        String fields = "<input name=\"name\" placeholder=\"Song\"><input name=\"artist\" placeholder=\"Singer\">";
        String html = phone
                ? "<form method=\"post\" enctype=\"multipart/form-data\">" + hidden + fields
                        + "<input type=\"file\" name=\"music\" accept=\"audio/*\"><button type=\"submit\">Upload</button></form>"
                : "<form method=\"post\">" + hidden + fields + "<input id=\"link\" name=\"link\" placeholder=\"Link\">"
                        + "<button type=\"button\" onclick=\"JSInterface.onPostComplete()\">Paste</button>"
                        + "<button type=\"submit\">Upload</button></form>"
                        + "<script>function post(text){document.getElementById('link').value=text;}</script>";
        return Resp.text(200, "text/html; charset=utf-8",
                ServerMedia.page(phone ? "Upload from phone" : "Upload by link", html + "<p id=\"msg\">" + ServerMedia.esc(message) + "</p>"));
    }

    /** A WAV file's length in seconds from its header (byte rate at 28, data after 44); 0 for any other file. */
    private static int seconds(byte[] file) {
        if (file.length < 44 || file[0] != 'R' || file[1] != 'I' || file[2] != 'F' || file[3] != 'F') {
            return 0;
        }
        int rate = (file[28] & 0xff) | (file[29] & 0xff) << 8 | (file[30] & 0xff) << 16 | (file[31] & 0xff) << 24;
        return rate <= 0 ? 0 : (file.length - 44) / rate;
    }

    /** MusicImport.getMyMusic: the accompaniments "self_uid" imported, newest first, "size" a "page" (CustomAccompanyFragment). */
    static Resp myMusic(ServerData db, Req req, User me) {
        int owner = req.integer("self_uid", me.uid);
        List<Song> mine = new ArrayList<>();
        for (Song s : db.imports.values()) {
            if (s.owner == owner) {
                mine.add(0, s);
            }
        }
        int size = Math.max(1, req.integer("size", 20));
        int from = Math.max(0, (req.integer("page", 1) - 1) * size);
        List<Object> rows = new ArrayList<>();
        for (Song s : mine.subList(Math.min(from, mine.size()), Math.min(mine.size(), from + size))) {
            rows.add(ServerApi.songJson(req, s));
        }
        return ServerApi.ok(ServerApi.map("rows", rows, "total", mine.size()));
    }

    /** MusicImport.delete: the caller's imported accompaniment "music_id" is dropped. */
    static Resp delete(ServerData db, Req req, User me) {
        Song s = db.imports.get(req.integer("music_id", 0));
        if (s == null || s.owner != me.uid) {
            return ServerApi.fail(ServerApi.NOT_FOUND, "no such accompaniment of yours");
        }
        db.imports.remove(s.id);
        return ServerApi.ok(true);
    }
}
