/*
 * Reads moment records from the local database with a raw SQL query and turns each row into a
 * MomentItem. The query text is built once from two string resources. getHome is the only public
 * entry point. It runs the query, maps the cursor with getHomeItemList (which also closes the
 * cursor) and wraps the list in a GetMomentsResponse that the returned Observable emits. Picture
 * and video URLs read from the row are prefixed with the image base URL from the session cache.
 */
package ltd.deepblue.eip.cache2

import base.util.log.Logger
import android.database.Cursor
import io.reactivex.Observable
import ltd.deepblue.eip.R
import ltd.deepblue.eip.http.model.config.MomentItem
import ltd.deepblue.eip.http.model.config.PictureBean
import ltd.deepblue.eip.http.model.config.VideoBean
import ltd.deepblue.eip.http.request.config.MomentsRequest
import ltd.deepblue.eip.http.response.base.PageData
import ltd.deepblue.eip.http.response.config.GetMomentsResponse
import ltd.deepblue.eip.util.GsonUtils
import ltd.deepblue.eip.util.ResourceUtils
import ltd.deepblue.eip.crash.DatabaseHelper
import ltd.deepblue.eip.session.SessionCache

object MomentDao {
    private val selectedFields = ResourceUtils.getString(R.string.selectMomentFiled)
    private val queryBase = ResourceUtils.getString(R.string.queryMoment)


    /**
     * The query runs inside the create block, so no database work happens until something
     * subscribes, and it runs on the subscribing thread.
     */
    fun getHome(momentsRequest: MomentsRequest): Observable<GetMomentsResponse> {
        return Observable.create { e ->
            val getMomentsResponse = GetMomentsResponse()
            val cursor = getCursor()
            val list = getHomeItemList(cursor)

            val momentsPageData = PageData<MomentItem>()
            momentsPageData.DataList = list
            // The whole result set is returned as one page, so the total equals the number of rows
            // mapped.
            momentsPageData.TotalRecord = list.size
            getMomentsResponse.data = momentsPageData
            try {
                e.onNext(getMomentsResponse)
            } catch (ex: Exception) {
                e.onError(ex)
                ex.printStackTrace()
            }
            e.onComplete()
        }
    }

    private fun getCursor(): Cursor {
        val db = DatabaseHelper.getDatabase()
        Logger.d("====", baseSql)
        return db.rawQuery(baseSql, null)
    }


    /**
     * The SELECT part comes first and the rest of the query follows. The two properties above are
     * declared earlier, so they are already set when this concatenation runs during object
     * initialisation.
     */
    private val baseSql: String = selectedFields + queryBase

    /**
     * Columns are read by position (0 to 11). The field order in the selectMomentFiled resource
     * must match these indexes. The cursor is closed at the end, so callers must not use it
     * afterwards.
     */
    private fun getHomeItemList(cursor: Cursor): List<MomentItem> {
        val list: MutableList<MomentItem> = ArrayList<MomentItem>()
        // The base URL is read once per call and prepended to every relative media path below.
        val imgPre = SessionCache.getPersonChargeTypes().imageBaseUrl
        while (cursor.moveToNext()) {
            val momentItem = MomentItem()
            momentItem.id = cursor.getString(0)
            momentItem.icon = imgPre + cursor.getString(1)
            momentItem.title = cursor.getString(2)
            momentItem.description = cursor.getString(3)
            momentItem.momentType = cursor.getInt(4)

            // Column 5 holds the video as JSON. When parsing gives null, the URL prefixing is
            // skipped.
            momentItem.video = GsonUtils.fromJson3(
                cursor.getString(5),
                VideoBean::class.java
            )
            if (momentItem.video != null) {
                momentItem.video.thumbnail = imgPre + momentItem.video.thumbnail
                momentItem.video.videoUrl = imgPre + momentItem.video.videoUrl
            }

            momentItem.images =
                GsonUtils.parseList(cursor.getString(6), PictureBean::class.java)
            if (momentItem.images != null) {
                for (pictureBean in momentItem.images) {
                    pictureBean.thumbnail = imgPre + pictureBean.thumbnail
                    pictureBean.imageUrl = imgPre + pictureBean.imageUrl
                }
            }

            momentItem.setLikeCount(cursor.getLong(7))
            // Only a stored value of 1 counts as liked. Any other integer maps to false.
            momentItem.setLiked(cursor.getInt(8) == 1)
            momentItem.sort = cursor.getInt(9)
            momentItem.fShowDate = cursor.getString(10)
            momentItem.createUserName = cursor.getString(11)

            list.add(momentItem)
        }
        cursor.close()
        return list
    }

}
