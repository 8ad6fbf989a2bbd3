/*
 * Response whose Data is a list of ChargeTypeModel entries, exposed by a getter and a setter that
 * store the list reference as given.
 */
package ltd.deepblue.eip.http.response;

import java.util.List;

import ltd.deepblue.eip.http.model.config.ChargeTypeModel;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

/**
 * 获取发票分类树
 */

public class GetChargeTypeTreeResponse extends ApiResponseBase {

	public List<ChargeTypeModel> Data;

	public List<ChargeTypeModel> getData() {
		return Data;
	}

	/**
	 * The parameter shares the field's name, so the assignment needs this. to reach the field.
	 */
	public void setData(List<ChargeTypeModel> Data) {
		this.Data = Data;
	}
}
