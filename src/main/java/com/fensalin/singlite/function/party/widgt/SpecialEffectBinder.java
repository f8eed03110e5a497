/*
 * Contract for code that binds a given SpecialEffectLayout to something else.
 */
package com.fensalin.singlite.function.party.widgt;

public interface SpecialEffectBinder {
   void bind(SpecialEffectLayout layout);
}
