package ltd.deepblue.eip.http.model.config

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 资讯图片：缩略图与原图地址
 */
class PictureBean : Serializable {
    @SerializedName("Thumbnail")
    var thumbnail: String? = null

    @SerializedName("ImageUrl")
    var imageUrl: String? = null
}
