package com.fensalin.singlite.function.party.models

/**
 * The items of the room's bottom bar: a function icon or the quick gift. Sealed, so a `when` over
 * them needs no else branch.
 */
sealed class InteractionIcon
