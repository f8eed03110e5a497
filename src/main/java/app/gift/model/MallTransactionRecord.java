package app.gift.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of store.bills: the caller's purchase records, newest first. The id of the last record is
 * the cursor (last_id) for the next page.
 */
public final class MallTransactionRecord {

    @SerializedName("records")
    private List<TransactionRecord> records;

    public final List<TransactionRecord> getRecords() {
        return records;
    }
}
