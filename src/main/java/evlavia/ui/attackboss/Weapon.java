/*
 * Holds one weapon's id, name, image URL, point cost, damage and currency, all fixed at
 * construction. equals and hashCode compare all six fields, so equal instances can stand in for
 * each other as map keys or change-detection inputs.
 */
package evlavia.ui.attackboss;

import kotlin.jvm.internal.Intrinsics;

public final class Weapon {
   private final int id;
   private final String name;
   private final String weaponUrl;
   private final int costPoint;
   private final int damage;
   private final String currency;

   /**
    * name and weaponUrl must be non-null or construction throws; currency may be null, and the
    * three ints take any value, with no range check on costPoint or damage.
    */
   public Weapon(int id, String name, String weaponUrl, int costPoint, int damage, String currency) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(weaponUrl, "weaponUrl");
      this.id = id;
      this.name = name;
      this.weaponUrl = weaponUrl;
      this.costPoint = costPoint;
      this.damage = damage;
      this.currency = currency;
   }

   public final int getId() {
      return this.id;
   }

   public final String getName() {
      return this.name;
   }

   public final String getWeaponUrl() {
      return this.weaponUrl;
   }

   public final int getCostPoint() {
      return this.costPoint;
   }

   public final int getDamage() {
      return this.damage;
   }

   public final String getCurrency() {
      return this.currency;
   }

   public String toString() {
      return "Weapon(id=" + this.id + ", name=" + this.name + ", weaponUrl=" + this.weaponUrl + ", costPoint=" + this.costPoint + ", damage=" + this.damage + ", currency=" + this.currency + ")";
   }

   /**
    * Combines the fields in declaration order with multiplier 31, letting int overflow wrap; a
    * null currency contributes 0.
    */
   public int hashCode() {
      int result = Integer.hashCode(this.id);
      result = result * 31 + this.name.hashCode();
      result = result * 31 + this.weaponUrl.hashCode();
      result = result * 31 + Integer.hashCode(this.costPoint);
      result = result * 31 + Integer.hashCode(this.damage);
      return result * 31 + (this.currency == null ? 0 : this.currency.hashCode());
   }

   /**
    * Checks identity, then type, then each field in declaration order, stopping at the first
    * mismatch; currencies compare null-safely, so two null currencies are equal.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Weapon)) {
         return false;
      } else {
         Weapon weapon = (Weapon)other;
         if (this.id != weapon.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, weapon.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.weaponUrl, weapon.weaponUrl)) {
            return false;
         } else if (this.costPoint != weapon.costPoint) {
            return false;
         } else if (this.damage != weapon.damage) {
            return false;
         } else {
            return Intrinsics.areEqual(this.currency, weapon.currency);
         }
      }
   }
}
