/*
 * Closed set of in-game message payloads (gift, chat and game share), kept intact by code
 * shrinking.
 */
package com.fensalin.singlite.function.game.model

import androidx.annotation.Keep

@Keep
sealed class GameIMDTO {
    /**
     * Not a GameIMDTO subtype; it only describes the game carried by ShareGame.
     */
    @Keep
    data class GameIM(val id: Int, val icon_url: String, val name: String)

    @Keep
    data class Gift(val from: GameUser, val to: GameUser, val gift: GameGift, val amount: Int) :
        GameIMDTO()

    @Keep
    data class Chat(val content: String) : GameIMDTO()

    @Keep
    data class ShareGame(val gameInfo: GameIM, val url: String, val desc: String) : GameIMDTO()
}
