package ltd.deepblue.eip.http.model.config

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 资讯视频：封面图与视频地址
 */
class VideoBean : Serializable {
    @SerializedName("Thumbnail")
    var thumbnail: String? = null

    @SerializedName("VideoUrl")
    var videoUrl: String? = null
}
