/*
 * Builds one row of the "me" screen from a UIActionItem: bindItem inflates the row layout into
 * this frame, fills in the name and icon, and wires a click handler that picks its action by the
 * item's Code. Most codes log a Umeng "click" event and then open a page, through ARouter paths,
 * AppRoute, explicit activity intents or a web view fed with a configured URL. For the
 * "myEnterprise" row, bindItem also creates an unread badge and stores it on the passed
 * MyInfoFragment. For the "qqService" row, it shows a configured value as secondary text.
 */
package ltd.deepblue.eip.view;

import com.alibaba.android.arouter.launcher.ARouter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import ltd.deepblue.eip.util.InvoiceTitleShare;
import ltd.deepblue.eip.util.OnClickCheckLogin;
import ltd.deepblue.eip.util.ToastUtil;
import ltd.deepblue.eip.util.UrlUtils;
import ltd.deepblue.eip.util.AppRoute;
import ltd.deepblue.eip.invoice.config.SystemConfig;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.util.ResourceUtils;
import ltd.deepblue.eip.cache2.ContentDao;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.config.UIActionItem;
import ltd.deepblue.eip.ui.activity.FeedbackActivity;
import ltd.deepblue.eip.ui.activity.WebViewActivity;
import ltd.deepblue.eip.ui.activity.setting.SettingActivity;
import ltd.deepblue.eip.ui.fragment.main.MyInfoFragment;
import ltd.deepblue.eip.utils.glide.ImageBindings;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class FragmentMeItemView extends FrameLayout {
    /**
     * Prefix joined to the localized label to form most of the analytics event labels sent from
     * the click handler.
     */
    private final String mobclickPrefix = "我的-";
    public FragmentMeItemView(Context context) {
        super(context);
    }

    public FragmentMeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FragmentMeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Stays null until bindItem has inflated the layout; it is assigned on each bindItem call.
     */
    public LinearLayout rootLayout;

    /**
     * 新建小红点
     * @param linearLayout
     * @return
     */
    private QBadgeView createBadgeView(LinearLayout linearLayout){
        // The badge is bound to the row's icon-and-text container and sits at its top-end corner
        // with no shadow; only the badge view is returned, and the caller keeps the reference.
        QBadgeView badgeView = new QBadgeView(getContext());
        Badge badge = badgeView.bindTarget(linearLayout);
        badge.setBadgeGravity(Gravity.TOP | Gravity.END);//位置
        badge.setBadgePadding(4.0F, true);
        badge.setGravityOffset(0.0F, 5.0F, true);
        badge.setShowShadow(false);
        badge.setBadgeBackgroundColor(getResources().getColor(R.color.bgTabUnread));//背景色
        return badgeView;
    }

    /**
     * Maps an item code to a built-in icon; "myCard" and every unlisted code give 0, and
     * setImageResource(0) leaves the ImageView with no drawable. A switch on a null String throws
     * NullPointerException, so code must be non-null.
     */
    private int getIconResId(String code) {
        switch (code) {
            case "myCard":
                return 0;
            case "myInvoicePrinting":
                return R.drawable.ico_invoice_print_setting;
            case "myInvoiceShare":
                return R.drawable.ico_share_setting;
            case "myInvoiceTitle":
                return R.drawable.ico_invoice_setting1;
            case "myEnterprise":
                return R.drawable.ico_relevance2_setting;
            case "mySetting":
                return R.drawable.ico_set_setting1;
            case "helpAndFeedback":
                return R.drawable.ico_feedback_setting2;
            case "mySuggestion":
                return R.drawable.ico_feedback_setting1;
            case "mysharePSB":
                return R.drawable.ico_sharepsb_setting;
            case "costDesc":
                return R.drawable.ico_fee_description_setting;
            case "invoiceKnowledge":
                return R.drawable.ico_intellectual_setting1;
            case "qqService":
                return R.drawable.ico_qq_customer_setting;
        }
        return 0;
    }

    /**
     * 添加点击事件
     *
     * @param item
     * @param rlRoot
     */
    private void bindItemClick(UIActionItem item, RelativeLayout rlRoot) {
        // The cast requires the view to be created with an Activity context; any other Context
        // throws ClassCastException when the item is bound.
        Activity activity = (Activity) getContext();
        // The per-code actions live in onLoggedInClick of the OnClickCheckLogin listener; when
        // that callback fires is decided by that class.
        rlRoot.setOnClickListener(new OnClickCheckLogin() {
            @Override
            public void onLoggedInClick(View v) {
                // A code with no case here does nothing on click. Every case except
                // "invoiceKnowledge" logs an analytics event before navigating.
                switch (item.Code) {
                    case "myCard":
                        MobclickAgent.onEvent(activity, "click", "我的-名片夹");
                        AppRoute.Companion.navigate(activity, AppRoute.Page.cardFolder);
                        break;
                    case "myInvoicePrinting":
                        MobclickAgent.onEvent(activity, "click", mobclickPrefix + ResourceUtils.getString(R.string.eip_mobclickEvent_MyPrint));
                        ARouter.getInstance().build("/App/Invoice/InvoicePrintListHistoryActivity").navigation(activity);
                        break;
                    case "myInvoiceShare":
                        MobclickAgent.onEvent(activity, "click", mobclickPrefix + ResourceUtils.getString(R.string.eip_mobclickEvent_MyShare));
                        ARouter.getInstance().build("/App/ShareHistory").navigation(activity);
                        break;
                    case "myInvoiceTitle":
                        MobclickAgent.onEvent(activity, "click", mobclickPrefix + ResourceUtils.getString(R.string.eip_mobclickEvent_MyInvoiceRise));
                        ARouter.getInstance().build("/App/InvoiceTitle/ListActivity").navigation(activity);
                        break;
                    case "mysharePSB":
                        MobclickAgent.onEvent(activity, "click", mobclickPrefix + ResourceUtils.getString(R.string.eip_mobclickEvent_MySharePSB));
                        InvoiceTitleShare.Companion.openSharePsb(activity);
                        break;
                    case "mySuggestion":
                        MobclickAgent.onEvent(activity, "click", mobclickPrefix + ResourceUtils.getString(R.string.eip_mobclickEvent_MyFeedback));
                        Intent intentSuggest = new Intent(activity, FeedbackActivity.class);
                        activity.startActivity(intentSuggest);
                        break;
                    case "helpAndFeedback":
                        MobclickAgent.onEvent(activity, "click", mobclickPrefix + ResourceUtils.getString(R.string.eip_mobclickEvent_MyFeedback));
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra("url", SystemConfig.getInstance().getHelpFeedbackUrl());
                        activity.startActivity(intent);
                        break;
                    case "mySetting":
                        MobclickAgent.onEvent(activity, "click", mobclickPrefix + ResourceUtils.getString(R.string.eip_mobclickEvent_Mysetting));
                        Intent intentSetting = new Intent(activity, SettingActivity.class);
                        // Request code 2001 is what the host activity sees in onActivityResult
                        // when the settings screen finishes.
                        activity.startActivityForResult(intentSetting, 2001);
                        // Must come right after startActivityForResult so the zoom animations
                        // apply to this transition.
                        activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                        break;
                    case "myEnterprise":
                        MobclickAgent.onEvent(activity, "click", mobclickPrefix + ResourceUtils.getString(R.string.eip_mobclickEvent_MyBusiness));
                        // 判断是否有手机号码
                        if (TextUtils.isEmpty(SessionCache.getInstance().getUserInfo().MobilePhone)) {
                            // Users with no phone number on the session profile are sent to the
                            // bind-phone page with the joining-enterprise flag set; unlike the
                            // other ARouter calls, no activity is passed to navigation().
                            ARouter.getInstance().build("/App/BindPhone")
                                    .withBoolean("mIsJoiningEnterprise", true)
                                    .navigation();
                        } else {
                            Intent intent1 = new Intent(activity, WebViewActivity.class);
                            String url1 = ContentDao.getMyEnterpriseUrl();
                            // The enterprise URL has its placeholders filled before loading, while
                            // the knowledge URL below is passed as stored.
                            url1 = UrlUtils.fillPlaceholders(url1);
                            intent1.putExtra("url", url1);
                            activity.startActivity(intent1);
                        }
                        break;
                    case "invoiceKnowledge":
                        Intent intent1 = new Intent(activity, WebViewActivity.class);
                        String url1 = ContentDao.getKnowledgeUrl();
                        intent1.putExtra("url", url1);
                        activity.startActivity(intent1);
                        break;
                    case "costDesc":
                        MobclickAgent.onEvent(activity, "click", mobclickPrefix + "收费说明");
                        ARouter.getInstance().build("/App/Setting/FeeDescriptionActivity").navigation();

                        break;
                    case "qqService":
                        MobclickAgent.onEvent(activity, "click", mobclickPrefix + "qq客服交流群");
                        // startActivity throws ActivityNotFoundException when no installed app
                        // handles this URI; the catch turns that into a short toast instead of a
                        // crash.
                        try {
                            Intent intent2 = new Intent();
                            intent2.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3DYOUR_QQ_GROUP_KEY"));
                            activity.startActivity(intent2);
                        } catch (Exception e) {
                            ToastUtil.getInstance().showShort("未安装手Q或安装的版本不支持");
                        }
                }
            }
        });
    }

    /**
     * Inflation attaches the layout to this view, so each call adds another copy of the row; call
     * it once per instance. The click handler and badge logic both rely on item.Code being
     * non-null.
     */
    public void bindItem(UIActionItem item, MyInfoFragment myInfoFragment) {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.fragment_me_item, this, true);
        rootLayout = view.findViewById(R.id.mRootLinearLayout);
        RelativeLayout rlRoot = view.findViewById(R.id.rlTop);// 根布局
        TextView tvTopName = view.findViewById(R.id.topTv);// 文字
        TextView tvTopNameContent = view.findViewById(R.id.topTvContent);
        ImageView topIv = view.findViewById(R.id.ivTop);// 图标
        LinearLayout linearLayout = view.findViewById(R.id.topLL);
        view.findViewById(R.id.bottomLine);

        tvTopName.setText(item.Name);

        // A non-empty remote image URL takes priority over the built-in icon chosen by code.
        if (!TextUtils.isEmpty(item.Image)) {
            ImageBindings.setImageUrl(topIv, item.Image);
        } else {
            topIv.setImageResource(getIconResId(item.Code));
        }

        bindItemClick(item, rlRoot);

        // Stores the code on the clickable row so it can be read back later with getTag.
        rlRoot.setTag(item.Code);
        // The badge reference is written to the fragment; if several items carried this code, only
        // the last one bound would be kept.
        if (item.Code.equals("myEnterprise")){
            myInfoFragment.badgeView = createBadgeView(linearLayout);

        }
        // The secondary text is only filled and made visible for this code; for other rows it
        // keeps the layout's default visibility.
        if (item.Code.equals("qqService")){
            tvTopNameContent.setText(SystemConfig.getInstance().getPsbServiceQq());
            tvTopNameContent.setVisibility(View.VISIBLE);
        }
    }
}
