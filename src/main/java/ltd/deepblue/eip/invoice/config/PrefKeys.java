/*
 * Holds the string names used as SharedPreferences keys and file names, so the classes that read
 * and write settings agree on them. These values are what is stored on the device, so renaming one
 * leaves data already saved under the old name unreachable by the new code.
 */
package ltd.deepblue.eip.invoice.config;

public class PrefKeys {

	// SP 中保存的数据的键名
	protected static final String systemConfig = "SystemConfing";
	/**
	 * Protected keys are reachable only from this package and subclasses; public keys are
	 * reachable from any package.
	 */
	protected static final String deviceId = "DeviceId";
	protected static final String clientAppCode = "ClientAppCode";
	protected static final String isFirstRun = "isFirstRun";
	protected static final String guideVersion = "GuideVersion";
	public static final String einvoiceHelpUrl = "EINVOICE_HELP_URL";
	public static final String psbServiceQq = "PsbServiceQQ";
	public static final String invoiceValidateUrl = "invoiceValidateUrl";
	public static final String privacyPolicyUrl = "PRIVACY_POLICY_URL";
	public static final String taxRobotUrl = "TAX_ROBOT_URL";
	public static final String privacyPolicyStatement = "PRIVACY_POLICY_STATEMENT";
	public static final String importInvoiceHelpUrl = "IMPORT_INVOICE_HELP_URL";

	public static final String shortMessageInvoiceHelpUrl = "SHORT_MESSAGE_INVOICE_HELP_URL";

	public static final String emailTipUrl = "EMAIL_TIP_URL";
	public static final String helpFeedbackUrl = "HELP_FEEDBACK_URL";
	public static final String userUseAgreementUrl = "USER_USE_AGREEMENT_URL";

	/**
	 * UserConfig opens a file with this same name to hold the token, refresh token, user ID and
	 * login account keys below.
	 */
	protected static final String userConfig = "UserConfing";
	protected static final String userInfo = "UserInfo";
	/**
	 * UserConfig reads this key, and token, userId and both login accounts, with a null default,
	 * so absence shows up as null rather than an empty string.
	 */
	protected static final String refreshToken = "RefreshToken";
	protected static final String token = "Token";
	protected static final String userId = "UserId";
	protected static final String normalLoginAccount = "NormalLoginAccount";
	/**
	 * UserConfig keeps at most one of these two accounts: saving either one removes the other in
	 * the same edit.
	 */
	protected static final String quickLoginAccount = "QuickLoginAccount";
	public static final String loginType = "LoginType";

	protected static final String pxmGuide = "PXM_Guide";
	public static final String rsaPublicKey = "RSAPublicKey";

	protected static final String currentVersionCode = "CurrentVersionCode";
	protected static final String readedUpdateEmailTips = "ReadedUpdateEmailTips";

	protected static final String familyInvoicesFolderIsFirstRun = "FamilyInvoicesFolderIsFirstRun";

	protected static final String lastCheckEmailTime = "LastCheckEmailTime";

	protected static final String isFirstRunRobotGuide = "isFirstRunRobotGuide";

	protected static final String automaticTicketCollection = "AutomaticTicketCollection";
	protected static final String isFirstRunPrintRecordView = "isFirstRunPrintRecordView";

	protected static final String recordPrintOneInvoicePerPage = "recordPrintOneInvoicePerPage";
	protected static final String recordPrintItinerary = "recordPrintItinerary";
	protected static final String automaticTicketCollectionGuide = "AutomaticTicketCollectionGuide";
	protected static final String taoBaoGuide = "TaoBaoGuide";
	protected static final String agreeInvoiceReceive = "AgreeInvoiceReceive";
	protected static final String crawlOpenInvoice = "CrawlOpenInvoice";

	protected static final String thirdPlatformInvoicesGuide = "ThirdPlatformInvoicesGuide_"; //第三方平台抓取发票的引导

	public static final String alipayInvoiceMatchs = "AlipayInvoiceMatchs";

	public static final String didiCreateShown = "DidiCreateShown"; //滴滴引导 --开发票
	public static final String didiImportShown = "DidiImportShown"; //滴滴引导 --导入报销申请

	protected static final String isCloseInvoiceEmailTopTips = "IsCloseInvoiceEmailTopTips";

	/**
	 * UserConfig stores this time as a String and reads it back as an empty string when it was
	 * never set.
	 */
	protected static final String lastCheckInvoiceTitleTime = "LastCheckInvoiceTitleTime";//上次检查发票抬头时间

	/**
	 * Stored as a boolean that reads false until setHadAddedInvoiceTitle writes it.
	 */
	protected static final String hadAddedInvoiceTitle = "HadAddedInvoiceTitle";//是否新增过发票抬头

	public static final String alipayUrl = "ALIPAY_URL";

	protected static final String smsPreApiTime = "SMSPreApiTime";

}
