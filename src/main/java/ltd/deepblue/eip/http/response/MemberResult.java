/*
 * Exposes one public UserInfoModel in Data; there are no accessors.
 */
package ltd.deepblue.eip.http.response;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class MemberResult extends ApiResponseBase {
	public UserInfoModel Data;
}
