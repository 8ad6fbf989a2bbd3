/*
 * Turns a family reply into navigation: a family opens the member list, pending invitations open
 * the invitation screen with operation type 2, and otherwise the create-family screen opens.
 */
package ltd.deepblue.eip.ui.activity

import com.alibaba.android.arouter.launcher.ARouter
import ltd.deepblue.eip.http.callback.BaseObserver
import ltd.deepblue.eip.http.requestmodel.GetFamilyResponse

class FamilyRouteObserver : BaseObserver<GetFamilyResponse>() {
    override fun onSuccess(response: GetFamilyResponse) {
        response.apply {
            if (data != null) {
                ARouter.getInstance()
                    .build("/App/Family/FamilyMemberListActivity")
                    .withObject("mFamilyModel", data)
                    .navigation()
            } else if ((confirms?.size ?: 0) > 0) {
                ARouter.getInstance()
                    .build("/App/Family/FamilyInvitationActivity")
                    .withInt("mOperationType", 2)
                    .withObject("mConfirms", confirms)
                    .navigation()
            } else {
                // No operation type is passed here, unlike the create-family route in the folder
                // activity.
                ARouter.getInstance()
                    .build("/App/Family/CreateFamilyActivity")
                    .navigation()
            }
        }
    }
}
