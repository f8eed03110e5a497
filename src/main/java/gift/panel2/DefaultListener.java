/*
 * A listener that keeps every empty callback from GiftPanelListener unchanged.
 */
package gift.panel2;

public final class DefaultListener extends GiftPanelListener {
  DefaultListener() {
  }
}
