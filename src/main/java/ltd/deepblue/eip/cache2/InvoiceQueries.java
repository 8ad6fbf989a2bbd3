/*
 * Reads invoices from the local SQLite database and turns result rows into InvoiceItemModel
 * objects, along with counts, totals and search-history records. Most readers build a SQL fragment
 * and append it to one of the shared base queries that the static block assembles from string
 * resources. The fragment then goes through queryInvoiceList, queryRecycledInvoices or
 * queryGroupedInvoices, and the cursor goes to mapInvoices or mapGroupedInvoices. The Observable
 * variants run their query only when subscribed, then emit one response and complete. Many of them
 * also store the list in SessionCache under a page name, so other screens can read it.
 */
package ltd.deepblue.eip.cache2;

import base.util.log.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import ltd.deepblue.eip.util.PersonChargeTypeCache;
import ltd.deepblue.eip.util.DateUtils;
import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.util.AppHelper;
import ltd.deepblue.eip.invoice.config.SystemConfig;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.crash.DatabaseHelper;
import ltd.deepblue.eip.crash.DbTables;
import ltd.deepblue.eip.util.ResourceUtils;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.config.ChargeTypeModel;
import ltd.deepblue.eip.http.model.invoice.HomeInvoiceTable;
import ltd.deepblue.eip.http.model.invoice.HotWordAndInvoiceSearch;
import ltd.deepblue.eip.http.model.invoice.InvoiceItem;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.model.invoice.InvoiceProductInfo;
import ltd.deepblue.eip.http.model.invoice.VehicleDetail;
import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel;
import ltd.deepblue.eip.http.request.invoice.GetDeleteInvoicesRequest;
import ltd.deepblue.eip.http.request.invoice.GetInvoicesRequest;
import ltd.deepblue.eip.http.response.base.PageData;
import ltd.deepblue.eip.http.response.invoice.GetInvoicesResponse;
import ltd.deepblue.eip.http.response.invoicetitle.GetInvoiceTitlesResponse;
import ltd.deepblue.eip.ui.adapter.entity.invoice.InvoiceAmount;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds only static members and keeps no per-call state. The query text is built once when the
 * class initializes, and each call opens its own cursor.
 */
public class InvoiceQueries {

    /**
     * Shared SELECT column list. Its column order fixes every index that mapInvoices and
     * mapGroupedInvoices read, so reordering it shifts all later fields.
     */
    private static final String selectFields;
    /**
     * Clause that follows the column list for live invoices. Callers' fragments are appended
     * directly after it.
     */
    private static final String queryBase;
    /**
     * Counterpart of queryBase for invoices in the recycle bin. It is paired with the same column
     * list, so the same row mapper applies.
     */
    private static final String recycleBase;
    /**
     * Column list plus live-invoice base, used by most readers as the prefix for their fragments.
     */
    private static final String baseQuery;
    /**
     * Column list plus recycle base, used only by queryRecycledInvoices.
     */
    private static final String recycleQuery;

    static {
        // Resources are read during class initialization, so ResourceUtils must be ready before
        // any method of this class is first touched.
        selectFields = ResourceUtils.getString(R.string.selectInvoiceFiled);
        queryBase = ResourceUtils.getString(R.string.queryInvoiceBase);
        recycleBase = ResourceUtils.getString(R.string.queryInvoiceRecycleBase);
        baseQuery = InvoiceQueries.selectFields + InvoiceQueries.queryBase;
        recycleQuery = InvoiceQueries.selectFields + InvoiceQueries.recycleBase;
    }

    /**
     * Appends the caller's fragment to baseQuery with no separator, so the fragment must start
     * with its own keyword such as AND or ORDER BY. The fragment's ? placeholders must match args
     * one for one and in order.
     */
    @NonNull
    public static List<InvoiceItemModel> queryInvoiceList(String queryString, String[] args) {
        SQLiteDatabase database = DatabaseHelper.getDatabase();
        queryString = InvoiceQueries.baseQuery + queryString;
        Logger.d(queryString);
        // The cursor is handed to mapInvoices, which closes it after reading every row.
        Cursor cursor = database.rawQuery(queryString, args);
        return InvoiceQueries.mapInvoices(cursor);
    }

    /**
     * Returns the first match for the id, or null when no row has that id.
     */
    public static InvoiceItemModel queryInvoiceById(String invoiceId) {
        List<InvoiceItemModel> invoices = InvoiceQueries.queryInvoiceList("And Invoice.Id = ?", new String[]{invoiceId});
        if (invoices.size() > 0)
            return invoices.get(0);
        return null;
    }

    /**
     * Returns null, not an empty list, for a null or empty id list, so callers must check for
     * null.
     */
    public static List<InvoiceItemModel> queryInvoicesByIds(List<String> invoiceIds) {
        if (invoiceIds == null) {
            return null;
        }
        if (invoiceIds.size() == 0) {
            return null;
        }
        // Builds one placeholder per id. For three ids the loop gives "(?,?,?," and the trailing
        // comma is removed before the closing parenthesis is added, giving "(?,?,?)".
        StringBuilder ids = new StringBuilder();
        ids.append("(");
        for (int i = 0; i < invoiceIds.size(); i++) {
            ids.append("?,");
        }
        ids.deleteCharAt(ids.length() - 1);
        // The ids themselves are passed as bind arguments in list order, matching the
        // placeholders.
        return InvoiceQueries.queryInvoiceList("AND Invoice.Id in " + ids.append(")").toString()
                + " ORDER BY Invoice.InvoiceDate ASC , Invoice.RecordDate ASC,Invoice.Id DESC",
                invoiceIds.toArray(new String[0]));
    }

    /**
     * Maps each cursor row by fixed column position, then tries to link the buyer on the invoice
     * to one of the user's saved invoice titles. It closes the cursor before returning the list,
     * which is empty when the query matched nothing.
     */
    @NonNull
    private static List<InvoiceItemModel> mapInvoices(Cursor cursor) {
        List<InvoiceItemModel> invoiceItems = new ArrayList<>();
        // Both title lists start empty, so matching is skipped when no cached titles exist.
        List<ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel> enterpriseTitles = new ArrayList<>();
        List<InvoiceTitleModel> personTitles = new ArrayList<>();
        // Titles come from the JSON cached under the "InvoiceTitleActivity" key, not from the
        // database. They are parsed once per call and reused for every row.
        if (CacheStore.getCache("InvoiceTitleActivity") != null) {
            GetInvoiceTitlesResponse response =
                    GsonUtils.fromJson3(CacheStore.getCache("InvoiceTitleActivity"), GetInvoiceTitlesResponse.class);
            // When parsing yields null, the empty defaults remain. The response fields themselves
            // may still be null, which the null checks below allow for.
            if (response != null) {
                enterpriseTitles = response.EnterpriseTitles;
                personTitles = response.PersonTitles;
            }
        }
        while (cursor.moveToNext()) {
            InvoiceItemModel entity = new InvoiceItemModel();
            // Each index here must line up with the position of that column in selectFields.
            // Positions 48 and 77 are not read by this mapper.
            entity.Id = cursor.getString(0);
            entity.Name = cursor.getString(1);
            // Amount is read as a float and passed through setAmount, unlike the price columns
            // below, which go through getDouble and BigDecimal.valueOf.
            entity.setAmount(cursor.getFloat(2));
            entity.InvoiceCode = cursor.getString(3);
            entity.InvoiceNumber = cursor.getString(4);
            entity.InvoiceDate = cursor.getString(5);
            entity.InvoiceCheckCode = cursor.getString(6);
            entity.InvoiceCompany = cursor.getString(7);
            entity.TaxpayerCode = cursor.getString(8);
            entity.Contact = cursor.getString(9);
            entity.BankAccount = cursor.getString(10);
            entity.BuyerCompany = cursor.getString(11);
            entity.BuyerTaxCode = cursor.getString(12);
            entity.BuyerContact = cursor.getString(13);
            entity.BuyerBankAccount = cursor.getString(14);
            entity.TotalPrice = BigDecimal.valueOf(cursor.getDouble(15));
            entity.TotalTaxPrice = BigDecimal.valueOf(cursor.getDouble(16));
            entity.TotalTaxrate = cursor.getString(17);
            entity.BuyContent = cursor.getString(18);
            entity.Payee = cursor.getString(19);
            entity.Checker = cursor.getString(20);
            entity.Drawer = cursor.getString(21);
            entity.FileUrl = cursor.getString(22);
            entity.Picture = cursor.getString(23);
            entity.InvoicePurpose = cursor.getString(24);
            entity.InvoiceCategory = cursor.getString(25);
            entity.InvoiceType = cursor.getString(26);
            entity.InvoiceSource = cursor.getInt(27);
            entity.InvoiceProperty = cursor.getInt(28);
            entity.InvoiceCheckType = cursor.getString(29);
            entity.InvoiceValidate = cursor.getInt(30);
            entity.InvoiceCount = cursor.getString(31);
            // Integer flag columns become booleans by comparing with 1, so any other stored value,
            // including 0 or NULL, reads as false.
            entity.IsRepeat = cursor.getInt(32) == 1;
            entity.IsNew = cursor.getInt(33) == 1;
            entity.ThirdPartyType = cursor.getString(34);
            entity.RelationInvoiceId = cursor.getString(35);
            entity.InvoiceFolderId = cursor.getString(36);
            entity.Status = cursor.getInt(37);
            entity.DeleteType = cursor.getInt(38);
            entity.RecordDate = cursor.getString(39);
            entity.LastUpdatedDate = cursor.getString(40);
            entity.InvoiceKind = cursor.getString(41);
            entity.InvoiceCategoryType = cursor.getString(42);
            entity.ProjectId = cursor.getString(43);
            entity.EnterpriseId = cursor.getString(44);
            entity.InvoiceTypeName = cursor.getString(45);
            entity.InvoiceTypeParentId = cursor.getString(46);
            entity.DisplayColor = cursor.getString(47);
            entity.IsCompliance = cursor.getInt(49) == 1;
            entity.InvoiceCategoryCode = cursor.getString(50);
            // Vehicle details and product lines are stored as JSON text in single columns and
            // rebuilt with GsonUtils.
            entity.VehicleDetail = GsonUtils.fromJson3(cursor.getString(51), VehicleDetail.class);
            entity.InvoiceProducts = GsonUtils.fromJsonList(cursor.getString(52), InvoiceProductInfo.class);
            entity.TrainNumber = cursor.getString(53);
            entity.TrainDeparture = cursor.getString(54);
            entity.TrainDestination = cursor.getString(55);
            entity.TrainUserName = cursor.getString(56);
            entity.TrainCode = cursor.getString(57);
            entity.DisableEditAmount = cursor.getInt(58) == 1;
            entity.DisableEditInvoiceCode = cursor.getInt(59) == 1;
            entity.DisableEditInvoiceNumber = cursor.getInt(60) == 1;
            entity.DisableEditInvoiceDate = cursor.getInt(61) == 1;
            entity.EmailFromAddr = cursor.getString(62);
            entity.EmailFromName = cursor.getString(63);
            entity.EmailSubject = cursor.getString(64);
            entity.EmailIcon = cursor.getString(65);
            entity.EmailSendTime = cursor.getString(66);
            entity.EmailToAddr = cursor.getString(67);
            entity.EmailToName = cursor.getString(68);
            entity.HadPrint = cursor.getInt(69) == 1;
            entity.ShareStatus = cursor.getInt(70);
            entity.InvoiceShareId = cursor.getString(71);
            entity.UserName = cursor.getString(72);
            entity.PrintingSerial = cursor.getString(73);
            entity.Taxrate = BigDecimal.valueOf(cursor.getDouble(74));
            entity.Departure = cursor.getString(75);
            entity.Destination = cursor.getString(76);

            // Fuel and ticket prices are read as doubles and kept as the string form of a
            // BigDecimal. For example, a stored 12.5 becomes "12.5", and a NULL column reads as
            // 0.0 and becomes "0.0".
            BigDecimal fuelPrice = BigDecimal.valueOf(cursor.getDouble(78));
            BigDecimal ticketPrice = BigDecimal.valueOf(cursor.getDouble(79));
            entity.HasPicture = cursor.getInt(80) == 1;
            entity.HasPdf = cursor.getInt(81) == 1;
            entity.ValidateCode = cursor.getInt(82);
            entity.ValidateMessage = cursor.getString(83);

            entity.FuelPrice = fuelPrice.toString();
            entity.TicketPrice = ticketPrice.toString();
            entity.PersonChargeType = cursor.getString(84);
            // The display name for the personal charge type is looked up in PersonChargeTypeCache
            // rather than read from the row.
            entity.PersonChargeTypeName = PersonChargeTypeCache.getPersonChargeName(entity.PersonChargeType);

            // Compare the buyer with the saved enterprise titles first, then with the personal ones
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Matching uses java.util.stream, so it runs only on API 24 and above. On older
                // devices rows are returned without any title comparison.
                boolean isMatchTitle = false;
                if (enterpriseTitles != null && enterpriseTitles.size() > 0) {
                    // First pass: enterprise titles whose taxpayer code equals the invoice's buyer
                    // tax code. Titles or invoices with an empty code never pass this filter.
                    isMatchTitle = matchInvoiceTitle(entity,
                            enterpriseTitles.stream().filter(value ->
                                    {
                                        if (TextUtils.isEmpty(value.getTaxpayerCode()) ||
                                                TextUtils.isEmpty(entity.getBuyerTaxCode()))
                                            return false;
                                        return value.getTaxpayerCode()
                                                .equals(entity.getBuyerTaxCode());
                                    }
                            ).collect(Collectors.toList()));
                    // matchInvoiceTitle sets differenceInvoiceTitle as a side effect. Once a title
                    // has been compared and found different, the later passes are skipped.
                    if (!isMatchTitle && !entity.differenceInvoiceTitle) {
                        // Second pass: enterprise titles whose cleaned name equals the cleaned
                        // buyer company.
                        isMatchTitle = matchInvoiceTitle(entity, enterpriseTitles.stream()
                                .filter(value -> AppHelper.cleanText(value.getName()).equals(AppHelper.cleanText(entity.BuyerCompany)))
                                .collect(Collectors.toList()));
                    }
                }
                // Personal titles are tried only if no enterprise title matched and none was
                // marked as different. The same two filters are used: first tax code, then name.
                if (!isMatchTitle && !entity.differenceInvoiceTitle) {
                    if (personTitles != null && personTitles.size() > 0)
                        isMatchTitle = matchInvoiceTitle(entity, personTitles.stream()
                                .filter(value ->
                                {
                                    if (TextUtils.isEmpty(value.getTaxpayerCode()) ||
                                            TextUtils.isEmpty(entity.getBuyerTaxCode()))
                                        return false;
                                    return value.getTaxpayerCode().equals(entity.getBuyerTaxCode());
                                }).collect(Collectors.toList()));
                    if (!isMatchTitle && !entity.differenceInvoiceTitle) {
                        if (personTitles != null && personTitles.size() > 0)
                            isMatchTitle = matchInvoiceTitle(entity, personTitles.stream()
                                    .filter(value ->
                                            AppHelper.cleanText(value.getName()).equals(AppHelper.cleanText(entity.BuyerCompany))).collect(Collectors.toList()));
                    }
                }
            }
            // Rows are added whether or not a title matched. The outcome is carried on the entity
            // in differenceInvoiceTitle.
            invoiceItems.add(entity);
        }
        cursor.close();
        return invoiceItems;
    }

    /**
     * Compares one invoice with candidate titles in order and stops at the first title that
     * passes. It returns false, and leaves the invoice untouched, when the list is empty.
     */
    public static boolean matchInvoiceTitle(InvoiceItemModel invoice, List<InvoiceTitleModel> invoiceTitleModels) {
        if (invoiceTitleModels.size() == 0) {
            return false;
        }
        // isPass is false when each title's checks begin, because the loop exits as soon as it
        // becomes true. That means only a matching name can set it to true. Tax code, contact and
        // bank checks can only keep it true or turn it false.
        boolean isPass = false;

        for (InvoiceTitleModel invoiceTitle : invoiceTitleModels) {
            // Name check runs only when both names are present. A match sets isPass and clears the
            // difference flag. A mismatch marks the invoice as differing from the title.
            if (StringUtils.isNotEmpty(invoiceTitle.Name) && StringUtils.isNotEmpty(invoice.BuyerCompany)) {
                if (AppHelper.cleanText(invoiceTitle.Name)
                        .equals(AppHelper.cleanText(invoice.BuyerCompany))) {
                    invoice.differenceInvoiceTitle = false;
                    isPass = true;
                } else {
                    invoice.differenceInvoiceTitle = true;
                    isPass = false;
                }
            }
            // Tax codes are compared after AppHelper.cleanText. Suppose the names match but the
            // codes differ: isPass becomes false and differenceInvoiceTitle becomes true, so this
            // title fails.
            if (StringUtils.isNotEmpty(invoiceTitle.TaxpayerCode) && StringUtils.isNotEmpty(invoice.BuyerTaxCode)) {
                if (AppHelper.cleanText(invoiceTitle.TaxpayerCode)
                        .equals(AppHelper.cleanText(invoice.BuyerTaxCode))) {
                    // A matching tax code never makes a title pass by itself. For example, with an
                    // empty title name and equal tax codes, isPass stays false.
                    if (isPass) {
                        invoice.differenceInvoiceTitle = false;
                        isPass = true;
                    }
                } else {
                    invoice.differenceInvoiceTitle = true;
                    isPass = false;
                }
            }
            // Only invoices with category code "01" or "20" are also checked on buyer contact and
            // bank details.
            if ("01".equals(invoice.InvoiceCategoryCode) || "20".equals(invoice.InvoiceCategoryCode)) {
                if (StringUtils.isNotEmpty(invoiceTitle.getAddress()) &&
                        StringUtils.isNotEmpty(invoiceTitle.getTelPhone()) &&
                        StringUtils.isNotEmpty(invoice.BuyerContact)) {
                    // The title's address and phone are joined with no separator and compared,
                    // after cleaning, with the single BuyerContact field on the invoice.
                    if (AppHelper.cleanText(String.format("%s%s", invoiceTitle.getAddress(), invoiceTitle.getTelPhone()))
                            .equals(AppHelper.cleanText(invoice.BuyerContact))) {
                        if (isPass) {
                            invoice.differenceInvoiceTitle = false;
                            isPass = true;
                        }
                    } else {
                        invoice.differenceInvoiceTitle = true;
                        isPass = false;
                    }
                }

                if (StringUtils.isNotEmpty(invoiceTitle.getBankName()) &&
                        StringUtils.isNotEmpty(invoiceTitle.getBankAccount()) && StringUtils.isNotEmpty(invoice.BuyerBankAccount)) {
                    // Bank name and account are joined the same way and compared with
                    // BuyerBankAccount. A mismatch fails the title even if the name and tax code
                    // matched.
                    if (AppHelper.cleanText(String.format("%s%s", invoiceTitle.getBankName(), invoiceTitle.getBankAccount()))
                            .equals(AppHelper.cleanText(invoice.BuyerBankAccount))) {
                        if (isPass) {
                            invoice.differenceInvoiceTitle = false;
                            isPass = true;
                        }
                    } else {
                        invoice.differenceInvoiceTitle = true;
                        isPass = false;
                    }
                }
            }
            if (isPass) {
                break;
            }
        }
        // When no title passes, the result and the difference flag reflect the checks that ran on
        // the last title examined.
        return isPass;
    }

    /**
     * Emits one response holding all invoices with InvoiceSource '12', newest record first. Each
     * row carries a year-month group label from queryGroupedInvoices. The list is also cached
     * under pageName.
     */
    public static Observable<GetInvoicesResponse> queryInvoicesForPage(String pageName) {
        // Observable.create defers the database work until subscription. Any exception thrown
        // inside is passed to the subscriber's onError.
        return Observable.create(emitter -> {

            GetInvoicesResponse response = new GetInvoicesResponse();
            // The empty argument array matches the fragment, which has no placeholders.
            List<InvoiceItemModel> invoices = InvoiceQueries.queryGroupedInvoices("AND Invoice.InvoiceSource = '12'  ORDER BY Invoice.RecordDate DESC,Invoice.Id DESC", new String[]{});
            PageData<InvoiceItemModel> pageData = new PageData<>();
            pageData.DataList = invoices;
            response.Data = pageData;
            SessionCache.getInstance().putInvoiceItems(pageName, invoices);
            emitter.onNext(response);
            emitter.onComplete();
        });
    }

    /**
     * Uses the match expression from SystemConfig verbatim as SQL, so it must be a complete
     * boolean condition without ? placeholders. The result is cached under
     * "AlipayInvoiceActivity".
     */
    public static Observable<GetInvoicesResponse> queryAlipayInvoices() {
        return Observable.create(emitter -> {
            GetInvoicesResponse response = new GetInvoicesResponse();
            List<InvoiceItemModel> invoices = InvoiceQueries.queryInvoiceList("AND " +
                            SystemConfig.getInstance().getAlipayInvoiceMatchs() +
                            " ORDER BY Invoice.RecordDate DESC,Invoice.InvoiceDate DESC,Invoice.Id DESC",
                    new String[]{});
            PageData<InvoiceItemModel> pageData = new PageData<>();
            pageData.DataList = invoices;
            response.Data = pageData;
            SessionCache.getInstance().putInvoiceItems("AlipayInvoiceActivity", invoices); // keyed by the screen's simple name
            emitter.onNext(response);
            emitter.onComplete();
        });
    }

    public static Observable<GetInvoicesResponse> queryEipMailInvoices() {
        return Observable.create(new ObservableOnSubscribe<GetInvoicesResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetInvoicesResponse> emitter) throws Exception {
                GetInvoicesResponse response = new GetInvoicesResponse();
                // Selects source '7' invoices sent to the user's invoice email, or with no
                // recipient recorded. Appending "" to a null email binds the text "null", so only
                // rows with a NULL recipient can then match.
                List<InvoiceItemModel> invoices = InvoiceQueries.queryInvoiceList("And Invoice.InvoiceSource = '7' AND (Invoice.EmailToAddr = ?  OR Invoice.EmailToAddr IS NULL) ORDER BY Invoice.EmailSendTime DESC,Invoice.InvoiceDate DESC,Invoice.Id DESC",
                        new String[]{SessionCache.getInstance().getUserInfo().InvoiceEmail + ""});
                PageData<InvoiceItemModel> pageData = new PageData<>();
                pageData.DataList = invoices;
                response.Data = pageData;
                SessionCache.getInstance().putInvoiceItems("EipMailActivity", invoices); // keyed by the screen's simple name
                emitter.onNext(response);
                emitter.onComplete();
            }
        });
    }

    /**
     * filter is inserted verbatim between AND and ORDER BY, so it must be a full SQL condition
     * with no placeholders, because no arguments are bound. Rows are ordered by the day part of
     * RecordDate, then by invoice date and id.
     */
    public static Observable<GetInvoicesResponse> queryInvoicesByFilter(String filter, String pageName) {
        return Observable.create(emitter -> {
            GetInvoicesResponse response = new GetInvoicesResponse();
            List<InvoiceItemModel> invoices = InvoiceQueries.queryInvoiceList("AND " + filter + " ORDER BY strftime('%Y-%m-%d',Invoice.RecordDate) DESC,Invoice.InvoiceDate DESC,Invoice.Id DESC", new String[]{});
            PageData<InvoiceItemModel> pageData = new PageData<>();
            pageData.DataList = invoices;
            response.Data = pageData;
            SessionCache.getInstance().putInvoiceItems(pageName, invoices);
            emitter.onNext(response);
            emitter.onComplete();
        });
    }


    /**
     * Loads and maps every matching mail invoice just to count them. It shares its condition with
     * queryEipMailInvoices and getLatestEmailSendTime.
     */
    public static int countEmailInvoices() {
        List<InvoiceItemModel> invoices = InvoiceQueries.queryInvoiceList("And Invoice.InvoiceSource = '7' AND (Invoice.EmailToAddr = ?  OR Invoice.EmailToAddr IS NULL) ORDER BY Invoice.EmailSendTime DESC,Invoice.InvoiceDate DESC,Invoice.Id DESC",
                new String[]{SessionCache.getInstance().getUserInfo().InvoiceEmail + ""});
        return invoices.size();
    }

    /**
     * Counts invoices that satisfy filter and whose RecordDate lies between recordDate and now.
     * BETWEEN compares text here, so recordDate must use the same format as
     * DateUtils.formatDateTime. An empty recordDate gives 0 without a query.
     */
    public static int countRecentInvoices(String recordDate, String filter) {
        if (TextUtils.isEmpty(recordDate))
            return 0;
        List<InvoiceItemModel> invoices = InvoiceQueries.queryInvoiceList
                ("AND " + filter + " AND (Invoice.RecordDate BETWEEN ? AND ?)",
                        new String[]{recordDate, DateUtils.formatDateTime(new Date())});
        return invoices.size();
    }

    /**
     * Same as countRecentInvoices, except that the condition is the SystemConfig match expression
     * instead of a caller-supplied filter.
     */
    public static int countInvoicesForPeriod(String recordDate) {
        if (TextUtils.isEmpty(recordDate))
            return 0;
        List<InvoiceItemModel> invoices = InvoiceQueries.queryInvoiceList
                ("AND " + SystemConfig.getInstance().getAlipayInvoiceMatchs() + " AND (Invoice.RecordDate BETWEEN ? AND ?)",
                        new String[]{recordDate, DateUtils.formatDateTime(new Date())});
        return invoices.size();
    }

    /**
     * Returns the EmailSendTime of the newest matching mail invoice, because the query orders by
     * that column descending. Returns "" when there are none.
     */
    public static String getLatestEmailSendTime() {
        List<InvoiceItemModel> invoices = InvoiceQueries.queryInvoiceList("And Invoice.InvoiceSource = '7' AND (Invoice.EmailToAddr = ? OR Invoice.EmailToAddr IS NULL) ORDER BY Invoice.EmailSendTime DESC,Invoice.InvoiceDate DESC,Invoice.Id DESC",
                new String[]{SessionCache.getInstance().getUserInfo().InvoiceEmail + ""});
        if (invoices.size() > 0)
            return invoices.get(0).EmailSendTime;
        return "";
    }

    /**
     * Totals this month's non-deleted invoices for the home screen. When nobody is logged in it
     * returns a table with Count 0 and the total left as initialized.
     */
    public static HomeInvoiceTable queryHomeInvoiceTable() {
        HomeInvoiceTable table = new HomeInvoiceTable();
        List<InvoiceItem> invoices = new ArrayList<>();
        if (SessionCache.getInstance().isLoggedIn()) {
            // In the format string, %% becomes a literal % and %S inserts the upper-cased
            // year-month. The result is a LIKE pattern that matches any RecordDate containing the
            // current year-month text.
            Cursor cursor = DatabaseHelper.getDatabase()
                    .rawQuery(String.format("SELECT InvoiceDate,\n       Amount\n  FROM Invoice\n WHERE RecordDate LIKE \"%%%S%%\"  AND Invoice.DeleteType = 0;",
                            DateUtils.getCurrentYearMonth()), null);
            while (cursor.moveToNext()) {
                InvoiceItem invoice = new InvoiceItemModel();
                invoice.InvoiceDate = cursor.getString(0);
                invoice.setAmount(cursor.getFloat(1));
                // The running total is kept on table.bigDecimal, which must already be non-null
                // when HomeInvoiceTable is constructed.
                table.bigDecimal = table.bigDecimal.add(invoice.Amount);
                invoices.add(invoice);
            }
            cursor.close();
        }
        table.Count = invoices.size();
        return table;
    }

    /**
     * Returns invoices sent to exactly this address, newest send time first, and caches the list
     * in SessionCache under the address itself. Unlike the inbox query, rows with a NULL recipient
     * are not included.
     */
    @NonNull
    public static List<InvoiceItemModel> queryInvoicesByEmail(String emailAddress) {
        SQLiteDatabase database = DatabaseHelper.getDatabase();
        String query = InvoiceQueries.baseQuery + " AND Invoice.EmailToAddr = ? ORDER BY Invoice.EmailSendTime desc,Invoice.InvoiceDate desc,Invoice.Id desc";
        Logger.d(query);
        Cursor cursor = database.rawQuery(query, new String[]{emailAddress});
        List<InvoiceItemModel> invoiceItems = InvoiceQueries.mapInvoices(cursor);
        SessionCache.getInstance().putInvoiceItems(emailAddress, invoiceItems);
        return invoiceItems;
    }

    /**
     * Counting goes through queryInvoicesByEmail, so it also refreshes the cached list for that
     * address.
     */
    @NonNull
    public static int countInvoicesByEmail(String emailAddress) {
        List<InvoiceItemModel> invoices = InvoiceQueries.queryInvoicesByEmail(emailAddress);
        return invoices.size();
    }

    /**
     * Emits one object holding the invoice type names used as hot words and the saved search
     * words, then completes.
     */
    public static Observable<HotWordAndInvoiceSearch> getHotWordAndSearch() {
        return Observable.create(new ObservableOnSubscribe<HotWordAndInvoiceSearch>() {
            @Override
            public void subscribe(ObservableEmitter<HotWordAndInvoiceSearch> emitter) {
                HotWordAndInvoiceSearch response = new HotWordAndInvoiceSearch();
                response.hotWord = InvoiceQueries.queryInvoiceTypeNames();
                response.invoiceSearch = InvoiceQueries.querySearchHistory();
                // The try covers only onNext. The queries above run outside it, so their
                // exceptions reach the subscriber through Observable.create.
                try {
                    emitter.onNext(response);
                } catch (Exception e) {
                    emitter.onError(e);
                    e.printStackTrace();
                }
                emitter.onComplete();
            }
        });
    }

    @NonNull
    private static List<String> queryInvoiceTypeNames() {
        List<String> invoiceTypeNames = new ArrayList<>();
        String sql = "SELECT Name\n" +
                "  FROM ContentType \n" +
                " WHERE EnumType = 12 \n" +
                " ORDER BY Coded ASC ;\n";
        Cursor cursor = DatabaseHelper.getDatabase().rawQuery(sql, null);
        while (cursor.moveToNext()) {
            invoiceTypeNames.add(cursor.getString(0));
        }
        cursor.close();
        return invoiceTypeNames;
    }

    @NonNull
    private static List<String> querySearchHistory() {
        List<String> searchWords = new ArrayList<>();
        Cursor cursor = DatabaseHelper.getDatabase()
                .rawQuery("select InvoiceSearchHistory.Word from InvoiceSearchHistory order by RecordDate Desc", null);
        while (cursor.moveToNext()) {
            searchWords.add(cursor.getString(0));
        }
        cursor.close();
        return searchWords;
    }

    /**
     * Sums invoice amounts for a mailbox. If the user's invoice email is set and differs from
     * emailAddress, that address is queried through queryInvoicesByEmail, which also caches the
     * list. Otherwise the user's own inbox condition is used, which includes rows with no
     * recipient.
     */
    @NonNull
    public static BigDecimal sumInvoiceAmount(String emailAddress) {
        List<InvoiceItemModel> invoices;
        if (!TextUtils.isEmpty(SessionCache.getInstance().getUserInfo().InvoiceEmail) && !SessionCache.getInstance().getUserInfo().InvoiceEmail.equals(emailAddress)) {
            invoices = InvoiceQueries.queryInvoicesByEmail(emailAddress);
        } else {
            invoices = InvoiceQueries.queryInvoiceList("And Invoice.InvoiceSource = '7' AND (Invoice.EmailToAddr = ?  OR Invoice.EmailToAddr IS NULL) ORDER BY Invoice.EmailSendTime DESC,Invoice.InvoiceDate DESC,Invoice.Id DESC",
                    new String[]{SessionCache.getInstance().getUserInfo().InvoiceEmail + ""});
        }
        BigDecimal bigDecimal = BigDecimal.valueOf(0L);
        for (int i = 0; i < invoices.size(); i++) {
            InvoiceItem invoice = invoices.get(i);
            // A failed addition resets the total to zero and the loop continues. With amounts 10,
            // an unparseable value and 5, the result is 5.
            try {
                bigDecimal = bigDecimal.add(new BigDecimal(invoice.getAmount()));
            } catch (Exception e) {
                e.printStackTrace();
                bigDecimal = BigDecimal.valueOf(0L);
            }
        }
        return bigDecimal;
    }

    @NonNull
    public static InvoiceAmount findEipMailSummary(String title) {
        List<InvoiceAmount> result = new ArrayList<>();
        SQLiteDatabase database = DatabaseHelper.getDatabase();
        String query = ResourceUtils.getString(R.string.queryInvoicesByEipMail);
        Logger.d(query);
        BigDecimal bigDecimal = BigDecimal.valueOf(0L);
        Cursor cursor = database.rawQuery(query, new String[]{SessionCache.getInstance().getUserInfo().InvoiceEmail + ""});
        while (cursor.moveToNext()) {
            InvoiceAmount summary = new InvoiceAmount();
            // The amount column is read as text and parsed. Adding it to zero has no effect on the
            // value.
            summary.amount = bigDecimal.add(new BigDecimal(cursor.getString(0)));
            summary.label = cursor.getString(1);
            summary.code = cursor.getString(2);
            result.add(summary);
        }
        cursor.close();
        for (InvoiceAmount summary : result) {
            if (title.equals(summary.code))
                return summary;
        }
        return null;
    }

    /**
     * Same lookup as findEipMailSummary, but for any mail account through
     * queryMailAccountSummaries. An empty address gives null without a query.
     */
    @NonNull
    public static InvoiceAmount findMailAccountSummary(String emailAddress, String title) {
        if (TextUtils.isEmpty(emailAddress))
            return null;
        List<InvoiceAmount> result = queryMailAccountSummaries(emailAddress);
        for (InvoiceAmount summary : result) {
            if (title.equals(summary.code))
                return summary;
        }
        return null;
    }

    @NonNull
    public static InvoiceAmount findGroupSummary(String title, String expression) {
        List<InvoiceAmount> result = new ArrayList<>();
        SQLiteDatabase database = DatabaseHelper.getDatabase();
        // expression is inserted as raw SQL. substr(RecordDate,0,11) yields the first ten
        // characters, so a "yyyy-MM-dd HH:mm:ss" value gives "yyyy-MM-dd". That text is what title
        // is compared with. The label holds the row count for the day.
        String query = " select sum(Amount) as TotalAmount,count(*) as TotalCount ,substr(RecordDate,0,11) as GroupDate from Invoice where Invoice.DeleteType = 0  AND " + expression + " group by strftime('%Y-%m-%d',RecordDate) ORDER BY Invoice.RecordDate desc,Invoice.Id desc";
        Logger.d(query);
        BigDecimal bigDecimal = BigDecimal.valueOf(0L);
        Cursor cursor = database.rawQuery(query, new String[]{});
        while (cursor.moveToNext()) {
            InvoiceAmount summary = new InvoiceAmount();
            summary.amount = bigDecimal.add(new BigDecimal(cursor.getString(0)));
            summary.label = cursor.getString(1);
            summary.code = cursor.getString(2);
            result.add(summary);
        }
        cursor.close();
        for (InvoiceAmount summary : result) {
            if (title.equals(summary.code))
                return summary;
        }
        return null;
    }

    @NonNull
    public static List<InvoiceAmount> queryMailAccountSummaries(String emailAddress) {
        SQLiteDatabase database = DatabaseHelper.getDatabase();
        List<InvoiceAmount> result = new ArrayList<>();
        String query = ResourceUtils.getString(R.string.queryInvoicesByMailAccount);
        Logger.d(query);
        BigDecimal bigDecimal = BigDecimal.valueOf(0L);
        Cursor cursor = database.rawQuery(query, new String[]{emailAddress});
        while (cursor.moveToNext()) {
            InvoiceAmount summary = new InvoiceAmount();
            summary.amount = bigDecimal.add(new BigDecimal(cursor.getString(0)));
            summary.label = cursor.getString(1);
            summary.code = cursor.getString(2);
            result.add(summary);
        }
        cursor.close();
        return result;
    }

    @NonNull
    public static List<InvoiceItemModel> queryInvoicesByResId(@StringRes int resId, String[] resIdParam) {
        String sql = InvoiceQueries.baseQuery + ResourceUtils.getString(resId);
        Cursor cursor = DatabaseHelper.getDatabase().rawQuery(sql, resIdParam);
        List<InvoiceItemModel> invoiceItems = InvoiceQueries.mapInvoices(cursor);
        cursor.close();
        return invoiceItems;
    }

    /**
     * Same as queryInvoiceList but built on recycleQuery, so it reads invoices from the recycle
     * bin. The row mapping, including title matching, is the same.
     */
    private static List<InvoiceItemModel> queryRecycledInvoices(String queryString, String[] args) {
        SQLiteDatabase database = DatabaseHelper.getDatabase();
        queryString = InvoiceQueries.recycleQuery + queryString;
        Logger.d(queryString);
        Cursor cursor = database.rawQuery(queryString, args);
        return InvoiceQueries.mapInvoices(cursor);
    }

    /**
     * Turns a GetInvoicesRequest into a WHERE fragment and its bind arguments, runs it on
     * subscription, and emits all matches as a single page. Each block below adds a condition only
     * when its field is set, so an empty request returns every live invoice in the default sort.
     */
    public static Observable<GetInvoicesResponse> queryInvoices(GetInvoicesRequest getInvoicesRequest) {
        return Observable.create(
                emitter -> {
                    StringBuilder query = new StringBuilder();
                    // args must receive values in the same order that their ? placeholders are
                    // appended to query. Reordering the blocks below without moving the matching
                    // args.add calls would bind values to the wrong columns.
                    List<String> args = new ArrayList<>();
                    GetInvoicesResponse response = new GetInvoicesResponse();
                    PageData<InvoiceItemModel> pageData = new PageData<>();

                    if (!TextUtils.isEmpty(getInvoicesRequest.InvoiceFolderType)) {
                        switch (getInvoicesRequest.InvoiceFolderType) {
                            // "All" adds no folder condition, and "nofolder" keeps invoices
                            // without a folder. Any other type, including "noInvoiceMail", filters
                            // by folder id when one is given.
                            case "All":
                                break;
                            case "nofolder":
                                query.append("And Invoice.InvoiceFolderId IS NULL ");
                                break;
                            default:
                                if (!TextUtils.isEmpty(getInvoicesRequest.getInvoiceFolderId())) {
                                    query.append("And Invoice.InvoiceFolderId = ? ");
                                    args.add(getInvoicesRequest.getInvoiceFolderId());
                                }
                        }
                    }

                    if (!TextUtils.isEmpty(getInvoicesRequest.getKeyword())) {
                        InvoiceQueries.appendKeywordFilter(query, getInvoicesRequest.getKeyword(), getInvoicesRequest.KeywordType);
                    }

                    // Each date-mode label picks a RecordDate range computed by SQLite relative to
                    // 'now'. An unrecognized label adds nothing.
                    if (!TextUtils.isEmpty(getInvoicesRequest.getDateMode())) {
                        switch (getInvoicesRequest.getDateMode()) {
                            case "本周":
                                // Week range: strftime('%w') counts Sunday as 0, so the start is
                                // just after midnight on the Sunday that begins the current week.
                                // The end is the last second before the next week starts.
                                query.append(" AND Invoice.RecordDate BETWEEN datetime(date(datetime('now', strftime('-%w day', 'now') ) ), '+1 second') AND " +
                                        "datetime(date(datetime('now', (6 - strftime('%w day', 'now') ) || ' day', '1 day') ), '-1 second') ");
                                break;
                            case "上月":
                                // From the start of the previous month up to one second before the
                                // current month starts.
                                query.append(" AND Invoice.RecordDate BETWEEN datetime('now', 'start of month', '-1 month') AND datetime('now', 'start of month', '-1 second')");
                                break;
                            case "本月":
                                // From one second after the current month starts to one second
                                // before the next month starts.
                                query.append(" AND Invoice.RecordDate BETWEEN datetime('now', 'start of month', '+1 second') AND datetime('now', 'start of month', '+1 month', '-1 second')");
                                break;
                            case "本季":
                                // Quarter arithmetic uses integer division. In May, (5+2)/3 = 2,
                                // so the range runs from the start of year plus 3 months, which is
                                // April, to the start of year plus 6 months minus one second, the
                                // end of June.
                                query.append(" AND Invoice.RecordDate BETWEEN datetime('now','start of year',(((strftime('%m', 'now') +2)/3-1)*3)||' month') AND datetime('now','start of year',(((strftime('%m', 'now') +2)/3)*3)||' month','-1 second')");
                                break;
                            case "上季":
                                // Previous quarter, one step back from the quarter above. In
                                // January, (1+2)/3 = 1 gives an offset of -3 months, so the range
                                // starts in October of the prior year.
                                query.append(" AND Invoice.RecordDate BETWEEN   datetime('now','start of year',(((strftime('%m', 'now') +2)/3-2)*3)||' month')" +
                                        "AND datetime('now','start of year',(((strftime('%m', 'now') +2)/3-1)*3)||' month','-1 second')");
                                break;
                            case "今年":
                                // From the start of the year to the current local time.
                                query.append(" AND Invoice.RecordDate BETWEEN datetime('now', 'start of year')  AND datetime('now','localtime')");
                                break;
                            case "去年":
                                // The whole previous calendar year, ending one second before this
                                // year starts.
                                query.append(" AND Invoice.RecordDate BETWEEN  datetime('now', 'start of year','-1 year')  AND datetime('now', 'start of year','-1 second') ");
                                break;
                        }

                    }
                    // The InvoiceDate range is inclusive. With only one end set, it becomes an
                    // open-ended >= or <= condition.
                    if (!TextUtils.isEmpty(getInvoicesRequest.getStartDate()) && !TextUtils.isEmpty(getInvoicesRequest.getEndDate())) {
                        query.append("  AND (Invoice.InvoiceDate Between ? And ?)");
                        args.add(getInvoicesRequest.getStartDate());
                        args.add(getInvoicesRequest.getEndDate());
                    } else {
                        if (!TextUtils.isEmpty(getInvoicesRequest.getStartDate()) && TextUtils.isEmpty(getInvoicesRequest.getEndDate())) {
                            query.append("  AND (Invoice.InvoiceDate >= ?)");
                            args.add(getInvoicesRequest.getStartDate());

                        } else if (TextUtils.isEmpty(getInvoicesRequest.getStartDate()) && !TextUtils.isEmpty(getInvoicesRequest.getEndDate())) {
                            query.append("  AND (Invoice.InvoiceDate <= ?)");
                            args.add(getInvoicesRequest.getEndDate());

                        }
                    }

                    // RecordDate is cut to its yyyy-MM-dd part before comparing, so the bounds are
                    // whole days, inclusive.
                    if (!TextUtils.isEmpty(getInvoicesRequest.getRecordStartDate()) && !TextUtils.isEmpty(getInvoicesRequest.getRecordEndDate())) {
                        query.append("  AND (strftime('%Y-%m-%d',Invoice.RecordDate) Between ? And ?)");
                        args.add(getInvoicesRequest.getRecordStartDate());
                        args.add(getInvoicesRequest.getRecordEndDate());
                    } else {
                        if (!TextUtils.isEmpty(getInvoicesRequest.getRecordStartDate()) && TextUtils.isEmpty(getInvoicesRequest.getRecordEndDate())) {
                            query.append("  AND (strftime('%Y-%m-%d',Invoice.RecordDate) >= ?)");
                            args.add(getInvoicesRequest.getRecordStartDate());

                        } else if (TextUtils.isEmpty(getInvoicesRequest.getRecordStartDate()) && !TextUtils.isEmpty(getInvoicesRequest.getRecordEndDate())) {
                            query.append("  AND (strftime('%Y-%m-%d',Invoice.RecordDate) <= ?)");
                            args.add(getInvoicesRequest.getRecordEndDate());

                        }
                    }

                    // Statuses 0 to 3 each filter on that single value. Any other status adds no
                    // condition.
                    switch (getInvoicesRequest.getInvoiceStatus()) {
                        case 3:
                            query.append("AND Invoice.Status IN (3)");
                            break;
                        case 2:
                            query.append("AND Invoice.Status IN (2)");
                            break;
                        case 1:
                            query.append("AND Invoice.Status IN (1)");
                            break;
                        case 0:
                            query.append("AND Invoice.Status IN (0)");
                            break;
                    }
                    switch (getInvoicesRequest.getHadPrint()) {
                        case "0":
                            query.append("AND Invoice.HadPrint = 0 ");
                            break;
                        case "1":
                            query.append("AND Invoice.HadPrint = 1 ");
                            break;
                    }
                    // Only "1" and "2" are accepted. Because of that, the value can be placed
                    // directly into the SQL instead of being bound.
                    if (!TextUtils.isEmpty(getInvoicesRequest.getInvoiceProperty())) {
                        switch (getInvoicesRequest.getInvoiceProperty()) {
                            case "1":
                            case "2":
                                query.append(String.format("AND Invoice.InvoiceProperty IN (%s)", getInvoicesRequest.getInvoiceProperty()));
                                break;
                        }
                    }
                    if (!TextUtils.isEmpty(getInvoicesRequest.getInvoiceTypeByCategory())) {
                        switch (getInvoicesRequest.getInvoiceTypeByCategory()) {
                            // "-1" selects invoices with no type and "0" means any type. Any other
                            // value is treated as a parent type id and bound as a parameter.
                            case "-1":
                                query.append("AND Invoice" +
                                        ".InvoiceType  = -1  ");
                                break;
                            case "0":
                                break;
                            default:
                                query.append("AND ContentType.ParentId = ?");
                                args.add(getInvoicesRequest.getInvoiceTypeByCategory());
                                break;
                        }

                    }
                    // Category 2 keeps invoices with category code '10'. Category 1 keeps those
                    // whose category type contains the given text or is NULL.
                    switch (getInvoicesRequest.getInvoiceCategory()) {
                        case 2:
                            query.append("AND Invoice.InvoiceCategoryCode = '10'");
                            break;
                        case 1:
                            query.append("AND (Invoice.InvoiceCategoryType LIKE '%电子发票%' or Invoice.InvoiceCategoryType is null)");
                            break;
                    }
                    switch (getInvoicesRequest.getInvoicePurpose()) {
                        case 2:
                            query.append("AND Invoice.InvoicePurpose IS NULL ");
                            break;
                        case 1:
                            query.append("AND  Invoice.InvoicePurpose IS NOT NULL And Invoice.InvoicePurpose !=''  ");
                            break;
                    }
                    // A max amount of zero is treated as no upper limit. toPlainString avoids
                    // exponent notation, so a value of 1E+3 is written as 1000.
                    if (getInvoicesRequest.getMaxAmount() != null && getInvoicesRequest.getMaxAmount().compareTo(BigDecimal.ZERO) != 0) {
                        query.append(" AND Invoice.Amount <= ");
                        query.append(getInvoicesRequest.getMaxAmount().toPlainString());
                        query.append(" ");
                    }
                    // Unlike the maximum, a zero minimum still adds the condition Amount >= 0.
                    if (getInvoicesRequest.getMinAmount() != null) {
                        query.append(" AND Invoice.Amount >= ");
                        query.append(getInvoicesRequest.getMinAmount().toPlainString());
                        query.append(" ");
                    }
                    if (!TextUtils.isEmpty(getInvoicesRequest.getInvoiceKind())) {
                        switch (getInvoicesRequest.getInvoiceKind()) {
                            case "专用发票":
                                query.append("AND Invoice.InvoiceKind  == '专用发票' ");
                                break;
                            case "非专用发票":
                                query.append("AND Invoice.InvoiceKind  == '非专用发票' ");
                                break;
                        }
                    }
                    // Sort mode 0 sorts by record date and 1 by invoice date, both newest first.
                    // Any other mode sorts oldest first.
                    if (getInvoicesRequest.getSortMode() == 0) {
                        query.append(" ORDER BY Invoice.RecordDate DESC,Invoice.InvoiceDate DESC, Invoice.Id DESC ");
                    } else if (getInvoicesRequest.getSortMode() == 1) {
                        query.append(" ORDER BY Invoice.InvoiceDate DESC,Invoice.RecordDate DESC, Invoice.Id DESC ");
                    } else {
                        query.append(" ORDER BY Invoice.RecordDate ASC,Invoice.InvoiceDate ASC,Invoice.Id ASC ");
                    }
                    List<InvoiceItemModel> list;
                    if (TextUtils.isEmpty(getInvoicesRequest.InvoiceFolderType))
                        list = InvoiceQueries.queryInvoiceList(query.toString(), args.toArray(new String[0]));
                    else if (getInvoicesRequest.InvoiceFolderType.equals("noInvoiceMail"))
                        list = new ArrayList<>();
                    else
                        list = InvoiceQueries.queryInvoiceList(query.toString(), args.toArray(new String[0]));
                    pageData.DataList = list;
                    // TotalRecord equals the number of rows returned, because everything comes
                    // back as one page.
                    pageData.TotalRecord = list.size();
                    response.Data = pageData;


                    // The list is cached only when the request names a page.
                    if (getInvoicesRequest.PageName != null)
                        SessionCache.getInstance().putInvoiceItems(getInvoicesRequest.PageName, list);
                    emitter.onNext(response);
                    emitter.onComplete();

                }
        );
    }

    /**
     * Appends a LIKE filter for the keyword without bind arguments, because all values are written
     * into the SQL text. An empty keyword appends nothing. Types 1 to 4 search one column each, 0
     * searches many columns, and other types append nothing.
     */
    private static void appendKeywordFilter(StringBuilder sb, String keyword, int keywordType) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Double quotes delimit the LIKE patterns, so they are doubled inside the keyword
        String likeKeyword = keyword.replace("\"", "\"\"");
        switch (keywordType) {
            case 1:
                // %S upper-cases the keyword. SQLite's default LIKE ignores ASCII case, so ASCII
                // matching is unaffected.
                sb.append(String.format("AND Invoice.BuyerCompany LIKE \"%%%S%%\" ", likeKeyword));
                break;
            case 2:
                sb.append(String.format("AND Invoice.InvoiceCompany LIKE \"%%%S%%\" ", likeKeyword));
                break;
            case 3:
                sb.append(String.format("AND Invoice.BuyContent LIKE \"%%%S%%\" ", likeKeyword));
                break;
            case 4:
                sb.append(String.format("AND Invoice.InvoicePurpose LIKE \"%%%S%%\" ", likeKeyword));
                break;
            case 0:
                // Builds a parenthesized OR chain. For the session's invoice types, if a parent's
                // name contains the keyword, each child name adds an exact ContentType.Name match.
                // Each added term ends in " OR ", so the chain always closes with the LIKE terms
                // below.
                sb.append("AND(");
                for (ChargeTypeModel parent : SessionCache.getInstance().getNewInvoiceTypes().Data) {
                    Logger.d("testaa", parent.getName());
                    if (parent.getName().contains(keyword)) {
                        for (ChargeTypeModel value : parent.getChildren()) {
                            Logger.d("testaa", value.getName());
                            // Single quotes in child names are doubled because the value sits
                            // inside a single-quoted SQL literal.
                            sb.append(String.format("ContentType.Name   ='%s' OR ",
                                    value.getName() == null ? null : value.getName().replace("'", "''")));
                        }
                    }
                }
                // The no-type condition is added when the keyword is any substring of the fixed
                // label, so even a single character of that label triggers it.
                if ("无费用类型".contains(keyword))
                    sb.append(String.format("Invoice.InvoiceType  = -1 OR "));
                // Example: keyword abc, with one matching parent whose children are X and Y,
                // yields AND(ContentType.Name ='X' OR ContentType.Name ='Y' OR ContentType.Name
                // LIKE "%ABC%" followed by the other column LIKEs).
                sb.append(String.format("ContentType.Name LIKE \"%%%S%%\" ", likeKeyword));
                sb.append(String.format("OR Invoice.InvoiceCode LIKE \"%%%S%%\" ", likeKeyword));
                sb.append(String.format("OR Invoice.InvoiceNumber LIKE \"%%%S%%\"", likeKeyword));
                sb.append(String.format("OR Invoice.Name LIKE \"%%%S%%\"", likeKeyword));
                sb.append(String.format("OR Invoice.InvoiceCompany LIKE \"%%%S%%\" ", likeKeyword));
                sb.append(String.format("OR Invoice.BuyerCompany LIKE \"%%%S%%\" ", likeKeyword));
                sb.append(String.format("OR Invoice.BuyContent LIKE \"%%%S%%\" ", likeKeyword));
                sb.append(String.format("OR Invoice.InvoicePurpose LIKE \"%%%S%%\" ", likeKeyword));
                sb.append(") ");
                break;
            default:
                break;
        }
    }

    /**
     * Maps rows like mapInvoices but does no title matching. Fuel and ticket prices are copied as
     * raw column text, and FormatDate is filled from the extra groupName column. The cursor is
     * closed before returning.
     */
    private static List<InvoiceItemModel> mapGroupedInvoices(Cursor cursor) {
        List<InvoiceItemModel> invoiceItems = new ArrayList<>();
        while (cursor.moveToNext()) {
            InvoiceItemModel invoice = new InvoiceItemModel();
            invoice.Id = cursor.getString(0);
            invoice.Name = cursor.getString(1);
            invoice.setAmount(cursor.getFloat(2));
            invoice.InvoiceCode = cursor.getString(3);
            invoice.InvoiceNumber = cursor.getString(4);
            invoice.InvoiceDate = cursor.getString(5);
            invoice.InvoiceCheckCode = cursor.getString(6);
            invoice.InvoiceCompany = cursor.getString(7);
            invoice.TaxpayerCode = cursor.getString(8);
            invoice.Contact = cursor.getString(9);
            invoice.BankAccount = cursor.getString(10);
            invoice.BuyerCompany = cursor.getString(11);
            invoice.BuyerTaxCode = cursor.getString(12);
            invoice.BuyerContact = cursor.getString(13);
            invoice.BuyerBankAccount = cursor.getString(14);
            invoice.TotalPrice = BigDecimal.valueOf(cursor.getDouble(15));
            invoice.TotalTaxPrice = BigDecimal.valueOf(cursor.getDouble(16));
            invoice.TotalTaxrate = cursor.getString(17);
            invoice.BuyContent = cursor.getString(18);
            invoice.Payee = cursor.getString(19);
            invoice.Checker = cursor.getString(20);
            invoice.Drawer = cursor.getString(21);
            invoice.FileUrl = cursor.getString(22);
            invoice.Picture = cursor.getString(23);
            invoice.InvoicePurpose = cursor.getString(24);
            invoice.InvoiceCategory = cursor.getString(25);
            invoice.InvoiceType = cursor.getString(26);
            invoice.InvoiceSource = cursor.getInt(27);
            invoice.InvoiceProperty = cursor.getInt(28);
            invoice.InvoiceCheckType = cursor.getString(29);
            invoice.InvoiceValidate = cursor.getInt(30);
            invoice.InvoiceCount = cursor.getString(31);
            invoice.IsRepeat = cursor.getInt(32) == 1;
            invoice.IsNew = cursor.getInt(33) == 1;
            invoice.ThirdPartyType = cursor.getString(34);
            invoice.RelationInvoiceId = cursor.getString(35);
            invoice.InvoiceFolderId = cursor.getString(36);
            invoice.Status = cursor.getInt(37);
            invoice.DeleteType = cursor.getInt(38);
            invoice.RecordDate = cursor.getString(39);
            invoice.LastUpdatedDate = cursor.getString(40);
            invoice.InvoiceKind = cursor.getString(41);
            invoice.InvoiceCategoryType = cursor.getString(42);
            invoice.ProjectId = cursor.getString(43);
            invoice.EnterpriseId = cursor.getString(44);
            invoice.InvoiceTypeName = cursor.getString(45);
            invoice.InvoiceTypeParentId = cursor.getString(46);
            invoice.DisplayColor = cursor.getString(47);
            invoice.IsCompliance = cursor.getInt(49) == 1;
            invoice.InvoiceCategoryCode = cursor.getString(50);
            invoice.VehicleDetail = GsonUtils.fromJson3(cursor.getString(51), VehicleDetail.class);
            invoice.InvoiceProducts = GsonUtils.fromJsonList(cursor.getString(52), InvoiceProductInfo.class);
            invoice.TrainNumber = cursor.getString(53);
            invoice.TrainDeparture = cursor.getString(54);
            invoice.TrainDestination = cursor.getString(55);
            invoice.TrainUserName = cursor.getString(56);
            invoice.TrainCode = cursor.getString(57);
            invoice.DisableEditAmount = cursor.getInt(58) == 1;
            invoice.DisableEditInvoiceCode = cursor.getInt(59) == 1;
            invoice.DisableEditInvoiceNumber = cursor.getInt(60) == 1;
            invoice.DisableEditInvoiceDate = cursor.getInt(61) == 1;
            invoice.EmailFromAddr = cursor.getString(62);
            invoice.EmailFromName = cursor.getString(63);
            invoice.EmailSubject = cursor.getString(64);
            invoice.EmailIcon = cursor.getString(65);
            invoice.EmailSendTime = cursor.getString(66);
            invoice.EmailToAddr = cursor.getString(67);
            invoice.EmailToName = cursor.getString(68);
            invoice.HadPrint = cursor.getInt(69) == 1;
            invoice.ShareStatus = cursor.getInt(70);
            invoice.InvoiceShareId = cursor.getString(71);
            invoice.UserName = cursor.getString(72);
            invoice.PrintingSerial = cursor.getString(73);
            invoice.Taxrate = BigDecimal.valueOf(cursor.getDouble(74));
            invoice.Departure = cursor.getString(75);
            invoice.Destination = cursor.getString(76);
            invoice.FuelPrice = cursor.getString(78);
            invoice.TicketPrice = cursor.getString(79);
            invoice.HasPicture = cursor.getInt(80) == 1;
            invoice.HasPdf = cursor.getInt(81) == 1;
            invoice.ValidateCode = cursor.getInt(82);
            invoice.ValidateMessage = cursor.getString(83);
            // groupName is found by name rather than by position, because it is the one column
            // added after the shared list. Its "%Y-%m" value is converted by
            // DateUtils.toChineseYearMonth.
            invoice.FormatDate = DateUtils.toChineseYearMonth(cursor.getString(cursor.getColumnIndex("groupName")));
            invoiceItems.add(invoice);
        }
        cursor.close();
        return invoiceItems;
    }

    /**
     * Inserts a year-month groupName column between the shared column list and queryBase, so the
     * fixed indices 0 to 84 keep their positions. The fragment and args follow the same rules as
     * queryInvoiceList.
     */
    public static List<InvoiceItemModel> queryGroupedInvoices(String queryString, String[] args) {
        SQLiteDatabase database = DatabaseHelper.getDatabase();
        queryString = InvoiceQueries.selectFields + ", strftime('%Y-%m',RecordDate) as groupName " + InvoiceQueries.queryBase + queryString;
        Logger.d(queryString);
        Cursor cursor = database.rawQuery(queryString, args);
        return InvoiceQueries.mapGroupedInvoices(cursor);
    }

    @NonNull
    public static String getInvoiceYearMonth(String invoiceId) {
        SQLiteDatabase database = DatabaseHelper.getDatabase();
        String query = InvoiceQueries.baseQuery + "AND Invoice.Id = ?";

        Logger.d(query);
        Cursor cursor = database.rawQuery(query, new String[]{invoiceId});
        List<InvoiceItemModel> invoices = InvoiceQueries.mapInvoices(cursor);
        return DateUtils.formatDateTimeWith(invoices.get(0).InvoiceDate, "%d-%02d");
    }

    /**
     * First runs the trimming delete from resources, then inserts the word with the current epoch
     * milliseconds as RecordDate. With CONFLICT_REPLACE, an insert that violates a uniqueness
     * constraint replaces the existing row instead of failing. Database errors are logged and
     * swallowed.
     */
    public static void saveSearchHistory(String search) {
        ContentValues searchValues = new ContentValues();
        searchValues.put("Word", search);
        searchValues.put("RecordDate", System.currentTimeMillis());

        SQLiteDatabase database = DatabaseHelper.getDatabase();
        try {
            String deleteSql = ResourceUtils.getString(R.string.keep4DataInvoiceSearchHistory);
            database.execSQL(deleteSql);
            database.insertWithOnConflict(DbTables.invoiceSearchHistoryTable, null,
                    searchValues, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(e.getMessage());
        }
    }

    /**
     * Deletes the given word using the SQL resource, with the word bound as its only argument.
     * Failures are logged, not thrown.
     */
    public static void deleteSearchHistory(String word) {
        SQLiteDatabase database = DatabaseHelper.getDatabase();
        try {
            String sql = ResourceUtils.getString(R.string.deleteInvoiceSearchHistory);
            database.execSQL(sql, new String[]{word});
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(e.getMessage());
        }
    }

    /**
     * Removes all saved search words. Failures are logged, not thrown.
     */
    public static void clearSearchHistory() {
        SQLiteDatabase database = DatabaseHelper.getDatabase();
        try {
            String deleteSql = ResourceUtils.getString(R.string.deleteAllInvoiceSearchHistory);
            database.execSQL(deleteSql);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(e.getMessage());
        }
    }

    /**
     * Searches the recycle bin with the all-columns keyword filter and sorts by invoice date as
     * the sort mode selects. It emits every match as one page and caches it under the request's
     * PageName.
     */
    public static Observable<GetInvoicesResponse> queryDeletedInvoices(GetDeleteInvoicesRequest getDeleteInvoicesRequest) {
        return Observable.create(new ObservableOnSubscribe<GetInvoicesResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetInvoicesResponse> emitter) {
                StringBuilder query = new StringBuilder();
                GetInvoicesResponse response = new GetInvoicesResponse();
                PageData<InvoiceItemModel> pageData = new PageData<>();
                // Keyword type 0 gives the multi-column OR search. An empty keyword leaves the
                // fragment with only the ORDER BY clause.
                InvoiceQueries.appendKeywordFilter(query, getDeleteInvoicesRequest.getKeyword(), 0);

                if (getDeleteInvoicesRequest.getSortMode() == 0) {
                    query.append("ORDER BY Invoice.InvoiceDate DESC ,Invoice.RecordDate desc,Invoice.Id DESC");
                } else {
                    query.append("ORDER BY Invoice.InvoiceDate ASC , Invoice.RecordDate ASC,Invoice.Id DESC");
                }
                // null arguments are enough, because appendKeywordFilter writes values inline and
                // adds no placeholders.
                List<InvoiceItemModel> invoices = queryRecycledInvoices(query.toString(), null);
                pageData.DataList = invoices;
                pageData.TotalRecord = invoices.size();
                response.Data = pageData;
                SessionCache.getInstance().putInvoiceItems(getDeleteInvoicesRequest.PageName, invoices);
                emitter.onNext(response);
                emitter.onComplete();
            }
        });

    }
}
