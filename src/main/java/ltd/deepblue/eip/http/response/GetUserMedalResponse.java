/*
 * Response carrying a single UserMedalModel in Data, exposed both as a public field and through
 * accessors.
 */
package ltd.deepblue.eip.http.response;

import ltd.deepblue.eip.http.model.tasks.UserMedalModel;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetUserMedalResponse extends ApiResponseBase {
	public UserMedalModel getData() {
		return Data;
	}

	public void setData(UserMedalModel data) {
		Data = data;
	}

	public UserMedalModel Data;
}
