/*
 * Response carrying a list of UserTaskModel in Data, exposed both as a public field and through
 * accessors.
 */
package ltd.deepblue.eip.http.response;

import java.util.List;

import ltd.deepblue.eip.http.model.tasks.UserTaskModel;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetUserTasksResponse extends ApiResponseBase {

	public List<UserTaskModel> getData() {
		return Data;
	}

	public void setData(List<UserTaskModel> data) {
		Data = data;
	}

	public List<UserTaskModel> Data;
}
