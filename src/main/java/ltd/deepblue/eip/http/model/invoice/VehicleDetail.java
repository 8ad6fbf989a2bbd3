/*
 * Serializable holder of a vehicle's invoice details in fourteen public string fields. Each field
 * has a getter and a setter that read or write it directly, with no checking or conversion.
 */
package ltd.deepblue.eip.http.model.invoice;

import java.io.Serializable;

public class VehicleDetail implements Serializable {

    /**
     * Field names start with a capital letter and the accessors follow bean naming from them, so
     * renaming a field means renaming its accessor pair too; the spelling BrankNumber is used in
     * both the field and its accessors.
     */
    public String BrankNumber;
    public String CarType;
    public String CertificateNumber;
    public String CommodityInspectionNumber;
    public String DutyPaidNumber;
    public String EngineCode;
    public String IDCode;
    public String ImportationNumber;
    public String Origin;
    /**
     * Seating capacity, and tonnage below, are kept as text, so callers must parse them before any
     * arithmetic and must handle empty or non-numeric values themselves.
     */
    public String SeatingCapacity;
    public String TaxOfficeCode;
    public String TaxOfficeName;
    public String Tonnage;
    public String VehicleIdentificationCode;

    public String getBrankNumber() {
        return BrankNumber;
    }

    public String getCarType() {
        return CarType;
    }

    public String getCertificateNumber() {
        return CertificateNumber;
    }

    public String getCommodityInspectionNumber() {
        return CommodityInspectionNumber;
    }

    public String getDutyPaidNumber() {
        return DutyPaidNumber;
    }

    public String getEngineCode() {
        return EngineCode;
    }

    public String getIDCode() {
        return IDCode;
    }

    public String getImportationNumber() {
        return ImportationNumber;
    }

    public String getOrigin() {
        return Origin;
    }

    public String getSeatingCapacity() {
        return SeatingCapacity;
    }

    public String getTaxOfficeCode() {
        return TaxOfficeCode;
    }

    public String getTaxOfficeName() {
        return TaxOfficeName;
    }

    public String getTonnage() {
        return Tonnage;
    }

    public String getVehicleIdentificationCode() {
        return VehicleIdentificationCode;
    }

    public void setBrankNumber(String brankNumber) {
        BrankNumber = brankNumber;
    }

    public void setCarType(String carType) {
        CarType = carType;
    }

    public void setCertificateNumber(String certificateNumber) {
        CertificateNumber = certificateNumber;
    }

    public void setCommodityInspectionNumber(String commodityInspectionNumber) {
        CommodityInspectionNumber = commodityInspectionNumber;
    }

    public void setDutyPaidNumber(String dutyPaidNumber) {
        DutyPaidNumber = dutyPaidNumber;
    }

    public void setEngineCode(String engineCode) {
        EngineCode = engineCode;
    }

    /**
     * The parameter has the same name as the field, so the assignment needs this. to reach the
     * field; the other setters take lower-case parameter names and assign without it.
     */
    public void setIDCode(String IDCode) {
        this.IDCode = IDCode;
    }

    public void setImportationNumber(String importationNumber) {
        ImportationNumber = importationNumber;
    }

    public void setOrigin(String origin) {
        Origin = origin;
    }

    public void setSeatingCapacity(String seatingCapacity) {
        SeatingCapacity = seatingCapacity;
    }

    public void setTaxOfficeCode(String taxOfficeCode) {
        TaxOfficeCode = taxOfficeCode;
    }

    public void setTaxOfficeName(String taxOfficeName) {
        TaxOfficeName = taxOfficeName;
    }

    public void setTonnage(String tonnage) {
        Tonnage = tonnage;
    }

    public void setVehicleIdentificationCode(String vehicleIdentificationCode) {
        VehicleIdentificationCode = vehicleIdentificationCode;
    }
}
