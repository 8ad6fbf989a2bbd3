/*
 * Holds one process-wide session in a lazily created singleton: login tokens and user id, user and
 * enterprise info, server base URLs, invoice enum tables, folders, and per-key maps of invoice
 * items, images, crawl days and nicknames. Most getters fill their field on first use from a
 * backing store and keep it until a setter, a reload method or a clear call replaces it. The
 * backing stores are UserConfig or SystemConfig for login and app values, ContentDao, FolderDao
 * and UserDao for server data, and CacheStore for the spider provider list. The reload methods
 * re-query whatever is cached, and reloadAll chains the enum, invoice-type and URL reloads.
 * clearTokens and clearSession wipe login state in memory and in UserConfig; clearSession also
 * drops the singleton, so the next getInstance builds an empty one.
 */
package ltd.deepblue.eip.session;

import app.entity.CrawlDate;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ltd.deepblue.eip.holder.general.ExtraHolder;
import ltd.deepblue.eip.holder.general.FlagHolder;
import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.invoice.config.SystemConfig;
import ltd.deepblue.eip.invoice.config.UserConfig;
import ltd.deepblue.eip.crash.DatabaseHelper;
import ltd.deepblue.eip.cache2.ContentDao;
import ltd.deepblue.eip.cache2.FolderDao;
import ltd.deepblue.eip.cache2.CacheStore;
import ltd.deepblue.eip.cache2.UserDao;
import ltd.deepblue.eip.http.model.FamilyMember;
import ltd.deepblue.eip.http.model.crawl.spider.SpiderProvider;
import ltd.deepblue.eip.http.model.folder.InvoiceFolderModel;
import ltd.deepblue.eip.http.model.invoice.CrawlResultInvoiceItem;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.requestmodel.GetPersonChargeTypesResponse;
import ltd.deepblue.eip.http.response.LoginResult;
import ltd.deepblue.eip.http.response.NewInvoiceTypesModel;
import ltd.deepblue.eip.http.response.UserInfoModel;
import ltd.deepblue.eip.http.response.invoice.EnumTypeModel;
import ltd.deepblue.eip.http.response.invoice.UserEnterpriseInfo;
import ltd.deepblue.eip.ui.adapter.entity.picture.ImageItem;

public class SessionCache {
    /**
     * Created by getInstance and reset to null by clearSession; callers that kept the old
     * reference keep reading its stale fields.
     */
    private static volatile SessionCache instance;

    /**
     * Public and written directly by some callers; getRefreshToken refills it from UserConfig
     * whenever it is empty.
     */
    public String refreshToken;
    private final UserConfig userConfig;
    private final SystemConfig systemConfig;
    private String userId;
    private String token;
    /**
     * Kept apart from refreshToken, though both fall back to the same
     * userConfig.getRefreshToken(). saveLogin and saveTokens write this field, while
     * setRefreshToken writes the other one.
     */
    private String cachedRefreshToken;
    private String uiImageBaseUrl;
    private String invoiceBaseUrl;
    private String invoiceApiBaseUrl;
    private String sessionId;
    private String sessionKey;
    private String emailServerId;
    private String clientAppCode;
    private UserInfoModel userInfo;
    private List<InvoiceFolderModel> invoiceFolders;
    private InvoiceFolderModel invoiceFolder;
    private NewInvoiceTypesModel newInvoiceTypes;
    private GetPersonChargeTypesResponse personChargeTypes;
    private List<SpiderProvider> spiderProviders;
    private String invoiceTitleBaseUrl;

    private List<EnumTypeModel> enumTypes6;
    private List<EnumTypeModel> enumTypes7;
    private List<EnumTypeModel> enumTypes8;
    private List<EnumTypeModel> enumTypes9;
    private List<EnumTypeModel> enumTypes10;

    final String spiderProviderKey = "SpiderProvider";
    private String businessType;
    /**
     * ConcurrentHashMap rejects null keys and values, so a null key or list passed to
     * putInvoiceItems throws NullPointerException.
     */
    private final Map<String, List<InvoiceItemModel>> invoiceItems = new ConcurrentHashMap<>();
    private final Map<String, ArrayList<ImageItem>> images = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String,String> crawlDayCache = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String,String> cacheValues = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, String> nickNames = new ConcurrentHashMap<>();
    /**
     * A plain list, unlike the maps. setCrawlResults swaps the reference, and clearCrawlResults
     * empties whatever list is current.
     */
    private List<CrawlResultInvoiceItem> crawlResults = new ArrayList<>();
    private boolean crawlFlag = false;

    /**
     * Clears in place, so a caller still holding a non-empty list from getCrawlResults sees it
     * emptied. The list given to setCrawlResults must therefore be mutable.
     */
    public void clearCrawlResults() {
        this.crawlResults.clear();
    }

    private boolean otherFlag = false;
    /**
     * Starts as an empty model, so isPersonCharge is true until setEnterpriseInfo supplies one
     * with an id. isPersonCharge dereferences it, so it must stay non-null.
     */
    private UserEnterpriseInfo enterpriseInfo = new UserEnterpriseInfo();

    /**
     * Both configs are fetched once here and shared by every token, user id and app-code fallback
     * below.
     */
    private SessionCache() {
        systemConfig = SystemConfig.getInstance();
        userConfig = UserConfig.getInstance();
    }

    /**
     * No enterprise joined: invoices are home invoices (InvoiceProperty 2) and the unit/home choice
     * is not offered.
     */
    public boolean isPersonCharge() {
        return TextUtils.isEmpty(enterpriseInfo.getEnterpriseId());
    }

    /**
     * Reported by Ad/ClientTrack; kept in memory and in SystemConfig, which a new session reads.
     */
    public String getClientAppCode() {
        // An empty value means re-read, so setClientAppCode("") makes the next call load from
        // systemConfig again. The setter itself only updates this field.
        if (TextUtils.isEmpty(clientAppCode))
            clientAppCode = systemConfig.getClientAppCode();
        return clientAppCode;
    }

    public void setClientAppCode(String clientAppCode) {
        this.clientAppCode = clientAppCode;
    }

    public String getEmailServerId() {
        return emailServerId;
    }

    public void setEmailServerId(String emailServerId) {
        this.emailServerId = emailServerId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void clearSession() {
        // Only the user id, user info and the UserConfig user record are cleared here; tokens stay
        // until clearTokens runs.
        userId = null;
        // Set to an empty model rather than null, so a getUserInfo call on this instance while
        // logged in would return it instead of reloading from UserDao.
        userInfo = new UserInfoModel();
        userConfig.clearUserInfo();
        if (instance != null) {
            instance = null;
        }
    }

    public void clearTokens() {
        this.token = null;
        cachedRefreshToken = null;
        this.refreshToken = null;
        userConfig.clearLoginInfo();
    }

    public String getBusinessType() {
        // The default is stored in the field, so after setBusinessType("") the next call stores
        // and returns "business".
        if (TextUtils.isEmpty(businessType))businessType = "business";
        return businessType;
    }

    public static SessionCache getInstance() {
        // The whole check runs inside the class lock, so every call synchronizes, not only the
        // first one.
        synchronized (SessionCache.class) {
            if (null == instance) {
                synchronized (SessionCache.class) {
                    if (null == instance)
                        instance = new SessionCache();
                }

            }
            return instance;
        }
    }

    public String getCrawlDay(String key){
        // An empty or unknown key gets the CrawlDate default day; putCrawlDay with a null email
        // would throw before anything is stored.
        if (TextUtils.isEmpty(key) || !crawlDayCache.containsKey(key))
            return CrawlDate.INSTANCE.getDefaultDay();

        return crawlDayCache.get(key);
    }

    public String getCacheValue(String key){
        // Missing keys read as "", so callers cannot tell a stored empty string from an absent
        // one.
        if (TextUtils.isEmpty(key) || !cacheValues.containsKey(key))
            return "";

        return cacheValues.get(key);
    }

    public List<CrawlResultInvoiceItem> getCrawlResults() {
        // When empty, a fresh list is returned and not stored, so items added to it are lost. When
        // non-empty, the stored list itself is returned.
        if (crawlResults == null || crawlResults.size() == 0) {
            return new ArrayList<>();
        }
        return crawlResults;
    }

    public String getInvoiceBaseUrl() {
        // Only null triggers the load. If ContentDao returns null, every call queries again, and
        // an empty string is kept as is.
        if (invoiceBaseUrl == null) {
            invoiceBaseUrl = ContentDao.getInvoiceBaseUrl();
        }
        return invoiceBaseUrl;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getNickName(String key) {
        // Unknown ids return null, and a null key throws NullPointerException from
        // ConcurrentHashMap.
        return nickNames.get(key);
    }

    public ArrayList<ImageItem> getImages(String invoiceLineId) {
        // A missing entry yields a new list that is not stored, so additions must go through
        // putImages to persist.
        if (images.get(invoiceLineId) == null) {
            return new ArrayList<>();
        }
        return images.get(invoiceLineId);
    }

    public String getInvoiceApiBaseUrl() {
        if (invoiceApiBaseUrl == null) {
            invoiceApiBaseUrl = ContentDao.getEipBaseUrl();
        }
        return invoiceApiBaseUrl;
    }

    public List<InvoiceItemModel> getInvoiceItems(String email) {
        // Same as getImages: absent keys get a throwaway empty list, and present keys return the
        // live stored list.
        if (invoiceItems.get(email) == null) {
            return new ArrayList<>();
        }
        return invoiceItems.get(email);
    }

    public List<EnumTypeModel> getEnumTypes8() {
        // Lazily loads enum table 8. The tables for 6, 7, 9 and 10 follow the same pattern, each
        // cached in its own field until its reload method runs.
        if (enumTypes8 == null) {
            enumTypes8 = ContentDao.getInvoiceEnumTypes(8);
        }
        return enumTypes8;
    }

    public InvoiceFolderModel getInvoiceFolder() {
        return invoiceFolder;
    }

    public NewInvoiceTypesModel getNewInvoiceTypes() {
        if (newInvoiceTypes == null) {
            newInvoiceTypes = ContentDao.getNewInvoiceTypes();
        }
        return newInvoiceTypes;
    }

    public List<InvoiceFolderModel> getInvoiceFolders() {
        if (invoiceFolders == null) {
            invoiceFolders = FolderDao.queryFolders();
        }
        return invoiceFolders;
    }

    public String getInvoiceTitleBaseUrl() {
        if(invoiceTitleBaseUrl == null) {
            invoiceTitleBaseUrl = ContentDao.getInvoiceTitleBaseUrl();
        }
        return invoiceTitleBaseUrl;
    }

    public List<EnumTypeModel> getEnumTypes10() {
        if (enumTypes10 == null) {
            enumTypes10 = ContentDao.getInvoiceEnumTypes(10);
        }
        return enumTypes10;
    }

    /**
     * Returns the live map. Writes made through it skip the EventBus notification that
     * putInvoiceItems sends.
     */
    public Map<String, List<InvoiceItemModel>> getInvoiceItemsMap() {
        return invoiceItems;
    }

    public List<EnumTypeModel> getEnumTypes7() {
        if (enumTypes7 == null) {
            enumTypes7 = ContentDao.getInvoiceEnumTypes(7);
        }
        return enumTypes7;
    }

    public List<EnumTypeModel> getEnumTypes6() {
        if (enumTypes6 == null) {
            enumTypes6 = ContentDao.getInvoiceEnumTypes(6);
        }
        return enumTypes6;
    }

    public UserInfoModel getUserInfo() {
        // isLoggedIn may pull the token from UserConfig first. For example, with a stored token
        // and userInfo null, the user is loaded once from UserDao; if that throws, an empty model
        // is kept instead.
        if (isLoggedIn()) {
            if (userInfo == null) {
                try {
                    userInfo = UserDao.getCurrentUser();
                } catch (Exception e) {
                    userInfo = new UserInfoModel();
                }
            }
        } else {
            // When logged out, any user info, including one set by setUserInfo, is replaced by a
            // new empty model on each call.
            userInfo = new UserInfoModel();
        }
        return userInfo;
    }

    public List<EnumTypeModel> getEnumTypes9() {
        if (enumTypes9 == null) {
            enumTypes9 = ContentDao.getInvoiceEnumTypes(9);
        }
        return enumTypes9;
    }

    public GetPersonChargeTypesResponse getPersonChargeTypes() {
        return personChargeTypes;
    }

    public String getCachedRefreshToken() {
        // Falls back to UserConfig whenever the field is empty, so setCachedRefreshToken(null)
        // does not hide a refresh token that is still persisted.
        if (TextUtils.isEmpty(cachedRefreshToken))
            cachedRefreshToken = this.userConfig.getRefreshToken();
        return cachedRefreshToken;
    }

    public String getRefreshToken() {
        if (TextUtils.isEmpty(this.refreshToken))
            this.refreshToken = this.userConfig.getRefreshToken();
        return this.refreshToken;
    }

    public List<SpiderProvider> getSpiderProviders() {
        if (spiderProviders == null) {
            // The list lives in CacheStore as JSON under spiderProviderKey and is parsed only on
            // the first read. setSpiderProviders updates both the field and the stored JSON.
            spiderProviders = GsonUtils.parseList(CacheStore.getCache(spiderProviderKey), SpiderProvider.class);
        }
        return spiderProviders;
    }

    public String getToken() {
        // Same empty-means-reload rule; after clearTokens, both memory and UserConfig are cleared,
        // so this returns empty.
        if (TextUtils.isEmpty(this.token))
            this.token = this.userConfig.getToken();
        return this.token;
    }

    public void setBusinessType(String value) {
        businessType = value;
    }

    public void saveLogin(LoginResult loginResult) {
        // Sets the ids only in memory; nothing here writes UserConfig, so after a restart
        // getUserId and getToken return whatever UserConfig held. The per-user database opens here
        // as well as in setUserId.
        userId = loginResult.getUserId();
        token = loginResult.getToken();
        cachedRefreshToken = loginResult.getRefreshToken();
        DatabaseHelper.open(userId);
    }

    public String getUiImageBaseUrl() {
        if (uiImageBaseUrl == null) {
            uiImageBaseUrl = ContentDao.getUiImageBaseUrl();
        }
        return uiImageBaseUrl;
    }

    public UserEnterpriseInfo getEnterpriseInfo() {
        return enterpriseInfo;
    }

    public String getUserId() {
        // Loaded from UserConfig whenever empty, so a value set only by saveLogin is replaced by
        // the persisted one once the field is cleared.
        if (TextUtils.isEmpty(userId)){
            userId = userConfig.getUserId();
        }
        return userId;
    }

    public boolean isOtherFlag() {
        return otherFlag;
    }

    public boolean isLoggedIn() {
        // Logged in simply means a non-empty token, from memory or from UserConfig.
        if (TextUtils.isEmpty(this.token))
            this.token = this.userConfig.getToken();
        return !TextUtils.isEmpty(token);
    }

    public void removeCrawlDay(String familyUserId) {
        crawlDayCache.remove(familyUserId);
    }

    public boolean isCrawlFlag() {
        return crawlFlag;
    }


    public void removeImages(String key) {
        images.remove(key);
    }

    public void removeInvoiceItems(String key) {
        // ConcurrentHashMap.remove throws on a null key; that is caught and printed, so the call
        // returns normally.
        try {
            invoiceItems.remove(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void putCrawlDay(String email, String day) {
        this.crawlDayCache.put(email, day);
    }

    public void putCacheValue(String key, String value) {
        this.cacheValues.put(key, value);
    }

    public void setCrawlResults(List<CrawlResultInvoiceItem> crawlResults) {
        this.crawlResults = crawlResults;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setOtherFlag(boolean otherFlag) {
        this.otherFlag = otherFlag;
    }

    public void putImages(String invoiceLineId, ArrayList<ImageItem> imageItems) {
        this.images.put(invoiceLineId, imageItems);
    }

    public void setNewInvoiceTypes(NewInvoiceTypesModel newInvoiceTypes) {
        this.newInvoiceTypes = newInvoiceTypes;
    }

    public void setInvoiceFolder(InvoiceFolderModel invoiceFolder) {
        this.invoiceFolder = invoiceFolder;
    }

    public void putInvoiceItems(String key, List<InvoiceItemModel> invoiceItemList) {
        // The entry is stored before the event is posted, so any subscriber that reads the map on
        // the event sees the new list. The event carries only a new FlagHolder, with no key or
        // data.
        this.invoiceItems.put(key, invoiceItemList);
        ExtraHolder<FlagHolder> extraHolder = new ExtraHolder<>();
        extraHolder.value = new FlagHolder();
        EventBus.getDefault().post(extraHolder);
    }

    public void setCrawlFlag(boolean crawlFlag) {
        this.crawlFlag = crawlFlag;
    }

    public void setUserInfo(@NonNull UserInfoModel userInfo) {
        // Persisted to UserConfig as well as memory.
        this.userInfo = userInfo;
        this.userConfig.setUserInfo(userInfo);
    }

    public void setPersonChargeTypes(GetPersonChargeTypesResponse personChargeTypes) {
        this.personChargeTypes = personChargeTypes;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setCachedRefreshToken(String cachedRefreshToken) {
        this.cachedRefreshToken = cachedRefreshToken;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSpiderProviders(List<SpiderProvider> spiderProviders) {
        this.spiderProviders = spiderProviders;
        // Also stored as JSON, so the first getSpiderProviders of a later session parses this
        // list.
        CacheStore.putCache(spiderProviderKey, GsonUtils.toJson(spiderProviders));
    }

    public void saveTokens(String token, String cachedRefreshToken) {
        // Unlike saveLogin, this persists both tokens to UserConfig. The public refreshToken field
        // is left unchanged.
        this.token = token;
        this.cachedRefreshToken = cachedRefreshToken;
        this.userConfig.saveTokens(token, cachedRefreshToken);
    }

    public void setEnterpriseInfo(UserEnterpriseInfo enterpriseInfo) {
        this.enterpriseInfo = enterpriseInfo;
    }

    public void putNickName(FamilyMember familyMember) {
        // Members with an empty nickname are stored as the fixed placeholder "未知". A null UserId
        // throws NullPointerException from ConcurrentHashMap.
        nickNames.put(familyMember.UserId, TextUtils.isEmpty(familyMember.NickName) ? "未知" : familyMember.NickName);
    }

    // 基础 URL 重新加载方法
    public void reloadInvoiceBaseUrl() {
        invoiceBaseUrl = ContentDao.getInvoiceBaseUrl();
    }

    public void reloadInvoiceApiBaseUrl() {
        invoiceApiBaseUrl = ContentDao.getEipBaseUrl();
    }

    public void reloadEnumTypes8() {
        enumTypes8 = ContentDao.getInvoiceEnumTypes(8);
    }

    public void reloadNewInvoiceTypes() {
        newInvoiceTypes = ContentDao.getNewInvoiceTypes();
    }

    public void reloadEnumTypes6() {
        enumTypes6 = ContentDao.getInvoiceEnumTypes(6);
    }

    public void reloadEnumTypes7() {
        enumTypes7 = ContentDao.getInvoiceEnumTypes(7);
    }

    public void reloadInvoiceFolders() {
        // Not called by reloadAll, so folders refresh only through this method.
        invoiceFolders = FolderDao.queryFolders();
    }

    public void setUserId(String userId) {
        // Persisted so that getUserId can recover it from UserConfig when the field is empty.
        this.userId = userId;
        this.userConfig.setUserId(userId);
        // Every login ends here: the user's own database opens, for the sync to fill.
        DatabaseHelper.open(userId);
    }

    public void reloadInvoiceTitleBaseUrl() {
        invoiceTitleBaseUrl = ContentDao.getInvoiceTitleBaseUrl();
    }

    public void reloadEnumTypes9() {
        enumTypes9 = ContentDao.getInvoiceEnumTypes(9);
    }

    public void reloadUiImageBaseUrl() {
        uiImageBaseUrl = ContentDao.getUiImageBaseUrl();
    }

    public void reloadEnumTypes10() {
        enumTypes10 = ContentDao.getInvoiceEnumTypes(10);
    }

    // 全量重新加载方法
    public void reloadAll() {
        // 枚举类型
        reloadEnumTypes8();
        // Each reload assigns only its own field from its DAO and reads no other cached value, so
        // the order of these calls carries no dependency.
        reloadEnumTypes10();
        reloadEnumTypes7();
        reloadEnumTypes6();
        reloadEnumTypes9();
        // 发票类型
        reloadNewInvoiceTypes();
        // 其他基础信息
        reloadUiImageBaseUrl();
        // Spider providers and invoice folders are not part of this full reload; they keep their
        // cached values.
        reloadInvoiceApiBaseUrl();
        reloadInvoiceTitleBaseUrl();
        reloadInvoiceBaseUrl();
    }

}
