/*
 * Hilt entry point that exposes the GiftAdService, which GiftAdServiceHolder.provideService reads
 * from the application.
 */
package gift;

public interface GiftAdComponent {
    GiftAdService getGiftAdService();
}
