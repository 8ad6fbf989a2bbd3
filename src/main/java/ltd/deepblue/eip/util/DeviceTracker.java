/*
 * Gathers device identifiers into a ClientDeviceInfo and posts it, with the given submit scene, to
 * the client-track endpoint. The ClientAppCode in the response is stored in both SessionCache and
 * SystemConfig. The request runs on the io scheduler and the callback on the main thread through
 * RxTransformers, so the method returns before the code is stored.
 */
package ltd.deepblue.eip.util;

import android.text.TextUtils;

import ltd.deepblue.eip.invoice.config.SystemConfig;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.api.service.AdApi;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.http.model.ClientDeviceInfo;
import ltd.deepblue.eip.http.requestmodel.ClientTrackRequest;
import ltd.deepblue.eip.http.requestmodel.ClientTrackResponse;
import ltd.deepblue.eip.invoice.NetworkUtils;
import ltd.deepblue.eip.utils.common.DeviceUtils;

// 提交设备信息接口，获取 clientAppCode
public class DeviceTracker {

  public static void reportClientDevice(int submitScene) {
    ClientDeviceInfo clientDeviceInfo = new ClientDeviceInfo();
    clientDeviceInfo.IP = NetworkUtils.getIpAddress(true);
    clientDeviceInfo.ANDROIDID = DeviceUtils.getAndroidId();
    clientDeviceInfo.IMEI = DeviceUtils.getImei();
    // UUID reuses the IMEI, and OPENUDID below reuses the Android ID, so neither is fetched
    // separately.
    clientDeviceInfo.UUID = clientDeviceInfo.IMEI;
    clientDeviceInfo.OPENUDID=clientDeviceInfo.ANDROIDID;
    clientDeviceInfo.OS="0";
    clientDeviceInfo.MAC= DeviceUtils.getMacAddress();
    ClientTrackRequest clientTrackRequest = new ClientTrackRequest();
    clientTrackRequest.ClientDeviceInfo = clientDeviceInfo;
    clientTrackRequest.SubmitScene = submitScene;
    AdApi.getService().clientTrack(clientTrackRequest)
        .compose( RxTransformers.ioToMainTransformer() )
        .subscribeWith( new ApiObserver<ClientTrackResponse>() {
          @Override
          public void onSuccess(ClientTrackResponse response) {
            // A null response or an empty code leaves both cached values as they were.
            if (response != null && !TextUtils.isEmpty( response.ClientAppCode )) {
              SessionCache.getInstance().setClientAppCode( response.ClientAppCode );
              SystemConfig.getInstance().setClientAppCode( response.ClientAppCode );
            }
          }
        } );
  }
}
