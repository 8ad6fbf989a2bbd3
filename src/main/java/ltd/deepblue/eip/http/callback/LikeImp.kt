/*
 * Sends a like for one item Id through MomentApi, composed with
 * RxTransformers.ioToMainTransformer, and ignores the response.
 */
package ltd.deepblue.eip.http.callback

import ltd.deepblue.eip.api.service.MomentApi
import ltd.deepblue.eip.http.request.config.MomentLikeRequest
import ltd.deepblue.eip.http.response.base.ApiResponseBase
import ltd.deepblue.eip.util.RxTransformers

class LikeImp : LikeListener {

    /**
     * Delegates to the companion postLike, which can also be called without a LikeImp instance.
     */
    override fun like(Id: String) {
        postLike(Id)
    }


    companion object {
        /**
         * Returns nothing, so the caller never learns whether the like succeeded.
         */
        fun postLike(Id: String) {
            MomentApi.instance
                    .Like(MomentLikeRequest(Id))
                    .compose(RxTransformers.ioToMainTransformer())
                    .subscribe(object : BaseObserver<ApiResponseBase>() {

                        // The like result is not used.
                        override fun onSuccess(response: ApiResponseBase) {

                        }
                    })
        }
    }
}
