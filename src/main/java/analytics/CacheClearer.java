/*
 * Holds process-wide static caches, each in a nested class with its own clear method, and clearAll
 * empties all six in one call. Each collection is created once in a static initializer. The clear
 * methods empty it in place rather than replacing it, so references taken from the public fields
 * or from getMessages keep pointing at the same collection, now empty.
 */
package analytics;

import android.os.Bundle;

import app.music.Work;
import app.util.DefaultValueMap;
import com.fensalin.singlite.function.setting.model.ResponseCheckSendMsg;
import lyrics.model.LyricLine;
import web.WebMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CacheClearer {

    /**
     * Besides emptying collections, this resets PendingMessageCache.draft to an empty string and
     * both SessionCache counters to 0.
     */
    public static void clearAll() {
        SessionCache.clear();
        ResponseCache.clear();
        PendingMessageCache.clear();
        ConfigCache.clear();
        MessageCache.clear();
        BundleCache.clear();
    }

    public static class ResponseCache {
        public static HashMap<Integer, ResponseCheckSendMsg> responses;

        static {
            responses = new HashMap<>();
        }

        public static void clear() {
            responses.clear();
        }
    }

    public static class MessageCache {
        private static List<Work> messages;

        static {
            messages = new ArrayList<>();
        }

        public static void clear() {
            if (messages != null) {
                messages.clear();
            }
        }
    }

    public static class ConfigCache {
        public static HashMap<String, WebMessage> configs;

        static {
            configs = new HashMap<>();
        }

        public static void clear() {
            configs.clear();
        }
    }

    public static class PendingMessageCache {
        private static List<Work> messages;
        public static String draft;

        static {
            List<Work> arrayList = new ArrayList<>();
            messages = arrayList;
            draft = "";
        }

        /**
         * Returns the live list itself, so additions by callers land in the cache and clearAll
         * empties the very list they hold.
         */
        public static List<Work> getMessages() {
            return messages;
        }

        public static void clear() {
            List<Work> list = messages;
            if (list != null) {
                list.clear();
            }
            draft = "";
        }
    }

    public static class BundleCache {
        public static HashMap<String, Bundle> bundles;

        static {
            bundles = new HashMap<>();
        }

        public static void clear() {
            bundles.clear();
        }
    }

    /**
     * clear empties roomList and sendCounts and sets pendingCount and sentCount back to 0, the
     * same values the static initializer starts from.
     */
    public static class SessionCache {
        public static int pendingCount;
        public static ArrayList<LyricLine> roomList;
        public static DefaultValueMap<Long, Integer> sendCounts;
        public static int sentCount;

        static {
            roomList = new ArrayList<>();
            sendCounts = new DefaultValueMap<>(0);
            pendingCount = 0;
            sentCount = 0;
        }

        public static void clear() {
            roomList.clear();
            sendCounts.clear();
            pendingCount = 0;
            sentCount = 0;
        }
    }
}
