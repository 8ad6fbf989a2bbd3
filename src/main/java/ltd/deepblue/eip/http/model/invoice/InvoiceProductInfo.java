/*
 * One line of goods on an invoice: a name, a spec and a unit, with BigDecimal price, quantity,
 * amount, tax rate and tax, plus text fields for a vehicle type, a pass date range and
 * BrankNumber. Fields are public, and each getter or setter passes its value through unchanged,
 * with no validation or calculation.
 */
package ltd.deepblue.eip.http.model.invoice;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @name 发票商品信息
 */
public class InvoiceProductInfo implements Serializable {
    /**
     * 名称
     */
    public String Name;
    /**
     * 规格
     */
    public String SpecModel;
    /**
     * 单位
     */
    public String MeasureUnit;
    /**
     * 单价
     */
    public BigDecimal Price;
    /**
     * 数量
     */
    public BigDecimal Qty;
    /**
     * 金额
     */
    public BigDecimal Amount;
    /**
     * 税率
     */
    public BigDecimal TaxRate;
    /**
     * 税额
     */
    public BigDecimal TaxPrice;

    /**
     * The pass dates below are plain strings; no parsing and no start-before-end check is done
     * here.
     */
    public String CarType;
    /**
     * 起始日期
     */
    public String PassDateStart;
    /**
     * 截止日期
     */
    public String PassDateEnd;
    public String BrankNumber;


    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getSpecModel() {
        return SpecModel;
    }

    public void setSpecModel(String specModel) {
        SpecModel = specModel;
    }

    public String getMeasureUnit() {
        return MeasureUnit;
    }

    public void setMeasureUnit(String measureUnit) {
        MeasureUnit = measureUnit;
    }

    /**
     * Returns the stored reference; BigDecimal is immutable, so a caller cannot change the price
     * through it.
     */
    public BigDecimal getPrice() {
        return Price;
    }

    public void setPrice(BigDecimal price) {
        Price = price;
    }

    public BigDecimal getQty() {
        return Qty;
    }

    public void setQty(BigDecimal qty) {
        Qty = qty;
    }

    /**
     * Nothing here ties Amount to Price times Qty, or TaxPrice to Amount times TaxRate; each value
     * is set independently and may be null.
     */
    public BigDecimal getAmount() {
        return Amount;
    }

    public void setAmount(BigDecimal amount) {
        Amount = amount;
    }

    public BigDecimal getTaxRate() {
        return TaxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        TaxRate = taxRate;
    }

    public BigDecimal getTaxPrice() {
        return TaxPrice;
    }

    public void setTaxPrice(BigDecimal taxPrice) {
        TaxPrice = taxPrice;
    }

    public String getCarType() {
        return CarType;
    }

    public void setCarType(String carType) {
        CarType = carType;
    }

    public String getPassDateStart() {
        return PassDateStart;
    }

    public void setPassDateStart(String passDateStart) {
        PassDateStart = passDateStart;
    }

    public String getPassDateEnd() {
        return PassDateEnd;
    }

    public void setPassDateEnd(String passDateEnd) {
        PassDateEnd = passDateEnd;
    }

    public String getBrankNumber() {
        return BrankNumber;
    }

    public void setBrankNumber(String brankNumber) {
        BrankNumber = brankNumber;
    }
}
