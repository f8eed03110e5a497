/*
 * Handles replies to requests that name this class as the HttpsUtils callback, choosing a branch
 * by request code. requestPingHost fetches from pingHostsUrl with code 1. A 200 reply that has a
 * hosts array stores that array in ReportUtil.pendingEvents, and every other outcome for code 1 is
 * ignored. Codes 2 to 6 each turn the reply into an event with a fixed id, 803 to 807, which is
 * posted once created. A 200 reply adds rescode, while another status or a parse failure sets
 * netInvalid.
 */
package app.network;

import com.google.gson.Gson;

import org.json.JSONObject;

import download2.HttpsUtils;

import app.build.UrlConfig;

import app.diagnostics.ReportUtil;

import app.eventbus.EventDispatcher;

public class PingHostManager implements HttpsUtils.Callback {
    /**
     * volatile, so a thread that reads a non-null instance also sees it fully constructed.
     */
    private static volatile PingHostManager instance = null;

    private Gson gson = new Gson();

    public static PingHostManager getInstance() {
        if (instance == null) {
            synchronized (PingHostManager.class) {
                if (instance == null) {
                    instance = new PingHostManager();
                }
            }
        }
        return instance;
    }

    public void requestPingHost() {
        // Sends no parameters and no extra.
        HttpsUtils.request(UrlConfig.pingHostsUrl, "get_ping_host", HttpsUtils.HttpMethod.GET, null, this, 1, null);
    }


    @Override // download2.HttpsUtils.Callback
    public void onResult(int code, String response, int requestCode, Object extra) {
        switch (requestCode) {
        case 1:
            if (code == 200) {
                try {
                    JSONObject json = new JSONObject(response);
                    // A reply without hosts leaves pendingEvents as it was.
                    if (json.has("hosts")) {
                        ReportUtil.pendingEvents = json.getJSONArray("hosts");
                        return;
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            }

            return;

        case 2:
            // Declared outside the try so the catch can still post the event when parsing fails
            // after it was created.
            EventDispatcher.Event event1 = null;

            try {
                event1 = new EventDispatcher.Event(803);
                if (code == 200) {
                    JSONObject json = new JSONObject(response);
                    // A 200 reply without rescode is posted with no payload and with ignoreResult
                    // left at its default.
                    if (json.has("rescode")) {
                        event1.payloadI = json.getInt("rescode");
                        event1.result = extra;
                        event1.ignoreResult = true;
                    }
                } else {
                    // A status other than 200 clears ignoreResult and marks the event netInvalid.
                    event1.ignoreResult = false;
                    event1.netInvalid = true;
                }

                EventDispatcher.getInstance().post(event1);
            } catch (Exception e) {
                // A body that is not JSON, or a rescode that cannot be read as an int, posts the
                // same event with netInvalid set, so listeners get one event per reply either way.
                if (event1 != null) {
                    event1.netInvalid = true;
                    EventDispatcher.getInstance().post(event1);
                }
            }

            return;

        case 3:
            // Handled the same way as code 2, but posts event 804.
            EventDispatcher.Event event2 = null;

            try {
                event2 = new EventDispatcher.Event(804);
                if (code == 200) {
                    JSONObject json = new JSONObject(response);
                    if (json.has("rescode")) {
                        event2.payloadI = json.getInt("rescode");
                        event2.result = extra;
                        event2.ignoreResult = true;
                    }
                } else {
                    event2.ignoreResult = false;
                    event2.netInvalid = true;
                }

                EventDispatcher.getInstance().post(event2);
            } catch (Exception e) {
                if (event2 != null) {
                    event2.netInvalid = true;
                    EventDispatcher.getInstance().post(event2);
                }
            }

            return;

        case 4:
            // Handled the same way as code 2, but posts event 805.
            EventDispatcher.Event event3 = null;

            try {
                event3 = new EventDispatcher.Event(805);
                if (code == 200) {
                    JSONObject json = new JSONObject(response);
                    if (json.has("rescode")) {
                        event3.payloadI = json.getInt("rescode");
                        event3.result = extra;
                        event3.ignoreResult = true;
                    }
                } else {
                    event3.ignoreResult = false;
                    event3.netInvalid = true;
                }

                EventDispatcher.getInstance().post(event3);
            } catch (Exception e) {
                if (event3 != null) {
                    event3.netInvalid = true;
                    EventDispatcher.getInstance().post(event3);
                }
            }

            return;

        case 5:
            // Handled the same way as code 2, but posts event 806.
            EventDispatcher.Event event4 = null;

            try {
                event4 = new EventDispatcher.Event(806);
                if (code == 200) {
                    JSONObject json = new JSONObject(response);
                    if (json.has("rescode")) {
                        event4.payloadI = json.getInt("rescode");
                        event4.result = extra;
                        event4.ignoreResult = true;
                    }
                } else {
                    event4.ignoreResult = false;
                    event4.netInvalid = true;
                }

                EventDispatcher.getInstance().post(event4);
            } catch (Exception e) {
                if (event4 != null) {
                    event4.netInvalid = true;
                    EventDispatcher.getInstance().post(event4);
                }
            }

            return;

        case 6:
            EventDispatcher.Event event5 = null;

            try {
                event5 = new EventDispatcher.Event(807);
                if (code == 200) {
                    JSONObject json = new JSONObject(response);
                    if (json.has("rescode")) {
                        // Unlike codes 2 to 5, payloadI holds the whole JSON object and result is
                        // not set to extra.
                        event5.payloadI = json;
                        event5.ignoreResult = true;
                    }
                } else {
                    event5.ignoreResult = false;
                    event5.netInvalid = true;
                }

                EventDispatcher.getInstance().post(event5);
            } catch (Exception e) {
                if (event5 != null) {
                    event5.netInvalid = true;
                    EventDispatcher.getInstance().post(event5);
                }
            }

            return;

        // Replies with other request codes post no event.
        default:
            break;
        }

    }
}
