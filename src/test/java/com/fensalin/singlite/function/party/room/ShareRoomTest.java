/*
 * Puts a signed-in user into a talk party joined by link and walks the share flow through the live
 * UI. The flow taps the bottom bar's more icon, waits for the more dialog and its Share row, picks
 * "Copy link" from the newest popup window, and then checks the clipboard's first item. The
 * helpers moreIcon, moreDialog, cell and row each return null until their target is present, so
 * they can be called over and over as the conditions of PartyStart.until, with a 5 s limit each.
 */
package com.fensalin.singlite.function.party.room;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.party.dialog.PartyMoreDialog;
import com.fensalin.singlite.function.party.models.FuncIcon;
import com.fensalin.singlite.function.party.models.InteractionIcon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sharing a room: the bottom bar's more icon opens the room's function panel, its Share cell opens the share popup, and
 * "Copy link" puts the room's share link (the share page for this room and sharer) on the clipboard.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ShareRoomTest {

    /** The server stand-in's talk party "Chat and chill". */
    private static final int TALK_PARTY_RID = 200002;

    @Test
    public void copiesTheRoomsShareLink() throws Exception {
        PartyStart.startSignedIn("room-sharer");
        Activity room = PartyStart.joinByLink(TALK_PARTY_RID);

        // The bottom bar's more icon (FuncIcon 2) opens the more panel.
        PartyStart.until(() -> moreIcon(room) != null, 5_000);
        assertNotNull("the bottom bar's more icon", moreIcon(room));
        PartyStart.tap(moreIcon(room));
        DialogFragment[] more = new DialogFragment[1];
        // The one-element array lets the lambda keep the dialog it found, so later lines reuse
        // that same instance; the condition needs both the dialog and a row with the Share label,
        // so the wait goes on while the dialog exists without that row.
        PartyStart.until(() -> (more[0] = moreDialog((FragmentActivity) room)) != null && cell(more[0], R.string.share) != null, 5_000);
        // The ternary stops the assertion from throwing a NullPointerException when the wait ended
        // with no dialog, so the failure shows its message instead.
        assertNotNull("the more panel offers Share", more[0] == null ? null : cell(more[0], R.string.share));
        PartyStart.tap(cell(more[0], R.string.share));

        // The popup is whichever one Robolectric recorded last for the app, so this relies on the
        // Share tap being the last thing to open a popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("the share popup", popup);
        assertTrue(popup.isShowing());
        String copy = room.getString(R.string.copy_link);
        View[] copyCell = new View[1];
        // The row is matched by the exact text of R.string.copy_link as the room activity resolves
        // it, so the test follows whatever that string holds.
        PartyStart.until(() -> (copyCell[0] = row(popup.getContentView(), copy)) != null, 5_000);
        assertNotNull("the share popup offers '" + copy + "'", copyCell[0]);
        PartyStart.tap(copyCell[0]);

        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue("a link was copied", clipboard.hasPrimaryClip());
        // hasPrimaryClip above is what keeps getPrimaryClip from being null here; only the first
        // clip item is read.
        String text = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text serves as the assertion message, so a failure shows the whole link; with
        // rid 200002 the link must contain "200002" somewhere.
        assertTrue(text, text.contains(String.valueOf(TALK_PARTY_RID)));
        assertTrue(text, text.contains("channel=ch_copy_link"));
    }

    private static View moreIcon(Activity room) {
        // Matches the bottom icon that is a FuncIcon whose id is 2; the pair's first element is
        // the view to tap.
        kotlin.Pair<View, InteractionIcon> icon = PartyStart.bottomIcon(room, i -> i instanceof FuncIcon && ((FuncIcon) i).getId() == 2);
        return icon == null ? null : icon.getFirst();
    }

    private static DialogFragment moreDialog(FragmentActivity room) {
        // Looks only one level down, among the children of each top-level fragment, not in the
        // activity's own manager; isAdded skips a dialog instance that has already been removed.
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof PartyMoreDialog && c.isAdded()) {
                    return (DialogFragment) c;
                }
            }
        }
        return null;
    }

    private static View cell(DialogFragment dialog, int label) {
        // Returns null while the fragment has no Dialog yet; otherwise it searches the dialog
        // window's whole decor view, with the label resolved through the dialog's resources.
        return dialog.getDialog() == null ? null : row(dialog.getDialog().getWindow().getDecorView(), dialog.getString(label));
    }

    /** The row of a list in [root] that shows [text]. */
    private static View row(View root, String text) {
        // First finds any RecyclerView under root that holds a TextView whose text equals the
        // given text exactly. Then it walks that list's direct children and returns the item view
        // holding that text, so a tap lands on the whole row rather than just the label. Only
        // laid-out children are checked.
        View list = PartyStart.find(root, v -> v instanceof RecyclerView
                && PartyStart.find(v, t -> t instanceof TextView && text.contentEquals(((TextView) t).getText())) != null);
        if (list == null) {
            return null;
        }
        RecyclerView rv = (RecyclerView) list;
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (PartyStart.find(rv.getChildAt(i), t -> t instanceof TextView && text.contentEquals(((TextView) t).getText())) != null) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }
}
