/*
 * Mutable record for one item, with helpers that read its fields: companion stock and identity
 * checks, a gift-id lookup, two Countdown builders, and parsing of the "|"-separated tag into
 * resource ids. parseIds feeds both containsAllIds and differsFrom, so a tag that fails to parse
 * affects all three. The companion checks take nullable records and return false for null.
 */
package app.bean.item

import com.fensalin.singlite.deprecate.bean.user.UserModel
import app.counter.Countdown
import app.bean.item.TimedGift as PackGiftItem

class ItemRecord {

    companion object {

        /**
         * ①判断是否有库存
         * （道具有效 && 有总库存 && 有领用名额 ）
         */
        fun hasStock(itemRecord: ItemRecord?): Boolean {
            // Only stock and readCount are compared, e.g. stock 5 with readCount 5 gives false and
            // readCount 4 gives true.
            return itemRecord != null && itemRecord.stock > 0 && itemRecord.readCount < itemRecord.stock
        }

        /**
         * ②判断道具是否相同
         */
        fun isSameItem(bar: ItemRecord?, foo: ItemRecord?): Boolean {
            if (bar == null || foo == null) return false
            // Version decides when both sides have one; since it defaults to "1", two records left
            // at the default match by version alone and the field comparison below is skipped.
            if (bar.version.isNotEmpty() && foo.version.isNotEmpty()) {
                return bar.version == foo.version
            }
            // Reached only when a version is empty; gift and owner compare by id, bid and uid, so
            // two null gifts count as equal.
            return bar.tag == foo.tag &&
                bar.rank == foo.rank &&
                bar.score == foo.score &&
                bar.gift?.id == foo.gift?.id &&
                bar.gift?.bid == foo.gift?.bid &&
                bar.owner?.uid == foo.owner?.uid &&
                bar.itemId == foo.itemId
        }
    }

    var itemId: String? = null //道具ID
    var code: String? = null //兑换码
    var createdTime: Long = 0 //创建时间
    var quantity: Int = 0 // 道具数量
    var description: String = ""    // 详情描述
    var label: String = ""  //使用说明
    var giftName: String? = null //礼物显示名
    var available: Boolean = false // 道具有效
    var rank: Int = 0   // 类别/种类
    var limit: Int = 0  //最大领用名额
    var status: String = "0"   // 道具状态
    var locked: Boolean = false // 道具锁定
    var priority: Int = 0  // 优先级
    var owner: UserModel? = null // 拥有者
    var score: Int = 0 //有效值
    var gift: Gift? = null // 礼物类型
    var tag: String? = null //以“|”分隔的资源id集合
    var minCount: Int = 1 //最低消耗
    var updateTime: Long = 0 //操作时间
    var expireTime: Long = 0  //有效期时间
    var readCount: Int = 0 //已读数量(用于判断是否还有库存)
    var stock: Int = 0  //总库存
    var multiplier: Int = 1    //赠送人数
    var extra: String = ""    //需要记录的值,用于记录道具需要标记的一些值
    var remark: String = "" //描述
    var sign: String = "" //签名
    var version: String = "1" //版本号
    var roomType: Int = 0 //房间类型
    var sceneType: Int = 0 //场景类型
    var sceneId: String = "" //场景ID
    var comboId: String = "" //连送ID
    var source: String = "" //来源
    var position: String = "" //送礼位置
    var panelType: Int = 0 //面板类型
    var tab: String = "" //面板页签
    var tabIndex: Int = 0 //页签序号
    var pageIndex: Int = 0 //页码
    var traceId: String = "" //追踪ID
    var bagId: String = "" //背包ID
    var activityId: String = "" //活动ID

    /**
     * A countdown over the sends still left: stock less what has been sent, one per step.
     */
    fun createCountdown(): Countdown = Countdown().apply {
        // Can go negative when readCount exceeds stock, e.g. stock 2 with readCount 3 gives -1.
        current = stock - readCount
    }

    /**
     * 获取礼物ID（商城id/礼物id）
     */
    fun getGiftId(): Int {
        // Int.MIN_VALUE marks a missing gift; a TimedGift yields its bid and any other gift its
        // id.
        return when (gift) {
            is PackGiftItem -> {
                (gift as PackGiftItem).bid
            }
            null -> {
                //无礼物
                Int.MIN_VALUE
            }
            else -> {
                gift!!.id
            }
        }
    }

    /**
     * 转换为背包的数据
     */
    fun toPackItem(): Countdown? {
        // Copied into a local so the smart cast to TimedGift holds, since gift is a mutable
        // property.
        val packGiftItem = gift
        if (packGiftItem !is PackGiftItem) return null
        return Countdown().apply {
            this.setMinValue(packGiftItem.bid)
            this.setStep(multiplier)
            this.setCurrent(packGiftItem.num)
        }
    }

    /**
     * 将tag字段中以“|”分隔的id转换成列表，tag为空时取score
     *
     */
    fun parseIds(): List<Int> {
        val list = ArrayList<Int>()
        try {
            val str = this.tag
            if (str.isNullOrEmpty()) {
                list.add(this.score)
            } else {
                // Each piece must parse as Int; the first that fails throws, and the catch returns
                // only the ids added before it, e.g. "3|x|5" gives [3] and "3||5" also gives [3].
                val array = str.split("|")
                array.forEach {
                    list.add(it.toInt())
                }
            }

        } catch (e: Exception) {
        }

        return list
    }

    /**
     * 判断道具所有资源id是否完全包含在某集合内
     * @param ids 集合
     */
    fun containsAllIds(ids: ArrayList<Int>?): Boolean {
        // With null ids every check fails, so the result is false unless parseIds returned an
        // empty list, in which case it is true.
        val idList = parseIds()
        //判断道具的每个id是否都包含于ids
        return idList.all { ids?.contains(it) == true }
    }

    /**
     *道具所有资源id是否与某集合不同
     * @param ids 集合
     */
    fun differsFrom(ids: ArrayList<Int>?): Boolean {
        val idList = parseIds()
        //数量不同
        if (idList.size != ids?.size ?: 0)
            return true

        //元素不同
        return idList.any {
            ids?.contains(it) != true
        }
    }
}
