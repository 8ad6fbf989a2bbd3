/*
 * Describes one vendor entry as a serializable bean holding a name, an image, flags, a sort key
 * and two pairs of action type and parameter. Every getter returns its public field and every
 * setter overwrites it with no validation.
 */
package ltd.deepblue.eip.http.model.reimvendors;

import java.io.Serializable;

public class ReimVendor implements Serializable {
    /**
     * ActionParameter pairs with ActionType and ReimActionParameter with ReimActionType, but the
     * class stores all four separately and never checks that a parameter fits its type.
     */
    public String ActionParameter;

    public int ActionType;

    public String Id;

    public String Image;

    /**
     * False until set.
     */
    public boolean IsSupport;

    /**
     * Both dates are plain strings that are never parsed, so their format is whatever the caller
     * stored.
     */
    public String LastUpdatedDate;

    public String Name;

    public String RecordDate;

    public String ReimActionParameter;

    public int ReimActionType;

    public String ReimCode;

    /**
     * Reads 0 when unset, so unsorted entries tie at 0 with any entry explicitly set to 0.
     */
    public int Sort;

    public String getActionParameter() {
        return ActionParameter;
    }

    public int getActionType() {
        return ActionType;
    }

    public String getId() {
        return Id;
    }

    public String getImage() {
        return Image;
    }

    public boolean getIsSupport() {
        return IsSupport;
    }

    public String getLastUpdatedDate() {
        return LastUpdatedDate;
    }

    public String getName() {
        return Name;
    }

    public String getRecordDate() {
        return RecordDate;
    }

    public String getReimActionParameter() {
        return ReimActionParameter;
    }

    public int getReimActionType() {
        return ReimActionType;
    }

    public String getReimCode() {
        return ReimCode;
    }

    public int getSort() {
        return Sort;
    }

    public void setActionParameter(String actionParameter) {
        ActionParameter = actionParameter;
    }

    public void setActionType(int actionType) {
        ActionType = actionType;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setImage(String image) {
        Image = image;
    }

    public void setIsSupport(boolean isSupport) {
        IsSupport = isSupport;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        LastUpdatedDate = lastUpdatedDate;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setRecordDate(String recordDate) {
        RecordDate = recordDate;
    }

    public void setReimActionParameter(String reimActionParameter) {
        ReimActionParameter = reimActionParameter;
    }

    public void setReimActionType(int reimActionType) {
        ReimActionType = reimActionType;
    }

    public void setReimCode(String reimCode) {
        ReimCode = reimCode;
    }

    public void setSort(int sort) {
        Sort = sort;
    }
}
