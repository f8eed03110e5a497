/*
 * Row ids come from the MediaStore _ID column and back stable ids, so any cursor handed in must
 * have that column. A closed or null cursor counts as empty: getItemCount gives 0 and getItemId
 * gives NO_ID, but binding or typing a position then throws.
 */
package app.cursor;

import android.database.Cursor;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter over a cursor: each position is one row, moved to before bindView and
 * getItemViewType are asked. swapCursor replaces the rows and redraws the list.
 */
public abstract class RecyclerViewCursorAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private Cursor cursor;
    private int rowIdColumn;

    protected RecyclerViewCursorAdapter(Cursor cursor) {
        // Set before the first swap; RecyclerView refuses to change this once the adapter has
        // observers.
        setHasStableIds(true);
        swapCursor(cursor);
    }

    protected abstract void bindView(VH holder, Cursor cursor);

    protected abstract int getItemViewType(int position, Cursor cursor);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // A closed cursor or a position past its rows means the list's count is stale. Throwing
        // here keeps another row's data from being bound.
        if (!isDataValid(cursor) || !cursor.moveToPosition(position)) {
            throw new IllegalStateException("Could not move cursor to position " + position);
        }
        bindView(holder, cursor);
    }

    @Override
    public int getItemViewType(int position) {
        if (!isDataValid(cursor) || !cursor.moveToPosition(position)) {
            throw new IllegalStateException("Could not move cursor to position " + position);
        }
        return getItemViewType(position, cursor);
    }

    @Override
    public int getItemCount() {
        return isDataValid(cursor) ? cursor.getCount() : 0;
    }

    @Override
    public long getItemId(int position) {
        if (!isDataValid(cursor) || !cursor.moveToPosition(position)) {
            return RecyclerView.NO_ID;
        }
        return cursor.getLong(rowIdColumn);
    }

    public Cursor getCursor() {
        return cursor;
    }

    public void swapCursor(Cursor newCursor) {
        if (newCursor == cursor) {
            return;
        }
        if (newCursor != null) {
            cursor = newCursor;
            // getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no _ID
            // column.
            rowIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID);
            notifyDataSetChanged();
        } else {
            // Announced while the old cursor is still held, so getItemCount still reports its
            // rows; nulling first would announce zero removals. The old cursor is not closed here.
            notifyItemRangeRemoved(0, getItemCount());
            cursor = null;
            rowIdColumn = -1;
        }
    }

    private static boolean isDataValid(Cursor cursor) {
        return cursor != null && !cursor.isClosed();
    }
}
