/*
 * Declares the family endpoints under "Family": reading the family, creating it, inviting,
 * joining, reading invite details, updating and removing members, and listing family invoices.
 * Each method posts its own request model and emits the matching response model as an RxJava
 * Observable. getService builds one Retrofit implementation through ApiClient the first time it
 * runs and keeps it in a public static field.
 */
package ltd.deepblue.eip.api.service;

import io.reactivex.Observable;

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
    public static FamilyService service;

    /**
     * Checks the field for null and only then asks ApiClient for a new implementation, so creation
     * happens once unless the public field is set back to null.
     */
    public static FamilyService getService() {
        if (service == null) {
            service = ApiClient.createService(FamilyService.class);
        }
        return service;
    }

    public interface FamilyService {
        /**
         * A compile-time constant prefix with no leading slash, so each path below is resolved
         * relative to the client's base URL, for example "Family/GetFamily" is appended after the
         * base URL's path.
         */
        String basePath = "Family";

        @POST(basePath + "/GetFamily")
        Observable<GetFamilyResponse> getFamily(@Body GetFamilyRequest requestModel);

        @POST(basePath + "/InviteJoinFamily")
        Observable<InviteJoinFamilyResponse> inviteJoinFamily(@Body InviteJoinFamilyRequest requestModel);

        @POST(basePath + "/DeleteFamilyMember")
        Observable<DeleteFamilyMemberResponse> deleteFamilyMember(@Body DeleteFamilyMemberRequest requestModel);

        @POST(basePath + "/UpdateFamilyMember")
        Observable<UpdateFamilyMemberResponse> updateFamilyMember(@Body UpdateFamilyMemberRequest requestModel);

        @POST(basePath + "/CreateFamily")
        Observable<CreateFamilyResponse> createFamily(@Body CreateFamilyRequest requestModel);

        @POST(basePath + "/GetFamilyInvoices")
        Observable<GetFamilyInvoicesResponse> getFamilyInvoices(@Body GetFamilyInvoicesRequest requestModel);

        @POST(basePath + "/JoinFamily")
        Observable<JoinFamilyResponse> joinFamily(@Body JoinFamilyRequest requestModel);

        @POST(basePath + "/GetInviteFamilyInfo")
        Observable<GetInviteFamilyInfoResponse> getInviteFamilyInfo(@Body GetInviteFamilyInfoRequest requestModel);


    }


}
