package listener;

import androidx.recyclerview.widget.RecyclerView;

import app.util.EditTextUtils;

/**
 * Scroll listener of the friend lists: when the user starts dragging the list, the soft keyboard
 * of the search box is put away so the rows it covered come into view.
 */
public class ScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            EditTextUtils.hideKeyboard(recyclerView);
        }
    }
}
