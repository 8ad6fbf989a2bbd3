/*
 * Serializable project record with an id, a code and a name, all public strings that also have
 * plain getters and setters.
 */
package ltd.deepblue.eip.http.response;

import java.io.Serializable;

public class ProjectModel implements Serializable {
	public String getId() {
		return Id;
	}

	public String getProjectCode() {
		return ProjectCode;
	}

	public String getProjectName() {
		return ProjectName;
	}

	public void setId(String id) {
		Id = id;
	}

	public void setProjectCode(String projectCode) {
		ProjectCode = projectCode;
	}

	public void setProjectName(String projectName) {
		ProjectName = projectName;
	}

	/**
	 * Public and mutable, so holders of a shared instance see each other's changes.
	 */
	public String Id;
	public String ProjectCode;
	public String ProjectName;
}
