/*
 * Registers itself with CountryListManager when constructed and unregisters in onCleared. Cached
 * and remote country lists that report data are published to liveList. Each cached load is
 * followed by a remote request through requestList.
 */
package app.invite;

import androidx.lifecycle.MutableLiveData;

import app.billing.CountryListManager;
import app.data.CountryInfo;
import app.list.BaseViewModel;

import java.util.ArrayList;

// ─── Invite ViewModel ─────────────────────────────────────────────────────────

public final class InviteViewModel extends BaseViewModel
        implements CountryListManager.CountryListListener {

    private final MutableLiveData<ArrayList<CountryInfo>> liveList = new MutableLiveData<>();

    public InviteViewModel() {
        CountryListManager.getInstance().addListener(this);
    }

    public void requestList() {
        CountryListManager.getInstance().requestCountryCodes(17);
    }

    @Override
    public void onCachedLoaded(boolean hasData, ArrayList<CountryInfo> data, int actionId) {
        if (hasData) {
            liveList.setValue(data);
        }
        // This runs even when the cache reported no data, so a remote request follows every cached
        // load.
        requestList();
    }

    @Override
    public void onRemoteLoaded(boolean hasData, ArrayList<CountryInfo> data, int actionId) {
        if (hasData) {
            liveList.setValue(data);
        }
    }

    public final MutableLiveData<ArrayList<CountryInfo>> getLiveList() {
        return liveList;
    }

    public final void cancelList() {
        // Calls loadCountries with the same action id, 17, that requestList passes.
        CountryListManager.getInstance().loadCountries(17);
    }

    @Override
    protected void onCleared() {
        CountryListManager.getInstance().removeListener(this);
        super.onCleared();
    }
}
