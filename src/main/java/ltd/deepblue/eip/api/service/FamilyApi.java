package ltd.deepblue.eip.api.service;

import OooOO0o.OooO00o.o0OO00O;

import ltd.deepblue.eip.callback2.ApiClient;
import ltd.deepblue.eip.http.requestmodel.CreateFamilyRequest;
import ltd.deepblue.eip.http.requestmodel.CreateFamilyResponse;
import ltd.deepblue.eip.http.requestmodel.DeleteFamilyMemberRequest;
import ltd.deepblue.eip.http.requestmodel.DeleteFamilyMemberResponse;
import ltd.deepblue.eip.http.requestmodel.GetFamilyInvoicesRequest;
import ltd.deepblue.eip.http.requestmodel.GetFamilyInvoicesResponse;
import ltd.deepblue.eip.http.requestmodel.GetFamilyRequest;
import ltd.deepblue.eip.http.requestmodel.GetFamilyResponse;
import ltd.deepblue.eip.http.requestmodel.GetInviteFamilyInfoRequest;
import ltd.deepblue.eip.http.requestmodel.GetInviteFamilyInfoResponse;
import ltd.deepblue.eip.http.requestmodel.InviteJoinFamilyRequest;
import ltd.deepblue.eip.http.requestmodel.InviteJoinFamilyResponse;
import ltd.deepblue.eip.http.requestmodel.JoinFamilyRequest;
import ltd.deepblue.eip.http.requestmodel.JoinFamilyResponse;
import ltd.deepblue.eip.http.requestmodel.UpdateFamilyMemberRequest;
import ltd.deepblue.eip.http.requestmodel.UpdateFamilyMemberResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class FamilyApi {
    /**
     * Public and mutable, so code outside this class can replace the proxy or clear it to force a
     * rebuild.
     */
    public static FamilyService service;

    /**
     * Returns the same instance on every call after the first, unless the field has been changed
     * from outside.
     */
    public static FamilyService getService() {
        if (service == null) {
            service = ApiClient.createService(FamilyService.class);
        }
        return service;
    }

    /**
     * Each family endpoint has its own request and response model pair, all posted under "Family".
     */
    public interface FamilyService {
        /**
         * Must stay a compile-time constant for the annotation strings below to compile.
         */
        String basePath = "Family";

        @POST(basePath + "/GetFamily")
        o0OO00O<GetFamilyResponse> getFamily(@Body GetFamilyRequest requestModel);

        /**
         * The invite and join calls are separate endpoints with separate request types.
         */
        @POST(basePath + "/InviteJoinFamily")
        o0OO00O<InviteJoinFamilyResponse> inviteJoinFamily(@Body InviteJoinFamilyRequest requestModel);

        @POST(basePath + "/DeleteFamilyMember")
        o0OO00O<DeleteFamilyMemberResponse> deleteFamilyMember(@Body DeleteFamilyMemberRequest requestModel);

        @POST(basePath + "/UpdateFamilyMember")
        o0OO00O<UpdateFamilyMemberResponse> updateFamilyMember(@Body UpdateFamilyMemberRequest requestModel);

        @POST(basePath + "/CreateFamily")
        o0OO00O<CreateFamilyResponse> createFamily(@Body CreateFamilyRequest requestModel);

        @POST(basePath + "/GetFamilyInvoices")
        o0OO00O<GetFamilyInvoicesResponse> getFamilyInvoices(@Body GetFamilyInvoicesRequest requestModel);

        @POST(basePath + "/JoinFamily")
        o0OO00O<JoinFamilyResponse> joinFamily(@Body JoinFamilyRequest requestModel);

        @POST(basePath + "/GetInviteFamilyInfo")
        o0OO00O<GetInviteFamilyInfoResponse> getInviteFamilyInfo(@Body GetInviteFamilyInfoRequest requestModel);


    }


}
