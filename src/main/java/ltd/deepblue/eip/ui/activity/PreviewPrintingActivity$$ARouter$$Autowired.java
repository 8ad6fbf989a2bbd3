/*
 * Fills the three @Autowired fields of PreviewPrintingActivity from the Intent that started it.
 * Each field arrives as a string extra and is parsed back into a typed object by ARouter's
 * SerializationService, which is looked up once per inject call. If no such service is registered,
 * every field is left as it was and an error is logged for each one.
 */
package ltd.deepblue.eip.ui.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.model.invoice.PrintRecord;
import ltd.deepblue.eip.http.model.invoice.ReimbursePrintModel;

public class PreviewPrintingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is resolved on every inject call. A null result means no SerializationService
    // implementation is registered with ARouter, so all three branches below only log.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PreviewPrintingActivity substitute = (PreviewPrintingActivity)target;
    if (null != serializationService) {
      // The extra key carries an 'm' prefix that the target field lacks. It matches
      // PRINT_RECORD_KEY in the activity, so callers must use those constants.
      substitute.printRecord = (PrintRecord)serializationService.parseObject(substitute.getIntent().getStringExtra("mPrintRecord"), new TypeWrapper<PrintRecord>() {
      }.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mPrintRecord' in class 'PreviewPrintingActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.reimbursePrintModel = (ReimbursePrintModel)serializationService.parseObject(substitute.getIntent().getStringExtra("mReimbursePrintModel"), new TypeWrapper<ReimbursePrintModel>() {
      }.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mReimbursePrintModel' in class 'PreviewPrintingActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the full generic type at runtime, so the parser
      // can rebuild a List<InvoiceItemModel> rather than a raw list.
      substitute.selectedList = (List<InvoiceItemModel>)serializationService.parseObject(substitute.getIntent().getStringExtra("mSelectedList"), new TypeWrapper<List<InvoiceItemModel>>() {
      }.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mSelectedList' in class 'PreviewPrintingActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
