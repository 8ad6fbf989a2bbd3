/*
 * Sends SMS verification-code requests and manages the get-code button around them. SmsImp first
 * fetches a protection token, then uses flatMap to make the send call with an authorization value
 * built from that token, so the send only starts once a token has arrived. postSendSMSJson starts
 * a countdown on the button and runs the request on io with results on the main thread. It then
 * turns the response code into a toast, a captcha dialog, or a reset button with the server
 * message. The two pre-API methods call submitInvoiceTicket and, on success, store a time value in
 * SystemConfig.
 */
package ltd.deepblue.eip.apiimp

import android.content.Context
import android.content.ContextWrapper
import android.os.SystemClock
import android.widget.TextView
import io.reactivex.Observable
import base.util.log.Logger
import ltd.deepblue.eip.http.callback.BaseObserver
import ltd.deepblue.eip.http.request.SmsFm
import ltd.deepblue.eip.http.request.apiprotection.GetProtectionTokenRequest
import ltd.deepblue.eip.http.request.base.BaseRequest
import ltd.deepblue.eip.http.response.apiprotection.GetProtectionTokenResponse
import ltd.deepblue.eip.http.response.base.ApiResponseBase
import ltd.deepblue.eip.http.response.sms.SendSmsResponse
import ltd.deepblue.eip.api.service.ApiProtectionApi
import ltd.deepblue.eip.api.service.SmsApi as SmsService
import ltd.deepblue.eip.ui.activity.base.BasicAnimActivity
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.util.CountDownHelper
import ltd.deepblue.eip.util.ToastUtil
import ltd.deepblue.eip.utils.apiprotection.ApiProtectionUtils
import ltd.deepblue.eip.invoice.config.SystemConfig
import ltd.deepblue.eip.view.dialog.CaptchaDialog

object SmsApi {
    /**
     * Both pre-API calls use this observer. On success it stores
     * SystemClock.currentThreadTimeMillis() through setSmsPreApiTime; on error it only logs, so
     * the stored value is left unchanged.
     */
    private fun PreSmsApiObserver(): BaseObserver<ApiResponseBase> {
        return object : BaseObserver<ApiResponseBase>() {
            override fun onSuccess(response: ApiResponseBase) {
                SystemConfig.getInstance().setSmsPreApiTime(SystemClock.currentThreadTimeMillis())
                Logger.d("====前置", SystemClock.currentThreadTimeMillis())
            }

            override fun onError(throwable: Throwable) {
                Logger.d("====", throwable.message)
                Logger.d("====前置onError", SystemClock.currentThreadTimeMillis())
            }
        }
    }

    private fun sendSmsWithSecret(
        smsRequest: SmsFm,
        protectionToken: GetProtectionTokenResponse,
    ): Observable<SendSmsResponse> {
        // The token response becomes the authorization argument that is passed alongside the
        // request to sendSms.
        val authorization =
            ApiProtectionUtils.Secret(protectionToken)
        return SmsService.getInstance().sendSms(smsRequest, authorization)
    }

    fun SmsImp(smsFm: SmsFm): Observable<SendSmsResponse> {
        val getProtectionTokenRequest =
            GetProtectionTokenRequest()
        // If the token call fails, the flatMap body never runs, so no send is made and the error
        // goes straight to the subscriber.
        return ApiProtectionApi.getService()
            .getProtectionToken(getProtectionTokenRequest)
            .flatMap { protectionToken ->
                sendSmsWithSecret(smsFm, protectionToken)
            }
    }

    /**
     * Follows the ContextWrapper chain through baseContext until it reaches a BasicAnimActivity.
     * It returns null for a null context or for any context that is neither that activity nor a
     * wrapper.
     */
    private fun scanForActivity(cont: Context?): BasicAnimActivity? {
        if (cont == null) {
            return null
        } else if (cont is BasicAnimActivity) {
            return cont
        } else if (cont is ContextWrapper) {
            return scanForActivity(cont.baseContext)
        }
        return null
    }

    fun postSendSMSJson(smsRequest: SmsFm, btnGetCode: TextView): CountDownHelper {
        val activity = scanForActivity(btnGetCode.context)
        val countDownHelper = CountDownHelper(btnGetCode)
        val toastUtil = ToastUtil.getInstance()
        // The countdown starts before subscribing, so it already runs while both the token call
        // and the send call are in flight.
        countDownHelper.start()
        val subscription = SmsImp(smsRequest).compose(
            RxTransformers.ioToMainTransformer<SendSmsResponse>()
        )
            .subscribeWith(object :
                BaseObserver<SendSmsResponse>() {
                override fun onFinish() {
                    super.onFinish()
                    countDownHelper.cancel()
                }

                override fun onNext(response: SendSmsResponse) {
                    when (response.ResCode) {
                        1000 -> toastUtil.showShort("获取验证码成功!")
                        // For this code the countdown stops, the button is re-enabled with its
                        // label reset, and a captcha dialog opens with the response's CaptchaImage
                        // and the same request.
                        1008 -> {
                            countDownHelper.cancel()
                            btnGetCode.isClickable = true
                            btnGetCode.isEnabled = true
                            btnGetCode.text = "获取验证码"
                            CaptchaDialog
                                .showCaptcha(btnGetCode, smsRequest, response.CaptchaImage)
                        }
                        else -> {
                            countDownHelper.cancel()
                            btnGetCode.isClickable = true
                            btnGetCode.isEnabled = true
                            btnGetCode.text = "获取验证码"
                            showMessage(response.Msg)
                        }
                    }
                }

                override fun onSuccess(response: SendSmsResponse?) {
                }
            })
        // The subscription is registered only when an activity was found; with a null activity it
        // is not added anywhere.
        activity?.addSubscription(subscription)
        return countDownHelper
    }

    fun postPreSmsApi() {
        SmsService.getInstance()
            .submitInvoiceTicket(BaseRequest())
            .compose(RxTransformers.ioToMainTransformer<ApiResponseBase>())
            .subscribe(PreSmsApiObserver())
    }

    /**
     * Same call as postPreSmsApi but without ioToMainTransformer, so the request and the observer
     * callbacks run on whatever thread the service Observable uses.
     */
    fun postSyncPreSmsApi() {
        SmsService.getInstance()
            .submitInvoiceTicket(BaseRequest())
            .subscribe(PreSmsApiObserver())
    }
}
