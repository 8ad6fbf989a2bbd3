/*
 * Holds navigation path strings as compile-time constants. Each one joins the shared root "/App/"
 * with a page name, or, inside a nested holder class, with that holder's private section prefix
 * such as "Family/". Because every value is a constant expression, the compiler folds it into a
 * single literal, so it can be used in annotation attributes as well as in code. The nested
 * classes only group related pages; they hold no state, and callers only read their fields.
 */
package ltd.deepblue.eip.arouter;

/**
 * Only static final fields live here, so no instance is ever needed; callers read RoutePaths.MAIN
 * or RoutePaths.FamilyRoutes.TAX_MOMENT directly.
 */
public class RoutePaths {

    /**
     * Every path below starts with this value, so its first segment is App. ARouter takes the
     * first segment as the route group by default, which places all of these routes in one group.
     * Changing this value changes every derived path at once.
     */
    public static final String ROOT = "/App/";
    /* 其他活动 部分 路径 [s] */
    public static final String MAIN = ROOT + "Main";  // 主界面
    /**
     * Flat top-level pages append the page name straight to ROOT, giving for example "/App/Login".
     * Each literal must match, character for character, the path the target page registers, or
     * navigation to it will not resolve.
     */
    public static final String LOGIN = ROOT + "Login"; // 登录
    public static final String GUIDE = ROOT + "Gudie"; // 引导
    public static final String SIGN_UP = ROOT + "SignUp"; // 注册
    public static final String SET_PASSWORD = ROOT + "SetPassword"; // 登录的修改密码
    public static final String SIGN_UP_COMPLETE = ROOT + "SignUpComplete"; // 注册成功
    public static final String BIND_PHONE = ROOT + "BindPhone"; // 绑定手机
    public static final String FIND_PASSWORD = ROOT + "FindPossword"; // 忘记密码

    /* 第三方平台 路径  */
    public static final String THIRD_PLATFORM_OPEN_OR_CRAWL_GUIDE = ROOT + "ThirdPlatformOpenOrCrawlGuideActivity";  // 第三方平台引导开票还是爬取
    /**
     * Unlike the nested invoice holder, these two third-party pages sit directly under ROOT, for
     * example "/App/CrawlThirdPlatformGuideActivity", with no Invoice/ segment.
     */
    public static final String CRAWL_THIRD_PLATFORM_GUIDE = ROOT + "CrawlThirdPlatformGuideActivity"; // 爬去第三方平台

    /* 发票 路径   */
    public static final String SMS_INVOICE = ROOT + "SMSInvoiceActivity"; // 识别短信验证码开票问题
    /**
     * RECEIVE_INVOICES resolves to "/App/ReceiveInvoices", with no Activity suffix, while a
     * neighbour such as PRE_VIEW carries one; the suffix cannot be inferred from a field name and
     * must be read from the literal.
     */
    public static final String RECEIVE_INVOICES = ROOT + "ReceiveInvoices"; // 配置接收发票
    public static final String PRE_VIEW = ROOT + "PreViewActivity"; // 发票预览页面
    public static final String PICTURE_INPUT = ROOT + "PictureInput"; // 图片录入
    /**
     * This flat constant carries its own extra segment, yielding "/App/User/PassWord". It is still
     * declared at top level, so no holder PREFIX is involved.
     */
    public static final String USER_PASSWORD = ROOT + "User/PassWord"; // 设置或修改密码
    /**
     * PICTURE_INPUT and PICTURE_INPUT_1 differ only by the trailing 1, giving "/App/PictureInput"
     * and "/App/PictureInput1", two separate routes.
     */
    public static final String PICTURE_INPUT_1 = ROOT + "PictureInput1"; // PXM-图片录入
    public static final String PDF_INPUT = ROOT + "PDFInput"; // PDF录入
    public static final String RECYCLER_BIN = ROOT + "RecyclerBin"; // 回收站
    public static final String INVOICE_MULTI = ROOT + "InvoiceMulti"; // 添加发票类型选择
    public static final String RECYCLER_BIN_MULTI = ROOT + "RecyclerBinMulti"; // 回收站多选管理
    public static final String RESULT_FOR_COLLECTION = ROOT + "ResultForCollection"; // 发票批量收集
    public static final String RECYCLER_BIN_SEARCH = ROOT + "RecyclerBinSearch"; // 回收站搜索
    public static final String FUNCTIONS_MORE = ROOT + "FuntionsMore"; // 更多功能
    public static final String FOLDER_EDIT_NAME = ROOT + "FolderEditName"; // 更改文件夹名称
    public static final String FOLDER_EDIT = ROOT + "FolderEdit"; // 编辑文件夹
    public static final String FOLDER_ADD = ROOT + "FolderAdd"; // 新增文件夹
    public static final String SHARE_HISTORY = ROOT + "ShareHistory"; //分享历史记录
    public static final String SHARE_HISTORY_INVOICE = ROOT + "ShareHistoryInvoice"; //分享历史发票
    public static final String CRAWL_RESULT = ROOT + "CrawlResultActivity"; // 爬去结果
    public static final String AUTOMATIC_TICKET_COLLECTION = ROOT + "AutomaticTicketCollectionActivity"; // 自动归集 发票页面
    public static final String JOIN_ENTERPRISE = ROOT + "JoinEnterpriseActivity"; // 加入企业
    public static final String REGISTER_EIP_EMAIL_INTRODUCTION = ROOT + "RegisterEipEmailIntroductionPagerActivity"; // 注册成为开票邮箱前的介绍

    /* 邮箱发票收票说明 路径 */
    public static final String REGISTER_EMAIL = ROOT + "RegisterEmailActivity"; // 注册邮箱
    public static final String OPEN_FILE_TIPS = ROOT + "OpenFileTipsActivity"; // 打开文件的提示
    public static final String REIMBURSEMENT_MANUFACTURERS_LIST = ROOT + "ReimbursementManufacturersListActivity"; // 报销厂家列表

    /**
     * The full path is "/App/Search"; the word Factory in the field name does not appear in the
     * value.
     */
    public static final String SEARCH_FACTORY = ROOT + "Search"; // 搜索

    /* 消息列表 路径*/
    public static final String MESSAGE_LIST = ROOT + "MessageListActivity";

    /* 新闻 路径*/
    public static final String NEWS = ROOT + "NEWS";
    /* 家庭 路径(备注：所有家庭路径都用该常量) [f]*/
    public static final class FamilyRoutes{
        /**
         * Private, so the prefix "/App/Family/" is visible only inside this holder. Each member
         * below is PREFIX plus a page name; for example TAX_MOMENT becomes
         * "/App/Family/TaxMomentActivity".
         */
        private static final String PREFIX = ROOT + "Family/";
        public static final String TAX_MOMENT= PREFIX + "TaxMomentActivity"; // 税务时刻
        public static final String FAMILY_INVOICE_FOLDER = PREFIX + "FamilyInvoiceFolderActivity"; // 家庭发票夹
        public static final String FAMILY_INVITATION = PREFIX + "FamilyInvitationActivity"; // 家庭邀请
        public static final String CREATE_FAMILY = PREFIX + "CreateFamilyActivity"; // 创建家庭
        public static final String ADD_FAMILY_MEMBER = PREFIX + "AddFamilyMemberActivity"; // 添加家庭成员
        public static final String FAMILY_MEMBER_LIST = PREFIX + "FamilyMemberListActivity"; // 家庭成员列表
        public static final String INVITE_BY_WECHAT = PREFIX + "InviteByWeChatActivity";  // 微信邀请
        public static final String INVITE_BY_SELF = PREFIX + "InviteBySelfActivity";  // 自行邀请
    }

    /* 我的任务 路径(备注：所有我的任务路径都用该常量) [f]*/
    public static final class TaskRoutes{
        /**
         * The same pattern applies with "MyTask/": ALL_TASKS resolves to
         * "/App/MyTask/AllTasksActivity". Each holder declares its own private PREFIX, so the
         * repeated field name PREFIX does not clash across holders.
         */
        private static final String PREFIX = ROOT + "MyTask/";

        public static final String ALL_TASKS = PREFIX + "AllTasksActivity"; // 所有任务页面
        public static final String MY_MEDAL = PREFIX + "MyMedalActivity"; //  我的奖章页面
        public static final String MEDAL_DETAIL = PREFIX + "MedalDetailActivity"; //  奖章详情页面
    }
    /* 发票 (备注：所有发票相关页面路径都用该常量) [f]*/
    public static final class InvoiceRoutes{
        /**
         * Invoice pages resolve under "/App/Invoice/"; DIDI_INVOICE, for instance, becomes
         * "/App/Invoice/DidiInvoice".
         */
        private static final String PREFIX = ROOT + "Invoice/";

        public static final String DIDI_INVOICE = PREFIX + "DidiInvoice"; // 滴滴开票
        public static final String CRAWL_THIRD_PLATFORM_INVOICE_RESULT = PREFIX + "CrawlThirdPlatformInvoiceResultActivity"; // 第三方爬取结果页面
        public static final String CRAWL_THIRD_PLATFORM_PROCESS = PREFIX + "CrawlThirdPlatformProcessActivity"; // 第三方爬取过程
        public static final String INVOICE_GRABING = PREFIX + "InvoiceGrabing"; // 发票抓取页面
        public static final String EIP_EMAIL_DETAILS = PREFIX + "EipEmailDetailsActivity"; // 邮箱发票 详情
        public static final String CRAWL_INVOICE_MAIL_RESULT = PREFIX + "CrawlInvoiceMailResultActivity"; // 邮箱发票爬取完成页面
        public static final String EIP_MAIL_INTRODUCE = PREFIX + "EipMailIntroduce"; // 邮箱收票更多介绍
        public static final String EIP_MAIL = PREFIX + "EipMail"; // 邮箱收票页面
        /**
         * INVOICE_INFO and INVOICE_DETAILS differ only by the Activity suffix,
         * "/App/Invoice/InvoiceDetails" against "/App/Invoice/InvoiceDetailsActivity". They name
         * two different routes and are not interchangeable.
         */
        public static final String INVOICE_INFO = PREFIX + "InvoiceDetails"; // 所有发票详情页面
        public static final String INVOICE_EXPORT = PREFIX + "InvoiceExport"; // 导出发票页面
        public static final String INVOICE_DETAILS = PREFIX + "InvoiceDetailsActivity"; // 发票详情页面
        public static final String INVOICE_VALIDATE = PREFIX + "InvoiceValidateActivity"; // 发票真伪验证
        public static final String MANUAL_INSPECTION_INVOICE = PREFIX + "ManualInspectionInvoiceActivity"; // 人工查验
        public static final String INVOICE_VALIDATE_DETAIL = PREFIX + "InvoiceValidateDetailActivity"; // 发票真伪验证详情
        public static final String PRINT = PREFIX + "Print"; // 打印发票
        public static final String PRINT_LIST_HISTORY = PREFIX + "InvoicePrintListHistoryActivity"; // 打印已经打印过的发票的历史
        public static final String CRAWL_OPEN_INVOICE = PREFIX + "CrawlOpenInvoiceActivity"; // 爬取 或开票的页面
        public static final String PREVIEW_PRINTING = PREFIX + "PreviewPrintingActivity"; // 预览图片打印
        public static final String INVOICE_MAIL = PREFIX + "InvoiceMail"; //  配置个人发票邮箱
        public static final String ADD_PERSONAL_MAIL = PREFIX + "AddPersonalMailActivity"; //  添加个人邮箱
        public static final String MAILBOX_SETTING = PREFIX + "MailboxSettingActivity"; //  获取邮箱设置说明
        public static final String PERSONAL_MAIL_LIST = PREFIX + "PersonalMailListActivity"; //  个人邮箱列表
        public static final String OPEN_INVOICE_SUCCESS = PREFIX + "OpenInvoiceSuccessActivity"; //  开票成功页面
        public static final String ALI_DEPARTMENT_APP = PREFIX + "AliDepartmentAppActivity"; // 跳转支付宝部门应用
        public static final String THIRD_PLATFORM_INVOICES = PREFIX + "ThirdPlatformInvoicesActivity"; // 平台获取页面
        /**
         * Resolves to "/App/Invoice/AlipayInvoice".
         */
        public static final String ALIPAY_INVOICE = PREFIX + "AlipayInvoice"; // 支付宝收票
        public static final String INVOICE_EDIT_AND_ADD = PREFIX + "InvoiceEditAndAddPXM"; // 发票编辑与添加
        public static final String SCANNED_INVOICE_DETAILS = PREFIX + "ScannedInvoiceDetailsActivity"; // 扫描发票详情
        public static final String INVOICE_GALLERY = PREFIX + "InvoiceGalleryPXM"; // 发票图库
        public static final String INVOICE_MANAGE = PREFIX + "InvoiceManageActivity"; // 发票管理
    }
    /* 抬头 (备注：所有个人中心 【抬头】下面的页面路径都用该常量) [f]*/
    public static final class InvoiceTitleRoutes{
        /**
         * LIST resolves to "/App/InvoiceTitle/ListActivity". Short member names such as LIST and
         * DETAIL only read clearly when qualified by the holder, as InvoiceTitleRoutes.LIST.
         */
        private static final String PREFIX = ROOT + "InvoiceTitle/";
        public static final String LIST = PREFIX + "ListActivity"; // 抬头列表
        public static final String ADD_OR_EDIT = PREFIX + "AddOrEdit"; // 新增或者修改抬头
        public static final String INVOICE_TITLE_CHOOSE = PREFIX + "InvoiceTitleChoose"; // 选择头
        public static final String DETAIL = PREFIX + "Detail"; // 头管理详情(包括个人抬头管理详情、单位抬头管理详情)
        public static final String INVOICE_TITLE_REMARK = PREFIX + "InvoiceTitleRemark"; // 发票抬头备注
        public static final String ADD_FIRST_INVOICE_TITLE = PREFIX + "AddFirstInvoiceTitleActivity"; // 添加第一个添加的抬头
    }
    /* 安全邮箱 (备注：所有个人中心 【安全邮箱相关】下面的页面路径都用该常量) [f] */
    public static final class SecureMailboxRoutes{
        /**
         * BIND_PHONE_MAILBOX gives "/App/SecureMailbox/BindPhoneMailbox". That is distinct from
         * the top-level BIND_PHONE path "/App/BindPhone", so the two must not be swapped.
         */
        private static final String PREFIX = ROOT + "SecureMailbox/";
        public static final String BIND_PHONE_MAILBOX = PREFIX + "BindPhoneMailbox"; // 绑定手机邮箱
        public static final String REAL_SECURE_MAILBOX = PREFIX + "RealSecureMailbox"; // 实名安全邮箱
        public static final String SET_SECURE_MAILBOX = PREFIX + "SetSecureMailbox"; // 设置安全邮箱
        public static final String OPEN_SECURE_MAILBOX = PREFIX + "OpenSecureMailbox"; // 开通安全邮箱

    }
    /* 设置 (备注：所有个人中心 【设置】下面的页面路径都用该常量) [f]*/
    public static final class SettingRoutes {
        /**
         * Settings pages resolve under "/App/Setting/"; for example LOGOFF_APPLY becomes
         * "/App/Setting/LogoffApplyActivity". The apply, confirm and condition pages are three
         * distinct paths.
         */
        private static final String PREFIX = ROOT + "Setting/";

        public static final String RECEIVE_INVOICE_SETTING = PREFIX + "ReceiveInvoiceSetting"; // 发票设置
        public static final String NEW_RECEIVE_INVOICE_SETTING = PREFIX + "NewReceiveInvoiceSetting"; // 绑定新的手机号
        public static final String UNBIND_RECEIVE_INVOICE_SETTING = PREFIX + "UnBindReceiveInvoiceSetting"; // 解绑手机号时候更换手机号页面
        public static final String AUTH_SETTING = PREFIX + "AuthSettingActivity"; // 授权设置
        public static final String FEE_DESCRIPTION = PREFIX + "FeeDescriptionActivity"; // 收费说明
        public static final String SAFE_SETTING = PREFIX + "SafeSettingActivity"; // 安全设置
        public static final String LOGOFF_APPLY = PREFIX + "LogoffApplyActivity"; // 注销申请
        public static final String LOGOFF_CONFIRM = PREFIX + "LogoffConfirmActivity"; // 注销确认
        public static final String LOGOFF_CONDITION = PREFIX + "LogoffConditionActivity"; // 注销条件

    }

    /**
     * Home pages follow the same rule as the other holders: a private PREFIX "/App/Home/" plus the
     * page name.
     */
    public static final class HomeRoutes{

        private static final String PREFIX = ROOT + "Home/";
        /**
         * Resolves to "/App/Home/VideoDetail", without an Activity suffix, while PICTURE_DETAIL
         * below ends in PictureDetailActivity.
         */
        public static final String VIDEO_DETAIL = PREFIX + "VideoDetail"; // 视频案列 详情
        public static final String PICTURE_DETAIL = PREFIX + "PictureDetailActivity"; // 图片详情
    }

    /* 三方页面*/
    public static final String WEB_THIRD  = ROOT + "WebThrid";

}
