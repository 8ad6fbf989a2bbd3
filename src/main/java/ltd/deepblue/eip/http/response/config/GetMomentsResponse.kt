/*
 * Holds the server reply for a moments request, with Gson filling the paged list of moment items
 * from the "Data" key.
 */
package ltd.deepblue.eip.http.response.config

import com.google.gson.annotations.SerializedName
import ltd.deepblue.eip.http.model.config.MomentItem
import ltd.deepblue.eip.http.response.base.ApiResponseBase
import ltd.deepblue.eip.http.response.base.PageData

class GetMomentsResponse : ApiResponseBase() {

    @SerializedName("Data")
    lateinit var data: PageData<MomentItem>

}
