package ltd.deepblue.eip.http.model.tasks;

import java.io.Serializable;
import java.util.List;

/**
 * 用户勋章：当前等级及各等级的获得情况
 */
public class UserMedalModel implements Serializable {
    public String Name;
    public String Icon;
    public boolean GotMedal;
    public int CurrentMedalLevel;
    public List<MedalLevelDetail> MedalLevelDetails;

    public boolean getGotMedal() {
        return GotMedal;
    }

    public static class MedalLevelDetail implements Serializable {
        public String Icon;
        public boolean GotMedal;
        public String Description;
        public String GotMedalDate;
        public String Progress;

        public boolean getGotMedal() {
            return GotMedal;
        }
    }
}
