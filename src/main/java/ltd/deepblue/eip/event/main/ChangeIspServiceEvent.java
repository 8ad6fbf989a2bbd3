package ltd.deepblue.eip.event.main;

import java.io.Serializable;

/** Handed to the ISP-service switch screen: which service the joined company uses. */
public class ChangeIspServiceEvent implements Serializable {
    private String ispServiceName;
    private boolean joinCompany;

    public ChangeIspServiceEvent(String ispServiceName, boolean joinCompany) {
        this.ispServiceName = ispServiceName;
        this.joinCompany = joinCompany;
    }

    public String getIspServiceName() {
        return ispServiceName;
    }

    public boolean isJoinCompany() {
        return joinCompany;
    }
}
