/*
 * Request combining a device-info object with an int scene code; the device info is null and the
 * scene 0 until set.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class ClientTrackRequest extends BaseRequest {
    /**
     * The type is written fully qualified and not imported, and the field shares its simple name.
     */
    public ltd.deepblue.eip.http.model.ClientDeviceInfo ClientDeviceInfo;

    public int SubmitScene;

    public ltd.deepblue.eip.http.model.ClientDeviceInfo getClientDeviceInfo() {
        return ClientDeviceInfo;
    }

    public int getSubmitScene() {
        return SubmitScene;
    }

    public void setClientDeviceInfo(ltd.deepblue.eip.http.model.ClientDeviceInfo clientDeviceInfo) {
        ClientDeviceInfo = clientDeviceInfo;
    }

    public void setSubmitScene(int submitScene) {
        SubmitScene = submitScene;
    }
}
