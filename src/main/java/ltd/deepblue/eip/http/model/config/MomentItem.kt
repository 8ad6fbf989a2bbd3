/*
 * Holds one feed item (pictures or video) as Gson deserializes it, with JSON keys taken from the
 * SerializedName annotations and the other fields matched by their own names. Equality and hashing
 * go by id, and getlikeCount turns likeCount into a short display string through formatNum.
 */
package ltd.deepblue.eip.http.model.config

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

class MomentItem : Serializable {
    //内容id
    @SerializedName("Id")
    var id: String? = null

    //显示标题
    @SerializedName("Title")
    var title: String? = null

    //文章描述
    @SerializedName("Description")
    var description: String? = null

    //简短描述
    var ShortDescription: String? = null

    //播放图标
    @SerializedName("Icon")
    var icon: String? = null

    //访问连接路径
    var Url: String? = null

    /**
     * momentType 0-多图，1-视频
     */
    @SerializedName("MomentType")
    var momentType = 0

    //点赞数
    @SerializedName("LikeCount")
    var likeCount = 0L

    //是否点赞
    @SerializedName("IsLiked")
    var isLiked = false

    //阅读数
    var ReadCount: Long = 0

    //置顶排序
    var sort = 0

    //发布时间
    var FShowDate: String? = null

    //视频
    @SerializedName("Video")
    var video: VideoBean? = null

    /**
     * These constants match the momentType values: 0 for pictures and 1 for video.
     */
    companion object {
        //图文
        val Images = 0

        //视频
        val Video = 1

    }

    //Tag 类型
    var TagTypeName = "推荐"

    //图片集合
    @SerializedName("Images")
    var images: List<PictureBean>? = null

    // 发布人名称
    var CreateUserName: String? = null

    //可用值:recommend,tax,hot
    var UIType: String? = null

    override fun equals(other: Any?): Boolean {
        if (other is MomentItem) {
            // Items match by id; an item without an id matches only itself.
            return this === other || (id != null && other.id == id)
        }
        return false
    }

    /**
     * Requires a non-null id, since the !! throws otherwise; items that are equal share an id, so
     * they hash alike.
     */
    override fun hashCode(): Int {
        return id!!.hashCode()
    }


    fun getlikeCount(): String {
        return formatNum(likeCount)
    }

    // 以"万"/"亿"为单位格式化数量，保留一位小数
    fun formatNum(num: Long): String {
        val sb = StringBuffer()
        // Values under 10000, negatives included, come back as plain digits. From 10000 up to just
        // below 100000000 the number is divided by 10000 and marked 万; from 100000000 up it is
        // divided by 100000000 and marked 亿. The decimal digit is cut, not rounded, and is left
        // off when it is 0.
        if (num < 10000) {
            return num.toString() + ""
        }
        val ten = BigDecimal("1000")
        val wan = BigDecimal("10000")
        val yi = BigDecimal("100000000")
        val bd1 = BigDecimal(num)
        var wanStr: String? = null
        var str_point: Int? = null
        var str_wan: String? = "万"
        if (bd1.compareTo(wan) == -1) {
            //千位
            sb.append(bd1.toString())
            str_wan = ""
        } else if (bd1.compareTo(wan) == 0 && bd1.compareTo(wan) == 1 || bd1.compareTo(yi) == -1) {
            wanStr = bd1.divide(wan).toString() + ""
            str_point = wanStr.indexOf(".", 0, false)
        } else if (bd1.compareTo(yi) == 0 || bd1.compareTo(yi) == 1) {
            wanStr = bd1.divide(yi).toString() + ""
            str_wan = "亿"
            str_point = wanStr.indexOf(".", 0, false)
        }
        if ("" != wanStr) {
            // For example, 12345 divides to "1.2345", so its first decimal digit 2 is kept and the
            // result is "1.2万". 10500 divides to "1.05", whose first decimal is 0, so the result
            // is "1万".
            if (str_point != -1) {
                val str_point_len = wanStr?.substring(str_point!! + 1, str_point + 2)
                if (str_point_len != "0") {
                    sb.append(wanStr?.substring(0, str_point!! + 2))
                    sb.append(str_wan)
                } else {
                    sb.append(wanStr?.substring(0, str_point!!))
                    sb.append(str_wan)
                }
            } else {
                sb.append(wanStr)
                sb.append(str_wan)
            }
        }


        return if (sb.isNotEmpty()) sb.toString() else "0"
    }


    /**
     * Holds the string values that UIType may take.
     */
    class UITypeEnum {
        companion object {
            // 推荐
            val recommend = "recommend"

            val tax = "tax"

            val hot = "hot"
        }
    }
}
