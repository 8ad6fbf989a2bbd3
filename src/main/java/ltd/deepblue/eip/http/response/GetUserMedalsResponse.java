/*
 * Response carrying a list of UserMedalModel in Data; it is the list-shaped counterpart of
 * GetUserMedalResponse.
 */
package ltd.deepblue.eip.http.response;

import java.util.List;

import ltd.deepblue.eip.http.model.tasks.UserMedalModel;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetUserMedalsResponse extends ApiResponseBase {
	public List<UserMedalModel> getData() {
		return Data;
	}

	public void setData(List<UserMedalModel> data) {
		Data = data;
	}

	public List<UserMedalModel> Data;
}
