package app.game

import app.ext.toJson
import app.im.ImListener
import app.im.ImMessageCallback
import com.fensalin.singlite.function.game.model.CocosTransData
import com.fensalin.singlite.function.game.service.GameJobService
import com.tencent.imsdk.v2.V2TIMMessage
import org.json.JSONObject

/**
 * Base of the game-room engines (GameRoomRepository, GameRoomProvider): the IM group's messages
 * come in through onCustomMessage/onGroupCustomMessage, commands go out to the game process.
 */
open class Placeholder : ImListener, ImMessageCallback {

    open fun repoType(): Int = 0

    /** The game process has registered its callback, or its service is running. */
    open fun isGameServiceRunning(): Boolean = GameJobService.getCallback() != null

    fun isInRoom(): Boolean = isGameServiceRunning()

    open fun release() {
    }

    fun stopGame() {
        release()
    }

    /** A standard command: the method name alone, sent to the game process. */
    fun sendStdCmd(cmd: String) {
        runCatching {
            GameJobService.getCallback()?.onJobError(CocosTransData(cmd).toJson())
        }
    }

    open fun onCustomMessage(msgType: Int, from: Int, subject: JSONObject?, msg: V2TIMMessage) {
    }

    open fun onGroupCustomMessage(gameId: String, groupID: String, msgType: Int, subtype: Int, subject: JSONObject?, msg: V2TIMMessage) {
    }

    override fun onMessage(styleType: Int, elementType: Int, msgDataJson: JSONObject?, imMessage: V2TIMMessage) {
        onCustomMessage(styleType, elementType, msgDataJson, imMessage)
    }

    override fun onMessageAdded(conversationId: String?, type: Int, subType: Int, data: JSONObject?, msg: V2TIMMessage) {
        onCustomMessage(type, subType, data, msg)
    }

    override fun onMessageRemoved(conversationId: String?, msg: V2TIMMessage?) {
    }

    override fun onMessageChanged(conversationId: String, messageId: String, type: Int, subType: Int, data: JSONObject?, msg: V2TIMMessage) {
        onGroupCustomMessage(conversationId, messageId, type, subType, data, msg)
    }
}
