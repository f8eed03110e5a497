/*
 * Sends party-room HTTP requests covering room following, creation and search, tags, the notice
 * config, the cover picture, the role list and the room task and reward center. Each method fills
 * a HashMap whose "action" entry selects the server operation and sends it to UrlConfig.BASE_URL
 * through BaseViewModel. Methods built on requestResult parse the raw JSON themselves with
 * ResponseParser. They fold network, server and parse failures into a null or an error string
 * taken from string resources. Methods built on BaseViewModel.request hand typed deserialisation
 * to that call through a Type or a class, and most calls read userId and token from
 * App.getContext() at call time, since the object keeps no fields of its own.
 */
package party.api

import app.billing.UserInfoManager
import app.build.UrlConfig
import app.ext.getStringRes
import app.list.BaseViewModel
import app.list.CallResult
import app.model.KTag
import app.model.KTagType
import app.util.ResponseParser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.bean.party.PartyRoom
import com.fensalin.singlite.deprecate.bean.party.RoomNoticeConfig
import com.fensalin.singlite.deprecate.mvvm.net.ApiResponse
import com.fensalin.singlite.deprecate.views.TipToast
import com.fensalin.singlite.function.party.models.AwardGotBean
import com.fensalin.singlite.function.party.models.ChangePicDTO
import com.fensalin.singlite.function.party.models.RewardItem
import com.fensalin.singlite.function.party.models.RewardTask
import com.fensalin.singlite.function.party.models.TaskItem
import download2.HttpsUtils
import java.io.File
import java.util.Locale
import org.json.JSONObject

/**
 * 派对房间业务 API Service
 *
 * 封装 `KTV.*` / `RoomTask.*` / `Roomtag.*` / `Announcement.*` 等一组与
 * 房间/房间任务相关的 HTTP 请求。所有方法均为挂起函数。
 */
object PartyService {

    /**
     * 查询当前是否已关注房间
     *
     * @param rid 房间 ID
     * @return 成功 = (是否关注, null)；失败 = (false, errorMsg)
     */
    suspend fun checkRoomFocused(rid: Int): Pair<Boolean, String?> {
        // Only the action and the room ID go into this request.
        val param = HashMap<String, Any>().apply {
            put("action", "KTV.checkRoomFocus")
            put("rid", rid)
        }
        val result = BaseViewModel.requestResult(UrlConfig.BASE_URL, HttpsUtils.HttpMethod.GET, param)
        // A failed transport result returns the generic network-error string, which keeps it apart
        // from a server refusal (a message from ResponseParser) and from unreadable content
        // (parse_error).
        if (!result.isSuccess()) {
            return false to getStringRes(R.string.net_error)
        }

        return try {
            // content is force-unwrapped inside the try, so a null body throws and ends as the
            // parse_error result instead of escaping the method.
            val respObj = JSONObject(result.content!!)
            // When ResponseParser accepts the body, the focus flag is the response's boolean;
            // otherwise false is paired with the server's error message.
            if (ResponseParser.isResponseWithoutCode(respObj)) {
                ResponseParser.getResponseBoolean(respObj) to null
            } else {
                false to ResponseParser.getErrorMessage(respObj)
            }
        } catch (e: Exception) {
            false to getStringRes(R.string.parse_error)
        }
    }

    /**
     * 获取房间内任务中心列表（boss war / 活跃 / 升级 / 礼物 / 每日）
     *
     * 解析顺序：boss_war → active_task → sing_task → send_gift_task → daily_task
     * 若接口返回但未命中任何任务 key，返回空列表，区别于请求失败返回 null。
     *
     * @return 成功=List<RewardTask>，失败=null
     */
    suspend fun getPartyTask(): List<RewardTask>? {
        val param = HashMap<String, Any>().apply {
            put("action", "RoomTask.getAwardConfList")
            put("uid", App.getContext().userId)
            put("token", App.getContext().token)
        }

        val result = BaseViewModel.requestResult(UrlConfig.BASE_URL, HttpsUtils.HttpMethod.GET, param)
        if (!result.isSuccess()) return null

        return try {
            val allJson = JSONObject(result.content!!)
            if (!ResponseParser.isSuccess(allJson)) return null

            // Entries are appended in display order. A type-0 RewardTask that carries only a
            // subtitle is inserted ahead of each section's rows.
            val taskList = ArrayList<RewardTask>()
            val responseData = ResponseParser.getResponseData(allJson)

            // 1. boss war
            val bossWarObj = responseData.optJSONObject("boss_war")
            if (bossWarObj != null) {
                val boss = RewardTask(4)
                boss.end_time = bossWarObj.optLong("end_time")
                boss.notify = bossWarObj.optString("notify")
                boss.status = bossWarObj.optBoolean("status")
                // The boss entry is kept only when status is true; optBoolean falls back to false,
                // so a missing status drops the entry.
                if (boss.status == true) {
                    taskList.add(boss)
                }
            }

            // 2. active_task
            val gson = Gson()
            val activeTask = responseData.optJSONArray("active_task")
            // The active section is built only when the array has exactly five entries; with four
            // or six, the whole section, header included, is skipped.
            if (activeTask != null && activeTask.length() == 5) {
                val acTask = RewardTask(2)
                val items = ArrayList<TaskItem>()
                for (i in 0 until activeTask.length()) {
                    // optJSONObject yields null for a non-object element, and calling toString on
                    // it throws, so the whole method then returns null through the catch.
                    val item = gson.fromJson(activeTask.optJSONObject(i).toString(), TaskItem::class.java)
                    items.add(item)
                }
                acTask.list = items
                // The online and maximum seconds come from the top-level data object, not from the
                // array items.
                acTask.onlineSec = responseData.optLong("online_time_second")
                acTask.maxTaskSec = responseData.optLong("max_online_second")
                taskList.add(RewardTask(0, subtitle = getStringRes(R.string.active_rewards)))
                taskList.add(acTask)
            }

            // 3. sing_task（sing_task 或 send_gift_task 存在时显示 "upgrade rewards" 标题）
            var hasSingTask = false
            val singTask = responseData.optJSONArray("sing_task")
            val sendGift = responseData.optJSONArray("send_gift_task")
            // Exactly three entries are required. If sing_task qualifies it adds the upgrade
            // header; if not but send_gift_task does, the else branch adds the same header, so the
            // header appears once whenever either list qualifies.
            if (singTask != null && singTask.length() == 3) {
                val singTaskList = gson.fromJson<List<TaskItem>>(
                    singTask.toString(),
                    object : TypeToken<List<TaskItem>>() {}.type,
                )
                val singSTask = RewardTask(3, list = singTaskList.toMutableList(), isSing = true)
                singSTask.singSNum = responseData.optInt("sing_s_grade_num")
                taskList.add(RewardTask(0, subtitle = getStringRes(R.string.upgrade_rewards)))
                taskList.add(singSTask)
                // hasSingTask feeds hasTopSpacing on the gift block below, so the gift rows get
                // top spacing only when sing rows precede them under the shared header.
                hasSingTask = true
            } else if (sendGift != null && sendGift.length() == 3) {
                taskList.add(RewardTask(0, subtitle = getStringRes(R.string.upgrade_rewards)))
            }

            // 4. send_gift_task
            if (sendGift != null && sendGift.length() == 3) {
                val singGList = gson.fromJson<List<TaskItem>>(
                    sendGift.toString(),
                    object : TypeToken<List<TaskItem>>() {}.type,
                )
                val singGTemp = RewardTask(3, list = singGList.toMutableList(), hasTopSpacing = hasSingTask)
                singGTemp.giftTotalValue = responseData.optInt("gift_total_value")
                taskList.add(singGTemp)
            }

            // 5. daily_task
            val dailyTask = responseData.optJSONArray("daily_task")
            // Unlike the fixed-size sections, any non-empty daily list is accepted, and each item
            // becomes its own type-1 row instead of one grouped task.
            if (dailyTask != null && dailyTask.length() > 0) {
                val singDailyList = gson.fromJson<List<TaskItem>>(
                    dailyTask.toString(),
                    object : TypeToken<List<TaskItem>>() {}.type,
                )
                taskList.add(RewardTask(0, subtitle = getStringRes(R.string.task_daily)))
                for (i in singDailyList.indices) {
                    // -1 = 第一项，1 = 最后一项，0 = 中间项
                    val isFirst = if (i == 0) -1 else if (i == singDailyList.size - 1) 1 else 0
                    taskList.add(RewardTask(1, task = singDailyList[i], normalFlag = isFirst))
                }
            }

            taskList
        } catch (e: Exception) {
            // Any JSON or Gson exception discards the sections gathered so far and reports the
            // same null as a network failure.
            null
        }
    }

    /**
     * 获取房间头部广播公告配置
     */
    suspend fun getRoomNotice(): ApiResponse<RoomNoticeConfig> {
        val params = HashMap<String, Any>().apply {
            put("action", "Announcement.getConfig")
            put("uid", App.getContext().userId)
            put("token", App.getContext().token)
        }
        // Deserialisation into RoomNoticeConfig is left to BaseViewModel.request, and the
        // anonymous TypeToken keeps the target type available at runtime.
        return BaseViewModel.request(
            UrlConfig.BASE_URL,
            HttpsUtils.HttpMethod.GET,
            params,
            object : TypeToken<RoomNoticeConfig>() {}.type,
        )
    }

    /**
     * 获取房间标签类型列表（level=1）
     */
    suspend fun getRoomTagList(): ApiResponse<List<KTagType>> {
        val params = HashMap<String, Any>().apply {
            put("action", "Roomtag.all")
            put("level", 1)
            put("uid", App.getContext().userId)
            put("token", App.getContext().token)
        }
        // The TypeToken subclass preserves List<KTagType>, so the element type survives generic
        // erasure.
        return BaseViewModel.request(
            UrlConfig.BASE_URL,
            HttpsUtils.HttpMethod.GET,
            params,
            object : TypeToken<List<KTagType>>() {}.type,
        )
    }

    /**
     * 获取房间已选标签
     */
    suspend fun getRoomTag(rid: Int): ApiResponse<KTag> {
        val params = HashMap<String, Any>().apply {
            put("action", "Roomtag.get")
            // The Roomtag actions name the room parameter roomId, while the KTV actions in this
            // object use rid.
            put("roomId", rid)
            put("uid", App.getContext().userId)
            put("token", App.getContext().token)
        }
        return BaseViewModel.request(
            UrlConfig.BASE_URL,
            HttpsUtils.HttpMethod.GET,
            params,
            object : TypeToken<KTag>() {}.type,
        )
    }

    /**
     * 更新房间标签
     */
    suspend fun updateRoomTag(rid: Int, tid: Int): ApiResponse<KTag> {
        val params = HashMap<String, Any>().apply {
            put("action", "Roomtag.update")
            put("roomId", rid)
            put("tagId", tid)
            put("uid", App.getContext().userId)
            put("token", App.getContext().token)
        }
        return BaseViewModel.request(
            UrlConfig.BASE_URL,
            HttpsUtils.HttpMethod.GET,
            params,
            object : TypeToken<KTag>() {}.type,
        )
    }

    /**
     * 切换房间封面
     */
    suspend fun updateRoomPic(rid: Int, file: File): ApiResponse<ChangePicDTO> {
        val params = HashMap<String, Any>().apply {
            put("uid", App.getContext().userId)
            put("token", App.getContext().token)
            put("rid", rid)
            // The File object itself goes into the parameter map, leaving its encoding to the HTTP
            // layer behind BaseViewModel.request. The result is bound through the plain
            // ChangePicDTO class, not a TypeToken.
            put("pic", file)
            put("action", "KTV.UpdateRoomPic")
        }
        return BaseViewModel.request(
            UrlConfig.BASE_URL,
            HttpsUtils.HttpMethod.GET,
            params,
            ChangePicDTO::class.java,
        )
    }

    /**
     * 创建 K 房，并把自己作为房主加入房间角色列表
     *
     * @param topic 房间标签 ID
     * @return 成功 = (room, null)；失败 = (null, errorMsg)
     */
    suspend fun createRoom(
        name: String,
        type: Int,
        mode: Int,
        lockSeat: Int,
        pwd: String?,
        file: File?,
        topic: Int?,
        isModifyRname: Boolean,
    ): Pair<PartyRoom?, String?> {
        // Optional fields are added only when present. is_modify_rname is sent as 1 when true and
        // left out when false, and a null pwd, file or topic omits its key entirely.
        val params = HashMap<String, Any>().apply {
            put("name", name)
            put("access_type", type)
            put("action", "KTV.CreateRoom")
            put("seat_mode", lockSeat)
            put("play_mode", mode)
            if (isModifyRname) {
                put("is_modify_rname", 1)
            }
            if (pwd != null) {
                put("passwd", pwd)
            }
            if (file != null) {
                put("pic", file)
            }
            if (topic != null) {
                put("topic", topic)
            }
        }

        // This call uses POST, while the other calls in this object use GET.
        val result = BaseViewModel.requestResult(UrlConfig.BASE_URL, HttpsUtils.HttpMethod.POST, params)
        if (!result.isSuccess()) {
            return null to getStringRes(R.string.net_error)
        }
        return try {
            val json = JSONObject(result.content!!)
            // The error message is read before branching so that both non-room outcomes below can
            // return it: a reply without response_data and one whose response_data lacks rinfo.
            val msg = ResponseParser.getErrorMessage(json)
            if (json.has("response_data")) {
                val respObj = json.getJSONObject("response_data")
                // Only a reply whose response_data holds rinfo counts as a created room.
                if (respObj.has("rinfo")) {
                    val room = PartyRoom.parse(respObj.getJSONObject("rinfo"))

                    // 加上自己
                    val rolesList = ArrayList<PartyRoom.RoomRole>()
                    val roomRole = PartyRoom.RoomRole()
                    // The role string "500" is given to the caller's own entry, and this one-entry
                    // list replaces any roles that PartyRoom.parse produced.
                    roomRole.role = "500"
                    roomRole.uid = App.getContext().userId.toString()
                    rolesList.add(roomRole)
                    room.roles = rolesList
                    // The cached self user receives the new room's ID and stores the room name in
                    // secret, so later reads through UserInfoManager see the room.
                    UserInfoManager.getInstance().cacheUser(UserInfoManager.getInstance().selfUser.also {
                        it.rid = room.roomId
                        it.secret = room.roomName
                    })
                    return room to null
                }
                // Without rinfo, a positive cost is shown as a toast formatted with Locale.US, and
                // the method still returns null with the server message. A cost of zero or an
                // absent cost shows nothing.
                val cost = respObj.optInt("cost")
                if (cost > 0) {
                    val toast = String.format(Locale.US, getStringRes(R.string.create_oblerex_toast), cost)
                    TipToast.showMessage(App.getContext(), toast)
                }
            }
            null to msg
        } catch (e: Exception) {
            null to getStringRes(R.string.parse_error)
        }
    }

    /**
     * 按房间 ID 搜索房间
     *
     * @return Pair<PartyRoom?, String?>：成功 = (room, null)；失败 = (null, errorMsg)
     */
    suspend fun searchRoom(roomId: Int): Pair<PartyRoom?, String?> {
        val param = HashMap<String, Any>().apply {
            put("uid", App.getContext().userId)
            put("token", App.getContext().token)
            put("action", "KTV.SearchRoom2")
            put("query", roomId.toString())
            // The numeric ID is sent as the text query, with the type set to "all".
            put("type", "all")
        }
        val result = BaseViewModel.requestResult(UrlConfig.BASE_URL, HttpsUtils.HttpMethod.GET, param)
        if (!result.isSuccess()) {
            return null to getStringRes(R.string.net_error)
        }

        return try {
            val respJson = JSONObject(result.content!!)
            if (ResponseParser.isResponseWithoutCode(respJson)) {
                val array = ResponseParser.getResponseArray(respJson)
                // Only the first array element is parsed. A non-success reply, a missing array and
                // an empty array all map to room_not_found instead of a server message.
                if (array != null && array.length() > 0) {
                    return PartyRoom.parse(array.getJSONObject(0)) to null
                }
            }
            null to getStringRes(R.string.room_not_found)
        } catch (e: Exception) {
            null to getStringRes(R.string.parse_error)
        }
    }

    /**
     * 关注房间
     *
     * @return Pair<Boolean, String?>：成功 = (true, null)；失败 = (false, errorMsg)
     */
    suspend fun focusRoom(rid: Int): Pair<Boolean, String?> {
        val param = HashMap<String, Any>().apply {
            put("action", "KTV.focusRoom")
            put("rid", rid)
        }
        val result = BaseViewModel.requestResult(UrlConfig.BASE_URL, HttpsUtils.HttpMethod.GET, param)
        if (!result.isSuccess()) {
            return false to getStringRes(R.string.net_error)
        }

        return try {
            val respJson = JSONObject(result.content!!)
            if (ResponseParser.isResponseWithoutCode(respJson)) {
                // The Boolean comes from the response body, so a successful reply can still yield
                // (false, null). A null second element, not the flag, is what marks a request that
                // went through.
                ResponseParser.getResponseBoolean(respJson) to null
            } else {
                false to ResponseParser.getErrorMessage(respJson)
            }
        } catch (e: Exception) {
            false to getStringRes(R.string.parse_error)
        }
    }

    /**
     * 取关房间
     *
     * @return Pair<Boolean, String?>：成功 = (true, null)；失败 = (false, errorMsg)
     */
    suspend fun unFocusRoom(rid: Int): Pair<Boolean, String?> {
        val param = HashMap<String, Any>().apply {
            put("action", "KTV.unFocusRoom")
            put("rid", rid)
        }
        val result = BaseViewModel.requestResult(UrlConfig.BASE_URL, HttpsUtils.HttpMethod.GET, param)
        if (!result.isSuccess()) {
            return false to getStringRes(R.string.net_error)
        }

        return try {
            val respJson = JSONObject(result.content!!)
            if (ResponseParser.isResponseWithoutCode(respJson)) {
                // The parsing matches focusRoom and checkRoomFocused: the first element is the
                // response's boolean, and the second is non-null only on a network, server or
                // parse failure.
                ResponseParser.getResponseBoolean(respJson) to null
            } else {
                false to ResponseParser.getErrorMessage(respJson)
            }
        } catch (e: Exception) {
            false to getStringRes(R.string.parse_error)
        }
    }

    /**
     * 获取房间角色列表
     *
     * @param rid   房间 ID
     * @param role  角色过滤
     * @param start 数据起始游标
     * @param num   数据大小，每次拉多少条
     * @return CallResult（调用方负责 isSuccess + JSONObject 解析）
     */
    suspend fun getRoleList(rid: Int, role: Int, start: Int, num: Int): CallResult {
        val param = HashMap<String, Any>().apply {
            put("action", "KTV.RoleList")
            put("rid", rid)
            put("role", role)
            put("start", start)
            put("num", num)
        }
        // The raw CallResult is returned unparsed. role, start and num pass through unchanged, so
        // all paging arithmetic is left to the caller.
        return BaseViewModel.requestResult(UrlConfig.BASE_URL, HttpsUtils.HttpMethod.GET, param)
    }

    /**
     * 领取任务奖品
     *
     * @param taskId 任务id
     * @param type   奖品类型
     * @return 领取成功后返回服务器给的获奖情况；失败时返回 null
     */
    suspend fun gotTaskReward(taskId: Int, type: Int): AwardGotBean? {
        val param = HashMap<String, Any>().apply {
            put("uid", App.getContext().userId)
            put("token", App.getContext().token)
            put("action", "RoomTask.drawAward")
            put("task_id", taskId)
            put("task_name_type", type)
        }
        val result = BaseViewModel.requestResult(UrlConfig.BASE_URL, HttpsUtils.HttpMethod.GET, param)
        if (!result.isSuccess()) return null
        return try {
            val respObj = JSONObject(result.content!!)
            // This method reports failures itself: a server refusal shows a toast with the server
            // message and a parse failure shows parse_error, while a network failure returns null
            // with no toast.
            if (ResponseParser.isSuccess(respObj)) {
                val res = ResponseParser.getResponseData(respObj)
                // getJSONArray throws when award_items is missing, which leads to the parse_error
                // toast and a null result.
                val rewardsArray = res.getJSONArray("award_items")
                val gson = Gson()
                val rewards = gson.fromJson<List<RewardItem>>(
                    rewardsArray.toString(),
                    object : TypeToken<List<RewardItem>>() {}.type,
                )
                val bossObj = res.optJSONObject("boss_war")
                AwardGotBean().apply {
                    award_items = rewards
                    // status and notify are set only when boss_war is present; otherwise they keep
                    // the defaults of AwardGotBean.
                    if (bossObj != null) {
                        status = bossObj.optBoolean("status")
                        notify = bossObj.optString("notify")
                    }
                }
            } else {
                TipToast.showMessage(App.getContext(), ResponseParser.getErrorMessage(respObj))
                null
            }
        } catch (e: Exception) {
            TipToast.showText(App.getContext(), R.string.parse_error)
            null
        }
    }
}
