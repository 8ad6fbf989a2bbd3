package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.server.BackendServer.ApiError;
import stubs.server.BackendServer.Call;

import static stubs.server.BackendServer.FAIL;
import static stubs.server.BackendServer.ok;
import static stubs.server.BackendServer.page;

/**
 * Backend stand-in: configuration, news, folders, titles, families, shares, messages, tasks, medals, mail,
 * crawl accounts, enterprise and reimbursement, files, and the offline sync.
 */
class DataEndpoints {
    /**
     * Invoice types (table ContentType, EnumType 3): a root, its groups, then the types by the
     * code that an invoice's InvoiceType names. {Id, ParentId, Name, ColorCode, Abbreviation}.
     */
    private static final String[][] INVOICE_TYPES = {{"InvoiceType", null, "发票类型", null, null},
            {"VAT", "InvoiceType", "增值税发票", "#1E88E5", "增值税"}, {"Other", "InvoiceType", "其他票据", "#757575", "其他"},
            {"10", "VAT", "增值税电子普通发票", "#1E88E5", "电普"}, {"04", "VAT", "增值税普通发票", "#43A047", "普票"},
            {"01", "VAT", "增值税专用发票", "#E53935", "专票"}, {"08", "VAT", "增值税电子专用发票", "#8E24AA", "电专"},
            {"31", "VAT", "电子发票（增值税专用发票）", "#D81B60", "数专"}, {"32", "VAT", "电子发票（普通发票）", "#00897B", "数普"},
            {"14", "VAT", "通行费发票", "#FB8C00", "通行"}, {"99", "Other", "其他票据", "#757575", "其他"}};
    /** The code of the type "其他票据", the category of an invoice whose type its file doesn't name. */
    static final String OTHER_TYPE = "99";

    /** The served name of an invoice type (a type under a group of INVOICE_TYPES) by its code, or null. */
    static String typeName(String code) {
        for (String[] t : INVOICE_TYPES) {
            if (t[0].equals(code) && t[1] != null && !t[1].equals("InvoiceType")) {
                return t[2];
            }
        }
        return null;
    }

    /** The code of the served type whose name the text shows (the longest of them), or null. */
    static String typeIn(String text) {
        String code = null;
        for (String[] t : INVOICE_TYPES) {
            if (typeName(t[0]) != null && text.contains(t[2]) && (code == null || t[2].length() > typeName(code).length())) {
                code = t[0];
            }
        }
        return code;
    }

    /** Other enumerations of table ContentType: EnumType 6 check results, 7 invoice states (by code). */
    private static final String[][] ENUMS = {{"6", "未查验", "查验通过", "查验失败"}, {"7", "未报销", "报销中", "已报销"}};
    /** Pages the app finds in table ContentType by Coded. */
    private static final String[] PAGE_CODES = {"ABOUT_URL", "GUIDE_URL", "EMAIL_AGREEMENT_URL",
            "ELECTRONIC_INVOICE_DESCRIPTION_URL", "MAIL_HELP_URL", "MAIL_URL", "MY_ENTERPRISE", "KNOWLEDGE_URL",
            "PRIVACY_POLICY_URL", "REGISTER_SUCCESS_URL", "INSURANCE_URL", "USER_USE_AGREEMENT_URL"};
    /**
     * The tasks by the type the app's task lists act on: {Type, Title, Description, Points}. 3 opens the invoice
     * mailbox, 4 the personal mailboxes, 8 the user's info, 11 the invoice titles, 12 shares the app and 13 opens
     * the app market (12 and 13 the app reports done, Task/CompleteTask). Types 1 and 2 (the two lists open the
     * Alipay and WeChat invoices the other way round) and 5 to 7 (the invoice list's select mode) are not handed out.
     */
    private static final String[][] TASKS = {{"3", "发票邮箱收票", "把电子发票发到你的发票邮箱，自动收进发票夹", "20"},
            {"4", "添加个人邮箱", "添加常用邮箱，邮件里的发票一键收取", "20"}, {"8", "上传头像", "在个人信息中设置你的头像", "10"},
            {"11", "添加发票抬头", "保存常用发票抬头，开票时出示", "10"}, {"12", "分享给好友", "把应用分享给微信或QQ好友", "10"},
            {"13", "给个好评", "到应用市场为我们评分", "10"}};
    /**
     * Medals: {Name, the kind of the user's rows it counts (invoices not deleted, invoice titles, tasks whose reward
     * was picked up), each level's description, the count each of its three levels asks}.
     */
    private static final String[][] MEDALS = {{"收票达人", "Invoice", "收录%d张发票", "1", "10", "50"},
            {"抬头管家", "InvoiceTitle", "保存%d个发票抬头", "1", "3", "5"},
            {"任务达人", "Task", "领取%d个任务奖励", "1", "3", "6"}};
    /** Expense kinds (ChargeType/GetPersonChargeTypes). */
    private static final String[][] CHARGE_TYPES = {{"traffic", "交通"}, {"meal", "餐饮"},
            {"hotel", "住宿"}, {"office", "办公"}, {"communication", "通讯"}, {"other", "其他"}};
    /** UI configuration trees: uiType -> children (Code, Name). */
    private static final Map<String, String[][]> UI = new HashMap<>();

    /**
     * Invoice category by invoice code, first fitting rule wins: {category, code length, "index=value"
     * (the code holds value there) or "index!value" (it doesn't)...}. 12 digits starting with 0 are
     * told apart by the last two digits, the others by the eighth.
     */
    private static final String[][] CATEGORY_MATCHES = {
            {"10", "12", "0=0", "10=11"}, {"04", "12", "0=0", "10=04"}, {"04", "12", "0=0", "10=05"},
            {"11", "12", "0=0", "10=06"}, {"11", "12", "0=0", "10=07"}, {"14", "12", "0=0", "10=12"},
            {"03", "12", "0!0", "7=2"}, {"01", "10", "7=1"}, {"01", "10", "7=5"}, {"04", "10", "7=3"},
            {"04", "10", "7=6"}, {"02", "10", "7=2"}, {"02", "10", "7=7"}};

    static {
        // the reimburse tab shows only while the user is bound to an enterprise
        UI.put("tabs", new String[][]{{"indexBottomTab", "首页"}, {"invoiceBottomTab", "发票"},
                {"enterpriseAppBottomTab", "报销"}, {"taxBottomTab", "个税"}, {"meBottomTab", "我的"}});
        UI.put("features", new String[][]{{"invoiceFolderFeature", "发票夹"}, {"operateFeature", "批量操作"},
                {"alipayLoginFeature", "支付宝登录"},
                {"plusFeature", "添加发票"}, {"familyFeature", "家庭共享"}, {"sharePSBFeature", "分享"}});
        UI.put("reimburseInputInvoice", new String[][]{{"scanInvoice", "扫码录入"}, {"photoInvoice", "拍照录入"}});
    }

    /**
     * UI types whose children are trees (JSON): the home tabs and their row groups (Index), the receive-invoice tabs
     * and the tool grid (ReceiveInvoicePage), the one-key sources (oneclick), the me tab's groups and rows (Me),
     * the tax tab's groups (Tax), the reimburse tab's items (reimburse); {base} stands for this server's address.
     */
    private static final Map<String, String> TREES = new HashMap<>(); // JSON, single quotes as the lenient parser reads them

    static {
        TREES.put("Index", "[{Code: 'indexTopBar', Name: '首页'}, {Code: 'indexTab', Name: '首页', Childs: ["
                + "{Code: 'commonTab', Name: '常用', Childs: [{Tag: 'ButtonGroup', Code: 'focusButtonGroup', Name: '录入发票', Childs: ["
                + "{Name: '扫码录入', ActionType: 2, Code: 'scancode'}, {Name: '拍照录入', ActionType: 2, Code: 'takePhoto'},"
                + " {Name: '手工录入', ActionType: 2, Code: 'manualInput'}, {Name: '发票查验', ActionType: 2, Code: 'invoiceValidate'}]},"
                + " {Code: 'messageGroup', Name: '消息'}, {Code: 'invoiceSummaryGroup', Name: '本月发票', Childs: ["
                + "{Name: '{[CurrentMonth]}月发票(张)', ActionType: 2, Code: 'myinvoice'}, {Name: '{[CurrentMonth]}月金额(元)', ActionType: 2, Code: 'myinvoice'}]},"
                + " {Code: 'taskThumbnail', Name: '任务'}, {Code: 'cardEmailGroup', Name: '名片、抬头与发票邮箱', Childs: ["
                + "{Code: 'cardGroup', Name: '我的名片'}, {Code: 'invoiceTitleGroup', Name: '发票抬头'}, {Code: 'emailInvoiceGroup', Name: '发票邮箱'}]},"
                + " {Code: 'invoiceInfoGroup', Name: '个税资讯', Image: ''}, {Code: 'recommendGroup', Name: '推荐阅读'}, {Code: 'hotMomentGroup', Name: '热门资讯'}]},"
                + " {Code: 'invoiceTab', Name: '发票', Childs: [{Code: 'invoiceSummaryGroup', Name: '本月发票', Childs: ["
                + "{Name: '{[CurrentMonth]}月发票(张)', ActionType: 2, Code: 'myinvoice'}, {Name: '{[CurrentMonth]}月金额(元)', ActionType: 2, Code: 'myinvoice'}]},"
                + " {Tag: 'ButtonGroup', Code: 'receiveInvoiceGroup', Style: 'receiveInvoice0318Group', Name: '收票', Column: 4, Childs: ["
                + "{Name: '一键收票', ActionType: 2, Code: 'oneclickButton'}, {Name: '发票邮箱', ActionType: 2, Code: 'emailInvoice'},"
                + " {Name: 'PDF导入', ActionType: 2, Code: 'pdfImport'}, {Name: '更多收票', ActionType: 2, Code: 'moreTool'}]},"
                + " {Code: 'invoiceTitleIndexGroup', Name: '发票抬头'}]}]}]");
        // the receive tabs (platform tiles by the provider codes the app tests for, and one whose login page the tile names) and the tools
        TREES.put("ReceiveInvoicePage", "[{Code: 'receiveInvoice', Name: '收票', Childs: ["
                + "{Code: 'emailReceive', Name: '邮箱收票', Column: 4, Childs: [{Name: '发票邮箱', ActionType: 2, Code: 'emailInvoice'},"
                + " {Name: '个人邮箱', ActionType: 2, Code: 'emailInvoiceList'}, {Name: '一键收票', ActionType: 2, Code: 'oneclickButton'}]},"
                + " {Code: 'importReceive', Name: '导入发票', Column: 4, Childs: [{Name: 'PDF导入', ActionType: 2, Code: 'pdfImport'},"
                + " {Name: '短信导入', ActionType: 2, Code: 'shortMessageImport'}, {Name: '支付宝发票', ActionType: 2, Code: 'alipayInvoice'},"
                + " {Name: '微信卡包', ActionType: 2, Code: 'wechatInvoice'}, {Name: '家庭发票', ActionType: 2, Code: 'familyInvoice'}]},"
                + " {Code: 'platformReceive', Name: '平台发票', Column: 4, Childs: [{Name: '滴滴出行', ActionType: 6, Code: 'Didi'},"
                + " {Name: '京东', ActionType: 6, Code: 'Jd'}, {Name: '携程', ActionType: 6, Code: 'Ctrip'}, {Name: '南方航空', ActionType: 6, Code: 'Csair'},"
                + " {Name: 'ETC', ActionType: 6, Code: 'Etc'}, {Name: '美团', ActionType: 6, Code: 'Meituan'},"
                + " {Name: '出租车', ActionType: 5, Code: 'Taxi', ActionParameter: '{base}web/login-taxi', ExtendData: {ThirdPartyName: 'Taxi'}}]},"
                + " {Code: 'inputReceive', Name: '录入发票', Column: 4, Childs: [{Name: '扫码录入', ActionType: 2, Code: 'scancode'},"
                + " {Name: '拍照录入', ActionType: 2, Code: 'takePhoto'}, {Name: '纸质发票', ActionType: 2, Code: 'paperInvoice'},"
                + " {Name: '添加发票', ActionType: 2, Code: 'createinvoice'}, {Name: '手工录入', ActionType: 2, Code: 'manualInput'},"
                + " {Name: '收据录入', ActionType: 2, Code: 'receiptInput'}]}]},"
                + " {Code: 'tools', Name: '常用工具', Column: 4, Childs: [{Name: '发票查验', ActionType: 2, Code: 'invoiceValidate'},"
                + " {Name: '发票打印', ActionType: 2, Code: 'invoiceprint'}, {Name: '我的抬头', ActionType: 2, Code: 'defaultInvoiceTitle'}]}]");
        // the one-key screen's groups of sources: mailboxes (the mail providers) and platforms (the spider providers)
        TREES.put("oneclick", "[{Code: 'oneclickEmail', Name: '邮箱', Childs: [{Name: 'QQ邮箱', ActionType: 2, Code: 'qq'},"
                + " {Name: '网易163邮箱', ActionType: 2, Code: '163'}]}, {Code: 'oneclickPlatform', Name: '出行购物', Childs: ["
                + "{Name: '滴滴出行', ActionType: 2, Code: 'Didi'}, {Name: '京东', ActionType: 2, Code: 'Jd'}, {Name: '携程', ActionType: 2, Code: 'Ctrip'},"
                + " {Name: '南方航空', ActionType: 2, Code: 'Csair'}, {Name: 'ETC', ActionType: 2, Code: 'Etc'}, {Name: '美团', ActionType: 2, Code: 'Meituan'}]}]");
        // the me tab: the user header, then its rows by the codes FragmentMeItemView handles
        TREES.put("Me", "[{Code: 'myUserInfoGroup', Name: '用户信息'}, {Code: '', Name: '', Childs: [{Code: 'myCard', Name: '名片夹'},"
                + " {Code: 'myInvoiceTitle', Name: '我的抬头'}, {Code: 'mysharePSB', Name: '分享我的抬头'}, {Code: 'myInvoicePrinting', Name: '打印记录'},"
                + " {Code: 'myInvoiceShare', Name: '分享记录'}, {Code: 'myEnterprise', Name: '我的单位'}, {Code: 'invoiceKnowledge', Name: '发票知识'},"
                + " {Code: 'mySuggestion', Name: '意见反馈'}, {Code: 'costDesc', Name: '收费说明'}, {Code: 'helpAndFeedback', Name: '帮助与反馈'}, {Code: 'qqService', Name: 'QQ客服群'},"
                + " {Code: 'mySetting', Name: '设置'}]}]");
        // the enterprise's reimbursement pages (web pages with the user's token); myApproval carries the approvals badge
        TREES.put("reimburse", "[{Name: '发起报销', ActionType: 1, Code: 'startReimburse', ActionParameter: '{base}web/reimburse-start?token={[token]}'},"
                + " {Name: '我的报销', ActionType: 1, Code: 'myReimburse', ActionParameter: '{base}web/reimburse-mine?token={[token]}'},"
                + " {Name: '我的审批', ActionType: 1, Code: 'myApproval', ActionParameter: '{base}web/reimburse-approval?token={[token]}'}]");
        TREES.put("Tax", "[{\"Code\": \"robotGroup\", \"Name\": \"个税助手\", \"Image\": \"\", \"Childs\": [{\"Name\": \"问问个税助手\", \"Image\": \"\", \"ActionType\": 1, \"Code\": \"robot\", \"ActionParameter\": \"{base}web/taxrobot\"}]}, {\"Code\": \"taxGroup\", \"Name\": \"个税工具\", \"Image\": \"\", \"Column\": 4, \"Childs\": [{\"Name\": \"家庭发票\", \"Image\": \"\", \"ActionType\": 2, \"Code\": \"familyInvoice\"}, {\"Name\": \"我的发票\", \"Image\": \"\", \"ActionType\": 2, \"Code\": \"myinvoice\"}, {\"Name\": \"扫码录入\", \"Image\": \"\", \"ActionType\": 2, \"Code\": \"scancode\"}, {\"Name\": \"手工录入\", \"Image\": \"\", \"ActionType\": 2, \"Code\": \"manualInput\"}]}, {\"Code\": \"tax2Group\", \"Name\": \"个税资讯\", \"Image\": \"\", \"Column\": 2, \"Childs\": [{\"Name\": \"资讯列表\", \"Image\": \"\", \"ActionType\": 2, \"Code\": \"taxMoment\"}, {\"Name\": \"发票查验\", \"Image\": \"\", \"ActionType\": 2, \"Code\": \"invoiceValidate\"}]}, {\"Code\": \"taxMomentGroup\", \"Name\": \"热门推荐\", \"Image\": \"\"}, {\"Code\": \"familyBottomGroup\", \"Name\": \"\", \"Image\": \"\"}]");
    }

    /** Config keys (Config/GetConfig, Config/GetClientConfig): web pages are served by this server. */
    private static final String[] PAGE_KEYS = {"PRIVACY_POLICY_URL", "USER_USE_AGREEMENT_URL",
            "EINVOICE_HELP_URL", "TAX_ROBOT_URL", "IMPORT_INVOICE_HELP_URL", "HELP_FEEDBACK_URL",
            "EMAIL_TIP_URL", "SHORT_MESSAGE_INVOICE_HELP_URL", "ALIPAY_URL"};

    private final BackendServer server;
    private final Store store;

    private DataEndpoints(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    /** Global rows every user's sync starts with (table ContentType). */
    static void seedGlobal(BackendServer server) {
        int sort = 0;
        for (String[] t : INVOICE_TYPES) {
            JsonObject row = content(t[0], t[0], t[2], 3, sort++);
            row.addProperty("ParentId", t[1]);
            row.addProperty("ColorCode", t[3]);
            row.addProperty("Abbreviation", t[4]);
            server.store.put("", "ContentType", row);
        }
        for (String[] e : ENUMS) {
            for (int code = 0; code < e.length - 1; code++) {
                server.store.put("", "ContentType", content("E" + e[0] + "-" + code, String.valueOf(code), e[code + 1],
                        Integer.parseInt(e[0]), code));
            }
        }
        for (String code : PAGE_CODES) {
            server.store.put("", "ContentType", content(code, code, server.baseUrl() + "web/" + code.toLowerCase(), 0, 0));
        }
        // bases the app puts in front of relative addresses
        server.store.put("", "ContentType", content("InvoiceBaseUrl", "InvoiceBaseUrl", server.baseUrl(), 0, 0));
        server.store.put("", "ContentType", content("EIPBaseUrl", "EIPBaseUrl", server.baseUrl(), 0, 0));
        server.store.put("", "ContentType", content("InvoiceTitleBaseUrl", "InvoiceTitleBaseUrl", server.baseUrl(), 0, 0));
        server.store.put("", "ContentType", content("UIImageBaseUrl", "UIImageBaseUrl", "", 0, 0));
    }

    private static JsonObject content(String id, String coded, String name, int enumType, int sort) {
        JsonObject row = new JsonObject();
        row.addProperty("Id", id);
        row.addProperty("Coded", coded);
        row.addProperty("Name", name);
        row.addProperty("EnumType", enumType);
        row.addProperty("Sort", sort);
        return row;
    }

    /** What a new account starts with: its default folder. */
    static void seedUser(Store store, String userId) {
        JsonObject folder = new JsonObject();
        folder.addProperty("Name", "默认");
        folder.addProperty("Sort", 0);
        folder.addProperty("Type", "Default");
        folder.addProperty("UserId", userId);
        store.put(userId, "Folder", folder);
    }

    static void register(BackendServer s) {
        DataEndpoints d = new DataEndpoints(s);
        // configuration
        s.on("Config/GetConfig", d::config);
        s.on("Config/GetClientConfig", d::config);
        s.on("Config/GetUIActionConfigs", c -> ok(d.uiItems(c, false)));
        s.on("Config/GetUIActionConfigsTree", c -> {
            JsonObject o = ok(d.uiItems(c, true));
            o.add("Features", d.uiChildren("features"));
            return o;
        });
        s.on("Config/GetReceiveInvoiceUIConfigs", c -> ok(d.uiChildren("ReceiveInvoicePage")));
        s.on("Config/GetCategoryMatchConfig", c -> {
            JsonObject o = ok();
            o.addProperty("Version", 1);
            JsonObject config = new JsonObject();
            config.addProperty("Version", 1);
            JsonArray rules = new JsonArray();
            for (String[] m : CATEGORY_MATCHES) {
                JsonObject rule = new JsonObject();
                rule.addProperty("Code", m[0]);
                rule.addProperty("Length", Integer.parseInt(m[1]));
                JsonArray chars = new JsonArray();
                for (int n = 2; n < m.length; n++) {
                    // "index=value" or "index!value"
                    String[] at = m[n].split("(?=[=!])", 2);
                    JsonObject ch = new JsonObject();
                    ch.addProperty("Index", Integer.parseInt(at[0]));
                    ch.addProperty("Operate", at[1].charAt(0) == '=' ? 0 : 1);
                    ch.addProperty("Value", at[1].substring(1));
                    chars.add(ch);
                }
                rule.add("CharMatchs", chars);
                rules.add(rule);
            }
            config.add("CategoryMatchs", rules);
            o.add("Config", config);
            return o;
        });
        s.on("ChargeType/GetPersonChargeTypes", c -> {
            JsonArray a = new JsonArray();
            for (String[] t : CHARGE_TYPES) {
                JsonObject o = new JsonObject();
                o.addProperty("Code", t[0]);
                o.addProperty("Name", t[1]);
                a.add(o);
            }
            return ok(a);
        });
        s.on("BasicData/GetChargeTypes", c -> ok(d.categories(false)));
        s.on("BasicData/GetChargeTypeTree", c -> ok(d.categories(true)));
        s.on("BasicData/GetProjects", c -> ok(d.list(c.userId(), "Project")));
        s.on("Ad/ClientTrack", c -> {
            JsonObject row = c.body.deepCopy();
            row.remove("Token");
            s.store.put("", "ClientTrack", row);
            JsonObject o = ok();
            // no ad platform brought this device: no attribution code
            o.addProperty("ClientAppCode", "");
            return o;
        });
        s.on("Moment/GetMoments", c -> ok(page(d.moments(c), c.body)));
        // a reader is counted once: the signed-in user, or the device of one who isn't
        s.on("Moment/Read", c -> d.count("Read", d.signedIn(c) != null ? d.signedIn(c) : "device:" + c.deviceId,
                c.str("MomentId")));
        s.on("Moment/Like", c -> d.count("Like", c.userId(), c.str("Id")));
        s.on("web/moment/*", d::article);
        s.on("media/*", c -> {
            String name = c.path.substring(c.path.lastIndexOf('/') + 1);
            byte[] bytes = media(name);
            if (bytes == null) {
                throw new ApiError(FAIL, "文件不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("__bytes", java.util.Base64.getEncoder().encodeToString(bytes));
            o.addProperty("__type", java.net.URLConnection.guessContentTypeFromName(name));
            return o;
        });
        s.on("Card/GetUserCard", c -> {
            String userId = c.userId();
            JsonObject user = s.store.usersById.get(userId);
            JsonObject card = new JsonObject();
            card.addProperty("Id", userId);
            card.addProperty("UserId", userId);
            card.add("Name", user.get("NickName"));
            card.add("MobilePhone", user.get("MobilePhone"));
            card.add("Email", user.get("InvoiceEmail"));
            return ok(card);
        });
        s.on("web/*", c -> d.webPage(c));
        // folders
        s.on("Folder/GetFolders", c -> {
            JsonObject o = ok();
            o.add("Folders", d.folders(c.userId()));
            return o;
        });
        s.on("Folder/CreateFolder", c -> {
            JsonObject row = new JsonObject();
            row.addProperty("Name", d.required(c, "Name"));
            row.addProperty("Sort", s.store.rows(c.userId(), "Folder").size());
            row.addProperty("UserId", c.userId());
            return ok(s.store.put(c.userId(), "Folder", row));
        });
        s.on("Folder/UpdateFolder", c -> d.updated(c, "Folder", c.str("Id"), c.body));
        s.on("Folder/DeleteFolders", c -> {
            String userId = c.userId();
            for (JsonElement id : c.list("Ids")) {
                s.store.remove(userId, "Folder", id.getAsString());
                for (JsonObject inv : s.store.rows(userId, "Invoice")) {
                    if (id.getAsString().equals(Call.str(inv, "InvoiceFolderId"))) {
                        inv.add("InvoiceFolderId", null);
                        s.store.put(userId, "Invoice", inv);
                    }
                }
            }
            return ok();
        });
        s.on("Folder/UpdateFoldersSort", c -> {
            // the app sends the ids bottom row first; the list shows folders by Sort ascending
            int sort = c.list("Ids").size();
            for (JsonElement id : c.list("Ids")) {
                JsonObject f = new JsonObject();
                f.addProperty("Sort", --sort);
                s.store.update(c.userId(), "Folder", id.getAsString(), f);
            }
            return ok();
        });
        // invoice titles
        s.on("InvoiceTitle/GetInvoiceTitles", c -> {
            JsonArray titles = d.list(c.userId(), "InvoiceTitle");
            JsonArray person = new JsonArray();
            JsonArray enterprise = new JsonArray();
            for (JsonElement t : titles) {
                (Call.intOf(t.getAsJsonObject(), "UseType", 0) == 1 ? person : enterprise).add(t);
            }
            JsonObject o = ok();
            o.add("Titles", titles);
            o.add("PersonTitles", person);
            o.add("EnterpriseTitles", enterprise);
            return o;
        });
        s.on("Ticket/GetInvoiceTitles", c -> {
            JsonObject o = ok();
            o.add("InvoiceTitles", page(d.list(c.userId(), "InvoiceTitle"), c.body));
            return o;
        });
        s.on("InvoiceTitle/CreateInvoiceTitle", d::saveTitle);
        s.on("Ticket/SaveInvoiceTitle", d::saveTitle);
        s.on("InvoiceTitle/UpdateInvoiceTitle", d::saveTitle);
        s.on("InvoiceTitle/UpdateInvoiceTitleRemark", c -> d.updated(c, "InvoiceTitle", c.str("Id"), c.body));
        s.on("InvoiceTitle/GetInvoiceTitleDetail", c -> ok(d.found(c, "InvoiceTitle", c.str("Id"))));
        s.on("InvoiceTitle/SetDefaultInvoiceTitle", c -> {
            d.found(c, "InvoiceTitle", c.str("Id"));
            d.setDefault(c.userId(), c.str("Id"));
            return ok();
        });
        s.on("Ticket/DeleteInvoiceTitle", c -> {
            // the app sends the title's id as "Ids"
            String id = c.str("Ids") != null ? c.str("Ids") : c.str("Id");
            d.found(c, "InvoiceTitle", id);
            s.store.remove(c.userId(), "InvoiceTitle", id);
            return ok();
        });
        s.on("InvoiceTitle/SearchInvoiceTitles", c -> {
            AccountEndpoints.checkProtection(c);
            JsonArray items = new JsonArray();
            String part = String.valueOf(c.str("PartialName"));
            for (JsonObject t : d.allTitles()) {
                if (String.valueOf(Call.str(t, "Name")).contains(part) && Call.str(t, "TaxpayerCode") != null) {
                    JsonObject item = new JsonObject();
                    item.add("Code", t.get("TaxpayerCode"));
                    item.add("Name", t.get("Name"));
                    items.add(item);
                }
            }
            JsonObject o = ok();
            o.add("Items", items);
            return o;
        });
        s.on("InvoiceTitle/SearchInvoiceTitleDetail", c -> {
            AccountEndpoints.checkProtection(c);
            for (JsonObject t : d.allTitles()) {
                if (String.valueOf(c.str("Code")).equals(Call.str(t, "TaxpayerCode"))) {
                    JsonObject o = ok();
                    for (String k : new String[]{"Address", "BankAccount", "BankName", "Name", "TaxpayerCode", "TelPhone"}) {
                        o.add(k, t.get(k));
                    }
                    return o;
                }
            }
            throw new ApiError(FAIL, "未找到该企业");
        });
        s.on("InvoiceTitle/GetInvoiceTitleShareInfo", c -> {
            JsonObject t = d.found(c, "InvoiceTitle", c.str("Id"));
            JsonObject o = ok();
            o.addProperty("Url", titleLink(s, t.get("Id").getAsString()));
            o.add("Title", t.get("Name"));
            o.addProperty("Description", "税号：" + Call.str(t, "TaxpayerCode"));
            return o;
        });
        FamilyAndShareEndpoints.register(s, d);
        // messages
        s.on("Message/MarkRead", c -> {
            JsonArray ids = c.list("Ids");
            if (ids.size() == 0) {
                // no ids: every message up to UpdatedAt (ms), as the list screen sends on leaving
                String upTo = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
                        .format(new java.util.Date(Long.parseLong(String.valueOf(c.str("UpdatedAt")))));
                for (JsonObject m : s.store.rows(c.userId(), "Message")) {
                    if (String.valueOf(Call.str(m, "CreateTime")).compareTo(upTo) <= 0) ids.add(m.get("Id"));
                }
            }
            for (JsonElement id : ids) {
                JsonObject f = new JsonObject();
                f.addProperty("IsRead", true);
                s.store.update(c.userId(), "Message", id.getAsString(), f);
            }
            return ok();
        });
        s.on("Message/DeleteMessage", c -> {
            for (JsonElement id : c.list("Ids")) {
                s.store.remove(c.userId(), "Message", id.getAsString());
            }
            return ok();
        });
        s.on("Message/ClearMessage", c -> {
            for (JsonObject m : s.store.rows(c.userId(), "Message")) {
                s.store.remove(c.userId(), "Message", m.get("Id").getAsString());
            }
            return ok();
        });
        // tasks and medals
        s.on("Task/GetUserTasks", c -> ok(d.tasks(c.userId())));
        s.on("Task/CompleteTask", c -> {
            for (JsonElement t : d.tasks(c.userId())) {
                JsonObject task = t.getAsJsonObject();
                if (Call.intOf(task, "Type", -1) == c.num("TaskType", -2) && Call.intOf(task, "TaskStatus", 0) == 1) {
                    task.addProperty("TaskStatus", 2);
                    s.store.put(c.userId(), "Task", task);
                }
            }
            return ok();
        });
        s.on("Task/PickupTaskReward", c -> {
            String userId = c.userId();
            JsonObject task = d.found(c, "Task", c.str("UserTaskId"));
            if (Call.intOf(task, "TaskStatus", 0) != 2) {
                throw new ApiError(FAIL, "任务未完成");
            }
            task.addProperty("TaskStatus", 3);
            s.store.put(userId, "Task", task);
            JsonObject point = s.store.usersById.get(userId).getAsJsonObject("MemberPoint");
            point.addProperty("Point", Call.intOf(point, "Point", 0) + Call.intOf(task, "Points", 0));
            return ok();
        });
        s.on("Medal/GetUserMedals", c -> ok(d.medals(c.userId())));
        s.on("Medal/GetUserMedal", c -> {
            for (JsonElement m : d.medals(c.userId())) {
                if (m.getAsJsonObject().get("Id").getAsString().equals(c.str("MedalId"))) {
                    return ok(m);
                }
            }
            throw new ApiError(FAIL, "数据不存在或已删除");
        });
        MailAndEnterpriseEndpoints.register(s, d);
        // files
        s.on("FileCenter/UploadFile", c -> {
            c.userId();
            return ok(d.fileItems(c).get(0));
        });
        s.on("FileCenter/UploadFiles", c -> {
            c.userId();
            return ok(d.fileItems(c));
        });
        s.on("files/*", d::file);
        // offline database
        s.on("TicketOffline/GetTimespanDatas", d::timespanDatas);
        s.on("TicketOffline/GetAllTableDatasByUserId", c -> d.timespanDatas(c));
    }

    // ---- helpers shared by the endpoint classes ----

    JsonArray list(String userId, String kind) {
        JsonArray a = new JsonArray();
        for (JsonObject row : store.rows(userId, kind)) {
            a.add(row);
        }
        return a;
    }

    /** A stored row of the signed-in user; a failure naming the kind when there is none. */
    JsonObject found(Call c, String kind, String id) throws ApiError {
        JsonObject row = store.row(c.userId(), kind, id);
        if (row == null) {
            throw new ApiError(FAIL, "数据不存在或已删除");
        }
        return row;
    }

    /** Updates a stored row with the request's fields (the common parameters left out). */
    JsonObject updated(Call c, String kind, String id, JsonObject fields) throws ApiError {
        found(c, kind, id);
        JsonObject own = fields.deepCopy();
        for (String k : new String[]{"Token", "DeviceId", "Platform", "ApiVersion", "AppChannel", "ClientAppCode"}) {
            own.remove(k);
        }
        return ok(store.update(c.userId(), kind, id, own));
    }

    String required(Call c, String key) throws ApiError {
        String v = c.str(key);
        if (v == null || v.trim().isEmpty()) {
            throw new ApiError(FAIL, "请填写" + key);
        }
        return v;
    }

    /** Saves an uploaded file and answers its URL on this server. */
    static String saveFile(Call c, String field) {
        try {
            File dir = new File(System.getProperty("java.io.tmpdir"), "backend-stand-in-files");
            dir.mkdirs();
            String name = Store.newId() + "-" + c.fileNames.get(field).replaceAll("[^A-Za-z0-9._-]", "_");
            Files.write(new File(dir, name).toPath(), c.files.get(field));
            return c.server.baseUrl() + "files/" + name;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject file(Call c) throws ApiError {
        File f = new File(new File(System.getProperty("java.io.tmpdir"), "backend-stand-in-files"),
                c.path.substring(c.path.lastIndexOf('/') + 1));
        if (!f.isFile()) {
            throw new ApiError(FAIL, "文件不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("__html", "<html><body><a href=\"" + f.getName() + "\">" + f.getName() + "</a> ("
                + f.length() + " bytes)</body></html>");
        return o;
    }

    private List<JsonObject> fileItems(Call c) throws ApiError {
        if (c.files.isEmpty()) {
            throw new ApiError(FAIL, "请选择文件");
        }
        List<JsonObject> items = new ArrayList<>();
        for (String field : c.files.keySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("Id", Store.newId());
            item.addProperty("FileName", c.fileNames.get(field));
            item.addProperty("FileUrl", saveFile(c, field));
            item.addProperty("FileSize", c.files.get(field).length);
            items.add(item);
        }
        return items;
    }

    private JsonObject config(Call c) {
        JsonArray data = new JsonArray();
        JsonArray types = c.list("Types");
        for (String key : PAGE_KEYS) {
            if (types.size() == 0 || types.contains(new com.google.gson.JsonPrimitive(key))) {
                JsonObject item = new JsonObject();
                item.addProperty("Key", key);
                item.addProperty("Value", server.baseUrl() + "web/" + key.toLowerCase());
                data.add(item);
            }
        }
        // which local invoices are Alipay's (SQL condition on the Invoice table): those Alipay mailed in
        if (types.size() == 0 || types.contains(new com.google.gson.JsonPrimitive("AlipayInvoiceMatchs"))) {
            JsonObject item = new JsonObject();
            item.addProperty("Key", "AlipayInvoiceMatchs");
            item.addProperty("Value", "Invoice.EmailFromAddr LIKE '%@alipay.com'");
            data.add(item);
        }
        for (JsonElement t : types) {
            String key = t.getAsString();
            if (!data.toString().contains("\"" + key + "\"")) {
                JsonObject item = new JsonObject();
                item.addProperty("Key", key);
                JsonObject value = new JsonObject();
                value.addProperty("Url", server.baseUrl() + "web/" + key.toLowerCase());
                value.addProperty("Title", key);
                value.addProperty("Description", key);
                item.addProperty("Value", value.toString());
                data.add(item);
            }
        }
        return ok(data);
    }

    private JsonObject webPage(Call c) {
        String name = c.path.substring(c.path.lastIndexOf('/') + 1);
        JsonObject o = new JsonObject();
        o.addProperty("__html", "<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h3>"
                + name + "</h3><p>backend stand-in page</p></body></html>");
        return o;
    }

    private JsonArray uiChildren(String uiType) {
        if (TREES.containsKey(uiType)) {
            return JsonParser.parseString(TREES.get(uiType).replace("{base}", server.baseUrl())).getAsJsonArray();
        }
        JsonArray children = new JsonArray();
        String[][] items = UI.get(uiType);
        for (int i = 0; items != null && i < items.length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("Id", uiType + "-" + items[i][0]);
            item.addProperty("Code", items[i][0]);
            item.addProperty("Name", items[i][1]);
            item.addProperty("UIType", uiType);
            item.addProperty("ParentCode", uiType);
            item.addProperty("Sort", i);
            item.addProperty("Column", 4);
            children.add(item);
        }
        return children;
    }

    /** The asked UI types: as trees (one root per type with its Childs) or as flat items. */
    private JsonArray uiItems(Call c, boolean tree) {
        JsonArray out = new JsonArray();
        for (JsonElement t : c.list("UiTypes")) {
            String uiType = t.getAsString();
            if (!UI.containsKey(uiType) && !TREES.containsKey(uiType)) {
                continue;
            }
            if (tree) {
                JsonObject root = new JsonObject();
                root.addProperty("Id", uiType);
                root.addProperty("Code", uiType);
                root.addProperty("UIType", uiType);
                root.add("Childs", uiChildren(uiType));
                out.add(root);
                if ("tabs".equals(uiType)) {
                    // the me tab reads its tree from the same cached answer as the main screen's tabs
                    JsonObject me = new JsonObject();
                    me.addProperty("Id", "Me");
                    me.addProperty("Code", "Me");
                    me.addProperty("UIType", "Me");
                    me.add("Childs", uiChildren("Me"));
                    out.add(me);
                }
            } else {
                out.addAll(uiChildren(uiType));
            }
        }
        return out;
    }

    /** The invoice types, flat or as the tree under the root (groups with their Children). */
    private JsonArray categories(boolean tree) {
        JsonArray all = new JsonArray();
        for (JsonObject row : store.rows("", "ContentType")) {
            if (Call.intOf(row, "EnumType", 0) == 3 && Call.str(row, "ParentId") != null) {
                all.add(row.deepCopy());
            }
        }
        if (!tree) {
            return all;
        }
        JsonArray groups = new JsonArray();
        for (JsonElement g : all) {
            JsonObject group = g.getAsJsonObject();
            if ("InvoiceType".equals(Call.str(group, "ParentId"))) {
                JsonArray children = new JsonArray();
                for (JsonElement t : all) {
                    if (group.get("Id").getAsString().equals(Call.str(t.getAsJsonObject(), "ParentId"))) {
                        children.add(t);
                    }
                }
                group.add("Children", children);
                groups.add(group);
            }
        }
        return groups;
    }

    /** A file shipped with the stand-in (stubs/resources/stubs/server/media): the news and its pictures and video. */
    static byte[] media(String name) {
        try (java.io.InputStream in = DataEndpoints.class.getResourceAsStream("media/" + name)) {
            return in == null ? null : Call.readAll(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The signed-in user's id; null when the request has no known token. */
    private String signedIn(Call c) {
        return c.token == null ? null : store.tokens.get(c.token);
    }

    /** The news the operator publishes (media/moments.json), as the file has it. */
    private JsonArray published() {
        String json = new String(media("moments.json"), java.nio.charset.StandardCharsets.UTF_8);
        return JsonParser.parseString(json.replace("{base}", server.baseUrl())).getAsJsonArray();
    }

    /** The news with its likes and reads (the users under the moment's id, kinds Like and Read) and the asker's like. */
    private JsonArray moments(Call c) {
        String userId = signedIn(c);
        JsonArray moments = published();
        for (JsonElement e : moments) {
            JsonObject m = e.getAsJsonObject();
            String id = m.get("Id").getAsString();
            m.addProperty("LikeCount", store.rows(id, "Like").size());
            m.addProperty("IsLiked", userId != null && store.row(id, "Like", userId) != null);
            m.addProperty("ReadCount", store.rows(id, "Read").size());
        }
        return moments;
    }

    private JsonObject moment(String id) throws ApiError {
        for (JsonElement m : published()) {
            if (m.getAsJsonObject().get("Id").getAsString().equals(id)) {
                return m.getAsJsonObject();
            }
        }
        throw new ApiError(FAIL, "资讯不存在");
    }

    /** Counts the user (or reader) once for the moment: answers how many there are. */
    private JsonObject count(String kind, String who, String momentId) throws ApiError {
        moment(momentId);
        JsonObject row = new JsonObject();
        row.addProperty("Id", who);
        store.put(momentId, kind, row);
        return ok(store.rows(momentId, kind).size());
    }

    /** An article's page (its Url): the title and the text. */
    private JsonObject article(Call c) throws ApiError {
        JsonObject m = moment(c.path.substring(c.path.lastIndexOf('/') + 1));
        JsonObject o = new JsonObject();
        o.addProperty("__html", "<html><head><meta charset=\"utf-8\"><title>" + Call.str(m, "Title") + "</title></head><body><h3>"
                + Call.str(m, "Title") + "</h3><p>" + Call.str(m, "Description") + "</p></body></html>");
        return o;
    }

    private JsonArray folders(String userId) {
        JsonArray a = new JsonArray();
        for (JsonObject f : store.rows(userId, "Folder")) {
            int count = 0;
            double amount = 0;
            for (JsonObject inv : store.rows(userId, "Invoice")) {
                if (Call.intOf(inv, "DeleteType", 0) == 0 && f.get("Id").getAsString().equals(Call.str(inv, "InvoiceFolderId"))) {
                    count++;
                    amount += Double.parseDouble(String.valueOf(Call.str(inv, "Amount") == null ? "0" : Call.str(inv, "Amount")));
                }
            }
            JsonObject copy = f.deepCopy();
            copy.addProperty("TotalCount", count);
            copy.addProperty("TotalAmount", amount);
            a.add(copy);
        }
        return a;
    }

    private JsonObject saveTitle(Call c) throws ApiError {
        String userId = c.userId();
        required(c, "Name");
        JsonObject fields = c.body.deepCopy();
        for (String k : new String[]{"Token", "DeviceId", "Platform", "ApiVersion", "AppChannel", "ClientAppCode"}) {
            fields.remove(k);
        }
        if (Call.str(fields, "Id") == null || Call.str(fields, "Id").isEmpty()) {
            fields.addProperty("Id", Store.newId());
        }
        // the title's QR (its text Barcode, its picture BarcodeImage) holds its link
        fields.addProperty("Barcode", titleLink(server, fields.get("Id").getAsString()));
        fields.addProperty("BarcodeImage", "data:image/png;base64," + Captcha.qrCode(Call.str(fields, "Barcode")));
        JsonObject title = c.str("Id") != null && store.row(userId, "InvoiceTitle", c.str("Id")) != null
                ? store.update(userId, "InvoiceTitle", c.str("Id"), fields)
                : store.put(userId, "InvoiceTitle", fields);
        if (c.bool("IsDefault") || store.rows(userId, "InvoiceTitle").size() == 1) {
            setDefault(userId, title.get("Id").getAsString());
        }
        return ok(store.row(userId, "InvoiceTitle", title.get("Id").getAsString()));
    }

    /** A title's link: the page its share hands out, which its QR holds. */
    static String titleLink(BackendServer server, String id) {
        return server.baseUrl() + "web/title?id=" + id;
    }

    /** The answer to a scanned title's QR: CodeType 3 (开票确认信息) with the stored title; null for other codes. */
    static JsonObject scannedTitle(Call c, String code) {
        String prefix = titleLink(c.server, "");
        if (!code.startsWith(prefix)) {
            return null;
        }
        for (String userId : c.server.store.usersById.keySet()) {
            JsonObject title = c.server.store.row(userId, "InvoiceTitle", code.substring(prefix.length()));
            if (title != null) {
                JsonObject o = ok();
                o.addProperty("CodeType", 3);
                o.add("InvoiceTitle", title);
                return o;
            }
        }
        return null;
    }

    private void setDefault(String userId, String id) {
        for (JsonObject t : store.rows(userId, "InvoiceTitle")) {
            boolean isDefault = t.get("Id").getAsString().equals(id);
            if (t.has("IsDefault") && t.get("IsDefault").getAsBoolean() == isDefault) {
                continue;
            }
            t.addProperty("IsDefault", isDefault);
            store.put(userId, "InvoiceTitle", t);
        }
    }

    private List<JsonObject> allTitles() {
        List<JsonObject> all = new ArrayList<>();
        for (String userId : store.usersById.keySet()) {
            all.addAll(store.rows(userId, "InvoiceTitle"));
        }
        return all;
    }

    /**
     * The user's tasks, one of each kind in TASKS, handed out on the first call; a task still to do is done (2,
     * its reward waiting) once the user's stored state shows it.
     */
    private JsonArray tasks(String userId) {
        if (store.rows(userId, "Task").isEmpty()) {
            for (String[] t : TASKS) {
                JsonObject task = new JsonObject();
                task.addProperty("Type", Integer.parseInt(t[0]));
                task.addProperty("Title", t[1]);
                task.addProperty("Description", t[2]);
                task.addProperty("Points", Integer.parseInt(t[3]));
                task.addProperty("TaskStatus", 1);
                task.addProperty("itemType", 2);
                JsonObject row = store.put(userId, "Task", task);
                row.addProperty("UserTaskId", row.get("Id").getAsString());
            }
        }
        JsonObject user = store.usersById.get(userId);
        for (JsonObject task : store.rows(userId, "Task")) {
            int type = Call.intOf(task, "Type", 0);
            boolean done = type == 3 ? !store.rows(userId, "Email").isEmpty()
                    : type == 4 ? !store.rows(userId, "InvoiceEmailAccount").isEmpty()
                    : type == 8 ? Call.str(user, "PictureIcon") != null
                    : type == 11 && !store.rows(userId, "InvoiceTitle").isEmpty();
            if (done && Call.intOf(task, "TaskStatus", 0) == 1) {
                task.addProperty("TaskStatus", 2);
                store.put(userId, "Task", task);
            }
        }
        return list(userId, "Task");
    }

    /**
     * The medals (MEDALS), each from the user's rows of its kind: a level is got once there are as many as it asks
     * (GotMedalDate: when the row that made it up was last stored), the others show how far the user is.
     */
    private JsonArray medals(String userId) {
        JsonArray medals = new JsonArray();
        for (String[] m : MEDALS) {
            List<JsonObject> counted = new ArrayList<>();
            for (JsonObject row : store.rows(userId, m[1])) {
                if ("Invoice".equals(m[1]) ? Call.intOf(row, "DeleteType", 0) == 0
                        : !"Task".equals(m[1]) || Call.intOf(row, "TaskStatus", 0) == 3) {
                    counted.add(row);
                }
            }
            JsonArray levels = new JsonArray();
            int got = 0;
            for (int level = 0; level < 3; level++) {
                int needed = Integer.parseInt(m[3 + level]);
                JsonObject detail = new JsonObject();
                boolean reached = counted.size() >= needed;
                detail.addProperty("Icon", server.baseUrl() + (reached ? "media/medal.png" : "media/medal-locked.png"));
                detail.addProperty("GotMedal", reached);
                detail.addProperty("Description", String.format(m[2], needed));
                detail.addProperty("GotMedalDate", reached ? Call.str(counted.get(needed - 1), "LastUpdatedDate") : null);
                detail.addProperty("Progress", "已完成 " + Math.min(counted.size(), needed) + "/" + needed);
                levels.add(detail);
                got += reached ? 1 : 0;
            }
            JsonObject medal = new JsonObject();
            medal.addProperty("Id", m[1]);
            medal.addProperty("Name", m[0]);
            medal.addProperty("Icon", server.baseUrl() + (got > 0 ? "media/medal.png" : "media/medal-locked.png"));
            medal.addProperty("GotMedal", got > 0);
            medal.addProperty("CurrentMedalLevel", Math.max(0, got - 1));
            medal.add("MedalLevelDetails", levels);
            medals.add(medal);
        }
        return medals;
    }

    /**
     * One sync round: the changes after the stamps the app holds (ResCodeType 1), or when there are
     * none, the settings (ResCodeType 0).
     */
    private JsonObject timespanDatas(Call c) throws ApiError {
        String userId = c.userId();
        Map<String, String> held = new HashMap<>();
        for (JsonElement e : c.list("TimespanDatas")) {
            JsonObject t = e.getAsJsonObject();
            if (Call.str(t, "TableName") != null && Call.str(t, "UpdatedAt") != null) {
                held.put(Call.str(t, "TableName"), Call.str(t, "UpdatedAt"));
            }
        }
        JsonObject datas = store.changesSince(userId, held);
        JsonObject o = ok();
        if (datas.size() > 0) {
            o.addProperty("ResCodeType", 1);
            o.add("Datas", datas);
        } else {
            o.addProperty("ResCodeType", 0);
            JsonArray config = new JsonArray();
            String mailbox = Call.str(store.usersById.get(userId), "InvoiceEmail");
            if (mailbox != null) {
                JsonObject emailServer = new JsonObject();
                emailServer.addProperty("Key", "EmailServerId");
                emailServer.addProperty("Value", mailbox);
                config.add(emailServer);
            }
            o.add("ConfigData", config);
        }
        return o;
    }
}
