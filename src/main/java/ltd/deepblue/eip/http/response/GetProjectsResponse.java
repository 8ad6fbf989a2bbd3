/*
 * Response carrying a list of ProjectModel in Data, with plain accessors that store the reference
 * as given.
 */
package ltd.deepblue.eip.http.response;

import java.util.List;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetProjectsResponse extends ApiResponseBase {
	public List<ProjectModel> getData() {
		return Data;
	}

	public void setData(List<ProjectModel> data) {
		Data = data;
	}

	public List<ProjectModel> Data;
}
