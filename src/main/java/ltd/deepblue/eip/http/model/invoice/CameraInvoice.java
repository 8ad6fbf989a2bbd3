/*
 * Defines the preset photo-capture profiles for the invoice kinds, each pairing a new
 * `InvoiceItemModel` that carries a category code with a scale, a localized name and rotation
 * angles. `getCameraInvoices` builds all four profiles in a fixed order.
 */
package ltd.deepblue.eip.http.model.invoice;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.util.ResourceUtils;

public class CameraInvoice {
    public InvoiceItemModel model;
    /**
     * Per-profile factor; the presets use different values, and `TaxiInvoice` uses the smallest.
     */
    public float Scale;
    public String name;
    /**
     * Angles in degrees; the two fields default to 0, so `TaxiInvoice`, which sets neither, keeps
     * both at 0.
     */
    public int Rotation;
    public int CameraRotation = 0;

    public static CameraInvoice TrainTicket()
    {
        CameraInvoice item = new CameraInvoice();
        item.Scale = 0.6666667f;
        item.model = new InvoiceItemModel();
        // Only the train-ticket preset fills a tax rate; the other presets leave `Taxrate` unset.
        item.model.Taxrate = new BigDecimal("0.09");
        item.model.setInvoiceCategoryCode("900");
        // The name is resolved from string resources at build time, so a locale change needs fresh
        // instances.
        item.name = ResourceUtils.getString(R.string.eip_cameraTrainTicket);
        item.Rotation = 90;
        item.CameraRotation = 270;
        return item;
    }

    public static CameraInvoice VATInvoice()
    {
        CameraInvoice item = new CameraInvoice();
        item.Scale = 0.5833333f;
        item.model = new InvoiceItemModel();
        item.model.setInvoiceCategoryCode("10");
        item.name = ResourceUtils.getString(R.string.eip_cameraVATInvoice);
        item.Rotation = 90;
        item.CameraRotation = 270;
        return item;
    }

    public static CameraInvoice TaxiInvoice()
    {
        CameraInvoice item = new CameraInvoice();
        item.Scale = 0.37931034f;
        item.model = new InvoiceItemModel();
        item.model.setInvoiceCategoryCode("901");
        item.name = ResourceUtils.getString(R.string.eip_cameraTaxiInvoice);
        return item;
    }

    /**
     * Builds new instances on every call, in the order train, VAT, taxi, other. Each instance owns
     * its own model, so edits to one list do not affect another.
     */
    public static List<CameraInvoice> getCameraInvoices()
    {
        List<CameraInvoice> data = new ArrayList<>();
        data.add(TrainTicket());
        data.add(VATInvoice());
        data.add(TaxiInvoice());
        data.add(OtherInvoice());
        return data;
    }

    public static CameraInvoice OtherInvoice() {
        CameraInvoice item = new CameraInvoice();
        item.Scale = 0.5833333f;
        item.model = new InvoiceItemModel();
        item.model.setInvoiceCategoryCode("999");
        item.name = ResourceUtils.getString(R.string.eip_cameraOtherInvoice);
        item.Rotation = 0;
        item.CameraRotation = 0;
        return item;
    }
}
