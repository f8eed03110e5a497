// The app server stand-in's handling of a posted moment's link (FeedMoment.postMoment's "extra").
package server;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A moment's "extra": the app posts its links as a Base64 JSON list of {"data": {"url", "title"}} (CommunityRepository);
 * feeds give the moment's extra back as {"link": {"url", "desc"}} (MomentExtra, Link).
 */
final class PublishLinkApi {
    private PublishLinkApi() {
    }

    /** The moment's extra for the first link posted in "extra", or null when the post has none. */
    static Map<String, Object> extra(String encoded) {
        if (encoded == null || encoded.trim().isEmpty()) {
            return null;
        }
        com.google.gson.JsonArray links = AppServer.GSON.fromJson(
                new String(java.util.Base64.getMimeDecoder().decode(encoded.trim()), StandardCharsets.UTF_8),
                com.google.gson.JsonArray.class);
        for (com.google.gson.JsonElement e : links) {
            com.google.gson.JsonObject link = e.getAsJsonObject().getAsJsonObject("data");
            if (link != null && link.has("url")) {
                return ServerApi.map("link", ServerApi.map("url", link.get("url").getAsString(),
                        "desc", link.has("title") ? link.get("title").getAsString() : ""));
            }
        }
        return null;
    }
}
