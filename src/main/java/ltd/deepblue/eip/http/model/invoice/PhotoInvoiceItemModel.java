/*
 * A photographed invoice being created: the CreateInvoiceItem fields plus local state such as list
 * position, image path, edit and error flags, and a result code. Each of these is marked
 * @Expose(serialize = false), so a Gson instance built with excludeFieldsWithoutExposeAnnotation
 * leaves them out of serialized output.
 */
package ltd.deepblue.eip.http.model.invoice;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * @name：相片发票
 */
public class PhotoInvoiceItemModel extends CreateInvoiceItem implements Serializable, Cloneable {

    /**
     * 所在位置
     */
    @Expose(serialize = false)
    public int Position = -1;

    /**
     * 图片文件路径
     */
    @Expose(serialize = false)
    public String filePath;

    /**
     * 是否编辑过
     */
    @Expose(serialize = false)
    public Boolean isEdited = false;


    /**
     * 是否是财务
     */
    @Expose(serialize = false)
    public Boolean isFinance = false;


    /**
     * 错误提示
     */
    @Expose(serialize = false)
    public String errorToast = "";

    /**
     * 状态码，初始为-1
     */
    @Expose(serialize = false)
    public int ResCode = -1;

    /**
     * 当前获取的数据是否正常
     */
    @Expose(serialize = false)
    public Boolean isValidate = false;

    /**
     * 判断当前弹框是否是第一次初始化
     */
    @Expose(serialize = false)
    public Boolean isFirstDialog = true;

    /**
     * 是否为OCR识别出错的Model
     */
    @Expose(serialize = false)
    public Boolean isOCRErrorModel = false;


    /**
     * Object.clone makes a shallow copy: reference fields, including inherited ones, point to the
     * same objects in both copies.
     */
    @Override
    public PhotoInvoiceItemModel clone() throws CloneNotSupportedException {
        return (PhotoInvoiceItemModel) super.clone();
    }
}
