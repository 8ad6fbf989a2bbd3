/*
 * Declares the Retrofit endpoints for moments. Each method posts its request object as the body
 * and returns an RxJava Observable of the typed response. Callers use the shared instance, which
 * ApiClient builds once, on first use.
 */
package ltd.deepblue.eip.api.service

import io.reactivex.Observable
import ltd.deepblue.eip.callback2.ApiClient
import ltd.deepblue.eip.http.request.config.MomentLikeRequest
import ltd.deepblue.eip.http.request.config.MomentsRequest
import ltd.deepblue.eip.http.request.moment.ReadMomentRequest
import ltd.deepblue.eip.http.response.base.ApiResponseBase
import ltd.deepblue.eip.http.response.config.GetMomentsResponse
import ltd.deepblue.eip.http.response.moment.ReadMomentResponse
import retrofit2.http.Body
import retrofit2.http.POST

class MomentApi {
    companion object {
        /**
         * Created on first access and then reused; Kotlin's lazy delegate is synchronized by
         * default.
         */
        val instance by lazy { ApiClient.createService(Service::class.java) }
        const val ModuleName = "Moment"
    }

    interface Service {
        /**
         * Fetches the moment list; the request body may be null.
         */
        @POST("Moment/GetMoments")
        fun getModuleName(@Body momentsRequest: MomentsRequest?): Observable<GetMomentsResponse>

        @POST("Moment/Read")
        fun Read(@Body request: ReadMomentRequest): Observable<ReadMomentResponse>

        @POST("Moment/Like")
        fun Like(@Body momentsRequest: MomentLikeRequest?): Observable<ApiResponseBase>
    }
}
