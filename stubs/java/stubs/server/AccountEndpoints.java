package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.server.BackendServer.ApiError;
import stubs.server.BackendServer.Call;

import static stubs.server.BackendServer.FAIL;
import static stubs.server.BackendServer.ok;

/**
 * Backend stand-in: sign-in, SMS codes, tokens and the account (Ticket/*, Sms/*, Captcha/*,
 * ApiProtection/*, Account/*, Open/Account/*, Payment/GetNotInvoiceOrderList).
 */
class AccountEndpoints {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Sends to one phone within SMS_WINDOW before a captcha is asked for. */
    private static final int SMS_FREE_SENDS = 3;
    private static final long SMS_WINDOW = 10 * 60 * 1000L;

    private final Store store;
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, String> cancelled = new ConcurrentHashMap<>();
    private final java.util.Set<String> usedPhoneTokens = java.util.Collections.newSetFromMap(new ConcurrentHashMap<>());

    private AccountEndpoints(Store store) {
        this.store = store;
    }

    static void register(BackendServer s) {
        AccountEndpoints a = new AccountEndpoints(s.store);
        s.on("Ticket/Invoice", c -> {
            if (c.deviceId != null) {
                a.store.preLoggedDevices.add(c.deviceId);
            }
            return ok();
        });
        s.on("ApiProtection/GetProtectionToken", a::protectionToken);
        s.on("ApiProtection/GetStrategySetting", c -> {
            JsonObject o = ok();
            o.addProperty("Version", 1);
            return o;
        });
        s.on("Sms/SendSms", a::sendSms);
        s.on("Captcha/CreateImageCaptcha", c -> {
            JsonObject o = ok();
            o.addProperty("Image", a.newCaptcha(c.str("Account")));
            return o;
        });
        s.on("Ticket/Login", a::login);
        s.on("Ticket/Register", a::register);
        s.on("Ticket/RefreshToken", a::refreshToken);
        s.on("Ticket/SetPassword", c -> {
            a.setPassword(c.userId(), c.str("NewPassword"));
            return ok();
        });
        s.on("Ticket/ChangePassword", c -> {
            String userId = c.userId();
            if (!String.valueOf(c.str("OldPassword")).equals(a.passwords.get(userId))) {
                throw new ApiError(FAIL, "原密码错误");
            }
            a.setPassword(userId, c.str("NewPassword"));
            return ok();
        });
        s.on("Ticket/ResetPassword", c -> {
            String phone = c.str("MobilePhone");
            a.checkSmsCode(phone, c.str("ValidCode"));
            String userId = a.store.userIdByPhone.get(phone);
            if (userId == null) {
                throw new ApiError(FAIL, "该手机号未注册");
            }
            a.setPassword(userId, c.str("Password"));
            return ok();
        });
        s.on("Ticket/GetMemberDetail", c -> ok(a.user(c.userId())));
        s.on("Ticket/SaveMembers", a::saveMembers);
        s.on("Ticket/SaveMembersByForm", a::saveMembers);
        s.on("Ticket/SaveComplaintSuggestionByForm", c -> {
            JsonObject row = c.body.deepCopy();
            row.addProperty("Files", c.files.size());
            a.store.put(c.userId(), "ComplaintSuggestion", row);
            return ok();
        });
        s.on("Account/OAuthLogin", a::oAuthLogin);
        s.on("Account/GetAuths", c -> ok(a.platformAuths(c.userId())));
        s.on("Account/BindAuth", c -> {
            JsonObject auth = a.bind(c.userId(), c);
            return ok(auth);
        });
        s.on("Account/UnBindAuth", c -> {
            String userId = c.userId();
            for (JsonObject auth : a.store.rows(userId, "Auth")) {
                if (Call.intOf(auth, "OAuthType", -1) == c.num("OAuthType", -2)) {
                    a.store.remove(userId, "Auth", auth.get("Id").getAsString());
                }
            }
            a.syncUser(userId);
            return ok();
        });
        s.on("Account/ChangePhone", c -> {
            String userId = c.userId();
            String phone = c.str("MobilePhone");
            a.checkSmsCode(phone, c.str("CaptchaCode"));
            String other = a.store.userIdByPhone.get(phone);
            if (other != null && !other.equals(userId)) {
                throw new ApiError(FAIL, "该手机号已被其他账号使用");
            }
            a.setPhone(userId, phone);
            return ok();
        });
        s.on("Account/PhoneBind", c -> {
            String userId = c.userId();
            String phone = c.str("MobilePhone");
            if (c.str("NativePhoneToken") != null && !c.str("NativePhoneToken").isEmpty()) {
                phone = a.oneTapPhone(c);
            } else {
                a.checkSmsCode(phone, c.str("CaptchaCode"));
            }
            a.setPhone(userId, phone);
            return a.loginResult(userId, false);
        });
        // the verification mail goes to the account's secure address (a row a mail sent)
        s.on("Account/VerifySafeEmail", c -> {
            JsonObject mail = new JsonObject();
            mail.addProperty("To", Call.str(a.user(c.userId()), "SafeEmail"));
            a.store.put(c.userId(), "SafeEmailVerification", mail);
            return ok();
        });
        s.on("Account/GetMemberInfo", c -> {
            JsonObject o = ok();
            o.add("Point", a.user(c.userId()).get("MemberPoint"));
            return o;
        });
        s.on("Account/CheckAccountCancellation", c -> {
            JsonArray conditions = a.cancellationConditions(c.userId());
            JsonObject o = ok(conditions);
            o.addProperty("CanCancel", allPassed(conditions));
            return o;
        });
        s.on("Account/CancelAccount", c -> {
            String userId = c.userId();
            if (!allPassed(a.cancellationConditions(userId))) {
                throw new ApiError(FAIL, "账号未满足注销条件");
            }
            a.cancelled.put(userId, Store.newId());
            a.store.tokens.values().removeIf(userId::equals);
            return ok();
        });
        s.on("Account/UndoAccountCancellation", c -> {
            String code = c.str("UndoCancelAccountCode");
            Iterator<Map.Entry<String, String>> it = a.cancelled.entrySet().iterator();
            while (it.hasNext()) {
                if (it.next().getValue().equals(code)) {
                    it.remove();
                    return ok();
                }
            }
            throw new ApiError(FAIL, "撤销码无效");
        });
        s.on("Open/Account/OpenOAuthLogin", a::openOAuthLogin);
        // the membership invoices of the account (rows of kind PaymentInvoice), one
        // PageQueryResponse page {Data, PageIndex, PageSize, Total, TotalPage}, newest first
        s.on("Payment/GetNotInvoiceOrderList", c -> {
            List<JsonObject> rows = a.store.rows(c.userId(), "PaymentInvoice");
            java.util.Collections.reverse(rows);
            int size = c.num("PageSize", 0) > 0 ? c.num("PageSize", 0) : Math.max(1, rows.size());
            int index = Math.max(1, c.num("PageIndex", 1));
            JsonArray list = new JsonArray();
            rows.stream().skip((long) (index - 1) * size).limit(size).forEach(list::add);
            JsonObject page = new JsonObject();
            page.add("Data", list);
            page.addProperty("PageIndex", index);
            page.addProperty("PageSize", size);
            page.addProperty("Total", rows.size());
            page.addProperty("TotalPage", (rows.size() + size - 1) / size);
            return ok(page);
        });
    }

    /**
     * The conditions of deleting the account, each passed (Status 0) or not (1, with what holds it
     * in Description), from what the stand-in holds for it: reimbursements in approval, joined
     * enterprises, a verified phone, bound sign-in platforms. No one can report an account here, so
     * the last (no disputes) holds.
     */
    private JsonArray cancellationConditions(String userId) {
        JsonArray list = new JsonArray();
        int approving = 0;
        for (JsonObject r : store.rows(userId, "Reimburse")) {
            approving += Call.intOf(r, "ReimburseStatus", 0) == 1 ? 1 : 0;
        }
        StringBuilder enterprises = new StringBuilder();
        for (JsonObject e : store.rows(userId, "Enterprise")) {
            enterprises.append(enterprises.length() > 0 ? "、" : "").append(Call.str(e, "EnterpriseName") != null
                    ? Call.str(e, "EnterpriseName") : Call.str(e, "Name"));
        }
        StringBuilder platforms = new StringBuilder();
        for (JsonElement p : platformAuths(userId)) {
            if (p.getAsJsonObject().get("IsBind").getAsBoolean()) {
                platforms.append(platforms.length() > 0 ? "、" : "").append(Call.str(p.getAsJsonObject(), "OAuthTypeName"));
            }
        }
        condition(list, "Assets", "账号财产已结清", approving == 0, approving + "张报销单尚在审批中");
        condition(list, "Enterprise", "未加入单位", enterprises.length() == 0, "已加入单位：" + enterprises + "，请先退出或解散单位");
        condition(list, "Safety", "账号处于安全状态", "true".equals(Call.str(user(userId), "VerifiedPhone")), "账号未绑定手机号");
        condition(list, "Auth", "账号权限解除", platforms.length() == 0, "已绑定：" + platforms + "，请先解除绑定");
        condition(list, "Dispute", "账号无任何纠纷，包括投诉举报", true, null);
        return list;
    }

    private static boolean allPassed(JsonArray conditions) {
        for (JsonElement e : conditions) {
            if (Call.intOf(e.getAsJsonObject(), "Status", 0) != 0) {
                return false;
            }
        }
        return true;
    }

    private static void condition(JsonArray list, String code, String title, boolean passed, String blocking) {
        JsonObject item = new JsonObject();
        item.addProperty("Code", code);
        item.addProperty("Title", title);
        item.addProperty("Description", passed ? null : blocking);
        item.addProperty("Status", passed ? 0 : 1);
        list.add(item);
    }

    private JsonObject protectionToken(Call c) {
        String token = Store.newId();
        store.protectionTokens.put(token, String.valueOf(System.currentTimeMillis()));
        JsonObject o = ok();
        o.addProperty("ProtectionToken", token);
        o.addProperty("Timestamp", store.protectionTokens.get(token));
        return o;
    }

    /**
     * Sends a code to the phone. The device must have called Ticket/Invoice just before (1007), the
     * request must carry a Protection header, and after SMS_FREE_SENDS sends in the window the
     * captcha shown to the user must be given (1008 with a new captcha image).
     */
    private JsonObject sendSms(Call c) throws ApiError {
        String phone = c.str("Account");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new ApiError(FAIL, "请输入正确的手机号");
        }
        // each code needs its own pre-call (Ticket/Invoice) from the device
        if (c.deviceId == null || !store.preLoggedDevices.remove(c.deviceId)) {
            throw new ApiError(BackendServer.PRE_LOGIN_REQUIRED, "请先完成预登录");
        }
        checkProtection(c);
        long now = System.currentTimeMillis();
        List<Long> times = store.smsTimes.computeIfAbsent(phone, k -> new ArrayList<>());
        synchronized (times) {
            times.removeIf(t -> now - t > SMS_WINDOW);
            if (times.size() >= SMS_FREE_SENDS) {
                String captcha = store.captchas.remove(phone);
                if (captcha == null || !captcha.equalsIgnoreCase(c.str("CaptchaCode"))) {
                    JsonObject o = BackendServer.error(BackendServer.CAPTCHA_REQUIRED, "请输入图形验证码");
                    o.addProperty("CaptchaImage", newCaptcha(phone));
                    return o;
                }
            }
            times.add(now);
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        store.smsCodes.put(phone, code);
        System.out.println("[backend stand-in] SMS to " + phone + ": 验证码 " + code);
        return ok();
    }

    /**
     * The Protection header of a guarded request: "token.sha256(token:timestamp)" of a token that
     * ApiProtection/GetProtectionToken issued; each token is good for one request.
     */
    static void checkProtection(Call c) throws ApiError {
        String protection = c.headers.get("protection");
        int dot = protection == null ? -1 : protection.indexOf('.');
        String token = dot < 0 ? null : protection.substring(0, dot);
        String stamp = token == null ? null : c.server.store.protectionTokens.remove(token);
        if (stamp == null || !protection.substring(dot + 1).equals(MailAndEnterpriseEndpoints.sha256(token + ":" + stamp))) {
            throw new ApiError(FAIL, "请求校验失败");
        }
    }

    /** A new captcha for the phone, as the Base64 PNG that the app shows. */
    private String newCaptcha(String phone) {
        String text = Integer.toString(1000 + RANDOM.nextInt(9000));
        if (phone != null) {
            store.captchas.put(phone, text);
        }
        return Captcha.png(text);
    }

    private void checkSmsCode(String phone, String code) throws ApiError {
        String sent = phone == null ? null : store.smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            throw new ApiError(FAIL, "验证码错误");
        }
        store.smsCodes.remove(phone);
    }

    private JsonObject login(Call c) throws ApiError {
        String name = c.str("UserName");
        String userId;
        boolean isNew = false;
        if (c.str("NativePhoneToken") != null && !c.str("NativePhoneToken").isEmpty()) {
            String phone = oneTapPhone(c);
            userId = store.userIdByPhone.get(phone);
            if (userId == null) {
                userId = newUser(phone);
                isNew = true;
            }
        } else if (c.num("LoginType", 0) == 1) {
            checkSmsCode(name, c.str("ValidCode"));
            userId = store.userIdByPhone.get(name);
            if (userId == null) {
                userId = newUser(name);
                isNew = true;
            }
        } else {
            userId = store.userIdByPhone.get(String.valueOf(name));
            if (userId == null || !String.valueOf(c.str("Password")).equals(passwords.get(userId))) {
                throw new ApiError(FAIL, "用户名或密码错误");
            }
        }
        return loginResult(userId, isNew);
    }

    /**
     * A one-tap token vouches, once, for the number of the SIM in the device that asked for it: the number the
     * carrier (the number-auth stand-in's page) gave it for, else a fixed number per device.
     */
    private String oneTapPhone(Call c) throws ApiError {
        if (!usedPhoneTokens.add(c.str("NativePhoneToken")) || c.deviceId == null) {
            throw new ApiError(FAIL, "本机号码校验失败，请使用验证码登录");
        }
        String vouched = com.mobile.auth.gatewayauth.PhoneNumberAuthHelper.vouchedNumber(c.str("NativePhoneToken"));
        return vouched != null ? vouched : "199" + String.format("%08d", Math.abs(c.deviceId.hashCode() % 100000000));
    }

    private JsonObject register(Call c) throws ApiError {
        String phone = c.str("MobilePhone");
        checkSmsCode(phone, c.str("ValidCode"));
        if (store.userIdByPhone.containsKey(phone)) {
            throw new ApiError(FAIL, "该手机号已注册");
        }
        String userId = newUser(phone);
        if (c.str("Password") != null && !c.str("Password").isEmpty()) {
            setPassword(userId, c.str("Password"));
        }
        return loginResult(userId, true);
    }

    private JsonObject refreshToken(Call c) throws ApiError {
        String userId = store.refreshTokens.remove(String.valueOf(c.str("RefreshToken")));
        if (userId == null) {
            throw new ApiError(BackendServer.TOKEN_INVALID, "登录已失效，请重新登录");
        }
        return loginResult(userId, false);
    }

    /** LoginResult: new tokens and the user; 3009 with the undo code for a cancelled account. */
    JsonObject loginResult(String userId, boolean isNew) {
        if (cancelled.containsKey(userId)) {
            JsonObject o = BackendServer.error(3009, "账号正在注销中，是否放弃注销？");
            o.addProperty("UndoCancelAccountCode", cancelled.get(userId));
            return o;
        }
        String token = Store.newId().replace("-", "");
        String refresh = Store.newId().replace("-", "");
        store.tokens.put(token, userId);
        store.refreshTokens.put(refresh, userId);
        JsonObject o = ok();
        o.addProperty("Token", token);
        o.addProperty("RefreshToken", refresh);
        o.addProperty("UserId", userId);
        o.addProperty("IsNewUser", isNew ? 1 : 0);
        JsonObject user = user(userId).deepCopy();
        user.addProperty("Token", token);
        o.add("User", user);
        return o;
    }

    private String newUser(String phone) {
        String userId = Store.newId();
        JsonObject user = new JsonObject();
        user.addProperty("Id", userId);
        user.addProperty("UserId", userId);
        user.addProperty("UserName", phone);
        user.addProperty("MobilePhone", phone);
        user.addProperty("NickName", phone == null ? "" : phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        user.addProperty("VerifiedPhone", phone != null);
        user.addProperty("HadSetPassword", false);
        user.addProperty("LastDays", "90");
        user.addProperty("NoviceBoot", true);
        user.addProperty("RecordDate", Store.now());
        JsonObject point = new JsonObject();
        point.addProperty("Point", 0);
        point.addProperty("MemberLevel", 0);
        user.add("MemberPoint", point);
        user.add("Auths", new JsonArray());
        store.usersById.put(userId, user);
        if (phone != null) {
            store.userIdByPhone.put(phone, userId);
            openMailbox(user);
        }
        DataEndpoints.seedUser(store, userId);
        syncUser(userId);
        return userId;
    }

    JsonObject user(String userId) {
        return store.usersById.get(userId);
    }

    /** Hands the changed user to the offline sync (table User, one row). */
    private void syncUser(String userId) {
        JsonObject user = user(userId);
        user.add("Auths", auths(userId));
        user.addProperty("AuthsJson", user.get("Auths").toString());
        store.put(userId, "User", user.deepCopy());
    }

    private void setPassword(String userId, String password) throws ApiError {
        if (password == null || password.length() < 6) {
            throw new ApiError(FAIL, "密码至少6位");
        }
        passwords.put(userId, password);
        user(userId).addProperty("HadSetPassword", true);
        syncUser(userId);
    }

    private void setPhone(String userId, String phone) {
        JsonObject user = user(userId);
        String old = Call.str(user, "MobilePhone");
        if (old != null) {
            store.userIdByPhone.remove(old);
        }
        store.userIdByPhone.put(phone, userId);
        user.addProperty("MobilePhone", phone);
        user.addProperty("VerifiedPhone", true);
        openMailbox(user);
        syncUser(userId);
    }

    /**
     * The invoice mailbox opens with a verified phone, as the app counts it opened: the user's receiving address
     * (InvoiceEmail), whose mail is the user's.
     */
    private void openMailbox(JsonObject user) {
        String userId = user.get("Id").getAsString();
        if (Call.str(user, "InvoiceEmail") == null) {
            user.addProperty("InvoiceEmail", userId.substring(0, 8) + "@invoice-mail.example");
            store.userIdByMailbox.put(user.get("InvoiceEmail").getAsString(), userId);
        }
    }

    private JsonObject saveMembers(Call c) throws ApiError {
        String userId = c.userId();
        JsonObject user = user(userId);
        for (Map.Entry<String, JsonElement> e : c.body.entrySet()) {
            String k = e.getKey();
            if (!k.equals("Token") && !k.equals("UserId") && !k.equals("Id") && !k.equals("DeviceId")
                    && !k.equals("Platform") && !k.equals("ApiVersion") && !k.equals("AppChannel")) {
                user.add(k, e.getValue());
            }
        }
        if (!c.files.isEmpty()) {
            String name = c.files.keySet().iterator().next();
            user.addProperty("PictureIcon", DataEndpoints.saveFile(c, name));
        }
        syncUser(userId);
        return ok(user);
    }

    private JsonArray auths(String userId) {
        JsonArray a = new JsonArray();
        for (JsonObject auth : store.rows(userId, "Auth")) {
            a.add(auth);
        }
        return a;
    }

    /** The sign-in platforms (WeChat 0, QQ 1, Alipay 2), each bound (its stored row) or not. */
    private JsonArray platformAuths(String userId) {
        JsonArray a = new JsonArray();
        String[] names = {"微信", "QQ", "支付宝"};
        for (int type = 0; type < names.length; type++) {
            JsonObject item = new JsonObject();
            for (JsonObject auth : store.rows(userId, "Auth")) {
                if (Call.intOf(auth, "OAuthType", -1) == type) {
                    item = auth.deepCopy();
                }
            }
            item.addProperty("OAuthType", type);
            item.addProperty("OAuthTypeName", names[type]);
            item.addProperty("IsBind", item.has("OAuthId"));
            a.add(item);
        }
        return a;
    }

    private JsonObject bind(String userId, Call c) throws ApiError {
        String oAuthId = c.str("OAuthId") != null ? c.str("OAuthId") : c.str("OAuthCode");
        if (oAuthId == null || oAuthId.isEmpty()) {
            throw new ApiError(FAIL, "授权失败");
        }
        JsonObject auth = new JsonObject();
        auth.addProperty("OAuthType", c.num("OAuthType", 0));
        auth.addProperty("OAuthId", oAuthId);
        auth.addProperty("UserName", c.str("UserName"));
        auth.addProperty("UserImage", c.str("UserImage"));
        store.put(userId, "Auth", auth);
        syncUser(userId);
        return auth;
    }

    private JsonObject oAuthLogin(Call c) throws ApiError {
        String oAuthId = c.str("OAuthId") != null ? c.str("OAuthId") : c.str("OAuthCode");
        int type = c.num("OAuthType", 0);
        for (Map.Entry<String, JsonObject> u : store.usersById.entrySet()) {
            for (JsonObject auth : store.rows(u.getKey(), "Auth")) {
                if (Call.intOf(auth, "OAuthType", -1) == type && String.valueOf(oAuthId).equals(Call.str(auth, "OAuthId"))) {
                    return loginResult(u.getKey(), false);
                }
            }
        }
        String userId = newUser(null);
        // the account's name, as the platform's user info gives it for the token (the sign-in stand-ins hold the account)
        String token = c.str("OAuthAccessToken") != null ? c.str("OAuthAccessToken") : String.valueOf(oAuthId);
        String name = type == 2 ? com.alipay.sdk.app.AuthTask.nickName(token)
                : type == 1 ? com.tencent.tauth.Tencent.nickName(token) : com.umeng.socialize.UMShareAPI.nickName(token);
        user(userId).addProperty("NickName", name != null ? name : "");
        bind(userId, c);
        return loginResult(userId, true);
    }

    /** A partner's sign-in: the plain fields, or the same fields as one escaped query string (EscapeArg). */
    private JsonObject openOAuthLogin(Call c) throws ApiError {
        JsonObject arg = new JsonObject();
        Call.addForm(arg, String.valueOf(c.str("EscapeArg")));
        java.util.function.Function<String, String> field = k -> c.str(k) != null ? c.str(k)
                : arg.keySet().stream().filter(k::equalsIgnoreCase).map(n -> Call.str(arg, n)).findFirst().orElse(null);
        if (field.apply("VendorId") == null || field.apply("Signature") == null) {
            throw new ApiError(FAIL, "签名校验失败");
        }
        String phone = field.apply("MobilePhone");
        String userId = phone == null ? null : store.userIdByPhone.get(phone);
        if (userId == null) {
            userId = newUser(phone);
        }
        JsonObject login = loginResult(userId, false);
        JsonObject o = ok();
        o.add("Token", login.get("Token"));
        o.add("User", login.get("User"));
        o.addProperty("NeedReLogin", false);
        return o;
    }
}
