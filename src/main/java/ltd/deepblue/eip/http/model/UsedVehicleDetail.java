/*
 * Holds the descriptive fields of a used-vehicle record: two parties, one under the Auction prefix
 * and one under Market, each with address, bank account, company, tax code and telephone, plus
 * vehicle identifiers and numbers. All eighteen fields are public Strings, each with a matching
 * plain getter and setter that store and return values unchanged.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;

public class UsedVehicleDetail implements Serializable {

        /**
         * The Auction and Market groups mirror each other field by field; a field added to one
         * group has no counterpart in the other unless it is added there too.
         */
        public String AuctionAddress;
        public String AuctionBankAccount;
        public String AuctionCompany;
        /**
         * Tax codes, bank accounts and phone numbers are Strings, so leading zeros and letters
         * survive; nothing here checks their format or length.
         */
        public String AuctionTaxCode;
        public String AuctionTelephone;
        /**
         * The accessor pair getBrankNumber and setBrankNumber follows this field name, so a
         * property-based mapper sees the name BrankNumber.
         */
        public String BrankNumber;
        public String CarType;
        public String CertificateNumber;
        public String DutyPaidNumber;
        /**
         * LicensePlate, RegistrationNumber and VehicleIdentificationCode are independent strings;
         * none is derived from or checked against another.
         */
        public String LicensePlate;
        public String MarketAddress;
        public String MarketBankAccount;
        public String MarketCompany;
        public String MarketTaxCode;
        public String MarketTelephone;
        public String RegistrationNumber;
        /**
         * TransferVehicleManagement is free text like the rest, and no code here parses it.
         */
        public String TransferVehicleManagement;
        public String VehicleIdentificationCode;


    /**
     * The getters below return the field references directly; since String is immutable, callers
     * cannot change this object through them.
     */
    public String getAuctionAddress() {
        return AuctionAddress;
    }

    public String getAuctionBankAccount() {
        return AuctionBankAccount;
    }

    public String getAuctionCompany() {
        return AuctionCompany;
    }

    public String getAuctionTaxCode() {
        return AuctionTaxCode;
    }

    public String getAuctionTelephone() {
        return AuctionTelephone;
    }

    public String getBrankNumber() {
        return BrankNumber;
    }

    public String getCarType() {
        return CarType;
    }

    public String getCertificateNumber() {
        return CertificateNumber;
    }

    public String getDutyPaidNumber() {
        return DutyPaidNumber;
    }

    public String getLicensePlate() {
        return LicensePlate;
    }

    public String getMarketAddress() {
        return MarketAddress;
    }

    public String getMarketBankAccount() {
        return MarketBankAccount;
    }

    public String getMarketCompany() {
        return MarketCompany;
    }

    public String getMarketTaxCode() {
        return MarketTaxCode;
    }

    public String getMarketTelephone() {
        return MarketTelephone;
    }

    public String getRegistrationNumber() {
        return RegistrationNumber;
    }

    public String getTransferVehicleManagement() {
        return TransferVehicleManagement;
    }

    public String getVehicleIdentificationCode() {
        return VehicleIdentificationCode;
    }

    /**
     * The setters accept null and empty values without checks and overwrite whatever was stored.
     */
    public void setAuctionAddress(String auctionAddress) {
        AuctionAddress = auctionAddress;
    }

    public void setAuctionBankAccount(String auctionBankAccount) {
        AuctionBankAccount = auctionBankAccount;
    }

    public void setAuctionCompany(String auctionCompany) {
        AuctionCompany = auctionCompany;
    }

    public void setAuctionTaxCode(String auctionTaxCode) {
        AuctionTaxCode = auctionTaxCode;
    }

    public void setAuctionTelephone(String auctionTelephone) {
        AuctionTelephone = auctionTelephone;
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

    public void setDutyPaidNumber(String dutyPaidNumber) {
        DutyPaidNumber = dutyPaidNumber;
    }

    public void setLicensePlate(String licensePlate) {
        LicensePlate = licensePlate;
    }

    public void setMarketAddress(String marketAddress) {
        MarketAddress = marketAddress;
    }

    public void setMarketBankAccount(String marketBankAccount) {
        MarketBankAccount = marketBankAccount;
    }

    public void setMarketCompany(String marketCompany) {
        MarketCompany = marketCompany;
    }

    public void setMarketTaxCode(String marketTaxCode) {
        MarketTaxCode = marketTaxCode;
    }

    public void setMarketTelephone(String marketTelephone) {
        MarketTelephone = marketTelephone;
    }

    public void setRegistrationNumber(String registrationNumber) {
        RegistrationNumber = registrationNumber;
    }

    public void setTransferVehicleManagement(String transferVehicleManagement) {
        TransferVehicleManagement = transferVehicleManagement;
    }

    public void setVehicleIdentificationCode(String vehicleIdentificationCode) {
        VehicleIdentificationCode = vehicleIdentificationCode;
    }


}
