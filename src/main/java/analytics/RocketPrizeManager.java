/*
 * Singleton that turns HTTP callback results into EventDispatcher events and keeps a queue of
 * dialogs shown one after another. onResult parses responses with tag 1 into a RocketResult posted
 * as event 6307, and those with tag 2 into a RocketResultHistory posted as event 6308. Both go
 * through parsePrizes and parseHistory. onDismiss drives the dialog queue: when the head dialog is
 * dismissed it is removed, and showNextDialog shows the next one. The instance is created lazily
 * by Companion.getInstance under the class lock. Prize, PrizeHistory, RocketResult and
 * RocketResultHistory are immutable value holders with field-by-field equals and hashCode.
 */
package analytics;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.eventbus.EventDispatcher;
import app.util.ResponseParser;
import kotlin.Unit;
import base.BaseDialog;
import download2.HttpsUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RocketPrizeManager
        implements HttpsUtils.Callback, DialogInterface.OnDismissListener {

    /**
     * Holds getInstance; the static getInstance below just delegates to it.
     */
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    public static final int MAX_ITEMS = 8;

    /**
     * Written only through setInstance, which Companion.getInstance calls while holding the class
     * lock.
     */
    private static RocketPrizeManager instance;

    /**
     * The head is the dialog being shown or due next. onDialogDismissed removes it only if it is
     * the dismissed dialog itself.
     */
    private final LinkedList<BaseDialog> dialogQueue = new LinkedList<>();

    private final ArrayList<JSONObject> jsonCache = new ArrayList<>();

    private RocketPrizeManager() {
    }

    /**
     * Lets the nested Companion create the instance through the private constructor.
     */
    public RocketPrizeManager(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Each element must be a JSON object with "user_nick", "user_avatar" and an "items" array. A
     * missing string becomes "" through optString. A missing "items" array, or an element that is
     * not an object, throws, and onResult's catch swallows it; the event is then posted without a
     * payload.
     */
    private final ArrayList<PrizeHistory> parseHistory(JSONArray json) {
        ArrayList<PrizeHistory> historyList = new ArrayList<>();
        int length = json.length();
        for (int i = 0; i < length; i++) {
            JSONObject obj = json.optJSONObject(i);
            String nick = obj.optString("user_nick");
            Intrinsics.checkNotNullExpressionValue(nick, "obj.optString(\"user_nick\")");
            String avatar = obj.optString("user_avatar");
            Intrinsics.checkNotNullExpressionValue(avatar, "obj.optString(\"user_avatar\")");
            JSONArray items = obj.optJSONArray("items");
            Intrinsics.checkNotNullExpressionValue(items, "obj.optJSONArray(\"items\")");
            historyList.add(new PrizeHistory(nick, avatar, parsePrizes(items)));
        }
        return historyList;
    }

    /**
     * Reads "item_name", "item_amount", "item_url" and "item_type" from each element. A missing
     * number becomes 0 and a missing string becomes "", while a non-object element throws.
     */
    private final ArrayList<Prize> parsePrizes(JSONArray json) {
        ArrayList<Prize> prizeList = new ArrayList<>();
        int length = json.length();
        for (int i = 0; i < length; i++) {
            JSONObject obj = json.optJSONObject(i);
            String name = obj.optString("item_name");
            Intrinsics.checkNotNullExpressionValue(name, "obj.optString(\"item_name\")");
            int amount = obj.optInt("item_amount");
            String url = obj.optString("item_url");
            Intrinsics.checkNotNullExpressionValue(url, "obj.optString(\"item_url\")");
            prizeList.add(new Prize(name, amount, url, obj.optInt("item_type")));
        }
        return prizeList;
    }

    private final void onDialogDismissed(DialogInterface dialogInterface) {
        // On an empty queue a dismissal does nothing.
        if (!this.dialogQueue.isEmpty()) {
            if (this.dialogQueue.getFirst() == dialogInterface) {
                this.dialogQueue.removeFirst();
            }
            // Runs even when the dismissed dialog was not the head. In that case the current head
            // is shown again if it is neither showing nor dismissed.
            showNextDialog();
        }
    }

    private final void showNextDialog() {
        if (!this.dialogQueue.isEmpty()) {
            BaseDialog first = this.dialogQueue.getFirst();
            // A head that is already showing is left alone, and so is one dismissed but still
            // queued, so no dialog opens until that head is removed.
            if (!first.isShowing() && !first.isDismissed()) {
                first.show();
            }
        }
    }

    public static final RocketPrizeManager getInstance() {
        return companion.getInstance();
    }

    public final boolean isEnabled() {
        // True when WebDialogQueue reports room for another dialog.
        return WebDialogQueue.getInstance().hasRoom();
    }

    public final boolean shouldSkipPopup() {
        return false;
    }

    public final void onSyncData(JSONObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "json");
    }

    public final void onPushData(JSONObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "json");
    }

    /**
     * Only tags 1 and 2 post an event; any other tag is ignored. In both branches the event is
     * posted even when the status is not 200 or parsing throws, with ignoreResult false and no
     * payload.
     */
    @Override // download2.HttpsUtils.Callback
    public void onResult(int statusCode, String data, int tag, Object obj) {
        if (tag == 1) {
            EventDispatcher.Event event = new EventDispatcher.Event(6307);
            event.ignoreResult = false;
            // Hands the caller's object back to the event's subscribers unchanged.
            event.result = obj;
            if (statusCode == 200) {
                try {
                    JSONObject json = new JSONObject(data);
                    event.code = ResponseParser.getResponseCode(json);
                    event.message = ResponseParser.getErrorMessage(json);
                    // The payload is built only when ResponseParser accepts the response.
                    // Otherwise subscribers get just the code and message read above.
                    if (ResponseParser.isResponseWithoutCode(json)) {
                        JSONObject responseData = ResponseParser.getResponseData(json);
                        String idStr = responseData.optString("red_package_id");
                        String nickStr = responseData.optString("launcher_nick");
                        boolean hasSpecialItem = responseData.optBoolean("has_special_item");
                        // The key is read as spelled here; a response without this array throws at
                        // the null check and ends the parse.
                        JSONArray myPrizeJson = responseData.optJSONArray("my_prise");
                        Intrinsics.checkNotNullExpressionValue(myPrizeJson, "data.optJSONArray(\"my_prise\")");
                        ArrayList<Prize> myPrizeList = parsePrizes(myPrizeJson);
                        int openAmount = responseData.optInt("open_amount");
                        int historyOffset = responseData.optInt("prise_history_offset");
                        JSONArray historyJson = responseData.optJSONArray("prise_history");
                        Intrinsics.checkNotNullExpressionValue(historyJson, "data.optJSONArray(\"prise_history\")");

                        Intrinsics.checkNotNullExpressionValue(idStr, "id");
                        Intrinsics.checkNotNullExpressionValue(nickStr, "nick");
                        // The history array is parsed last, so a bad history entry discards the
                        // already parsed prize list as well.
                        event.payloadI = new RocketResult(idStr, nickStr, hasSpecialItem, myPrizeList, openAmount, historyOffset, parseHistory(historyJson));
                        // Set only after the payload is complete, so true means payloadI holds a
                        // full RocketResult.
                        event.ignoreResult = true;
                    }
                } catch (Exception ignored) {
                }
            }
            EventDispatcher.getInstance().post(event);
        } else if (tag == 2) {
            // Tag 2 carries only a history page and its next offset, and unlike tag 1 sets no
            // result object.
            EventDispatcher.Event event2 = new EventDispatcher.Event(6308);
            event2.ignoreResult = false;
            if (statusCode == 200) {
                try {
                    JSONObject json = new JSONObject(data);
                    event2.code = ResponseParser.getResponseCode(json);
                    event2.message = ResponseParser.getErrorMessage(json);
                    if (ResponseParser.isResponseWithoutCode(json)) {
                        JSONObject responseData = ResponseParser.getResponseData(json);
                        int historyOffset = responseData.optInt("prise_history_offset");
                        JSONArray historyJson = responseData.optJSONArray("prise_history");
                        Intrinsics.checkNotNullExpressionValue(historyJson, "data.optJSONArray(\"prise_history\")");
                        // Same pattern as tag 1: the flag turns true only once the history payload
                        // is built.
                        event2.payloadI = new RocketResultHistory(historyOffset, parseHistory(historyJson));
                        event2.ignoreResult = true;
                    }
                } catch (Exception ignored) {
                }
            }
            EventDispatcher.getInstance().post(event2);
        }
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Hands the dismissed dialog to the queue logic, which may immediately show the next
        // dialog.
        onDialogDismissed(dialog);
    }

    public static final RocketPrizeManager peekInstance() {
        return instance;
    }

    public static final void setInstance(RocketPrizeManager rocketPrizeManager) {
        instance = rocketPrizeManager;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Double-checked creation: the unlocked check avoids locking once the instance exists, and
         * the locked check stops two threads both creating one.
         */
        public final RocketPrizeManager getInstance() {
            if (RocketPrizeManager.peekInstance() == null) {
                synchronized (RocketPrizeManager.class) {
                    if (RocketPrizeManager.peekInstance() == null) {
                        RocketPrizeManager.setInstance(new RocketPrizeManager(null));
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            RocketPrizeManager peekInstance = RocketPrizeManager.peekInstance();
            // Cannot fail after the block above, which always leaves the field set.
            Intrinsics.checkNotNull(peekInstance);
            return peekInstance;
        }
    }

    public static final class Prize {

        private final String prizeName;
        private final int amount;

        private final String url;
        private final int type;

        public Prize(String name, int amount, String url, int type) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(url, "url");
            this.prizeName = name;
            this.amount = amount;
            this.url = url;
            this.type = type;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Prize)) {
                return false;
            }
            Prize prize = (Prize) obj;
            if (!Intrinsics.areEqual(this.prizeName, prize.prizeName)) {
                return false;
            }
            if (this.amount != prize.amount) {
                return false;
            }
            if (!Intrinsics.areEqual(this.url, prize.url)) {
                return false;
            }
            return this.type == prize.type;
        }

        public int hashCode() {
            // Combines name, amount, url and type with the usual multiply-by-31 scheme, so equal
            // prizes give equal hashes.
            return (((((this.prizeName.hashCode() * 31) + this.amount) * 31) + this.url.hashCode()) * 31) + this.type;
        }

        public String toString() {
            return "Prize(name=" + this.prizeName + ", amount=" + this.amount + ", url=" + this.url + ", type=" + this.type + ")";
        }
    }

    public static final class PrizeHistory {

        private final String userName;

        private final String avatarUrl;

        private final ArrayList<Prize> prizes;

        public PrizeHistory(String name, String avatar, ArrayList<Prize> prizeList) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(avatar, "avatar");
            Intrinsics.checkNotNullParameter(prizeList, "prizeList");
            this.userName = name;
            this.avatarUrl = avatar;
            this.prizes = prizeList;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PrizeHistory)) {
                return false;
            }
            PrizeHistory prizeHistory = (PrizeHistory) obj;
            if (!Intrinsics.areEqual(this.userName, prizeHistory.userName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.avatarUrl, prizeHistory.avatarUrl)) {
                return false;
            }
            // Compares the prize lists element by element, in order, using Prize.equals.
            return Intrinsics.areEqual(this.prizes, prizeHistory.prizes);
        }

        public int hashCode() {
            return (((this.userName.hashCode() * 31) + this.avatarUrl.hashCode()) * 31) + this.prizes.hashCode();
        }

        public String toString() {
            return "PrizeHistory(name=" + this.userName + ", avatar=" + this.avatarUrl + ", prizeList=" + this.prizes + ")";
        }
    }

    public static final class RocketResult {

        private final String id;

        private final String nick;
        private final boolean special;

        private final ArrayList<Prize> prizes;
        private final int num;
        private int offset;

        private final ArrayList<PrizeHistory> historyList;

        public RocketResult(String id, String nick, boolean special, ArrayList<Prize> prizeList, int num, int offset, ArrayList<PrizeHistory> historyList) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(nick, "nick");
            Intrinsics.checkNotNullParameter(prizeList, "prizeList");
            Intrinsics.checkNotNullParameter(historyList, "historyList");
            this.id = id;
            this.nick = nick;
            this.special = special;
            this.prizes = prizeList;
            this.num = num;
            this.offset = offset;
            this.historyList = historyList;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RocketResult)) {
                return false;
            }
            RocketResult rocketResult = (RocketResult) obj;
            if (!Intrinsics.areEqual(this.id, rocketResult.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.nick, rocketResult.nick)) {
                return false;
            }
            if (this.special != rocketResult.special) {
                return false;
            }
            if (!Intrinsics.areEqual(this.prizes, rocketResult.prizes)) {
                return false;
            }
            if (this.num != rocketResult.num) {
                return false;
            }
            if (this.offset != rocketResult.offset) {
                return false;
            }
            return Intrinsics.areEqual(this.historyList, rocketResult.historyList);
        }

        public int hashCode() {
            int hashCode = ((this.id.hashCode() * 31) + this.nick.hashCode()) * 31;
            // true adds 1 to the hash and false adds 0; the following if does not change it.
            int specialBit = this.special ? 1 : 0;
            if (specialBit != 0) {
                specialBit = 1;
            }
            // Covers all seven fields in declaration order, matching the fields compared in
            // equals.
            return ((((((((hashCode + specialBit) * 31) + this.prizes.hashCode()) * 31) + this.num) * 31) + this.offset) * 31) + this.historyList.hashCode();
        }

        public String toString() {
            return "RocketResult(id=" + this.id + ", nick=" + this.nick + ", special=" + this.special + ", prizeList=" + this.prizes + ", num=" + this.num + ", offset=" + this.offset + ", historyList=" + this.historyList + ")";
        }
    }

    public static final class RocketResultHistory {

        private final int offset;

        private final ArrayList<PrizeHistory> historyList;

        public RocketResultHistory(int offset, ArrayList<PrizeHistory> historyList) {
            Intrinsics.checkNotNullParameter(historyList, "historyList");
            this.offset = offset;
            this.historyList = historyList;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RocketResultHistory)) {
                return false;
            }
            RocketResultHistory rocketResultHistory = (RocketResultHistory) obj;
            if (this.offset != rocketResultHistory.offset) {
                return false;
            }
            return Intrinsics.areEqual(this.historyList, rocketResultHistory.historyList);
        }

        public int hashCode() {
            // Offset times 31 plus the list hash; for example offset 2 with an empty list (hash 1)
            // gives 63.
            return (this.offset * 31) + this.historyList.hashCode();
        }

        public String toString() {
            return "RocketResultHistory(offset=" + this.offset + ", historyList=" + this.historyList + ")";
        }
    }
}
