/*
 * Stores app-wide settings and flags in one private SharedPreferences file, reached through a
 * single lazily created instance. Each getter reads one fixed key and returns its own default when
 * that key has never been written. Each setter writes one key through the shared editor and calls
 * apply(), so the in-memory value changes at once and the disk write happens in the background.
 * Getter and setter pairs must use the same key string. A mismatch would make a getter keep
 * returning its default.
 */
package ltd.deepblue.eip.invoice.config;

import android.content.Context;
import android.content.SharedPreferences;

import ltd.deepblue.eip.App;

public class SystemConfig {
    /**
     * Returns the one instance held by InstanceHolder. The JVM initializes that holder class only
     * on the first call and only once, so the preferences are opened lazily and every caller
     * shares the same object.
     */
    public static SystemConfig getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Backing store for every getter. Values written by setters are visible here right after
     * apply(), even before the disk write finishes.
     */
    private final SharedPreferences prefs;
    /**
     * One editor shared by all setters. Each setter stages a single put and then applies it, so no
     * setter relies on an earlier call's pending edits.
     */
    private final SharedPreferences.Editor editor;

    /**
     * Private so the holder is the only creator. It needs App.getAppContext() to be ready when
     * getInstance is first called.
     */
    private SystemConfig() {
        // The file name is the storage identity. Changing this string would open a different,
        // empty file and every getter would fall back to its default.
        prefs = App.getAppContext().getSharedPreferences("SystemConfing", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public String getEinvoiceHelpUrl(){
        return prefs.getString("EINVOICE_HELP_URL", "");
    }

    public boolean isAgreeInvoiceReceive(){
        return prefs.getBoolean("AgreeInvoiceReceive", false);
    }

    public String getAlipayInvoiceMatchs() {
        return prefs.getString("AlipayInvoiceMatchs", "");
    }

    public String getAlipayUrl() {
        return prefs.getString("ALIPAY_URL", "");
    }

    public boolean isAutomaticTicketCollection(){
        return prefs.getBoolean("AutomaticTicketCollection", false);
    }

    public String getDeviceId() {
        return prefs.getString("DeviceId", "");
    }

    public String getClientAppCode() {
        return prefs.getString("ClientAppCode", "");
    }

    public boolean isDidiCreateShown(){
        return prefs.getBoolean("DidiCreateShown", false);
    }

    public boolean isDidiImportShown(){
        return prefs.getBoolean("DidiImportShown", false);
    }

    public String getEmailTipUrl(){
        return prefs.getString("EMAIL_TIP_URL", "");
    }

    /**
     * Defaults to true so the first-run case holds until the matching setter stores false.
     */
    public boolean isFamilyInvoicesFolderIsFirstRun(){
        return prefs.getBoolean("FamilyInvoicesFolderIsFirstRun", true);
    }

    /**
     * Returns a boxed Boolean, but getBoolean yields a primitive, so the result is never null.
     */
    public Boolean getAutomaticTicketCollectionGuide(){
        return prefs.getBoolean("AutomaticTicketCollectionGuide", true);
    }

    public String getHelpFeedbackUrl() {
        return prefs.getString("HELP_FEEDBACK_URL", "");
    }

    public String getGuideVersion(){
        return prefs.getString("GuideVersion", "");
    }

    public String getImportInvoiceHelpUrl(){
        return prefs.getString("IMPORT_INVOICE_HELP_URL", "");
    }

    public String getShortMessageInvoiceHelpUrl() { return prefs.getString("SHORT_MESSAGE_INVOICE_HELP_URL", ""); }

    /**
     * Unlike the other string getters, this one defaults to null rather than "". Callers must
     * handle null when no company title has been stored.
     */
    public String getBusinessInvoiceTitleCompany(){
        return prefs.getString("BusinessInvoiceTitleCompany", null);
    }

    public String getInvoiceValidateUrl(){
        return prefs.getString("invoiceValidateUrl", "");
    }

    /**
     * The key is built per user. For example, userID "42" reads "ThirdPlatformInvoicesGuide_42",
     * while a null userID reads "ThirdPlatformInvoicesGuide_null" through string concatenation.
     * The default is true until that user's flag is set.
     */
    public boolean isThirdPlatformInvoicesGuide(String userID){
        return prefs.getBoolean("ThirdPlatformInvoicesGuide_"+userID, true);
    }

    public boolean isCrawlOpenInvoice(){
        return prefs.getBoolean("CrawlOpenInvoice", true);
    }

    /**
     * Defaults to true, so a fresh install counts as a first run until setFirstRun(false) is
     * stored.
     */
    public boolean isFirstRun() {
        return prefs.getBoolean("isFirstRun", true);
    }

    public boolean isFirstRunPrintRecordView() {
        return prefs.getBoolean("isFirstRunPrintRecordView", true);
    }

    public boolean isFirstRunRobotGuide(){
        return prefs.getBoolean("isFirstRunRobotGuide", true);
    }

    /**
     * Defaults to 1 when no login type has been saved.
     */
    public int getLoginType() {
        return prefs.getInt("LoginType", 1);
    }

    /**
     * Falls back to a fixed past timestamp string instead of "", so a caller always gets a
     * timestamp-shaped value even before any check has been recorded.
     */
    public String getLastCheckEmailTime() {
        return prefs.getString("LastCheckEmailTime", "2015-01-01 00:00:00");
    }

    /**
     * Returns 0 until setCurrentVersionCode stores a value.
     */
    public int getCurrentVersionCode(){
        return prefs.getInt("CurrentVersionCode", 0);
    }

    public boolean isRecordPrintItinerary(){
        return prefs.getBoolean("recordPrintItinerary", false);
    }

    public boolean isPxmGuide(){
        return prefs.getBoolean("PXM_Guide", false);
    }

    public boolean isRecordPrintOneInvoicePerPage(){
        return prefs.getBoolean("recordPrintOneInvoicePerPage", false);
    }

    /**
     * Defaults to true, unlike most other flags here, which default to false.
     */
    public boolean isPrivacyPolicyStatement(){
        return prefs.getBoolean("PRIVACY_POLICY_STATEMENT", true);
    }

    public void setAlipayInvoiceMatchs(String AlipayInvoiceMatchs) {
        editor.putString("AlipayInvoiceMatchs", AlipayInvoiceMatchs);
        editor.apply();
    }

    public String getRsaPublicKey() {
        return prefs.getString("RSAPublicKey", "");
    }

    public String getPrivacyPolicyUrl(){
        return prefs.getString("PRIVACY_POLICY_URL", "");
    }

    public String getPsbServiceQq(){
        return prefs.getString("PsbServiceQQ", "");
    }

    public boolean isReadedUpdateEmailTips(){
        return prefs.getBoolean("ReadedUpdateEmailTips", false);
    }

    /**
     * Returns 0 when no time has been stored yet.
     */
    public long getSmsPreApiTime() {
        return prefs.getLong("SMSPreApiTime", 0);
    }

    public Boolean getTaoBaoGuide(){
        return prefs.getBoolean("TaoBaoGuide", false);
    }

    public String getUserUseAgreementUrl(){
        return prefs.getString("USER_USE_AGREEMENT_URL", "");
    }

    public String getTaxRobotUrl(){
        return prefs.getString("TAX_ROBOT_URL", "");
    }

    public boolean isCloseInvoiceEmailTopTips(){
        return prefs.getBoolean("IsCloseInvoiceEmailTopTips", false);
    }

    public void setAgreeInvoiceReceive(boolean AgreeInvoiceReceive){
        editor.putBoolean("AgreeInvoiceReceive", AgreeInvoiceReceive);
        editor.apply();
    }

    public void setDeviceId(String DeviceId) {
        editor.putString("DeviceId", DeviceId);
        editor.apply();
    }

    public void setAutomaticTicketCollection(boolean automaticTicketCollection) {
        editor.putBoolean("AutomaticTicketCollection", automaticTicketCollection);
        editor.apply();
    }

    public void setAlipayUrl(String value) {
        editor.putString("ALIPAY_URL", value);
        editor.apply();
    }

    public void setClientAppCode(String value) {
        editor.putString("ClientAppCode", value);
        editor.apply();
    }

    public void setDidiCreateShown(boolean value){
        editor.putBoolean("DidiCreateShown", value);
        editor.apply();
    }

    public void setEinvoiceHelpUrl(String value){
        editor.putString("EINVOICE_HELP_URL", value);
        editor.apply();
    }

    public void setEmailTipUrl(String value) {
        editor.putString("EMAIL_TIP_URL", value);
        editor.apply();
    }

    public void setFamilyInvoicesFolderIsFirstRun(boolean isFirstRunFamilyInvoicesFolder){
        editor.putBoolean("FamilyInvoicesFolderIsFirstRun", isFirstRunFamilyInvoicesFolder);
        editor.apply();
    }

    /**
     * The Boolean argument is unboxed for putBoolean, so passing null throws NullPointerException.
     */
    public void setAutomaticTicketCollectionGuide(Boolean automaticTicketCollectionGuide){
        editor.putBoolean("AutomaticTicketCollectionGuide", automaticTicketCollectionGuide);
        editor.apply();
    }

    public void setGuideVersion(String guideVersion){
        editor.putString("GuideVersion", guideVersion);
        editor.apply();
    }

    public void setHelpFeedbackUrl(String url){
        editor.putString("HELP_FEEDBACK_URL", url);
        editor.apply();
    }

    public void setImportInvoiceHelpUrl(String importUrl){
        editor.putString("IMPORT_INVOICE_HELP_URL", importUrl);
        editor.apply();
    }

    public void setShortMessageInvoiceHelpUrl(String url) {
        editor.putString("SHORT_MESSAGE_INVOICE_HELP_URL", url);
        editor.apply();
    }

    /**
     * Android's editor treats a null string like removing the key, so afterwards the getter
     * returns its null default.
     */
    public void setBusinessInvoiceTitleCompany(String BusinessInvoiceTitleCompany) {
        editor.putString("BusinessInvoiceTitleCompany", BusinessInvoiceTitleCompany);
        editor.apply();
    }

    public void setInvoiceValidateUrl(String invoiceValidateUrl){
        editor.putString("invoiceValidateUrl", invoiceValidateUrl);
        editor.apply();
    }

    public void setCrawlOpenInvoice(boolean isCrawOpen) {
        editor.putBoolean("CrawlOpenInvoice", isCrawOpen);
        editor.apply();
    }

    public void setFirstRun(boolean isFirstRun) {
        editor.putBoolean("isFirstRun", isFirstRun);
        editor.apply();
    }

    public void setFirstRunPrintRecordView(boolean isFirstRun) {
        editor.putBoolean("isFirstRunPrintRecordView", isFirstRun);
        editor.apply();
    }

    public void setFirstRunRobotGuide(boolean isFirstRunRobotGuide) {
        editor.putBoolean("isFirstRunRobotGuide", isFirstRunRobotGuide);
        editor.apply();
    }

    public void setDidiImportShown(boolean value){
        editor.putBoolean("DidiImportShown", value);
        editor.apply();
    }

    public void setLoginType(int loginType) {
        editor.putInt("LoginType", loginType);
        editor.apply();
    }

    public void setCurrentVersionCode(int currentVersionCode){
        editor.putInt("CurrentVersionCode", currentVersionCode);
        editor.apply();
    }

    public void setPxmGuide(boolean pxmGuide){
        editor.putBoolean("PXM_Guide", pxmGuide);
        editor.apply();
    }

    public void setRecordPrintItinerary(boolean recordPrintItinerary){
        editor.putBoolean("recordPrintItinerary", recordPrintItinerary);
        editor.apply();
    }

    public void setPsbServiceQq(String psbServiceQq){
        editor.putString("PsbServiceQQ", psbServiceQq);
        editor.apply();
    }

    public void setPrivacyPolicyUrl(String privacyPolicyUrl){
        editor.putString("PRIVACY_POLICY_URL", privacyPolicyUrl);
        editor.apply();
    }

    public void setRecordPrintOneInvoicePerPage(boolean isRecordPrintOneInvoicePerPage){
        editor.putBoolean("recordPrintOneInvoicePerPage", isRecordPrintOneInvoicePerPage);
        editor.apply();
    }

    public void setUserUseAgreementUrl(String userUseAgreementUrl){
        editor.putString("USER_USE_AGREEMENT_URL", userUseAgreementUrl);
        editor.apply();
    }

    /**
     * Same unboxing as the other Boolean setter: a null argument throws NullPointerException.
     */
    public void setTaoBaoGuide(Boolean taoBaoGuide){
        editor.putBoolean("TaoBaoGuide", taoBaoGuide);
        editor.apply();
    }

    public void setTaxRobotUrl(String taxRobotUrl){
        editor.putString("TAX_ROBOT_URL", taxRobotUrl);
        editor.apply();
    }

    /**
     * Must build the key exactly as isThirdPlatformInvoicesGuide does, with the same prefix plus
     * userID, so each user's flag is read back.
     */
    public void setThirdPlatformInvoicesGuide(String userID, boolean thirdPlatformInvoicesGuide){
        editor.putBoolean("ThirdPlatformInvoicesGuide_"+userID, thirdPlatformInvoicesGuide);
        editor.apply();
    }

    public void setReadedUpdateEmailTips(boolean readedUpdateEmailTips){
        editor.putBoolean("ReadedUpdateEmailTips", readedUpdateEmailTips);
        editor.apply();
    }

    public void setRsaPublicKey(String rsaPublicKey) {
        editor.putString("RSAPublicKey", rsaPublicKey);
        editor.apply();
    }

    /**
     * Stored as a long to match getSmsPreApiTime's getLong. Writing this key with a different type
     * would make that read fail.
     */
    public void setSmsPreApiTime(long preApiTime) {
        editor.putLong("SMSPreApiTime", preApiTime);
        editor.apply();
    }

    public void setPrivacyPolicyStatement(boolean isPrivacyPolicyStatement){
        editor.putBoolean("PRIVACY_POLICY_STATEMENT", isPrivacyPolicyStatement);
        editor.apply();
    }

    public void setCloseInvoiceEmailTopTips(boolean isClose){
        editor.putBoolean("IsCloseInvoiceEmailTopTips", isClose);
        editor.apply();
    }

    /**
     * The value is stored as given, with no format check. Its format must match what readers of
     * getLastCheckEmailTime expect.
     */
    public void setLastCheckEmailTime(String time) {
        editor.putString("LastCheckEmailTime", time);
        editor.apply();
    }

    /**
     * Holder class for lazy initialization. The instance is created during this class's static
     * initialization, which the JVM runs once.
     */
    private static final class InstanceHolder {
        private static final SystemConfig instance = new SystemConfig();
    }
}
