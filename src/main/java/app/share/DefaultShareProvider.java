/*
 * Default share options. The limited list holds Line, Facebook and Messenger. The common list adds
 * copy link and in-app friends.
 */
package app.share;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.share.models.ShareItem;

import java.util.ArrayList;

import app.util.ResourceProvider;

public class DefaultShareProvider extends ShareProvider {
    @Override
    protected void addLimitedItems(ArrayList<ShareItem> items) {
        // The int after the icon is passed through unchanged; each option uses the same value in
        // both lists, so keep them in step when editing one.
        final ShareItem line = new ShareItem(ResourceProvider.getDefault().getString(R.string.line), R.drawable.share_to_line, 4);
        final ShareItem facebook = new ShareItem(ResourceProvider.getDefault().getString(R.string.facebook), R.drawable.share_fb_friends, 1);
        final ShareItem messenger = new ShareItem(ResourceProvider.getDefault().getString(R.string.messenger), R.drawable.share_messenger, 8);

        // List order is add order, not construction order, so Line comes first here.
        items.add(line);
        items.add(facebook);
        items.add(messenger);
    }

    @Override
    protected void addCommonItems(ArrayList<ShareItem> items) {
        // Labels are looked up through ResourceProvider on each call, and each call builds new
        // ShareItem objects.
        final ShareItem appFriends = new ShareItem(ResourceProvider.getDefault().getString(R.string.private_chat_friends), R.drawable.share_app_friends, 0);
        final ShareItem facebook = new ShareItem(ResourceProvider.getDefault().getString(R.string.facebook), R.drawable.share_fb_friends, 1);
        final ShareItem messenger = new ShareItem(ResourceProvider.getDefault().getString(R.string.messenger), R.drawable.share_messenger, 8);
        final ShareItem copyLink = new ShareItem(ResourceProvider.getDefault().getString(R.string.copy_link), R.drawable.share_copy_link, 5);
        final ShareItem line = new ShareItem(ResourceProvider.getDefault().getString(R.string.line), R.drawable.share_to_line, 4);

        // The resulting order is Line, Facebook, Messenger, copy link, app friends; the share
        // sheet receives them in this order.
        items.add(line);
        items.add(facebook);
        items.add(messenger);
        items.add(copyLink);
        items.add(appFriends);
    }
}
