/*
 * Declares one callback that receives an AudienceFragment when the implementer is notified.
 */
package app.party.audience;

import com.fensalin.singlite.function.party.dialog.audiences.AudienceFragment;

public interface AudienceListener {

  void onAudienceUpdated(AudienceFragment audienceFragment);
}
