/*
 * ApiObserver whose onSuccess receives a GetCategoryMatchConfigResponse and returns without
 * reading or storing it.
 */
package ltd.deepblue.eip.ui.activity

import ltd.deepblue.eip.http.callback.ApiObserver
import ltd.deepblue.eip.http.response.GetCategoryMatchConfigResponse

class CategoryMatchConfigObserver : ApiObserver<GetCategoryMatchConfigResponse>() {
    override fun onSuccess(response: GetCategoryMatchConfigResponse) {

    }
}
