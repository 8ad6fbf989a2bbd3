package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import stubs.server.BackendServer.ApiError;
import stubs.server.BackendServer.Call;

import static stubs.server.BackendServer.FAIL;
import static stubs.server.BackendServer.ok;
import static stubs.server.BackendServer.page;

/**
 * Backend stand-in: the user's invoices (Invoice/*, the legacy Ticket/* invoice calls,
 * FinanceInvoice/*) and print records. Reading a photo or asking the tax office would outgrow all
 * callers: an invoice is made from what the request holds (the QR code text, the fields typed in,
 * the file sent), and a check compares it with the invoices read from QR codes, which the issuers
 * print on them and the stand-in keeps as the issued ones.
 */
class InvoiceEndpoints {
    /** DeleteType of a row: in the list, or in the recycle bin. */
    private static final int IN_LIST = 0;
    private static final int IN_BIN = 1;
    /** Result code of an invoice that is stored already. */
    private static final int EXISTS = 1054;
    /** Request fields that are common parameters, not invoice data. */
    private static final String[] COMMON = {"Token", "DeviceId", "Platform", "ApiVersion", "AppChannel", "ClientAppCode"};
    /** InvoiceSource as the app's enums name it: 1 scanned (or typed), 2 PDF, 3 picture, 4 third-party platform, 7 mail, 12 SMS. */
    private static final int SCAN = 1, PDF = 2, PICTURE = 3, PLATFORM = 4, SMS = 12;
    static final int MAIL = 7;

    private final Store store;
    /** The invoices the stand-in knows as issued (read from their QR codes), by invoice number. */
    private final Map<String, JsonObject> issued;

    private InvoiceEndpoints(Store store) {
        this.store = store;
        issued = store.shared.computeIfAbsent("IssuedInvoice", k -> new java.util.concurrent.ConcurrentHashMap<>());
    }

    static void register(BackendServer s) {
        InvoiceEndpoints i = new InvoiceEndpoints(s.store);
        s.on("Invoice/CreateInvoiceByCode", i::createByCode);
        Merchants.register(s);
        s.on("Invoice/CreateInvoiceByImage", c -> i.createFromFile(c, PICTURE));
        s.on("Invoice/CreateInvoiceByPdf", c -> i.createFromFile(c, PDF));
        s.on("Invoice/CreateInvoiceByFile", c -> {
            JsonObject inv = i.fields(c);
            inv.addProperty("Name", fileName(c.str("FileUrl")));
            inv.addProperty("HasPdf", String.valueOf(c.str("FileUrl")).toLowerCase().endsWith(".pdf"));
            return ok(i.save(c, inv, PDF));
        });
        s.on("Invoice/CreateInvoiceByText", c -> ok(i.save(c, i.fields(c), SCAN)));
        s.on("Invoice/CreateInvoiceByShortMessage", i::createByShortMessage);
        s.on("Invoice/CreateInvoiceByPdfStream", c -> {
            JsonObject inv = i.fields(c);
            inv.remove("PdfStream");
            inv.addProperty("Name", c.str("FileName"));
            inv.addProperty("EmailSubject", c.str("Subject"));
            inv.addProperty("EmailFromAddr", c.str("From"));
            JsonArray results = new JsonArray();
            results.add(i.save(c, inv, MAIL));
            JsonObject o = ok();
            o.add("InvoiceResults", results);
            return o;
        });
        s.on("Invoice/CreateInvoiceByPdfStreams", c -> i.createEach(c, "Streams", "FileName", PLATFORM));
        s.on("Invoice/CreateInvoiceByPdfUrls", i::createFromLinks);
        s.on("Invoice/CreateInvoiceByEmails", i::createFromLinks);
        s.on("Ticket/SaveInvoice", c -> ok(i.save(c, i.fields(c), SCAN)));
        s.on("Ticket/SaveInvoiceByForm", c -> c.files.isEmpty() ? ok(i.save(c, i.fields(c), SCAN)) : i.createFromFile(c, PICTURE));
        s.on("Ticket/SaveInvoices", c -> {
            JsonArray saved = new JsonArray();
            for (JsonElement e : c.list("InvoiceFms")) {
                saved.add(i.save(c, e.getAsJsonObject().deepCopy(), SCAN));
            }
            JsonObject o = ok();
            o.add("InvoiceFms", saved);
            o.add("Invoices", saved);
            return o;
        });
        // lists
        s.on("Invoice/GetInvoicesByLatest", c -> ok(page(i.query(c, IN_LIST), c.body)));
        s.on("Invoice/GetDeleteInvoices", c -> ok(page(i.query(c, IN_BIN), c.body)));
        s.on("Invoice/GetInvoicesByTop", c -> {
            JsonArray all = i.query(c, IN_LIST);
            JsonArray top = new JsonArray();
            for (int n = 0; n < all.size() && n < c.num("Top", 10); n++) {
                top.add(all.get(n));
            }
            return ok(top);
        });
        s.on("Ticket/GetInvoices", c -> {
            JsonArray rows = i.query(c, c.num("DeleteType", 0) == 0 ? IN_LIST : IN_BIN);
            JsonObject o = ok();
            o.add("Invoices", page(rows, c.body).get("DataList"));
            return o;
        });
        s.on("Ticket/GetThirdPartyInvoices", c -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : i.query(c, IN_LIST)) {
                if (String.valueOf(c.str("ThirdPartyName")).equals(Call.str(e.getAsJsonObject(), "ThirdPartyType"))) {
                    rows.add(e);
                }
            }
            return ok(page(rows, c.body));
        });
        s.on("Invoice/GetInvoicesById", c -> {
            JsonArray rows = new JsonArray();
            for (JsonElement id : c.list("InvoiceIds")) {
                JsonObject inv = s.store.row(c.userId(), "Invoice", id.getAsString());
                if (inv != null && (c.bool("WithDelete") || Call.intOf(inv, "DeleteType", 0) == IN_LIST)) {
                    rows.add(inv);
                }
            }
            return ok(rows);
        });
        s.on("Ticket/GetInvoiceDetail", c -> ok(i.invoice(c, c.str("Ids"))));
        s.on("Invoice/GetInvoiceSyncInfo", c -> {
            JsonObject inv = i.invoice(c, c.str("Ids"));
            JsonObject info = new JsonObject();
            info.add("InvoiceId", inv.get("Id"));
            info.add("EnterpriseId", inv.get("EnterpriseId"));
            info.add("LastUpdatedDate", inv.get("LastUpdatedDate"));
            return ok(info);
        });
        // changes
        s.on("Invoice/UpdateInvoice", c -> ok(i.update(c, c.body)));
        s.on("FinanceInvoice/UpdateInvoice", c -> ok(i.update(c, c.body)));
        s.on("Invoice/UpdateInvoices", c -> ok(i.updateAll(c)));
        s.on("Invoice/BatchUpdateInvoice", c -> {
            JsonArray results = new JsonArray();
            for (JsonElement e : i.updateAll(c)) {
                results.add(ok(e));
            }
            return ok(results);
        });
        s.on("Invoice/DeleteInvoices", i::delete);
        s.on("Ticket/DeleteInvoices", i::delete);
        s.on("Invoice/RestoreInvoices", c -> {
            for (JsonElement id : c.list("Ids")) {
                JsonObject f = new JsonObject();
                f.addProperty("DeleteType", IN_LIST);
                i.invoice(c, id.getAsString());
                s.store.update(c.userId(), "Invoice", id.getAsString(), f);
            }
            return ok();
        });
        s.on("Invoice/MarkInvoiceRead", c -> {
            JsonObject f = new JsonObject();
            f.addProperty("IsNew", false);
            i.invoice(c, c.str("Id"));
            return ok(s.store.update(c.userId(), "Invoice", c.str("Id"), f));
        });
        s.on("Invoice/ValidateInvoice", c -> ok(i.validate(c, c.str("InvoiceId") != null
                ? s.store.row(c.userId(), "Invoice", c.str("InvoiceId")) : null)));
        s.on("Invoice/ValidateInvoiceById", c -> ok(i.validate(c, i.invoice(c, c.str("InvoiceId")))));
        s.on("Invoice/SubmitInvoices", i::submit);
        s.on("FinanceInvoice/SubmitAgencyInvoices", i::submit);
        // files, export and print
        s.on("Invoice/DownloadOriginalFile", c -> {
            JsonObject inv = i.invoice(c, c.list("invoiceIds").size() > 0 ? c.list("invoiceIds").get(0).getAsString() : null);
            String url = Call.str(inv, "FileUrl") != null ? Call.str(inv, "FileUrl") : Call.str(inv, "Picture");
            if (url == null) {
                throw new ApiError(FAIL, "该发票没有原文件");
            }
            JsonObject o = ok();
            o.addProperty("DownloadUrl", url);
            o.addProperty("DownloadFileName", fileName(url));
            return o;
        });
        s.on("Invoice/ExportInvoice", c -> {
            List<JsonObject> invoices = i.invoices(c, c.list("InvoiceIds"));
            JsonObject third = new JsonObject();
            third.addProperty("Url", s.baseUrl() + "web/export?count=" + invoices.size());
            third.addProperty("Title", "发票导出");
            third.addProperty("Description", "共" + invoices.size() + "张发票");
            JsonObject o = ok();
            o.add("ThirdShare", third);
            return o;
        });
        s.on("Invoice/ExportInvoiceByEmail", c -> i.mail(c, i.invoices(c, c.list("InvoiceIds"))));
        // the print sheet's mail: the invoices of the print record the app names
        s.on("Invoice/SendInvoicePrintEmail", c -> {
            JsonObject record = s.store.row(c.userId(), "PrintRecord", c.str("PrintId"));
            if (record == null) {
                throw new ApiError(FAIL, "打印记录不存在");
            }
            return i.mail(c, i.invoices(c, record.getAsJsonArray("DetailIds")));
        });
        s.on("Invoice/PreviewInvoicePrint", i::previewPrint);
        s.on("FinanceInvoice/PreviewInvoicePrint", i::previewPrint);
        s.on("Invoice/GetInvoicePrintRecords", c -> {
            JsonArray rows = new JsonArray();
            List<JsonObject> records = s.store.rows(c.userId(), "PrintRecord");
            for (int n = records.size() - 1; n >= 0; n--) {
                rows.add(records.get(n));
            }
            return ok(rows);
        });
        s.on("Invoice/UpdateInvoicePrintRecord", c -> {
            JsonObject f = new JsonObject();
            f.addProperty("HadPrint", c.bool("HadPrint"));
            if (s.store.update(c.userId(), "PrintRecord", c.str("Id"), f) == null) {
                throw new ApiError(FAIL, "打印记录不存在");
            }
            return ok();
        });
        s.on("Invoice/DeleteInvoicePrintRecord", c -> {
            for (JsonObject r : s.store.rows(c.userId(), "PrintRecord")) {
                if (c.bool("IsAll") || c.list("Ids").contains(r.get("Id"))) {
                    s.store.remove(c.userId(), "PrintRecord", r.get("Id").getAsString());
                }
            }
            return ok();
        });
    }

    /** The request's invoice fields, without the common parameters. */
    private JsonObject fields(Call c) {
        JsonObject inv = c.body.deepCopy();
        for (String k : COMMON) {
            inv.remove(k);
        }
        return inv;
    }

    /**
     * Stores a new invoice of the user from the source (InvoiceSource), named by its category and electronic or
     * paper as it was made; one made from a file, link or message whose text names no served type is 其他票据.
     */
    private JsonObject save(Call c, JsonObject inv, int source) throws ApiError {
        String userId = c.userId();
        inv.remove("Id");
        inv.addProperty("UserId", userId);
        inv.addProperty("DeleteType", IN_LIST);
        inv.addProperty("InvoiceSource", source);
        inv.addProperty("IsNew", true);
        // a property the app leaves to the backend (none or 0): a unit invoice for a member of an enterprise, else a home one
        if (Call.intOf(inv, "InvoiceProperty", 0) == 0) {
            inv.addProperty("InvoiceProperty", MailAndEnterpriseEndpoints.joined(store, userId) ? 1 : 2);
        }
        if (!inv.has("Status")) {
            inv.addProperty("Status", 0);
        }
        if (source != SCAN && source != PICTURE && Call.str(inv, "InvoiceCategoryCode") == null) {
            inv.addProperty("InvoiceCategoryCode", DataEndpoints.OTHER_TYPE);
        }
        categorize(inv);
        if (!inv.has("Name") || inv.get("Name").isJsonNull()) {
            inv.addProperty("Name", Call.str(inv, "InvoiceCompany") != null ? Call.str(inv, "InvoiceCompany") : "发票");
        }
        if (inv.has("Amount") && !inv.get("Amount").isJsonNull() && !inv.has("FAmount")) {
            inv.addProperty("FAmount", String.format("%.2f", inv.get("Amount").getAsDouble()));
        }
        String folder = Call.str(inv, "InvoiceFolderId");
        if (folder != null && store.row(userId, "Folder", folder) == null) {
            inv.add("InvoiceFolderId", null);
        }
        return store.put(userId, "Invoice", inv);
    }

    /**
     * A QR code of an invoice reads "01,type,code,number,amount,yyyyMMdd,check code,...". An
     * enterprise's invitation, a title's link and a merchant's link get their own answers (6, 3,
     * 4 or 5); other text is answered as plain text (CodeType String), a link as CodeType Url.
     */
    private JsonObject createByCode(Call c) throws ApiError {
        String code = String.valueOf(c.str("Barcode")).trim();
        JsonObject inv = qrInvoice(code);
        JsonObject o;
        JsonObject joined = MailAndEnterpriseEndpoints.joinByInvitation(c, code);
        if (joined != null) {
            o = ok();
            o.addProperty("CodeType", 6);
            o.add("BindEnterpriseResult", joined);
        } else if ((o = DataEndpoints.scannedTitle(c, code)) != null) {
            // a title's QR: answered with CodeType 3 and the title
        } else if (inv != null) {
            JsonObject stored = stored(c.userId(), inv);
            if (stored != null) {
                // 1054: the invoice is there already, answered with the stored one
                JsonObject exists = BackendServer.error(EXISTS, "该发票已存在");
                exists.add("Data", stored);
                exists.addProperty("CodeType", 0);
                return exists;
            }
            inv.addProperty("InvoiceProperty", c.num("InvoiceProperty", 0));
            inv.addProperty("IsAgency", c.bool("IsAgency"));
            inv.addProperty("VerifyEnterpriseId", c.str("VerifyEnterpriseId"));
            inv.addProperty("InvoiceFolderId", c.str("InvoiceFolderId"));
            o = ok(save(c, inv, SCAN));
            o.addProperty("CodeType", 0);
        } else if ((o = Merchants.scanned(code)) != null) {
            // an invoicing merchant's link: 4 with its form, or 5 to open straight
        } else if (code.matches("(?i)https?://\\S+")) {
            o = ok();
            o.addProperty("CodeType", 2);
            o.addProperty("Source", code);
        } else if (code.isEmpty() || code.equals("null")) {
            throw new ApiError(FAIL, "未识别到二维码内容");
        } else {
            o = ok();
            o.addProperty("CodeType", 1);
            o.addProperty("Source", code);
        }
        return o;
    }

    /**
     * The invoice fields of an invoice QR code ("01,type,code,number,amount,yyyyMMdd,check code,..."),
     * or null. The issuer prints the code on the invoice, so the invoice read is kept as issued.
     */
    private JsonObject qrInvoice(String code) {
        String[] parts = code.split(",", -1);
        if (!(parts.length >= 7 && parts[0].equals("01") && parts[3].matches("\\d{8}|\\d{20}")
                && parts[4].matches("\\d+(\\.\\d+)?") && parts[5].matches("\\d{8}"))) {
            return null;
        }
        JsonObject inv = new JsonObject();
        inv.addProperty("InvoiceType", parts[1]);
        inv.addProperty("InvoiceCategoryCode", parts[1]);
        inv.addProperty("InvoiceCode", parts[2]);
        inv.addProperty("InvoiceNumber", parts[3]);
        inv.addProperty("Amount", Double.parseDouble(parts[4]));
        inv.addProperty("TotalPrice", Double.parseDouble(parts[4]));
        inv.addProperty("InvoiceDate", parts[5].substring(0, 4) + "-" + parts[5].substring(4, 6) + "-" + parts[5].substring(6));
        inv.addProperty("InvoiceCheckCode", parts[6]);
        String check = parts[6];
        inv.addProperty("ShortInvoiceCheckCode", check.length() > 6 ? check.substring(check.length() - 6) : check);
        inv.addProperty("HasCodeInfo", true);
        inv.addProperty("Name", "发票 " + parts[3]);
        categorize(inv);
        issued.put(parts[3], inv.deepCopy());
        return inv;
    }

    /** The user's listed invoice with the code and number of inv, or null. */
    private JsonObject stored(String userId, JsonObject inv) {
        for (JsonObject row : store.rows(userId, "Invoice")) {
            if (String.valueOf(Call.str(inv, "InvoiceCode")).equals(String.valueOf(Call.str(row, "InvoiceCode")))
                    && Call.str(inv, "InvoiceNumber").equals(Call.str(row, "InvoiceNumber"))
                    && Call.intOf(row, "DeleteType", 0) == IN_LIST) {
                return row;
            }
        }
        return null;
    }

    /**
     * A photo or PDF upload: the invoice holds the file and a PDF's amount (the largest ¥ amount
     * its text shows), its other fields wait for the user. The same file again answers 1054 with
     * the stored invoice.
     */
    private JsonObject createFromFile(Call c, int source) throws ApiError {
        c.userId();
        if (c.files.isEmpty()) {
            throw new ApiError(FAIL, "请选择文件");
        }
        return createFromFile(c, c.files.keySet().iterator().next(), fields(c), source);
    }

    private JsonObject createFromFile(Call c, String field, JsonObject inv, int source) throws ApiError {
        String hash = MailAndEnterpriseEndpoints.sha256(new String(c.files.get(field), StandardCharsets.ISO_8859_1));
        for (JsonObject row : store.rows(c.userId(), "Invoice")) {
            if (hash.equals(Call.str(row, "FileHash")) && Call.intOf(row, "DeleteType", 0) == IN_LIST) {
                JsonObject o = BackendServer.error(EXISTS, "该发票已存在");
                o.add("Data", row);
                return o;
            }
        }
        String url = DataEndpoints.saveFile(c, field);
        inv.addProperty("Name", c.fileNames.get(field));
        if (source != PICTURE) {
            inv.addProperty("FileUrl", url);
            inv.addProperty("HasPdf", true);
            Double amount = pdfAmount(c.files.get(field));
            if (amount != null && !inv.has("Amount")) {
                inv.addProperty("Amount", amount);
            }
            if (Call.str(inv, "InvoiceCategoryCode") == null) {
                inv.addProperty("InvoiceCategoryCode", fileType(c.files.get(field)));
            }
        } else {
            inv.addProperty("Picture", url);
            inv.addProperty("FileUrl", url);
            inv.addProperty("HasPicture", true);
        }
        inv.addProperty("HasRecognition", false);
        inv.addProperty("FileHash", hash);
        return ok(save(c, inv, source));
    }

    /**
     * Each invoice link the message holds becomes an invoice (Data); a link whose invoice the user
     * has already is answered in Fails (1054), as the app counts them.
     */
    private JsonObject createByShortMessage(Call c) throws ApiError {
        String text = String.valueOf(c.str("Text"));
        JsonArray created = new JsonArray();
        JsonArray fails = new JsonArray();
        Matcher link = Pattern.compile("https?://\\S+").matcher(text);
        Matcher amount = Pattern.compile("(\\d+\\.\\d{2})元").matcher(text);
        Matcher number = Pattern.compile("发票号码[：:]?\\s*(\\d{8,20})").matcher(text);
        while (link.find()) {
            JsonObject inv = new JsonObject();
            inv.addProperty("FileUrl", link.group());
            inv.addProperty("BuyContent", text);
            inv.addProperty("Name", "短信发票");
            inv.addProperty("InvoiceCategoryCode", DataEndpoints.typeIn(text));
            if (amount.find()) {
                inv.addProperty("Amount", Double.parseDouble(amount.group(1)));
            }
            if (number.find()) {
                inv.addProperty("InvoiceNumber", number.group(1));
            }
            inv.addProperty("InvoiceProperty", c.num("InvoiceProperty", 0));
            JsonObject had = null;
            for (JsonObject row : store.rows(c.userId(), "Invoice")) {
                if (link.group().equals(Call.str(row, "FileUrl")) && Call.intOf(row, "DeleteType", 0) == IN_LIST) {
                    had = row;
                }
            }
            if (had == null) {
                created.add(save(c, inv, SMS));
            } else {
                JsonObject exists = BackendServer.error(EXISTS, "该发票已存在");
                exists.add("Data", had);
                fails.add(exists);
            }
        }
        JsonObject o = ok(created);
        o.add("Fails", fails);
        return o;
    }

    /** The largest "¥ amount" in the PDF's text, or null. */
    static Double pdfAmount(byte[] pdf) {
        Double max = null;
        Matcher amount = Pattern.compile("¥\\s*(\\d+(?:\\.\\d{1,2})?)").matcher(pdfText(pdf));
        while (amount.find()) {
            max = Math.max(max == null ? 0 : max, Double.parseDouble(amount.group(1)));
        }
        return max;
    }

    /** The invoice type that a PDF's text names (as the issuer titles the invoice), else 其他票据. */
    static String fileType(byte[] pdf) {
        String code = DataEndpoints.typeIn(new String(pdfText(pdf).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        return code != null ? code : DataEndpoints.OTHER_TYPE;
    }

    /** A PDF's text, byte for byte: its literal strings and its Flate streams. */
    private static String pdfText(byte[] pdf) {
        String raw = new String(pdf, StandardCharsets.ISO_8859_1);
        StringBuilder text = new StringBuilder(raw);
        Matcher stream = Pattern.compile("(?<!end)stream\\r?\\n").matcher(raw);
        while (stream.find()) {
            Inflater inflater = new Inflater();
            inflater.setInput(pdf, stream.end(), pdf.length - stream.end());
            byte[] out = new byte[1 << 16];
            try {
                text.append(new String(out, 0, inflater.inflate(out), StandardCharsets.ISO_8859_1));
            } catch (DataFormatException notFlate) {
                // an uncompressed stream is in the raw text already
            }
            inflater.end();
        }
        return text.toString();
    }

    /**
     * The crawl's finds: each PDF link (Urls) and each PDF/OFD attachment of a mail (Emails) is
     * fetched and stored as an upload of it would be; a mail's invoice keeps its mail.
     */
    private JsonObject createFromLinks(Call c) throws ApiError {
        c.userId();
        JsonArray links = new JsonArray();
        for (JsonElement pdf : c.list("Urls")) {
            links.add(pdf);
        }
        for (JsonElement mail : c.list("Emails")) {
            JsonElement attached = mail.getAsJsonObject().get("Attachments");
            for (JsonElement a : attached != null && attached.isJsonArray() ? attached.getAsJsonArray() : new JsonArray()) {
                if (String.valueOf(Call.str(a.getAsJsonObject(), "FileName")).toLowerCase().matches(".*\\.(pdf|ofd)")) {
                    JsonObject link = a.getAsJsonObject().deepCopy();
                    link.add("Mail", mail);
                    links.add(link);
                }
            }
        }
        for (JsonElement e : links) {
            JsonObject link = e.getAsJsonObject();
            byte[] file = fetch(Call.str(link, "Url"));
            if (file == null) {
                continue;
            }
            c.files.put("link", file);
            c.fileNames.put("link", link.has("FileName") ? Call.str(link, "FileName") : fileName(Call.str(link, "Url")));
            JsonObject inv = new JsonObject();
            inv.addProperty("InvoiceProperty", c.num("InvoiceProperty", 0));
            JsonObject mail = link.getAsJsonObject("Mail");
            if (mail != null) {
                // a mail's invoice keeps its mail (the mailbox screen lists by EmailToAddr)
                inv.addProperty("EmailToAddr", Call.str(mail, "To"));
                inv.addProperty("EmailFromAddr", Call.str(mail, "From"));
                inv.addProperty("EmailSubject", Call.str(mail, "Subject"));
                inv.addProperty("EmailSendTime", Call.str(mail, "SendTime"));
            }
            createFromFile(c, "link", inv, mail != null ? MAIL : PLATFORM);
        }
        return ok();
    }

    /** What the link points at, or null when it can't be had. */
    private static byte[] fetch(String url) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
            http.setConnectTimeout(10000);
            http.setReadTimeout(10000);
            if (http.getResponseCode() != 200) {
                return null;
            }
            try (InputStream in = http.getInputStream()) {
                return Call.readAll(in);
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private JsonObject createEach(Call c, String listKey, String nameKey, int source) throws ApiError {
        for (JsonElement e : c.list(listKey)) {
            JsonObject item = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            JsonObject inv = new JsonObject();
            inv.addProperty("Name", Call.str(item, nameKey));
            inv.addProperty("FileUrl", Call.str(item, "Url"));
            inv.addProperty("HasPdf", true);
            inv.addProperty("InvoiceProperty", c.num("InvoiceProperty", 0));
            save(c, inv, source);
        }
        return ok();
    }

    /** The user's invoices in or out of the bin, filtered by the list request, newest first. */
    private JsonArray query(Call c, int deleteType) throws ApiError {
        String userId = c.userId();
        String keyword = c.str("Keyword");
        String folder = c.str("InvoiceFolderId");
        String start = c.str("StartDate");
        String end = c.str("EndDate");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject inv : store.rows(userId, "Invoice")) {
            boolean inBin = Call.intOf(inv, "DeleteType", 0) != IN_LIST;
            if (inBin != (deleteType == IN_BIN)) {
                continue;
            }
            if (keyword != null && !keyword.isEmpty() && !inv.toString().contains(keyword)) {
                continue;
            }
            if (folder != null && !folder.isEmpty() && !folder.equals(Call.str(inv, "InvoiceFolderId"))) {
                continue;
            }
            String date = String.valueOf(Call.str(inv, "InvoiceDate"));
            if (start != null && !start.isEmpty() && date.compareTo(start) < 0
                    || end != null && !end.isEmpty() && date.compareTo(end) > 0) {
                continue;
            }
            rows.add(inv);
        }
        JsonArray out = new JsonArray();
        for (int n = rows.size() - 1; n >= 0; n--) {
            out.add(rows.get(n));
        }
        return out;
    }

    private JsonObject invoice(Call c, String id) throws ApiError {
        JsonObject inv = id == null ? null : store.row(c.userId(), "Invoice", id);
        if (inv == null) {
            throw new ApiError(FAIL, "发票不存在或已删除");
        }
        return inv;
    }

    private List<JsonObject> invoices(Call c, JsonArray ids) throws ApiError {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : ids) {
            list.add(invoice(c, id.getAsString()));
        }
        if (list.isEmpty()) {
            throw new ApiError(FAIL, "请选择发票");
        }
        return list;
    }

    private JsonObject update(Call c, JsonObject fields) throws ApiError {
        String id = Call.str(fields, "Id");
        JsonObject changed = invoice(c, id).deepCopy();
        JsonObject copy = fields.deepCopy();
        for (String k : COMMON) {
            copy.remove(k);
        }
        copy.remove("UserId");
        copy.addProperty("IsNew", false);
        // the name and kind follow the category the user picks on the form
        copy.entrySet().forEach(e -> changed.add(e.getKey(), e.getValue()));
        categorize(changed);
        return store.update(c.userId(), "Invoice", id, changed);
    }

    /**
     * The invoice's category name (InvoiceCategory): the served name of its category code, else the name the app
     * gave it; and its kind (InvoiceCategoryType) as the app's list, detail and print tell invoices apart: "2"
     * electronic (a PDF or OFD file, a mail's or platform's invoice, an SMS link, or a category named 电子...), else
     * "1" paper.
     */
    static void categorize(JsonObject inv) {
        String name = DataEndpoints.typeName(Call.str(inv, "InvoiceCategoryCode"));
        if (name != null) {
            inv.addProperty("InvoiceCategory", name);
        }
        int source = Call.intOf(inv, "InvoiceSource", 0);
        boolean electronic = source == PDF || source == PLATFORM || source == MAIL || source == SMS
                || String.valueOf(Call.str(inv, "InvoiceCategory")).contains("电子");
        inv.addProperty("InvoiceCategoryType", electronic ? "2" : "1");
    }

    private JsonArray updateAll(Call c) throws ApiError {
        JsonArray out = new JsonArray();
        for (JsonElement e : c.list("Invoices")) {
            out.add(update(c, e.getAsJsonObject()));
        }
        return out;
    }

    /** DeleteType 0 moves to the recycle bin, 1 deletes for good; IsClear empties the bin. */
    private JsonObject delete(Call c) throws ApiError {
        String userId = c.userId();
        List<String> ids = new ArrayList<>();
        if (c.bool("IsClear")) {
            for (JsonObject inv : store.rows(userId, "Invoice")) {
                if (Call.intOf(inv, "DeleteType", 0) != IN_LIST) {
                    ids.add(inv.get("Id").getAsString());
                }
            }
        } else {
            for (JsonElement id : c.list("Ids")) {
                invoice(c, id.getAsString());
                ids.add(id.getAsString());
            }
        }
        for (String id : ids) {
            if (c.num("DeleteType", 0) == 0 && !c.bool("IsClear")) {
                JsonObject f = new JsonObject();
                f.addProperty("DeleteType", IN_BIN);
                store.update(userId, "Invoice", id, f);
            } else {
                store.remove(userId, "Invoice", id);
            }
        }
        return ok();
    }

    /**
     * Checks an invoice with the one issued under its number: the fields sent (typed, or read from
     * the QR code), else the stored invoice's. An invoice never issued answers InvoiceValidate 2 and a
     * field that differs 3, with the reason in ValidateMessage; a passed check (1) keeps the invoice
     * with the user. A failed check of the fields sent leaves the user's stored invoice as it is.
     */
    private JsonObject validate(Call c, JsonObject inv) throws ApiError {
        String userId = c.userId();
        JsonObject claim = fields(c);
        String barcode = Call.str(claim, "Barcode");
        if (barcode != null && !barcode.trim().isEmpty()) {
            // the check by QR code: the fields are read from it; a code that is no invoice's has no data
            claim = qrInvoice(barcode.trim());
            if (claim == null) {
                return null;
            }
        }
        String number = Call.str(claim, "InvoiceNumber");
        if (number == null || number.isEmpty()) {
            if (inv == null) {
                throw new ApiError(FAIL, "请填写发票号码");
            }
            claim = inv;
            number = Call.str(inv, "InvoiceNumber");
        }
        if (inv == null) {
            inv = stored(userId, claim);
        }
        JsonObject real = number == null ? null : issued.get(number);
        String failed = real == null ? "查无此票" : differs(claim, real);
        JsonObject f = new JsonObject();
        f.addProperty("InvoiceValidate", failed == null ? 1 : real == null ? 2 : 3);
        f.addProperty("ValidateStatus", failed == null ? 1 : 0);
        f.addProperty("ValidateMessage", failed == null ? "查验通过" : "查验未通过：" + failed);
        if (real != null) {
            // the tax of the issued invoice: its amount above its price
            f.addProperty("TotalTaxPrice", String.format(java.util.Locale.ROOT, "%.2f",
                    real.get("Amount").getAsDouble() - real.get("TotalPrice").getAsDouble()));
        }
        if (failed != null && claim != inv) {
            JsonObject answer = claim.deepCopy();
            f.entrySet().forEach(e -> answer.add(e.getKey(), e.getValue()));
            return answer;
        }
        if (inv == null) {
            JsonObject copy = real.deepCopy();
            copy.addProperty("InvoiceProperty", c.num("InvoiceProperty", 0));
            inv = save(c, copy, SCAN);
        }
        return store.update(userId, "Invoice", inv.get("Id").getAsString(), f);
    }

    /** The first field of the claim that differs from the issued invoice, by its name; null when none. */
    private static String differs(JsonObject claim, JsonObject real) {
        String code = Call.str(claim, "InvoiceCode");
        if (code != null && !code.isEmpty() && !code.equals(Call.str(real, "InvoiceCode"))) {
            return "发票代码不一致";
        }
        String date = String.valueOf(Call.str(claim, "InvoiceDate")).replaceAll("\\D", "");
        if (date.length() >= 8 && !date.substring(0, 8).equals(Call.str(real, "InvoiceDate").replace("-", ""))) {
            return "开票日期不一致";
        }
        String check = Call.str(claim, "InvoiceCheckCode") != null ? Call.str(claim, "InvoiceCheckCode")
                : Call.str(claim, "ShortInvoiceCheckCode");
        String realCheck = String.valueOf(Call.str(real, "InvoiceCheckCode"));
        if (check != null && !check.isEmpty() && !realCheck.isEmpty() && !realCheck.endsWith(check)) {
            return "校验码不一致";
        }
        String price = Call.str(claim, "TotalPrice");
        if (price != null && price.matches("\\d+(\\.\\d+)?") && Double.parseDouble(price) > 0
                && Math.abs(Double.parseDouble(price) - real.get("TotalPrice").getAsDouble()) > 0.005) {
            return "金额不一致";
        }
        return null;
    }

    private JsonObject submit(Call c) throws ApiError {
        String userId = c.userId();
        for (JsonObject inv : invoices(c, c.list("InvoiceIds"))) {
            JsonObject f = new JsonObject();
            f.addProperty("EnterpriseId", c.str("EnterpriseId"));
            f.addProperty("Status", 1);
            store.update(userId, "Invoice", inv.get("Id").getAsString(), f);
        }
        return ok();
    }

    /** A mail of the invoices to the address given (kept as a row SentMail: Email, InvoiceCount, PrintId). */
    private JsonObject mail(Call c, List<JsonObject> invoices) throws ApiError {
        String email = c.str("Email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+")) {
            throw new ApiError(FAIL, "请输入正确的邮箱");
        }
        JsonObject sent = new JsonObject();
        sent.addProperty("Email", email);
        sent.addProperty("InvoiceCount", invoices.size());
        sent.addProperty("PrintId", c.str("PrintId"));
        store.put(c.userId(), "SentMail", sent);
        return ok();
    }

    private JsonObject previewPrint(Call c) throws ApiError {
        String userId = c.userId();
        List<JsonObject> invoices = invoices(c, c.list("InvoiceIds"));
        double amount = 0;
        int electronic = 0;
        JsonArray ids = new JsonArray();
        for (JsonObject inv : invoices) {
            amount += inv.has("Amount") && !inv.get("Amount").isJsonNull() ? inv.get("Amount").getAsDouble() : 0;
            electronic += "2".equals(Call.str(inv, "InvoiceCategoryType")) ? 1 : 0;
            ids.add(inv.get("Id"));
        }
        // the same invoices again (a page option changed) make their record anew; PrintId names the print format
        JsonObject record = null;
        for (JsonObject r : store.rows(userId, "PrintRecord")) {
            if (ids.equals(r.get("DetailIds"))) {
                record = r;
            }
        }
        if (record == null) {
            record = new JsonObject();
            record.addProperty("UserId", userId);
            record.addProperty("CreateTime", Store.now());
            record.addProperty("HadPrint", false);
        }
        record.addProperty("LastCreateTime", Store.now());
        record.addProperty("Count", invoices.size());
        record.addProperty("EInvoiceCount", electronic);
        record.addProperty("PageInvoiceCount", c.bool("OneInvoicePerPage") ? 1 : 2);
        record.addProperty("Amount", amount);
        record.addProperty("FAmount", String.format("%.2f", amount));
        record.add("DetailIds", ids);
        record.addProperty("PrintItinerary", c.bool("PrintItinerary"));
        record.addProperty("QueryString", c.str("QueryString"));
        record = store.put(userId, "PrintRecord", record);
        String file = c.server.baseUrl() + "web/print?id=" + record.get("Id").getAsString();
        record.addProperty("File", file);
        record.addProperty("ShareFile", file);
        JsonObject o = ok();
        o.addProperty("FileUrl", file);
        o.addProperty("PdfUrl", file);
        o.addProperty("ShareFileUrl", file);
        o.addProperty("Amount", amount);
        o.addProperty("InvoiceNumbers", invoices.size());
        o.add("PrintData", record);
        return o;
    }

    private static String fileName(String url) {
        String s = String.valueOf(url);
        return s.substring(s.lastIndexOf('/') + 1);
    }
}
