/*
 * Reads configuration values and invoice category data from the local SQLite database opened by
 * DatabaseHelper. Most getters look up rows of the ContentType table by their Coded key and return
 * the Name column as a URL string, or null when no row matches. Two private helpers run queries
 * stored as string resources and return open cursors, which the public callers read and then
 * close. getNewInvoiceTypes turns the flat list of cost types into a two-level tree.
 */
package ltd.deepblue.eip.cache2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.crash.DatabaseHelper;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.config.ChargeTypeModel;
import ltd.deepblue.eip.http.response.NewInvoiceTypesModel;
import ltd.deepblue.eip.http.response.invoice.EnumTypeModel;

public class ContentDao {

    /**
     * Pattern shared by the Coded lookups below: the loop walks every matching row and keeps the
     * last Name, so duplicates resolve to the final row and no match leaves null; exceptions from
     * the query propagate to the caller.
     */
    public static String getInvoiceBaseUrl(){
        String invoiceBaseUrl = null;
        SQLiteDatabase db = DatabaseHelper.getDatabase();
        // Name is the only selected column, hence index 0 below; the key is written into the SQL
        // text rather than bound as an argument.
        Cursor cursor = db.rawQuery(" SELECT Name  FROM ContentType where Coded='InvoiceBaseUrl'", null);
        while(cursor.moveToNext()) {
            invoiceBaseUrl = cursor.getString(0);
        }
        cursor.close();
        return  invoiceBaseUrl;
    }

    public static String getAboutUrl(){
        String aboutUrl = null;
        SQLiteDatabase db = DatabaseHelper.getDatabase();
        Cursor cursor = db.rawQuery(" SELECT Name  FROM ContentType where Coded='ABOUT_URL'", null);
        while(cursor.moveToNext()) {
            aboutUrl = cursor.getString(0);
        }
        cursor.close();
        return  aboutUrl;
    }

    /**
     * Returns an open cursor over the queryInvoiceCostEnumType resource query, with typeCoded
     * bound as its single argument; the caller owns the cursor and must close it.
     */
    private static Cursor queryInvoiceCostEnumCursor(int typeCoded) {
        SQLiteDatabase db = DatabaseHelper.getDatabase();
        return db.rawQuery(App.getAppContext().getString(R.string.queryInvoiceCostEnumType), new String[]{String.valueOf(typeCoded)});
    }

    public static String getEipBaseUrl(){
        String eipBaseUrl = null;
        SQLiteDatabase db = DatabaseHelper.getDatabase();
        Cursor cursor = db.rawQuery(" SELECT Name  FROM ContentType where Coded='EIPBaseUrl'", null);
        while(cursor.moveToNext()) {
            eipBaseUrl = cursor.getString(0);
        }
        cursor.close();
        return  eipBaseUrl;
    }

    public static String getElectronicInvoiceDescriptionUrl(){
        String electronicInvoiceDescriptionUrl = null;
        SQLiteDatabase db = DatabaseHelper.getDatabase();
        Cursor cursor = db.rawQuery(" SELECT Name  FROM ContentType where Coded='ELECTRONIC_INVOICE_DESCRIPTION_URL'", null);
        while(cursor.moveToNext()) {
            electronicInvoiceDescriptionUrl = cursor.getString(0);
        }
        cursor.close();
        return  electronicInvoiceDescriptionUrl;
    }

    /**
     * Same contract as queryInvoiceCostEnumCursor but with the queryInvoiceEnumType resource
     * query; the caller must close the returned cursor.
     */
    private static Cursor queryInvoiceEnumCursor(int typeCode) {
        SQLiteDatabase db = DatabaseHelper.getDatabase();
        return db.rawQuery(App.getAppContext().getString(R.string.queryInvoiceEnumType), new String[]{String.valueOf(typeCode)});
    }

    public static String getEmailAgreementUrl(){
        String emailAgreementUrl = null;
        SQLiteDatabase db = DatabaseHelper.getDatabase();
        Cursor cursor = db.rawQuery(" SELECT Name  FROM ContentType where Coded='EMAIL_AGREEMENT_URL'", null);
        while(cursor.moveToNext()) {
            emailAgreementUrl = cursor.getString(0);
        }
        cursor.close();
        return  emailAgreementUrl;
    }


    /**
     * Maps each row to an EnumTypeModel using column 1 as Coded and column 2 as Name, so the
     * resource query must keep that column order; a typeCode with no rows yields an empty list.
     */
    public static List<EnumTypeModel> getInvoiceEnumTypes(int typeCode) {
        List<EnumTypeModel> companyPropertyDtoArrayList = new ArrayList<>();
        Cursor cs = queryInvoiceEnumCursor(typeCode);
        while (cs.moveToNext()) {
            EnumTypeModel enumTypeModel = new EnumTypeModel();
            enumTypeModel.Coded = cs.getInt(1);
            enumTypeModel.Name = cs.getString(2);
            companyPropertyDtoArrayList.add(enumTypeModel);
        }
        cs.close();
        return companyPropertyDtoArrayList;
    }

    public static String getGuideUrl(){
        String guideUrl = null;
        SQLiteDatabase db = DatabaseHelper.getDatabase();
        Cursor cursor = db.rawQuery(" SELECT Name  FROM ContentType where Coded='GUIDE_URL'", null);
        while(cursor.moveToNext()) {
            guideUrl = cursor.getString(0);
        }
        cursor.close();
        return  guideUrl;
    }

    public static String getMailHelpUrl(){
        String mailHelpUrl = null;
        SQLiteDatabase db = DatabaseHelper.getDatabase();
        Cursor cursor = db.rawQuery(" SELECT Name  FROM ContentType where Coded='MAIL_HELP_URL'", null);
        while(cursor.moveToNext()) {
            mailHelpUrl = cursor.getString(0);
        }
        cursor.close();
        return  mailHelpUrl;
    }

    public static String getMailUrl(){
        String mailUrl = null;
        SQLiteDatabase db = DatabaseHelper.getDatabase();
        Cursor cursor = db.rawQuery(" SELECT Name  FROM ContentType where Coded='MAIL_URL'", null);
        while(cursor.moveToNext()) {
            mailUrl = cursor.getString(0);
        }
        cursor.close();
        return  mailUrl;
    }

    public static String getInvoiceTitleBaseUrl(){
        String invoiceTitleBaseUrl = null;
        SQLiteDatabase db = DatabaseHelper.getDatabase();
        Cursor cursor = db.rawQuery(" SELECT Name  FROM ContentType where Coded='InvoiceTitleBaseUrl'", null);
        while(cursor.moveToNext()) {
            invoiceTitleBaseUrl = cursor.getString(0);
        }
        cursor.close();
        return  invoiceTitleBaseUrl;
    }

    public static String getMyEnterpriseUrl(){
        String myEnterpriseUrl = null;
        SQLiteDatabase db = DatabaseHelper.getDatabase();
        Cursor cursor = db.rawQuery(" SELECT Name  FROM ContentType where Coded='MY_ENTERPRISE'", null);
        while(cursor.moveToNext()) {
            myEnterpriseUrl = cursor.getString(0);
        }
        cursor.close();
        return  myEnterpriseUrl;
    }

    public static String getKnowledgeUrl(){
        String knowledgeUrl = null;
        SQLiteDatabase db = DatabaseHelper.getDatabase();
        Cursor cursor = db.rawQuery(" SELECT Name  FROM ContentType where Coded='KNOWLEDGE_URL'", null);
        while(cursor.moveToNext()) {
            knowledgeUrl = cursor.getString(0);
        }
        cursor.close();
        return  knowledgeUrl;
    }

    /**
     * Unlike most getters, any exception while opening or reading the database returns the bundled
     * eip_privacy_policy_url resource instead; a query that simply finds no row still returns
     * null.
     */
    public static String getPrivacyPolicyUrl(){
        String privacyPolicyUrl = null;
        try {
            SQLiteDatabase db = DatabaseHelper.getDatabase();
            Cursor cursor = db.rawQuery(" SELECT Name  FROM ContentType where Coded='PRIVACY_POLICY_URL'", null);
            while(cursor.moveToNext()) {
                privacyPolicyUrl = cursor.getString(0);
            }
            cursor.close();
            return  privacyPolicyUrl;
        }catch (Exception e){
            return App.getAppContext().getString(R.string.eip_privacy_policy_url);
        }
    }

    public static String getRegisterSuccessUrl() {
        String registerSuccessUrl = null;
        SQLiteDatabase db = DatabaseHelper.getDatabase();
        Cursor cursor = db.rawQuery(" SELECT Name  FROM ContentType where Coded='REGISTER_SUCCESS_URL'", null);
        while (cursor.moveToNext()) {
            registerSuccessUrl = cursor.getString(0);
        }
        cursor.close();
        return registerSuccessUrl;
    }

    public static String getUiImageBaseUrl(){
        String uiImageBaseUrl = null;
        SQLiteDatabase db = DatabaseHelper.getDatabase();
        Cursor cursor = db.rawQuery(" SELECT Name  FROM ContentType where Coded='UIImageBaseUrl'", null);
        while(cursor.moveToNext()) {
            uiImageBaseUrl = cursor.getString(0);
        }
        cursor.close();
        return  uiImageBaseUrl;
    }

    public static String getInsuranceUrl(){
        String insuranceAgreementUrl = null;
        SQLiteDatabase db = DatabaseHelper.getDatabase();
        Cursor cursor = db.rawQuery(" SELECT Name  FROM ContentType where Coded='INSURANCE_URL'", null);
        while(cursor.moveToNext()) {
            insuranceAgreementUrl = cursor.getString(0);
        }
        cursor.close();
        return  insuranceAgreementUrl;
    }

    /**
     * Same fallback rule as getPrivacyPolicyUrl, using the eip_use_agreement_url resource when the
     * query throws and null when no row matches.
     */
    public static String getUserUseAgreementUrl(){
        try {
            String userUseAgreementUrl = null;
            SQLiteDatabase db = DatabaseHelper.getDatabase();
            Cursor cursor = db.rawQuery(" SELECT Name  FROM ContentType where Coded='USER_USE_AGREEMENT_URL'", null);
            while(cursor.moveToNext()) {
                userUseAgreementUrl = cursor.getString(0);
            }
            cursor.close();
            return  userUseAgreementUrl;
        }catch (Exception e){
            return App.getAppContext().getString(R.string.eip_use_agreement_url);
        }
    }


    /**
     * Loads cost types for type code 3 and reads columns 0 to 6 in the order Id, Coded, Name,
     * ParentId, Sort, ColorCode, Abbreviation, so the resource query must keep that select order.
     */
    public static NewInvoiceTypesModel getNewInvoiceTypes() {
        Cursor cs = queryInvoiceCostEnumCursor(3);
        List<ChargeTypeModel> parent = new ArrayList<>();
        List<ChargeTypeModel> all = new ArrayList<>();
        while (cs.moveToNext()) {
            ChargeTypeModel dto = new ChargeTypeModel();
            dto.Id = cs.getString(0);
            dto.Coded = cs.getString(1);
            dto.Name = cs.getString(2);
            dto.ParentId = cs.getString(3);
            dto.Sort = cs.getInt(4);
            dto.ColorCode = cs.getString(5);
            dto.Abbreviation = cs.getString(6);
            all.add(dto);
        }
        // 第一行为根节点，其直接子节点作为一级分类
        for (int i = 1; i < all.size(); i++) {
            // Rows after the first need a non-null ParentId, since equals is called on it.
            // Example: rows R, A(parent R), B(parent A), C(parent R) give the first-level list [A,
            // C]. An empty or single-row result leaves the list empty without calling get(0).
            if (all.get(i).getParentId().equals(all.get(0).getId())) {
                all.get(i).setChildren(new ArrayList<>());
                parent.add(all.get(i));
            }
        }
        // The second pass attaches every row whose ParentId equals a first-level Id, so in the
        // example A gets children [B]. Rows nested deeper than that, such as a child of B, are
        // attached nowhere and do not appear in the result.
        for (int i = 0; i < parent.size(); i++) {
            for (int j = 0; j < all.size(); j++) {
                if (parent.get(i).getId().equals(all.get(j).getParentId())) {
                    parent.get(i).getChildren().add(all.get(j));
                }
            }
        }
        // The cursor is closed only after both passes; Data holds just the first-level nodes, and
        // the root row itself is not returned.
        cs.close();
        NewInvoiceTypesModel newInvoiceTypesModel = new NewInvoiceTypesModel();
        newInvoiceTypesModel.Data = parent;
        return newInvoiceTypesModel;
    }



    /**
     * 发票费用类型编码
     */
    public class InvoiceTypeCode {
        /**
         * These are compile-time constants, so they can be read as
         * ContentDao.InvoiceTypeCode.TYPE_n without an instance even though the nested class is
         * not static; getNewInvoiceTypes passes the literal 3 rather than TYPE_3.
         */
        public final static int TYPE_1 = 1;
        public final static int TYPE_2 = 2;
        public final static int TYPE_3 = 3;
        public final static int TYPE_4 = 4;
        public final static int TYPE_5 = 5;
        public final static int TYPE_6 = 6;
        public final static int TYPE_7 = 7;

        public final static int TYPE_8 = 8;
        public final static int TYPE_9 = 9;
        public final static int TYPE_10 = 10;
        public final static int TYPE_12 = 12;
        public final static int TYPE_13 = 13;
        public final static int TYPE_14 = 14;
        public final static int TYPE_15 = 15;
        public final static int TYPE_16 = 16;
        public final static int TYPE_17 = 17;
    }

}
