/*
 * Keeps the person charge-type list in a static field and maps a charge code to its name.
 * loadPersonChargeTypes first fills the field from SessionCache, then asks the server for the
 * list; on success it replaces the field and writes the new list back to SessionCache.
 */
package ltd.deepblue.eip.util;

import android.text.TextUtils;

import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.api.service.ChargeTypeApi;
import ltd.deepblue.eip.http.model.PersonChargeType;
import ltd.deepblue.eip.http.request.base.BaseRequest;
import ltd.deepblue.eip.http.requestmodel.GetPersonChargeTypesResponse;
import ltd.deepblue.eip.session.SessionCache;

public class PersonChargeTypeCache {
    /**
     * Null until loadPersonChargeTypes has run.
     */
    static GetPersonChargeTypesResponse chargeTypes;

    /**
     * Scans the list in order and returns the Name of the first entry whose Code equals
     * chargeCode. It returns null for an empty code, when no list is loaded, or when nothing
     * matches.
     */
    public static String getPersonChargeName(String chargeCode) {
        if (TextUtils.isEmpty(chargeCode)) {
            return null;
        }

        if (chargeTypes != null) {
            for (PersonChargeType type : chargeTypes.Data) {
                if (chargeCode.equals(type.Code)) {
                    return type.Name;
                }
            }
        }
        return null;
    }

    /**
     * 初始化
     */
    public static void loadPersonChargeTypes() {
        // The session copy is set first, so lookups work before the request finishes; the server
        // answer replaces it afterwards.
        chargeTypes = SessionCache.getInstance().getPersonChargeTypes();
        ChargeTypeApi.getService().getPersonChargeTypes(new BaseRequest())
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new ApiObserver<GetPersonChargeTypesResponse>() {
                    @Override
                    public void onSuccess(GetPersonChargeTypesResponse data) {
                        // On a failed request neither the field nor SessionCache is changed here.
                        chargeTypes = data;
                        SessionCache.getInstance().setPersonChargeTypes(chargeTypes);
                    }
                });
    }


}
