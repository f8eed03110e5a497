/*
 * Declares the one callback that injects dependencies into a ThirdChannelShareFragment instance.
 */
package app.party.share;

import com.fensalin.singlite.function.party.dialog.share.ThirdChannelShareFragment;

/**
 * Member injector for {@link ThirdChannelShareFragment}.
 */
public interface ThirdChannelShareInjector {
    void injectThirdChannel(ThirdChannelShareFragment fragment);
}
