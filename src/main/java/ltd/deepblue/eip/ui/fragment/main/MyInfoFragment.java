/*
 * Builds the "Me" tab. It inflates the layout and fills a container with rows from the
 * server-driven "Me" action configuration. It then shows the signed-in user's name, avatar and
 * phone from SessionCache. refreshUserInfo also fetches enterprise statistics and, when the
 * applicant count is positive, sets a hint dot on the host navigation bar and an optional badge.
 * It runs on every resume and on ExtraHolder events carrying a StatusSlot or CounterHolder, so the
 * header and dot follow session and counter changes.
 */
package ltd.deepblue.eip.ui.fragment.main;

import base.util.log.Logger;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import ltd.deepblue.eip.holder.general.CounterHolder;
import ltd.deepblue.eip.holder.general.ExtraHolder;
import ltd.deepblue.eip.holder.general.StatusSlot;
import ltd.deepblue.eip.util.OnClickCheckLogin;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.api.service.EnterpriseApi;
import ltd.deepblue.eip.apiimp.UIActionConfigsTreeAsyncImp;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.config.UIActionItem;
import ltd.deepblue.eip.http.request.enterprise.GetEnterpriseStatisticsRequest;
import ltd.deepblue.eip.http.response.UserInfoModel;
import ltd.deepblue.eip.http.response.enterprise.GetEnterpriseStatisticsResponse;
import ltd.deepblue.eip.ui.activity.MainActivity;
import ltd.deepblue.eip.ui.activity.setting.UserInfoActivity;
import ltd.deepblue.eip.ui.fragment.base.BaseFragment;
import ltd.deepblue.eip.utils.glide.ImageBindings;
import ltd.deepblue.eip.view.FragmentMeItemView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

public class MyInfoFragment extends BaseFragment {
    /**
     * Prefix for Umeng event labels from this screen; the header click, for example, is logged as
     * this prefix plus the localized MyInfo label.
     */
    private final String eventLabelPrefix = "我的-";
    /**
     * Public so other code can attach a badge; nothing here assigns it, so every use is
     * null-checked.
     */
    public QBadgeView badgeView;
    private QMUITopBar topBar;
    private RelativeLayout userInfoLayout;
    private TextView usernameView;
    private TextView accountView;
    private ImageView headImage;
    private LinearLayout containerView;
    private View rootView;
    /**
     * Last user model read from SessionCache; it is stored even when a later check in
     * refreshUserInfo returns early.
     */
    private UserInfoModel userInfo;


    private void onBackClick(View v) {
        activity.finish();
    }

    /**
     * Must run before setupListeners and refreshUserInfo, both of which dereference these views.
     */
    private void initViews(View rootView) {
        topBar = rootView.findViewById(R.id.topbar);
        topBar.setTitle(R.string.eip_my);
        topBar.setBottomDividerAlpha(0);
        usernameView = rootView.findViewById(R.id.tv_username);
        accountView = rootView.findViewById(R.id.tv_account);
        headImage = rootView.findViewById(R.id.iv_head);
        userInfoLayout = rootView.findViewById(R.id.rl_user_info);
        containerView = rootView.findViewById(R.id.mContainerView);
    }

    private void setupListeners() {
        // The header click logs a Umeng event and opens the user-info screen, routed through
        // OnClickCheckLogin's onLoggedInClick.
        userInfoLayout.setOnClickListener(new OnClickCheckLogin() {
            @Override
            public void onLoggedInClick(View view) {
                MobclickAgent.onEvent(getActivity(), "click", eventLabelPrefix + getString(R.string.eip_mobclickEvent_MyInfo));
                Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                startActivity(intent);
            }
        });


        // Reads the "Me" node of the UI action config tree; each child is a category whose Code
        // decides how it is shown. A null node or Childs list would throw here.
        UIActionItem uiActionConfigs = UIActionConfigsTreeAsyncImp.INSTANCE.getUIType("Me");
        List<UIActionItem> mainItems = uiActionConfigs.Childs;
        for (UIActionItem main : mainItems) {
            String categoryCode = main.Code;
            // Categories without a code add their children as rows, appended in config order and
            // each bound with this fragment as owner.
            if (TextUtils.isEmpty(categoryCode)) {//无分类

                for (int j = 0; j < main.Childs.size(); j++) {
                    UIActionItem item = main.Childs.get(j);
                    FragmentMeItemView itemView = new FragmentMeItemView(getActivity());
                    itemView.bindItem(item, MyInfoFragment.this);
                    containerView.addView(itemView);
                }

            } else if (categoryCode.equals("myUserInfoGroup")) {//用户信息
                userInfoLayout.setVisibility(View.VISIBLE);

            }

            // Checked after every category: while the header is hidden, the first row's margins
            // are zeroed so no gap is left where the header would be. The cast holds because only
            // FragmentMeItemView rows are added to the container.
            if (userInfoLayout.getVisibility() == View.GONE && containerView.getChildCount() > 0) {
                FragmentMeItemView itemView = (FragmentMeItemView) containerView.getChildAt(0);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemView.rootLayout.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                itemView.rootLayout.setLayoutParams(layoutParams);
            }
            Logger.d("mContainerView", containerView.getChildCount());
        }
    }

    /**
     * Returns silently if detached, without a token, user id or user info; the header then keeps
     * its previous text and no statistics request is sent.
     */
    public void refreshUserInfo() {
        SessionCache sessionCache = SessionCache.getInstance();
        if (null == getActivity()) {
            return;
        }
        if (TextUtils.isEmpty(sessionCache.getToken())) {
            return;
        }
        userInfo = sessionCache.getUserInfo();
        if (null == sessionCache.getUserId()) {
            return;
        }
        if (null == sessionCache.getUserInfo()) {
            return;
        }
        String userName = sessionCache.getUserInfo().getNickName();
        ImageBindings.setUserAvatar(headImage, sessionCache.getUserInfo().getPictureIcon());
        usernameView.setText(userName);
        // The account line shows the mobile number only when VerifiedPhone is set; otherwise it
        // shows a fixed not-bound text.
        if (sessionCache.getUserInfo().VerifiedPhone && sessionCache.getUserInfo().VerifiedPhone) {
            accountView.setText(sessionCache.getUserInfo().MobilePhone);
        } else {
            accountView.setText("未绑定手机");
        }

        // Work runs on the io scheduler and results arrive on the main thread, so onSuccess may
        // touch views directly. Each refresh sends a new request.
        GetEnterpriseStatisticsRequest request = new GetEnterpriseStatisticsRequest();
        EnterpriseApi.getService().getEnterpriseStatistics(request)
            .compose(RxTransformers.ioToMainTransformer())
            .subscribe(new ApiObserver<GetEnterpriseStatisticsResponse>() {
                @Override
                public void onSuccess(GetEnterpriseStatisticsResponse data) {
                    // The host must be an MainActivity, or this cast throws.
                    MainActivity mainActivity =
                        (MainActivity) activity;

                    // A positive applicant count sets both indicators; a null response or a count
                    // of 0 clears them. With ApplyUserCount 3, a dot appears at the Me tab index;
                    // with 0, it is cleared.
                    if (null != data && data.getApplyUserCount() > 0) {
                        if (null != badgeView) {
                            // -1 asks QBadgeView for a dot without a number; 0 hides the badge.
                            badgeView.setBadgeNumber(-1);
                        }
                        mainActivity.getNavigationBar().setHintPoint(mainActivity.getMeTabIndex(), true);
                    } else {
                        if (null != badgeView) {
                            badgeView.setBadgeNumber(0);
                        }
                        mainActivity.getNavigationBar().clearHintPoint(mainActivity.getMeTabIndex());
                    }

                }
            });
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_my_info1, container, false);
        initViews(rootView);
        // Rows go into the freshly inflated container, so recreating the view does not duplicate
        // them.
        setupListeners();
        return  rootView;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExtraHolder event) {
        Object object = event.value;
        if (object instanceof StatusSlot || object instanceof CounterHolder) {
            refreshUserInfo();
        }
    }

    @Override
    public void onResume() {
        // Refreshing on every resume keeps the header and hint dot current after returning from
        // other screens, such as the user-info screen.
        super.onResume();
        if (null == getActivity()) {
            return;
        }
        refreshUserInfo();
    }


}
