/*
 * Immutable value describing a recharge prompt: whether a first-recharge discount applies, the
 * minimum cost passed to openRechargePage, and a scene. Equality and hashing cover all three
 * fields.
 */
package gift.panel2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RechargeData {
  private final boolean isFirstDiscount;
  private final int minCost;
  private final int scene;

  @Override
  public String toString() {
    return "RechargeData(isFirstDiscount=" + this.isFirstDiscount + ", minCost=" + this.minCost + ", scene=" + this.scene + ")";
  }

  @Override
  public int hashCode() {
    int hashCode = this.isFirstDiscount ? 1 : 0;
    // The boolean counts as 1 or 0. For (true, 10, 2): 1*31+10 = 41, then 41*31+2 = 1273.
    return (((hashCode * 31) + Integer.hashCode(this.minCost)) * 31) + Integer.hashCode(this.scene);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof RechargeData)) return false;
    RechargeData data = (RechargeData) obj;
    return this.isFirstDiscount != data.isFirstDiscount ? false : this.minCost != data.minCost ? false : this.scene == data.scene;
  }

  public RechargeData(boolean isFirstDiscount, int minCost, int scene) {
    this.isFirstDiscount = isFirstDiscount;
    this.minCost = minCost;
    this.scene = scene;
  }

  /** The two-argument form Kotlin callers use: scene defaults to 0. */
  public RechargeData(boolean isFirstDiscount, int minCost) {
    this(isFirstDiscount, minCost, 0);
  }

  // Each set bit of the mask replaces the matching argument with its default.
  public RechargeData(boolean isFirstDiscount, int minCost, int scene, int mask, DefaultConstructorMarker marker) {
    // Mask bit 1 resets isFirstDiscount to false, bit 2 resets minCost to 0 and bit 4 resets scene
    // to 0. Mask 5 on (true, 30, 9) gives (false, 30, 0).
    this((mask & 1) != 0 ? false : isFirstDiscount, (mask & 2) != 0 ? 0 : minCost, (mask & 4) != 0 ? 0 : scene);
  }

  public RechargeData() {
    // Mask 7 sets all three bits, so every field takes its default: (false, 0, 0).
    this(false, 0, 0, 7, null);
  }


  public final int getMinCost() {
    return this.minCost;
  }

  public final boolean isFirstDiscount() {
    return this.isFirstDiscount;
  }
}
