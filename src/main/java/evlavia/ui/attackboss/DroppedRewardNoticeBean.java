/*
 * Holds the data for one dropped-reward notice: price, award URL, award name, unit and currency,
 * all final and set only by the constructor. equals and hashCode cover every field, so two beans
 * with the same values count as unchanged in the layout's change detection.
 */
package evlavia.ui.attackboss;

import kotlin.jvm.internal.Intrinsics;

public final class DroppedRewardNoticeBean {
   private final int price;
   private final String awardUrl;
   private final String awardName;
   private final String unit;
   private final String currency;

   /**
    * awardUrl, awardName and unit must be non-null or the constructor throws; currency alone may
    * be null, and price accepts any int, including zero and negatives.
    */
   public DroppedRewardNoticeBean(int price, String awardUrl, String awardName, String unit, String currency) {
      Intrinsics.checkNotNullParameter(awardUrl, "awardUrl");
      Intrinsics.checkNotNullParameter(awardName, "awardName");
      Intrinsics.checkNotNullParameter(unit, "unit");
      this.price = price;
      this.awardUrl = awardUrl;
      this.awardName = awardName;
      this.unit = unit;
      this.currency = currency;
   }

   public final int getPrice() {
      return this.price;
   }

   public final String getAwardUrl() {
      return this.awardUrl;
   }

   public final String getAwardName() {
      return this.awardName;
   }

   public final String getUnit() {
      return this.unit;
   }

   public final String getCurrency() {
      return this.currency;
   }

   public String toString() {
      return "DroppedRewardNoticeBean(price=" + this.price + ", awardUrl=" + this.awardUrl + ", awardName=" + this.awardName + ", unit=" + this.unit + ", currency=" + this.currency + ")";
   }

   /**
    * Folds the fields in declaration order with multiplier 31, letting int overflow wrap; a null
    * currency adds 0 at the last step.
    */
   public int hashCode() {
      int result = Integer.hashCode(this.price);
      result = result * 31 + this.awardUrl.hashCode();
      result = result * 31 + this.awardName.hashCode();
      result = result * 31 + this.unit.hashCode();
      return result * 31 + (this.currency == null ? 0 : this.currency.hashCode());
   }

   /**
    * Checks identity, then type, then each field in declaration order, returning false at the
    * first difference; currencies compare null-safely, so two null currencies match.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DroppedRewardNoticeBean)) {
         return false;
      } else {
         DroppedRewardNoticeBean bean = (DroppedRewardNoticeBean)other;
         if (this.price != bean.price) {
            return false;
         } else if (!Intrinsics.areEqual(this.awardUrl, bean.awardUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.awardName, bean.awardName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.unit, bean.unit)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.currency, bean.currency);
         }
      }
   }
}
