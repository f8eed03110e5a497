/*
 * Immutable value holding a bottom-bar guide's type, text and funId. Equality, hashing and the
 * string form are all built from the three fields, so two guides with equal fields can stand in
 * for each other as map keys or list items. Only type and text have getters.
 */
package app.bottombar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BottomBarGuide {
   public static final BottomBarGuide.BottomBarGuideCompanion Companion = new BottomBarGuide.BottomBarGuideCompanion((DefaultConstructorMarker)null);
   private final int type;
   private final String text;
   /**
    * Read only by equals, hashCode and toString.
    */
   private final int funId;

   public BottomBarGuide(int type, String text, int funId) {
      this.type = type;
      this.text = text;
      this.funId = funId;
   }

   public final String getText() {
      return this.text;
   }

   public final int getType() {
      return this.type;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BottomBarGuide)) {
         return false;
      } else {
         BottomBarGuide guide = (BottomBarGuide)other;
         if (this.type != guide.type) {
            return false;
         } else if (!Intrinsics.areEqual(this.text, guide.text)) {
            return false;
         } else {
            return this.funId == guide.funId;
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.type;
      String text = this.text;
      int textHash;
      if (text == null) {
         textHash = 0;
      } else {
         textHash = text.hashCode();
      }

      // The fields are combined with a multiplier of 31. For type 1, text null and funId 3 this
      // gives (1*31+0)*31+3 = 964.
      return (result * 31 + textHash) * 31 + this.funId;
   }

   @Override
   public String toString() {
      return "BottomBarGuide(type=" + this.type + ", text=" + this.text + ", funId=" + this.funId + ')';
   }

   public static final class BottomBarGuideCompanion {
      private BottomBarGuideCompanion() {
      }

      public BottomBarGuideCompanion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
