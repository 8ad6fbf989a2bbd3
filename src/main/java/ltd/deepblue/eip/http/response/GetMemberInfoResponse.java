/*
 * Response carrying one MemberPointModel in Point, with a plain getter and setter and no other
 * fields.
 */
package ltd.deepblue.eip.http.response;

import ltd.deepblue.eip.http.model.tasks.MemberPointModel;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetMemberInfoResponse extends ApiResponseBase {
	public MemberPointModel getPoint() {
		return Point;
	}

	public void setPoint(MemberPointModel point) {
		Point = point;
	}

	public MemberPointModel Point;
}
