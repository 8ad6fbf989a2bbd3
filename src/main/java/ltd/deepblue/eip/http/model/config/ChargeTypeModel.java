/*
 * Represents one node in a tree of charge types. Each node carries identity, display and ordering
 * data plus a Children list of the same type, while ParentId and ParentName point back up. Nothing
 * here keeps the two directions consistent or checks for cycles, so code that walks Children
 * relies on the source data being well formed. All dates and codes are strings, kept exactly as
 * received.
 */
package ltd.deepblue.eip.http.model.config;

import java.io.Serializable;
import java.util.List;

public class ChargeTypeModel implements Serializable {
    public String Abbreviation;
    /**
     * Null on a new instance, so recursive walks must treat both null and an empty list as a leaf.
     */
    public List<ChargeTypeModel> Children;
    public String Coded;
    public String ColorCode;
    public String Id;
    public boolean IsSpecialInvoice;
    public String Key;
    public String LastUpdatedDate;
    public String Name;
    public String ParentId;
    public String ParentName;
    public String RecordDate;
    /**
     * Plain int order key; when two values are equal, their relative order depends on whichever
     * sorter the caller uses.
     */
    public int Sort;
    public String Step;


    public String getAbbreviation() {
        return Abbreviation;
    }

    public List<ChargeTypeModel> getChildren() {
        return Children;
    }

    public String getCoded() {
        return Coded;
    }

    public String getColorCode() {
        return ColorCode;
    }

    public String getId() {
        return Id;
    }

    public boolean getIsSpecialInvoice() {
        return IsSpecialInvoice;
    }

    public String getKey() {
        return Key;
    }

    public String getLastUpdatedDate() {
        return LastUpdatedDate;
    }

    public String getName() {
        return Name;
    }

    public String getParentId() {
        return ParentId;
    }

    public String getParentName() {
        return ParentName;
    }

    public String getRecordDate() {
        return RecordDate;
    }

    public int getSort() {
        return Sort;
    }

    public String getStep() {
        return Step;
    }


    /**
     * Setters store their arguments unchanged, and passing null replaces any earlier value.
     */
    public void setAbbreviation(String Abbreviation) {
        this.Abbreviation = Abbreviation;
    }

    public void setChildren(List<ChargeTypeModel> Children) {
        this.Children = Children;
    }

    public void setCoded(String Coded) {
        this.Coded = Coded;
    }

    public void setColorCode(String ColorCode) {
        this.ColorCode = ColorCode;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setIsSpecialInvoice(boolean IsSpecialInvoice) {
        this.IsSpecialInvoice = IsSpecialInvoice;
    }

    public void setLastUpdatedDate(String LastUpdatedDate) {
        this.LastUpdatedDate = LastUpdatedDate;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setParentId(String ParentId) {
        this.ParentId = ParentId;
    }

    public void setParentName(String ParentName) {
        this.ParentName = ParentName;
    }

    public void setRecordDate(String RecordDate) {
        this.RecordDate = RecordDate;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public void setStep(String Step) {
        this.Step = Step;
    }
}
