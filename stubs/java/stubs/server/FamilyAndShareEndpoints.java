package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.server.BackendServer.ApiError;
import stubs.server.BackendServer.Call;

import static stubs.server.BackendServer.FAIL;
import static stubs.server.BackendServer.ok;
import static stubs.server.BackendServer.page;

/**
 * Backend stand-in: families (Family/*) and invoice shares (InvoiceShare/*), which several
 * accounts see.
 */
class FamilyAndShareEndpoints {
    private static final int JOINED = 0;
    private static final int USER_CONFIRM = 1;

    private final Store store;
    private final Map<String, JsonObject> families;
    private final Map<String, JsonObject> shares;

    private FamilyAndShareEndpoints(Store store) {
        this.store = store;
        families = store.shared.computeIfAbsent("Family", k -> new ConcurrentHashMap<>());
        shares = store.shared.computeIfAbsent("InvoiceShare", k -> new ConcurrentHashMap<>());
    }

    static void register(BackendServer s, DataEndpoints d) {
        FamilyAndShareEndpoints f = new FamilyAndShareEndpoints(s.store);
        s.on("Family/CreateFamily", c -> {
            String userId = c.userId();
            if (f.familyOf(userId, true) != null) {
                throw new ApiError(FAIL, "您已加入家庭");
            }
            JsonObject family = new JsonObject();
            family.addProperty("Id", Store.newId());
            family.addProperty("CreateUserId", userId);
            family.addProperty("CreateTime", Store.now());
            family.add("InviterName", s.store.usersById.get(userId).get("NickName"));
            family.add("Members", new JsonArray());
            f.families.put(family.get("Id").getAsString(), family);
            f.addMember(family, userId, c.str("NickName"), JOINED, userId);
            return ok(family);
        });
        s.on("Family/GetFamily", c -> {
            String userId = c.userId();
            JsonObject o = ok(f.familyOf(userId, true));
            JsonArray confirms = new JsonArray();
            for (JsonObject family : f.families.values()) {
                JsonObject m = f.member(family, userId);
                if (m != null && Call.intOf(m, "JoinStatus", -1) == USER_CONFIRM) {
                    confirms.add(family);
                }
            }
            o.add("Confirms", confirms);
            return o;
        });
        s.on("Family/InviteJoinFamily", c -> {
            JsonObject family = f.ownFamily(c);
            String phone = c.str("MobilePhone");
            String invitee = s.store.userIdByPhone.get(String.valueOf(phone));
            if (invitee == null) {
                throw new ApiError(FAIL, "该手机号尚未注册");
            }
            if (f.member(family, invitee) == null) {
                f.addMember(family, invitee, c.str("NickName"), USER_CONFIRM, c.userId());
                JsonObject msg = new JsonObject();
                msg.addProperty("MessageType", 2);
                msg.addProperty("MessageTitle", "家庭邀请");
                msg.addProperty("MessageContent", "邀请您加入家庭");
                // opened, the app's message router shows the invitation of this family (action 2, code joinFamily)
                msg.addProperty("ActionType", 2);
                msg.addProperty("Code", "joinFamily");
                msg.addProperty("ActionParameter", family.get("Id").getAsString());
                JsonObject extra = new JsonObject();
                extra.add("FamilyId", family.get("Id"));
                extra.add("FamilyInviterName", s.store.usersById.get(c.userId()).get("NickName"));
                extra.add("FamilyInviterPictureIcon", s.store.usersById.get(c.userId()).get("PictureIcon"));
                msg.addProperty("ExtraData", extra.toString());
                msg.addProperty("IsRead", false);
                msg.addProperty("CreateTime", Store.now());
                msg.addProperty("UserId", invitee);
                s.store.put(invitee, "Message", msg);
            }
            return ok(family);
        });
        s.on("Family/JoinFamily", c -> {
            JsonObject family = f.family(c.str("FamilyId"));
            JsonObject m = f.member(family, c.userId());
            if (m == null) {
                throw new ApiError(FAIL, "您未被邀请加入该家庭");
            }
            m.addProperty("JoinStatus", JOINED);
            m.addProperty("JoinTime", Store.now());
            return ok(family);
        });
        s.on("Family/UpdateFamilyMember", c -> {
            JsonObject family = f.family(c.str("FamilyId"));
            JsonObject m = f.member(family, c.str("UserId"));
            if (m == null || f.member(family, c.userId()) == null) {
                throw new ApiError(FAIL, "家庭成员不存在");
            }
            if (c.str("NickName") != null) {
                m.addProperty("NickName", c.str("NickName"));
            }
            if (c.body.has("JoinStatus")) {
                m.addProperty("JoinStatus", c.num("JoinStatus", JOINED));
            }
            return ok(family);
        });
        s.on("Family/DeleteFamilyMember", c -> {
            JsonObject family = f.family(c.str("FamilyId"));
            String userId = c.userId();
            // without a UserId the caller removes itself (refusing an invitation, leaving)
            String target = c.str("UserId") != null ? c.str("UserId") : userId;
            if (!userId.equals(target) && !userId.equals(Call.str(family, "CreateUserId"))) {
                throw new ApiError(FAIL, "只有家庭创建者可以移除成员");
            }
            JsonArray members = family.getAsJsonArray("Members");
            for (int i = members.size() - 1; i >= 0; i--) {
                if (String.valueOf(target).equals(Call.str(members.get(i).getAsJsonObject(), "UserId"))) {
                    members.remove(i);
                }
            }
            if (members.size() == 0) {
                f.families.remove(family.get("Id").getAsString());
            }
            return ok(family);
        });
        s.on("Family/GetFamilyInvoices", c -> {
            JsonObject family = f.family(c.str("FamilyId"));
            // an empty UserId asks for the invoices of every joined member (the family's "all" page)
            boolean all = c.str("UserId") == null || c.str("UserId").isEmpty();
            if (f.member(family, c.userId()) == null || (!all && f.member(family, c.str("UserId")) == null)) {
                throw new ApiError(FAIL, "家庭成员不存在");
            }
            JsonArray rows = new JsonArray();
            for (JsonElement m : family.getAsJsonArray("Members")) {
                String memberId = Call.str(m.getAsJsonObject(), "UserId");
                if (all ? Call.intOf(m.getAsJsonObject(), "JoinStatus", -1) != JOINED : !memberId.equals(c.str("UserId"))) {
                    continue;
                }
                for (JsonObject inv : s.store.rows(memberId, "Invoice")) {
                    if (Call.intOf(inv, "DeleteType", 0) == 0) {
                        rows.add(inv);
                    }
                }
            }
            return ok(page(rows, c.body));
        });
        // the family's invitation (link and its QR code) holds for a week from when it is first asked for
        s.on("Family/GetInviteFamilyInfo", c -> {
            JsonObject family = f.family(c.str("FamilyId"));
            String expires = Call.str(family, "InviteExpireTime");
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm", java.util.Locale.US);
            if (expires == null || expires.compareTo(format.format(new java.util.Date())) <= 0) {
                expires = format.format(new java.util.Date(System.currentTimeMillis() + 7 * 24 * 3600 * 1000L));
                family.addProperty("InviteExpireTime", expires);
            }
            String url = s.baseUrl() + "web/family?id=" + family.get("Id").getAsString();
            JsonObject o = ok();
            o.addProperty("InviteUrl", url);
            o.addProperty("InviteTitle", "邀请您加入家庭");
            o.addProperty("InviteDescription", "加入后可共享发票");
            o.addProperty("InviteExpireTime", expires);
            o.addProperty("InviteQRcode", "data:image/png;base64," + Captcha.qrCode(url));
            return o;
        });
        // shares
        s.on("InvoiceShare/CreateInvoiceShare", c -> {
            String userId = c.userId();
            JsonArray invoices = new JsonArray();
            double total = 0;
            for (JsonElement id : c.list("InvoiceIds")) {
                JsonObject inv = d.found(c, "Invoice", id.getAsString());
                invoices.add(inv);
                total += inv.has("Amount") && !inv.get("Amount").isJsonNull() ? inv.get("Amount").getAsDouble() : 0;
            }
            if (invoices.size() == 0) {
                throw new ApiError(FAIL, "请选择发票");
            }
            JsonObject share = new JsonObject();
            share.addProperty("Id", Store.newId());
            share.addProperty("UserId", userId);
            share.addProperty("CreateTime", Store.now());
            share.add("InvoiceIds", c.list("InvoiceIds"));
            share.add("Invoices", invoices);
            share.addProperty("ShareStatus", 0);
            share.addProperty("TotalCount", invoices.size());
            share.addProperty("TotalAmount", total);
            f.shares.put(share.get("Id").getAsString(), share);
            JsonObject o = ok(share);
            String url = s.baseUrl() + "web/share?id=" + share.get("Id").getAsString();
            o.addProperty("ShortMessage", "给您分享了" + invoices.size() + "张发票：" + url);
            JsonObject third = new JsonObject();
            third.addProperty("Url", url);
            third.addProperty("Title", "发票分享");
            third.addProperty("Description", "共" + invoices.size() + "张发票");
            o.add("ThirdShare", third);
            return o;
        });
        s.on("InvoiceShare/GetInvoiceShares", c -> {
            String userId = c.userId();
            JsonArray list = new JsonArray();
            for (JsonObject share : f.shares.values()) {
                boolean mine = userId.equals(Call.str(share, "UserId"));
                boolean ofInvoice = c.str("InvoiceId") == null || share.getAsJsonArray("InvoiceIds")
                        .contains(new com.google.gson.JsonPrimitive(c.str("InvoiceId")));
                if (mine && ofInvoice) {
                    list.add(share);
                }
            }
            return ok(list);
        });
        s.on("InvoiceShare/GetInvoiceShare", c -> {
            c.userId();
            return ok(f.share(c.str("ShareId")));
        });
        s.on("InvoiceShare/ReceiveShare", c -> {
            JsonObject share = f.share(c.str("ShareId"));
            share.addProperty("ReceiveUserName", c.str("MobilePhone"));
            share.addProperty("ShareStatus", 1);
            return ok();
        });
        s.on("InvoiceShare/ConfirmInvoiceShare", c -> {
            String userId = c.userId();
            JsonObject share = f.share(c.str("ShareId"));
            if (Call.intOf(share, "ShareStatus", 0) == 2) {
                throw new ApiError(FAIL, "分享已取消");
            }
            for (JsonElement inv : share.getAsJsonArray("Invoices")) {
                JsonObject copy = inv.getAsJsonObject().deepCopy();
                copy.remove("Id");
                copy.remove("InvoiceFolderId");
                copy.addProperty("UserId", userId);
                copy.addProperty("InvoiceShareId", share.get("Id").getAsString());
                s.store.put(userId, "Invoice", copy);
            }
            share.addProperty("ShareStatus", 1);
            share.add("ReceiveUserName", s.store.usersById.get(userId).get("NickName"));
            return ok();
        });
        s.on("InvoiceShare/CancelShare", c -> {
            JsonObject share = f.share(c.str("ShareId"));
            if (!c.userId().equals(Call.str(share, "UserId"))) {
                throw new ApiError(FAIL, "只能取消自己的分享");
            }
            // 3 is "已取消分享" in the app's share history (2 is claimed)
            share.addProperty("ShareStatus", 3);
            return ok();
        });
    }

    private JsonObject family(String id) throws ApiError {
        JsonObject family = id == null ? null : families.get(id);
        if (family == null) {
            throw new ApiError(FAIL, "家庭不存在");
        }
        return family;
    }

    private JsonObject ownFamily(Call c) throws ApiError {
        JsonObject family = c.str("FamilyId") != null ? family(c.str("FamilyId")) : familyOf(c.userId(), true);
        if (family == null || member(family, c.userId()) == null) {
            throw new ApiError(FAIL, "请先创建家庭");
        }
        return family;
    }

    private JsonObject familyOf(String userId, boolean joinedOnly) {
        for (JsonObject family : families.values()) {
            JsonObject m = member(family, userId);
            if (m != null && (!joinedOnly || Call.intOf(m, "JoinStatus", -1) == JOINED)) {
                return family;
            }
        }
        return null;
    }

    private JsonObject member(JsonObject family, String userId) {
        for (JsonElement m : family.getAsJsonArray("Members")) {
            if (String.valueOf(userId).equals(Call.str(m.getAsJsonObject(), "UserId"))) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    private void addMember(JsonObject family, String userId, String nickName, int status, String inviter) {
        JsonObject user = store.usersById.get(userId);
        JsonObject m = new JsonObject();
        m.addProperty("UserId", userId);
        m.addProperty("NickName", nickName != null ? nickName : Call.str(user, "NickName"));
        m.add("MobilePhone", user.get("MobilePhone"));
        m.add("PictureIcon", user.get("PictureIcon"));
        m.addProperty("JoinStatus", status);
        m.addProperty("Inviter", inviter);
        m.addProperty("JoinTime", Store.now());
        family.getAsJsonArray("Members").add(m);
    }

    private JsonObject share(String id) throws ApiError {
        JsonObject share = id == null ? null : shares.get(id);
        if (share == null) {
            throw new ApiError(FAIL, "分享不存在");
        }
        return share;
    }
}
