/*
 * Keeps an in-memory map of countries keyed by CountryInfo.codeAlt. The map is filled either from
 * a JSON array cached on disk or from a remote request, and a successful remote reply is written
 * back to that same cache file. One shared instance comes from getInstance. Callers register
 * listeners, then call loadCountries for the cached copy and requestCountryCodes for the remote
 * one. Each result goes to every registered listener and to every pending listener, and pending
 * listeners are dropped after that one notification. The remote reply comes back through onResult,
 * the HttpsUtils callback this class implements.
 */
package app.billing;

import com.fensalin.singlite.deprecate.utils.FileUtil;

import app.build.UrlConfig;
import app.data.CountryInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import download2.HttpsUtils;

public class CountryListManager implements HttpsUtils.Callback {
    /**
     * Volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a reference to a half-built instance.
     */
    private static volatile CountryListManager instance = null;
    /**
     * Keyed by codeAlt, so when two entries share a codeAlt the later one in the array wins. The
     * map is cleared and refilled only on a non-empty cache load or a non-empty successful remote
     * reply.
     */
    private Map<Integer, CountryInfo> countries;
    private ArrayList<CountryListManager.CountryListListener> listeners;
    /**
     * These listeners hear only the next cached or remote result, and the list is then cleared.
     */
    private ArrayList<CountryListManager.CountryListListener> pendingListeners;

    private CountryListManager() {
        this.listeners = new ArrayList<>();
        this.pendingListeners = new ArrayList<>();
        this.countries = new HashMap<>();
    }

    /**
     * The first null check avoids taking the lock once the instance exists. The second check,
     * inside the lock, stops two threads that both saw null from each creating an instance.
     */
    public static CountryListManager getInstance() {
        if (instance == null) {
            synchronized(CountryListManager.class){
                if (instance == null) {
                    instance = new CountryListManager();
                }
            }
        }

        return instance;
    }

    /**
     * Returns null for a code that is not present, including every code before any load has filled
     * the map.
     */
    public CountryInfo getCountry(int code) {
        return this.countries.get(code);
    }

    /**
     * The contains check keeps the same listener from being added twice to this list, so it is not
     * called twice for one result.
     */
    public void addListener(CountryListManager.CountryListListener listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }

    }

    /**
     * Request code 1 is the only code onResult accepts. requestId travels as the request tag and
     * returns to listeners as their requestId.
     */
    public void requestCountryCodes(int requestId) {
        HttpsUtils.request(UrlConfig.countryUrl, "get_country_code", HttpsUtils.HttpMethod.GET, null, this, 1, requestId);
    }

    /**
     * Reads country_list_new under the download path and returns true only when it holds a
     * non-empty JSON array. A missing file or an empty array leaves the current map untouched.
     * Listeners are told either way.
     */
    public boolean loadCountries(int requestId) {
        File countryListFile = new File(FileUtil.downloadPath(), "country_list_new");
        boolean success = false;
        ArrayList<CountryInfo> countryList = new ArrayList<>();
        if (countryListFile.exists()) {
            try {
                String json = FileUtil.readFile(countryListFile, false);
                JSONArray array = new JSONArray(json);
                if (array.length() > 0) {
                    this.countries.clear();
                    int length = array.length();
                    // A non-empty cache counts as loaded, even if parsing stops at a bad entry.
                    success = true;

                    // The map was already cleared above, so if a JSONException stops this loop,
                    // the map keeps only the entries read before the bad one.
                    for(int i = 0; i < length; ++i) {
                        CountryInfo country = CountryInfo.fromJson(array.getJSONObject(i));
                        countryList.add(country);
                        this.countries.put(country.codeAlt, country);
                    }
                }
            } catch (JSONException e) {
            }
        }

        // Example: with no cache file, each listener gets success false, an empty list and the
        // caller's requestId.
        for (CountryListManager.CountryListListener listener : this.listeners) {
            listener.onCachedLoaded(success, countryList, requestId);
        }

        for (CountryListManager.CountryListListener listener : this.pendingListeners) {
            listener.onCachedLoaded(success, countryList, requestId);
        }

        // Cleared only after both loops, so a pending listener is served exactly once by this
        // result.
        this.pendingListeners.clear();
        return success;
    }

    public void removeListener(CountryListManager.CountryListListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * A non-200 status or unparsable JSON notifies nobody. A reply for any request code other than
     * 1 is parsed and then ignored.
     */
    @Override
    public void onResult(int statusCode, String result, int requestCode, Object tag) {
        if (statusCode == 200) {
            try {
                JSONObject json = new JSONObject(result);
                // Success needs a rescode key equal to 200; a missing key counts as failure rather
                // than throwing.
                boolean success = json.has("rescode") && json.getInt("rescode") == 200;
                if (requestCode != 1) {
                    return;
                }

                JSONArray array = null;
                String arrayJson = null;
                ArrayList<CountryInfo> countryList = new ArrayList<>();
                // A successful reply with an empty countryList still reports success true with an
                // empty list, and leaves both the cache file and the map unchanged.
                if (success) {
                    array = json.getJSONArray("countryList");
                    arrayJson = array.toString();
                    if (array.length() > 0) {
                        int length = array.length();

                        for(int i = 0; i < length; ++i) {
                            CountryInfo country = CountryInfo.fromJson(array.getJSONObject(i));
                            countryList.add(country);
                        }

                        // Every entry is parsed before the file is written and the map is
                        // replaced, so a bad entry throws before either is touched. The saved text
                        // is the array's own serialization, which loadCountries reads back as a
                        // JSON array.
                        File ff = new File(FileUtil.downloadPath(), "country_list_new");
                        FileUtil.saveStringToFile(ff, arrayJson, false);
                        this.countries.clear();
                        for (CountryInfo country : countryList) {
                            this.countries.put(country.codeAlt, country);
                        }
                    }
                }

                for (CountryListManager.CountryListListener l : this.listeners) {
                    // The tag is the requestId passed to requestCountryCodes, unboxed here.
                    l.onRemoteLoaded(success, countryList, (Integer)tag);
                }

                for (CountryListManager.CountryListListener l : this.pendingListeners) {
                    l.onRemoteLoaded(success, countryList, (Integer)tag);
                }

                this.pendingListeners.clear();
            } catch (JSONException e) {
            }
        }

    }

    /**
     * Both callbacks get the list built for that one result, in array order, not a view of the
     * map.
     */
    public interface CountryListListener {
        void onCachedLoaded(boolean success, ArrayList<CountryInfo> countries, int requestId);

        void onRemoteLoaded(boolean success, ArrayList<CountryInfo> countries, int requestId);
    }
}
