package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import stubs.server.BackendServer.ApiError;
import stubs.server.BackendServer.Call;

import static stubs.server.BackendServer.FAIL;
import static stubs.server.BackendServer.ok;
import static stubs.server.BackendServer.page;

/**
 * Backend stand-in: invoice mailboxes (InvoiceEmail/*), crawl accounts and platforms (Spider/*,
 * Crawl/*, Didi/*), enterprises and reimbursement (Enterprise/*, Oa/*, Vendor/*, ReimVendor/*,
 * Reimburse/*), and the signing helpers (Alipay/GetSignature, WeChat/*). It also stands in for the
 * mail providers and the crawl platforms, whose data the outside world gives: the mails of an
 * address are stored under that address (kind Email, as the invoice mailbox keeps its mails:
 * Subject, FromUser, IsRead, AttachmentsJson [{Id, Name}], Files {Id: content}), served as its inbox
 * (mail/<address>/inbox) and attachments (mail/<address>/<mail id>/<attachment id>); the orders of a
 * platform account are stored under "<code>/<account>" (kind Order: TicketNumber, Name, Amount,
 * Invoiced, Pdf = the invoice's content, and the fields of a CrawlInvoice), served as the
 * platform's order page (web/orders/<code>/<account>) with their invoice PDFs (web/pdf/...).
 */
class MailAndEnterpriseEndpoints {
    private static final String[][] MAIL_PROVIDERS = {{"qq", "QQ邮箱", "imap.qq.com"},
            {"163", "网易163邮箱", "imap.163.com"}, {"126", "网易126邮箱", "imap.126.com"}};
    /** Code, name and the ThirdPartyType the app asks the platform's orders by: the codes the app's platform
     *  screens tell apart, and one (Meituan) that takes their common path. */
    private static final String[][] SPIDERS = {{"Didi", "滴滴出行", ""}, {"Jd", "京东", ""}, {"Ctrip", "携程", ""},
            {"Csair", "南方航空", "11"}, {"Etc", "ETC", ""}, {"Meituan", "美团", ""}};
    /** The reimbursement systems an enterprise can take on: code, name, ReimCode (the app's own reimbursement items;
     *  none: the system's web page web/reimburse-<code>). Each has its page web/reimvendor-<code>, which, opened with
     *  isadmin=true for an enterprise, stores the system as Config on the enterprise's rows. */
    private static final String[][] REIM_VENDORS = {{"oa", "网页OA审批", ""}, {"expense", "费用报销系统", "expense"}};
    /** An enterprise's invitation code (the QR code its administrator hands out): this link with its id. */
    static final String INVITATION = "web/enterprise-invite?id=";
    /** UserStatus of a user's enterprise row: in the enterprise, applied to join it, invited to join it. */
    private static final int JOINED = 0, APPLIED = 1, INVITED = 2;
    // the login page's script: the platform takes the user in and reports to the bridge "eip"
    private static final String PLATFORM_LOGIN_JS = "function login(a,p,o){eip.executeJsSuccessCallback(JSON.stringify("
            + "{status:1,account:a||'user',password:p,otherParam:{rememberAccount:1,needSimplify:0}}));}";

    /**
     * A mailbox's step script: the inbox of the signed-in address (JSON rows id, subject, from (the sender's address),
     * fromName (the sender's name), time (when the mail came), name, url, amount, category, unread; one row an
     * attachment), each mail with its attachment uploaded, the mails
     * with attachments as the crawl result (unread = new).
     */
    static String mailScript(String base) {
        return "<Task Id='mail' Name='mail' CookieUrl=''>"
                + "<Consts><Parameter Name='mailName'>mail</Parameter></Consts><Steps>"
                + "<SetUserParam Key='inboxUrl' Value='" + base + "mail/{userId}/inbox'/>"
                + "<Download Output='inbox'><Url>inboxUrl</Url></Download>"
                + "<DataLoop Input='inbox' DataName='mailName'><Steps>"
                + "<EmailInvoice MailId='{mail$.id}' Subject='{mail$.subject}' Sender='{mail$.from}' Time='{mail$.time}'>"
                + "<AttachmentName>{mail$.name}</AttachmentName><AttachmentUrl>{mail$.url}</AttachmentUrl></EmailInvoice>"
                + "</Steps></DataLoop>"
                + "<Filter Input='inbox' Output='files' ExpressionType='JsonPath'>$[?(@.url != '')]</Filter>"
                + "<EipTransform Input='files' Output='found' InputType='Json' SelectorType='JsonPath'>"
                + "<Field Name='Name'>$.subject</Field><Field Name='EmailSubject'>$.subject</Field>"
                + "<Field Name='EmailFromAddr'>$.from</Field><Field Name='EmailFromName'>$.fromName</Field>"
                + "<Field Name='EmailSendTime'>$.time</Field>"
                + "<Field Name='Amount'>$.amount</Field><Field Name='InvoiceCategory'>$.category</Field>"
                + "<Field Name='IsImported'>$.unread</Field></EipTransform>"
                + "<CrawlResult Input='{found}'/></Steps></Task>";
    }

    /** A platform's step script (app/crawl): the account's order rows, their PDFs uploaded, the rows as the crawl result. */
    static String crawlScript(String base, String code) {
        return "<Task Id='" + code + "' Name='" + code + "' CookieUrl=''>"
                + "<Consts><Parameter Name='itemName'>item</Parameter></Consts><Steps>"
                + "<SetUserParam Key='ordersUrl' Value='" + base + "web/orders/" + code + "/{userId}'/>"
                + "<Download Output='page'><Url>ordersUrl</Url></Download>"
                + "<Filter Input='page' Output='rows' ExpressionType='Css' SingleNode='true'>ul#orders</Filter>"
                + "<EipTransform Input='rows' Output='found' InputType='Html' SelectorType='Regex'>"
                + "<Field Name='Url'>href=\"([^\"]+)\"</Field><Field Name='OrderId'>data-order=\"([^\"]+)\"</Field>"
                + "<Field Name='Amount'>data-amount=\"([^\"]+)\"</Field><Field Name='Name'>title=\"([^\"]+)\"</Field>"
                + "<Field Name='InvoiceCategory'>data-category=\"([^\"]*)\"</Field>"
                + "<Field Name='IsImported'>data-invoiced=\"([^\"]+)\"</Field></EipTransform>"
                + "<DataLoop Input='found' DataName='itemName'><Steps>"
                + "<PdfInvoice Source='" + code + "' PdfUrl='{item$.Url}' OrderId='{item$.OrderId}'/></Steps></DataLoop>"
                + "<CrawlResult Input='{\"Type\":1,\"InvoiceCount\":\"{found$.length()}\",\"InvoiceList\":{found}}'/>"
                + "</Steps></Task>";
    }

    /** The sender's name as a mail's From shows it ("Name <address>"), else the address. */
    static String displayName(String from) {
        java.util.regex.Matcher named = java.util.regex.Pattern.compile("^\\s*\"?([^\"<]*?)\"?\\s*<([^>]*)>").matcher(from);
        return !named.find() ? from.trim() : named.group(1).isEmpty() ? named.group(2).trim() : named.group(1);
    }

    /** The sender's address as FromUser shows it: the address of `Name <address>`, else FromUser. */
    static String address(String from) {
        return from == null ? null : from.replaceAll("^[^<]*<([^>]*)>.*$", "$1").trim();
    }

    static void register(BackendServer s, DataEndpoints d) {
        Store store = s.store;
        // mailboxes
        s.on("InvoiceEmail/GetEmailProviders", c -> {
            JsonArray a = new JsonArray();
            for (String[] p : MAIL_PROVIDERS) {
                JsonObject o = new JsonObject();
                o.addProperty("Code", p[0]);
                o.addProperty("Name", p[1]);
                o.addProperty("Host", p[2]);
                // what the app's accounts name their provider by, its login page and its step script
                o.addProperty("AccountType", a.size() + 1);
                o.addProperty("LoginUrl", s.baseUrl() + "web/login-" + p[0]);
                o.addProperty("CrawlConfig", mailScript(s.baseUrl()));
                a.add(o);
            }
            return ok(a);
        });
        s.on("InvoiceEmail/CreateEmailAccount", c -> {
            String userId = c.userId();
            String account = c.str("Account");
            if (account == null || account.trim().isEmpty()) {
                throw new ApiError(FAIL, "请输入电子邮箱");
            }
            if (!account.matches("[^@\\s]+@[^@\\s]+")) {
                throw new ApiError(FAIL, "邮箱格式不正确");
            }
            JsonObject row = new JsonObject();
            row.addProperty("UserId", userId);
            row.addProperty("Account", account);
            row.addProperty("FAccount", account.replaceAll("^(.{2}).*@", "$1***@"));
            row.addProperty("AccountType", c.num("AccountType", 0));
            row.addProperty("IsAutoImport", true);
            row.addProperty("CreateTime", Store.now());
            row.addProperty("LastUpdateTime", Store.now());
            return ok(store.put(userId, "InvoiceEmailAccount", row));
        });
        s.on("InvoiceEmail/UpdateEmailAccount", c -> d.updated(c, "InvoiceEmailAccount", c.str("Id"), only(c, "IsAutoImport")));
        s.on("InvoiceEmail/DeleteEmailAccount", c -> {
            d.found(c, "InvoiceEmailAccount", c.str("Id"));
            store.remove(c.userId(), "InvoiceEmailAccount", c.str("Id"));
            return ok();
        });
        s.on("InvoiceEmail/DeleteEmails", c -> {
            for (String id : ids(c, "EmailIds", "Email")) {
                store.remove(c.userId(), "Email", id);
            }
            return ok();
        });
        s.on("InvoiceEmail/MarkEmailRead", c -> {
            JsonObject f = new JsonObject();
            f.addProperty("IsRead", !c.body.has("IsRead") || c.bool("IsRead"));
            // no EmailIds: the mailbox's "all read" button, every mail of the user
            for (String id : ids(c, "EmailIds", "Email", c.list("EmailIds").size() == 0)) {
                store.update(c.userId(), "Email", id, f);
            }
            return ok();
        });
        s.on("InvoiceEmail/ReParseEmailInvoices", c -> {
            String userId = c.userId();
            JsonArray parsed = new JsonArray();
            for (JsonElement id : c.list("EmailIds")) {
                JsonObject mail = d.found(c, "Email", id.getAsString());
                // each PDF/OFD attachment of the mail is one invoice, made once
                JsonArray infos = new JsonArray();
                double total = 0;
                for (JsonElement a : JsonParser.parseString(String.valueOf(Call.str(mail, "AttachmentsJson"))).getAsJsonArray()) {
                    String name = Call.str(a.getAsJsonObject(), "Name");
                    if (name == null || !name.toLowerCase().matches(".*\\.(pdf|ofd)")) {
                        continue;
                    }
                    JsonObject invoice = null;
                    for (JsonObject row : store.rows(userId, "Invoice")) {
                        if (id.getAsString().equals(Call.str(row, "EmailId")) && name.equals(Call.str(row, "Name"))) {
                            invoice = row;
                        }
                    }
                    if (invoice == null) {
                        // the attachment is kept as an uploaded PDF is, with the amount its text shows
                        byte[] file = String.valueOf(Call.str(mail.getAsJsonObject("Files"), Call.str(a.getAsJsonObject(), "Id")))
                                .getBytes(StandardCharsets.UTF_8);
                        c.files.put("attachment", file);
                        c.fileNames.put("attachment", name);
                        Double amount = InvoiceEndpoints.pdfAmount(file);
                        invoice = new JsonObject();
                        invoice.addProperty("Name", name);
                        invoice.add("EmailId", id);
                        invoice.addProperty("EmailSubject", Call.str(mail, "Subject"));
                        invoice.addProperty("EmailFromAddr", address(Call.str(mail, "FromUser")));
                        invoice.addProperty("EmailToAddr", Call.str(store.usersById.get(userId), "InvoiceEmail"));
                        invoice.addProperty("InvoiceSource", InvoiceEndpoints.MAIL);
                        invoice.addProperty("InvoiceCategoryCode", InvoiceEndpoints.fileType(file));
                        InvoiceEndpoints.categorize(invoice);
                        invoice.addProperty("FileUrl", DataEndpoints.saveFile(c, "attachment"));
                        invoice.addProperty("HasPdf", true);
                        invoice.addProperty("DeleteType", 0);
                        invoice.addProperty("Amount", amount == null ? 0 : amount);
                        invoice = store.put(userId, "Invoice", invoice);
                    }
                    total += invoice.get("Amount").getAsDouble();
                    JsonObject info = new JsonObject();
                    info.add("InvoiceId", invoice.get("Id"));
                    infos.add(info);
                }
                JsonObject f = new JsonObject();
                f.addProperty("InvoiceCount", infos.size());
                f.addProperty("InvoiceAmount", String.format(java.util.Locale.ROOT, "%.2f", total));
                f.addProperty("InvoiceInfosJson", infos.toString());
                store.update(userId, "Email", id.getAsString(), f);
                JsonObject one = new JsonObject();
                one.add("Id", id);
                one.add("InvoiceInfos", infos);
                parsed.add(one);
            }
            return ok(parsed);
        });
        s.on("InvoiceEmail/GetEmailSummary", c -> {
            String userId = c.userId();
            JsonObject o = ok();
            o.addProperty("InvoiceCount", store.rows(userId, "Email").size());
            o.addProperty("UserCount", store.usersById.size());
            return o;
        });
        s.on("InvoiceEmail/GetEmailFile/*", c -> {
            JsonObject mail = d.found(c, "Email", c.path.substring(c.path.lastIndexOf('/') + 1));
            JsonObject o = new JsonObject();
            if ("2".equals(c.str("FileType"))) {
                // an attachment: the mail row keeps each attachment's content under Files/<AttachmentId>
                JsonObject files = mail.getAsJsonObject("Files");
                String content = Call.str(files, c.str("AttachmentId"));
                if (content == null) {
                    throw new ApiError(FAIL, "附件不存在");
                }
                o.addProperty("__html", content);
                return o;
            }
            o.addProperty("__html", "<html><body><h3>" + Call.str(mail, "Subject") + "</h3>"
                    + Call.str(mail, "ListBody") + "</body></html>");
            return o;
        });
        // the mail providers' mailboxes: mail/<address>/inbox, mail/<address>/<mail id>/<attachment id>
        s.on("mail/*", c -> {
            String[] part = c.path.split("/");
            JsonObject o = new JsonObject();
            if (part.length == 3 && part[2].equals("inbox")) {
                JsonArray inbox = new JsonArray();
                for (JsonObject mail : store.rows(part[1], "Email")) {
                    JsonElement attached = JsonParser.parseString(String.valueOf(Call.str(mail, "AttachmentsJson")));
                    JsonArray files = attached.isJsonArray() ? attached.getAsJsonArray() : new JsonArray();
                    if (files.size() == 0) {
                        files.add(new JsonObject()); // a mail without attachments is listed once, with none
                    }
                    for (JsonElement file : files) {
                        JsonObject a = file.getAsJsonObject();
                        JsonObject row = new JsonObject();
                        row.add("id", mail.get("Id"));
                        row.addProperty("subject", Call.str(mail, "Subject"));
                        row.addProperty("from", address(Call.str(mail, "FromUser")));
                        row.addProperty("time", Call.str(mail, "RecordDate"));
                        row.addProperty("fromName", Call.str(mail, "DisplayFrom"));
                        row.addProperty("name", a.has("Name") ? Call.str(a, "Name") : "");
                        row.addProperty("url", a.has("Id") ? s.baseUrl() + "mail/" + part[1] + "/" + Call.str(mail, "Id") + "/" + Call.str(a, "Id") : "");
                        row.addProperty("unread", !mail.has("IsRead") || !mail.get("IsRead").getAsBoolean());
                        // the amount and the invoice type the attachment shows, as the provider's preview of it reads them
                        String content = a.has("Id") ? Call.str(mail.getAsJsonObject("Files"), Call.str(a, "Id")) : null;
                        Double amount = content == null ? null : InvoiceEndpoints.pdfAmount(content.getBytes(StandardCharsets.UTF_8));
                        row.addProperty("amount", amount == null ? "0" : String.valueOf(amount));
                        row.addProperty("category", content == null ? ""
                                : DataEndpoints.typeName(InvoiceEndpoints.fileType(content.getBytes(StandardCharsets.UTF_8))));
                        inbox.add(row);
                    }
                }
                o.addProperty("__html", inbox.toString());
                return o;
            }
            JsonObject mail = part.length == 4 ? store.row(part[1], "Email", part[2]) : null;
            String content = mail == null ? null : Call.str(mail.getAsJsonObject("Files"), part[3]);
            if (content == null) {
                throw new ApiError(FAIL, "邮件或附件不存在");
            }
            o.addProperty("__html", content);
            return o;
        });
        // crawl accounts and platforms
        s.on("Spider/GetSpiderProviders", c -> {
            JsonArray a = new JsonArray();
            for (String[] p : SPIDERS) {
                JsonObject o = new JsonObject();
                o.addProperty("Code", p[0]);
                o.addProperty("Name", p[1]);
                o.addProperty("LoginUrl", s.baseUrl() + "web/login-" + p[0]);
                // the platform's page where an order's invoice is asked for
                o.addProperty("MakeInvoiceUrl", s.baseUrl() + "web/make-invoice-" + p[0]);
                o.addProperty("CacheVersion", 0);
                o.addProperty("JavaScript", PLATFORM_LOGIN_JS);
                o.addProperty("CrawlConfig", crawlScript(s.baseUrl(), p[0]));
                a.add(o);
            }
            return ok(a);
        });
        // the platform's order page that its crawl script reads: the account's orders, the invoiced ones with their PDFs
        s.on("web/orders/*", c -> {
            String[] part = c.path.split("/", 4);
            StringBuilder li = new StringBuilder();
            for (JsonObject order : store.rows(part[2] + "/" + part[3], "Order")) {
                boolean invoiced = "true".equals(Call.str(order, "Invoiced"));
                String ticket = Call.str(order, "TicketNumber");
                // an invoiced order shows its invoice's type, as the invoice's PDF names it
                String category = invoiced ? DataEndpoints.typeName(InvoiceEndpoints.fileType(
                        String.valueOf(Call.str(order, "Pdf")).getBytes(StandardCharsets.UTF_8))) : "";
                li.append("<li><a href=\"").append(invoiced ? s.baseUrl() + "web/pdf/" + part[2] + "/" + part[3] + "/" + ticket + ".pdf" : "")
                        .append("\" data-order=\"").append(ticket).append("\" data-amount=\"").append(Call.str(order, "Amount"))
                        .append("\" data-invoiced=\"").append(invoiced).append("\" data-category=\"").append(category).append("\" title=\"").append(Call.str(order, "Name")).append("\">")
                        .append(Call.str(order, "Name")).append("</a></li>");
            }
            JsonObject o = new JsonObject();
            o.addProperty("__html", "<html><body><h3>" + part[2] + "</h3><ul id=\"orders\">" + li + "</ul></body></html>");
            return o;
        });
        s.on("web/pdf/*", c -> {
            String[] part = c.path.split("/");
            for (JsonObject order : store.rows(part[2] + "/" + part[3], "Order")) {
                if ((Call.str(order, "TicketNumber") + ".pdf").equals(part[4]) && Call.str(order, "Pdf") != null) {
                    JsonObject o = new JsonObject();
                    o.addProperty("__html", Call.str(order, "Pdf"));
                    return o;
                }
            }
            throw new ApiError(FAIL, "发票不存在");
        });
        s.on("Spider/BindCrawlAccount", c -> {
            String userId = c.userId();
            d.required(c, "Code");
            // an empty Account unbinds the platform: the user's accounts of that Code go
            if (c.str("Account") == null || c.str("Account").isEmpty()) {
                for (JsonObject acc : store.rows(userId, "CrawlAccount")) {
                    if (c.str("Code").equals(Call.str(acc, "Code"))) store.remove(userId, "CrawlAccount", acc.get("Id").getAsString());
                }
                return ok();
            }
            for (JsonObject acc : store.rows(userId, "CrawlAccount")) {
                if (c.str("Account").equals(Call.str(acc, "Account")) && c.str("Code").equals(Call.str(acc, "Code"))) {
                    return ok(store.update(userId, "CrawlAccount", acc.get("Id").getAsString(), only(c, "CheckFrequency")));
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("UserId", userId);
            row.addProperty("Account", c.str("Account"));
            row.addProperty("FAccount", c.str("Account"));
            row.addProperty("Code", c.str("Code"));
            row.addProperty("CheckFrequency", c.num("CheckFrequency", 0));
            row.addProperty("NewOrderCount", 0);
            row.addProperty("CreateTime", Store.now());
            row.addProperty("LastUpdateTime", Store.now());
            return ok(store.put(userId, "CrawlAccount", row));
        });
        s.on("Spider/ClearOrderCount", c -> {
            for (JsonObject acc : store.rows(c.userId(), "CrawlAccount")) {
                if (String.valueOf(c.str("Code")).equals(Call.str(acc, "Code"))) {
                    JsonObject f = new JsonObject();
                    f.addProperty("NewOrderCount", 0);
                    store.update(c.userId(), "CrawlAccount", acc.get("Id").getAsString(), f);
                }
            }
            return ok();
        });
        s.on("Spider/StartCrawl", MailAndEnterpriseEndpoints::startCrawl);
        s.on("Crawl/StartCrawl", MailAndEnterpriseEndpoints::startCrawl);
        // a platform's orders (rows "CrawlInvoice", Status 0 = not invoiced yet); the app reads them from "Invoices"
        s.on("Spider/GetCrawInvoices", c -> {
            // the platform's un-invoiced orders of each account the user bound, recorded once
            for (String[] p : SPIDERS) {
                for (JsonObject acc : store.rows(c.userId(), "CrawlAccount")) {
                    if (!p[2].equals(c.str("ThirdPartyType")) || !p[0].equals(Call.str(acc, "Code"))) continue;
                    for (JsonObject order : store.rows(p[0] + "/" + Call.str(acc, "Account"), "Order")) {
                        if (!"true".equals(Call.str(order, "Invoiced")) && byTicket(store, c.userId(), Call.str(order, "TicketNumber")) == null) {
                            JsonObject row = order.deepCopy();
                            row.remove("Id");
                            row.remove("Invoiced");
                            row.addProperty("Status", 0);
                            row.addProperty("ThirdPartyType", c.num("ThirdPartyType", 0));
                            store.put(c.userId(), "CrawlInvoice", row);
                        }
                    }
                }
            }
            JsonArray rows = new JsonArray();
            for (JsonObject r : store.rows(c.userId(), "CrawlInvoice")) {
                if (Call.intOf(r, "ThirdPartyType", 0) == c.num("ThirdPartyType", 0)) {
                    rows.add(r);
                }
            }
            JsonObject o = ok(page(rows, c.body));
            o.add("Invoices", o.getAsJsonObject("Data").get("DataList"));
            return o;
        });
        // invoicing requested for an order: the order with that ticket number is marked (Status 1) with the title
        s.on("Spider/PushCrawlInvoice", c -> {
            JsonObject row = c.body.deepCopy();
            row.remove("Token");
            row.remove("Cookies");
            row.addProperty("Status", 1);
            JsonObject r = byTicket(store, c.userId(), c.str("TicketNumber"));
            return ok(r != null ? store.update(c.userId(), "CrawlInvoice", r.get("Id").getAsString(), row) : store.put(c.userId(), "CrawlInvoice", row));
        });
        s.on("Spider/ReSendCrawInvoice", c -> {
            c.userId();
            return ok();
        });
        s.on("Spider/GetRSADecrypt", c -> {
            JsonObject o = ok();
            o.addProperty("Data", c.str("Content"));
            return o;
        });
        s.on("Didi/GetDidiAuthoriseUrl", c -> ok(s.baseUrl() + "web/didi-authorise"));
        s.on("Didi/GetDidiCancelUrl", c -> ok(s.baseUrl() + "web/didi-cancel"));
        s.on("Didi/GetInvoiceHistoryUrl", c -> ok(s.baseUrl() + "web/didi-history"));
        s.on("Didi/GetInvoicingUrl", c -> ok(s.baseUrl() + "web/didi-invoicing"));
        // enterprises and reimbursement: a user's rows Enterprise, one per enterprise (EnterpriseId) that the user is in,
        // has applied to (UserStatus APPLIED) or is invited to (UserStatus INVITED), as the enterprise's web side keeps them
        s.on("Enterprise/GetUserBindEnterprises", c -> {
            JsonObject o = ok(enterprises(store, c.userId(), JOINED));
            o.add("ConfirmJoins", enterprises(store, c.userId(), INVITED));
            return o;
        });
        s.on("Vendor/GetUserBindEnterprises", c -> ok(enterprises(store, c.userId(), JOINED)));
        // the applications that wait for the user as an enterprise's administrator
        s.on("Enterprise/GetEnterpriseStatistics", c -> {
            int applied = 0;
            for (JsonElement e : enterprises(store, c.userId(), JOINED)) {
                if (e.getAsJsonObject().has("IsAdmin") && e.getAsJsonObject().get("IsAdmin").getAsBoolean()) {
                    applied += members(store, Call.str(e.getAsJsonObject(), "EnterpriseId"), APPLIED).size();
                }
            }
            JsonObject o = ok();
            o.addProperty("ApplyUserCount", applied);
            return o;
        });
        s.on("Enterprise/UpdateEnterprise", c -> d.updated(c, "Enterprise", c.str("Id"), c.body));
        // the enterprise's members (one level, no departments) and the users who applied
        s.on("EnterpriseContact/GetDepartmentAndMemberTree", c -> {
            JsonObject e = null;
            for (JsonElement row : enterprises(store, c.userId(), JOINED)) {
                e = String.valueOf(c.str("EnterpriseId")).equals(Call.str(row.getAsJsonObject(), "EnterpriseId")) ? row.getAsJsonObject() : e;
            }
            if (e == null) {
                throw new ApiError(FAIL, "数据不存在或已删除");
            }
            JsonObject root = new JsonObject();
            root.add("Id", e.get("EnterpriseId"));
            root.add("Name", e.has("EnterpriseName") ? e.get("EnterpriseName") : e.get("Name"));
            JsonArray members = new JsonArray();
            for (JsonObject m : members(store, c.str("EnterpriseId"), JOINED)) {
                JsonObject user = store.usersById.get(Call.str(m, "EipUserId"));
                JsonObject node = new JsonObject();
                node.add("Id", m.get("EipUserId"));
                node.add("EipUserId", m.get("EipUserId"));
                node.add("Name", user == null ? null : user.get("NickName"));
                node.add("MobilePhone", user == null ? null : user.get("MobilePhone"));
                node.add("IsEnterpriseCreator", m.get("IsAdmin"));
                members.add(node);
            }
            root.add("SubContacts", members);
            JsonArray applied = new JsonArray();
            for (JsonObject m : members(store, c.str("EnterpriseId"), APPLIED)) {
                applied.add(m);
            }
            JsonObject o = ok(root);
            o.addProperty("ApplyUserCount", applied.size());
            o.add("ApplyUsers", c.bool("IsLoadApplyUser") ? applied : new JsonArray());
            return o;
        });
        s.on("Oa/QueryUserEnterprise", c -> {
            JsonObject o = ok();
            o.add("CurrentEnterprises", enterprises(store, c.userId(), JOINED));
            o.add("AvailableEnterprises", enterprises(store, c.userId(), INVITED));
            return o;
        });
        s.on("Oa/SubmitSheet", c -> {
            String userId = c.userId();
            JsonObject e = new JsonObject();
            e.addProperty("EipUserId", userId);
            e.addProperty("EnterpriseUserId", userId);
            e.addProperty("EnterpriseName", c.str("EnterpriseName") != null ? c.str("EnterpriseName") : c.str("Name"));
            e.addProperty("IsAdmin", true);
            e.addProperty("JoinDate", Store.now());
            JsonObject row = store.put(userId, "Enterprise", e);
            row.add("EnterpriseId", row.get("Id"));
            return ok(row);
        });
        s.on("ReimVendor/GetReimVendors", c -> {
            c.userId();
            JsonArray a = new JsonArray();
            for (String[] v : REIM_VENDORS) {
                JsonObject o = new JsonObject();
                o.addProperty("Id", v[0]);
                o.addProperty("ReimCode", v[2]);
                o.addProperty("Name", v[1]);
                o.addProperty("Sort", a.size());
                o.addProperty("IsSupport", true);
                o.addProperty("ReimActionType", 1);
                o.addProperty("ActionParameter", s.baseUrl() + "web/reimvendor-" + v[0]
                        + "?isadmin={[isadmin]}&enterpriseid={[enterpriseid]}&reimvendorid={[reimVendorid]}");
                a.add(o);
            }
            return ok(a);
        });
        for (String[] v : REIM_VENDORS) {
            // the system's page: opened by an enterprise's administrator, the enterprise takes the system on
            s.on("web/reimvendor-" + v[0], c -> {
                String id = c.str("enterpriseid");
                boolean taken = c.bool("isadmin") && id != null;
                for (Map.Entry<String, JsonObject> row : taken ? enterpriseRows(store, id) : new ArrayList<Map.Entry<String, JsonObject>>()) {
                    JsonObject e = row.getValue();
                    JsonObject config = e.has("Config") && e.get("Config").isJsonObject() ? e.getAsJsonObject("Config") : new JsonObject();
                    config.addProperty("ReimVendorId", c.str("reimvendorid"));
                    config.remove("ReimCode");
                    config.remove("ReimActionParameter");
                    if (v[2].isEmpty()) {
                        config.addProperty("ReimActionType", 1);
                        config.addProperty("ReimActionParameter", s.baseUrl() + "web/reimburse-" + v[0] + "?token={[token]}");
                    } else {
                        config.addProperty("ReimCode", v[2]);
                    }
                    e.add("Config", config);
                    store.put(row.getKey(), "Enterprise", e);
                }
                JsonObject o = new JsonObject();
                o.addProperty("__html", "<html><head><meta charset=\"utf-8\"><title>" + v[1] + "</title></head><body><h3>" + v[1]
                        + "</h3><p>" + (taken ? "已开通" : "请单位管理员开通") + "</p>" + (taken
                        ? "<script>eip.refreshHomePageWebview();eip.closeManufacturersListPage();</script>" : "") + "</body></html>");
                return o;
            });
        }
        s.on("Reimburse/StartReimburse", c -> {
            String userId = c.userId();
            JsonObject r = c.body.deepCopy();
            r.remove("Token");
            JsonArray invoices = new JsonArray();
            double amount = 0;
            for (JsonElement id : c.list("InvoiceIds")) {
                JsonObject inv = d.found(c, "Invoice", id.getAsString());
                invoices.add(inv);
                amount += inv.has("Amount") && !inv.get("Amount").isJsonNull() ? inv.get("Amount").getAsDouble() : 0;
            }
            if (invoices.size() == 0) {
                throw new ApiError(FAIL, "请选择报销的发票");
            }
            r.add("Invoices", invoices);
            r.addProperty("ReimburseAmount", amount);
            r.addProperty("ReimburseStatus", 1);
            r.addProperty("ReimburseStatusDescription", "审批中");
            r.addProperty("CanCancel", true);
            r.addProperty("CreateUser", userId);
            r.add("ApprovalRecords", new JsonArray());
            return ok(store.put(userId, "Reimburse", r));
        });
        s.on("Reimburse/GetReimburses", c -> {
            JsonArray rows = new JsonArray();
            for (JsonObject r : store.rows(c.userId(), "Reimburse")) {
                if (c.num("ReimburseStatus", 0) == 0 || Call.intOf(r, "ReimburseStatus", 0) == c.num("ReimburseStatus", 0)) {
                    rows.add(r);
                }
            }
            return ok(page(rows, c.body));
        });
        s.on("Reimburse/GetReimburseDetail", c -> ok(d.found(c, "Reimburse", c.str("ReimburseId"))));
        s.on("Reimburse/GetReimburseCount", c -> {
            JsonObject o = ok();
            o.addProperty("MyApprovalCount", approvals(store, c.userId()).size());
            return o;
        });
        s.on("Reimburse/GetReimburseApprovals", c -> {
            JsonArray rows = new JsonArray();
            for (JsonObject r : approvals(store, c.userId())) {
                rows.add(r);
            }
            return ok(page(rows, c.body));
        });
        s.on("Reimburse/ApproveReimburse", c -> {
            String userId = c.userId();
            for (String owner : store.usersById.keySet()) {
                JsonObject r = store.row(owner, "Reimburse", c.str("ReimburseId"));
                if (r != null && userId.equals(Call.str(r, "ApproverId"))) {
                    int status = c.num("ApprovalStatus", 2);
                    r.addProperty("ReimburseStatus", status);
                    r.addProperty("ReimburseStatusDescription", status == 2 ? "已通过" : "已驳回");
                    r.addProperty("CanCancel", false);
                    JsonObject record = new JsonObject();
                    record.addProperty("ApproverId", userId);
                    record.addProperty("ApprovalStatus", status);
                    record.addProperty("Remark", c.str("Remark"));
                    record.addProperty("ApprovalTime", Store.now());
                    r.getAsJsonArray("ApprovalRecords").add(record);
                    store.put(owner, "Reimburse", r);
                    return ok(record);
                }
            }
            throw new ApiError(FAIL, "没有待您审批的报销单");
        });
        s.on("Reimburse/CancelReimburse", c -> reimburseStatus(c, d, 4, "已撤销"));
        s.on("Reimburse/ReStartReimburse", c -> reimburseStatus(c, d, 1, "审批中"));
        s.on("Reimburse/PreviewReimburseImage", c -> {
            c.userId();
            JsonArray urls = new JsonArray();
            urls.add(s.baseUrl() + "web/reimburse-preview");
            return ok(urls);
        });
        // the print sheet of a reimbursement, whose link the reimbursement system's page hands to the bridge (printReimburse)
        s.on("web/reimburse-print", c -> {
            for (String owner : store.usersById.keySet()) {
                JsonObject r = store.row(owner, "Reimburse", c.str("id"));
                if (r != null) {
                    JsonObject o = new JsonObject();
                    o.addProperty("__html", "%PDF-1.4 BT (" + Call.str(r, "Purpose") + " \u00a5" + Call.str(r, "ReimburseAmount") + ") Tj ET");
                    return o;
                }
            }
            throw new ApiError(FAIL, "报销单不存在");
        });
        // the sheet's mail, kept as a row SentMail: Email, ReimburseId
        s.on("Reimburse/SendReimbursePrintEmail", c -> {
            d.found(c, "Reimburse", c.str("Id"));
            JsonObject sent = new JsonObject();
            sent.addProperty("Email", d.required(c, "Email"));
            sent.addProperty("ReimburseId", c.str("Id"));
            store.put(c.userId(), "SentMail", sent);
            return ok();
        });
        // signatures the app hands to the payment and WeChat SDKs
        s.on("Alipay/GetSignature", c -> {
            JsonElement dict = c.body.get("Dictionary");
            Map<String, String> sorted = new TreeMap<>();
            if (dict != null && dict.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : dict.getAsJsonObject().entrySet()) {
                    sorted.put(e.getKey(), e.getValue().getAsString());
                }
            }
            StringBuilder content = new StringBuilder();
            for (Map.Entry<String, String> e : sorted.entrySet()) {
                content.append(content.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
            }
            return ok("sign=" + sha256(content.toString()));
        });
        s.on("WeChat/GetInvoicesSignature", c -> {
            JsonObject o = ok();
            o.addProperty("AppId", c.str("WechatAppId"));
            o.addProperty("NonceStr", Store.newId().replace("-", ""));
            o.addProperty("Timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            o.addProperty("SignType", "SHA256");
            o.addProperty("CardSign", sha256(c.str("WechatAppId") + o.get("NonceStr").getAsString()));
            return o;
        });
    }

    /**
     * A scanned enterprise invitation code joins the user to that enterprise (a row Enterprise of the
     * user, not its administrator), which the push server tells the user's app: the BindEnterpriseResult
     * of the scan, or null for other text.
     */
    static JsonObject joinByInvitation(Call c, String code) throws ApiError {
        String prefix = c.server.baseUrl() + INVITATION;
        if (!code.startsWith(prefix)) {
            return null;
        }
        String id = code.substring(prefix.length());
        String userId = c.userId();
        JsonObject result = new JsonObject();
        List<Map.Entry<String, JsonObject>> rows = enterpriseRows(c.server.store, id);
        if (rows.isEmpty()) {
            result.addProperty("ResCode", FAIL);
            result.addProperty("Msg", "单位不存在或邀请已失效");
            return result;
        }
        JsonObject e = rows.get(0).getValue();
        String name = Call.str(e, "EnterpriseName") != null ? Call.str(e, "EnterpriseName") : Call.str(e, "Name");
        boolean member = false;
        for (Map.Entry<String, JsonObject> row : rows) {
            member |= userId.equals(row.getKey());
        }
        if (!member) {
            JsonObject row = new JsonObject();
            row.addProperty("EnterpriseId", id);
            row.addProperty("EnterpriseName", name);
            row.addProperty("Name", name);
            row.addProperty("EipUserId", userId);
            row.addProperty("EnterpriseUserId", userId);
            row.addProperty("IsAdmin", false);
            row.addProperty("IsDefault", c.server.store.rows(userId, "Enterprise").isEmpty());
            row.addProperty("JoinDate", Store.now());
            row.add("Config", e.get("Config"));
            c.server.store.put(userId, "Enterprise", row);
            // the push server tells the user's connected app (JoinEnterprise, 3), which then shows the enterprise's pages
            stubs.push.PushServer push = stubs.push.PushServer.get();
            if (push != null) {
                JsonObject message = new JsonObject();
                message.add("Enterprise", row);
                push.send(userId, 3, message);
            }
        }
        result.addProperty("ResCode", BackendServer.OK);
        result.addProperty("Msg", "加入成功");
        result.addProperty("EnterpriseId", id);
        result.addProperty("EnterpriseName", name);
        return result;
    }

    /** Every stored row of the enterprise (its administrator's and its members'), each with the user it is stored under. */
    private static List<Map.Entry<String, JsonObject>> enterpriseRows(Store store, String id) {
        List<Map.Entry<String, JsonObject>> rows = new ArrayList<>();
        for (String owner : store.usersById.keySet()) {
            for (JsonObject e : store.rows(owner, "Enterprise")) {
                if (id.equals(Call.str(e, "EnterpriseId"))) {
                    rows.add(new AbstractMap.SimpleEntry<>(owner, e));
                }
            }
        }
        return rows;
    }

    /** Whether the user is in an enterprise (not only applied or invited to one). */
    static boolean joined(Store store, String userId) {
        return enterprises(store, userId, JOINED).size() > 0;
    }

    /** The user's enterprise rows of that UserStatus (JOINED: none). */
    private static JsonArray enterprises(Store store, String userId, int status) {
        JsonArray rows = new JsonArray();
        for (JsonObject e : store.rows(userId, "Enterprise")) {
            if (Call.intOf(e, "UserStatus", JOINED) == status) {
                rows.add(e);
            }
        }
        return rows;
    }

    /** The enterprise's rows of that UserStatus, each with the user it is stored under as EipUserId. */
    private static List<JsonObject> members(Store store, String id, int status) {
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, JsonObject> row : enterpriseRows(store, String.valueOf(id))) {
            if (Call.intOf(row.getValue(), "UserStatus", JOINED) == status) {
                JsonObject m = row.getValue().deepCopy();
                m.addProperty("EipUserId", row.getKey());
                rows.add(m);
            }
        }
        return rows;
    }

    private static JsonObject only(Call c, String key) {
        JsonObject f = new JsonObject();
        if (c.body.has(key)) {
            f.add(key, c.body.get(key));
        }
        return f;
    }

    /** The ids of the request, or every row of the kind when IsAll is set. */
    private static List<String> ids(Call c, String key, String kind) throws ApiError {
        return ids(c, key, kind, c.bool("IsAll"));
    }

    private static List<String> ids(Call c, String key, String kind, boolean all) throws ApiError {
        List<String> ids = new ArrayList<>();
        if (all) {
            for (JsonObject row : c.server.store.rows(c.userId(), kind)) {
                ids.add(row.get("Id").getAsString());
            }
        } else {
            for (JsonElement id : c.list(key)) {
                ids.add(id.getAsString());
            }
        }
        return ids;
    }

    /** The user's order row (CrawlInvoice) of that ticket number, or null. */
    private static JsonObject byTicket(Store store, String userId, String ticket) {
        for (JsonObject r : store.rows(userId, "CrawlInvoice")) {
            if (String.valueOf(ticket).equals(Call.str(r, "TicketNumber"))) {
                return r;
            }
        }
        return null;
    }

    private static JsonObject startCrawl(Call c) throws ApiError {
        JsonObject task = new JsonObject();
        task.addProperty("CrawlConfigId", c.str("CrawlConfigId"));
        task.addProperty("Status", 0);
        JsonObject row = c.server.store.put(c.userId(), "CrawlTask", task);
        JsonObject o = ok();
        o.add("TaskId", row.get("Id"));
        return o;
    }

    private static List<JsonObject> approvals(Store store, String approverId) {
        List<JsonObject> list = new ArrayList<>();
        for (String owner : store.usersById.keySet()) {
            for (JsonObject r : store.rows(owner, "Reimburse")) {
                if (approverId.equals(Call.str(r, "ApproverId")) && Call.intOf(r, "ReimburseStatus", 0) == 1) {
                    list.add(r);
                }
            }
        }
        return list;
    }

    private static JsonObject reimburseStatus(Call c, DataEndpoints d, int status, String text) throws ApiError {
        JsonObject r = d.found(c, "Reimburse", c.str("ReimburseId"));
        r.addProperty("ReimburseStatus", status);
        r.addProperty("ReimburseStatusDescription", text);
        r.addProperty("CanCancel", status == 1);
        return ok(c.server.store.put(c.userId(), "Reimburse", r));
    }

    static String sha256(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(String.valueOf(text).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
