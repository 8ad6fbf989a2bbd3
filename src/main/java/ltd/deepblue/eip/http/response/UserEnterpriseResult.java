/*
 * Serializable response with two lists of EnterpriseModel, one of available enterprises and one of
 * current ones, each exposed both as a public field and through accessors.
 */
package ltd.deepblue.eip.http.response;

import java.io.Serializable;
import java.util.List;

import ltd.deepblue.eip.http.model.enterprise.EnterpriseModel;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class UserEnterpriseResult extends ApiResponseBase implements Serializable {
	public List<EnterpriseModel> getAvailableEnterprises() {
		return AvailableEnterprises;
	}

	public List<EnterpriseModel> getCurrentEnterprises() {
		return CurrentEnterprises;
	}

	public void setAvailableEnterprises(List<EnterpriseModel> availableEnterprises) {
		AvailableEnterprises = availableEnterprises;
	}

	public void setCurrentEnterprises(List<EnterpriseModel> currentEnterprises) {
		CurrentEnterprises = currentEnterprises;
	}

	/**
	 * Neither list is initialised here, so both stay null until set or filled in, and callers must
	 * check before iterating.
	 */
	public List<EnterpriseModel> AvailableEnterprises;
	public List<EnterpriseModel> CurrentEnterprises;
}
