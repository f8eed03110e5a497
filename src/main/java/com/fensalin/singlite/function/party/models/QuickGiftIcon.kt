/*
 * An InteractionIcon that carries one Gift for a quick gift.
 */
package com.fensalin.singlite.function.party.models

import app.bean.item.Gift

data class QuickGiftIcon(
    val gift: Gift
) : InteractionIcon()
