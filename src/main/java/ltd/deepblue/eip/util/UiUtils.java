/*
 * Groups stateless UI helpers: theme-attribute lookups, a color alpha scaler, a one-button message
 * dialog and share boards built with the Umeng social SDK. All three share methods build the same
 * five-button board. A tap is routed by the button's label in one of two ways: it goes to
 * shareWebPage after an install check, or it opens the system chooser with a plain-text
 * ACTION_SEND. openShareBoard then shows the board under a title. Each theme lookup gets a
 * one-entry TypedArray and recycles it in a finally block.
 */
package ltd.deepblue.eip.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.callback.CancelCallback;
import ltd.deepblue.eip.view.dialog.BaseDialog;
import ltd.deepblue.eip.view.dialog.DialogBuilder;

public class UiUtils {
    /**
     * Index 0 is the only entry, because the attribute array passed holds exactly one id.
     */
    private static Drawable resolveDrawable(Context context, @AttrRes int attrResId, Drawable defaultDrawable) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attrResId});
        try {
            Drawable result = a.getDrawable(0);
            // The ternary comes down to result when it is non-null and defaultDrawable otherwise,
            // so with a null default a missing attribute yields null.
            return (result != null || defaultDrawable == null) ? result : defaultDrawable;
        } finally {
            // Recycling in finally returns the TypedArray to its pool even if the read throws; the
            // array must not be used after this.
            a.recycle();
        }
    }

    /**
     * Scales only the alpha channel and keeps RGB. For example, 0x80FF0000 with alphaMod 0.5 gives
     * round(128 × 0.5) = 64, which is 0x40FF0000.
     */
    @ColorInt
    public static int withAlpha(@ColorInt int color, float alphaMod) {
        int alpha = Color.alpha(color);
        // Math.round rounds halves up. For any input alpha, newAlpha stays within 0–255 only while
        // alphaMod is between 0 and 1.
        int newAlpha = Math.round(alpha * alphaMod);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(newAlpha, red, green, blue);
    }

    /**
     * Delegates to ContextCompat, which picks the right framework call for the running platform
     * version.
     */
    @ColorInt
    public static int getColor(Context context, @ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * Returns defaultBool when the theme does not define the attribute.
     */
    public static boolean getThemeBoolean(Context context, @AttrRes int attrResId, boolean defaultBool) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attrResId});
        try {
            return a.getBoolean(0, defaultBool);
        } finally {
            a.recycle();
        }
    }

    /**
     * Returns defaultColor when the theme does not define the attribute.
     */
    @ColorInt
    public static int getThemeColor(Context context, @AttrRes int attrResId, @ColorInt int defaultColor) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attrResId});
        try {
            return a.getColor(0, defaultColor);
        } finally {
            a.recycle();
        }
    }

    @ColorInt
    public static int getThemeColorDefault(Context context, @AttrRes int attrResId) {
        // Uses 0 as the fallback. Callers cannot tell a missing attribute from a theme color that
        // really is 0x00000000.
        return getThemeColor(context, attrResId, 0);
    }

    /**
     * getDimensionPixelSize converts the dimension to whole pixels, and defaultSize is returned
     * when the attribute is absent.
     */
    private static int getThemeDimensionPixelSize(Context context, @AttrRes int attrResId, int defaultSize) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attrResId});
        try {
            return a.getDimensionPixelSize(0, defaultSize);
        } finally {
            a.recycle();
        }
    }

    /**
     * Passes a null default, so a missing attribute returns null and callers must check for it.
     */
    public static Drawable getThemeDrawable(Context context, @AttrRes int attrResId) {
        return resolveDrawable(context, attrResId, null);
    }

    public static String getThemeString(Context context, @AttrRes int attrResId) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // With resolveRefs set to true, references are followed to their final value. When the
        // attribute is missing, resolveAttribute returns false and typedValue.string stays null,
        // so null is returned.
        theme.resolveAttribute(attrResId, typedValue, true);
        return (String) typedValue.string;
    }

    /**
     * Shows the board for the given action with a title header and no background shape behind each
     * item.
     */
    private static void openShareBoard(ShareAction action, String title) {
        ShareBoardConfig config = new ShareBoardConfig();
        config.setTitleText(title);
        // BG_SHAPE_NONE draws the icons without the SDK's circle or square backdrop.
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        action.open(config);
    }

    /**
     * Opens a share board for url, titled with the app-download prompt. Taps only share and report
     * nothing back to the caller.
     */
    public static void shareAppDownload(Activity activity, String url, String title, String summary) {
        // The first addButton argument is the shown label, and onclick later reads it back from
        // snsPlatform.mShowWord. A label therefore has to match its case string exactly to be
        // handled.
        ShareAction shareAction = new ShareAction(activity).addButton("微信", "微信", "ic_share_wx", "ic_share_wx")
                .addButton("朋友圈", "朋友圈", "ic_share_friend_circle", "ic_share_friend_circle")
                .addButton("QQ", "QQ", "ic_share_qq", "ic_share_qq")
                .addButton("微博", "微博", "ic_share_weibo", "ic_share_weibo")
                .addButton("更多", "更多", "ic_share_more", "ic_share_more")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // String switch on the tapped button's label. A label with no matching
                        // case does nothing.
                        switch (snsPlatform.mShowWord) {
                            case "微信":
                                // Checks that the client app is installed before calling the SDK
                                // for this branch. If it is not, a short toast tells the user and
                                // nothing is shared.
                                if (AppHelper.isWeChatInstalled(activity)) {
                                    shareWebPage(SHARE_MEDIA.WEIXIN, title, summary, url, activity);
                                } else {
                                    ToastUtil.getInstance().showShort("你还未安装微信");
                                }

                                break;
                            case "朋友圈":
                                if (AppHelper.isWeChatInstalled(activity)) {
                                    // Uses the same WeChat install check as the chat case, but
                                    // WEIXIN_CIRCLE targets the timeline rather than a chat.
                                    shareWebPage(SHARE_MEDIA.WEIXIN_CIRCLE, title, summary, url, activity);
                                } else {
                                    ToastUtil.getInstance().showShort("你还未安装微信");
                                }
                                break;

                            case "QQ":
                                if (AppHelper.isQqInstalled(activity)) {
                                    shareWebPage(SHARE_MEDIA.QQ, title, summary, url, activity);
                                } else {
                                    ToastUtil.getInstance().showShort("你还未安装QQ");
                                }
                                break;

                            case "微博":
                                if (AppHelper.isWeiboInstalled(activity)) {
                                    shareWebPage(SHARE_MEDIA.SINA, title, summary, url, activity);
                                } else {
                                    ToastUtil.getInstance().showShort("你还未安装新浪微博");
                                }
                                break;
                            case "钉钉":
                                if (AppHelper.isDingTalkInstalled(activity)) {
                                    shareWebPage(SHARE_MEDIA.DINGTALK, title, summary, url, activity);
                                } else {
                                    ToastUtil.getInstance().showShort("你还未安装钉钉");
                                }
                                break;
                            case "更多":
                                // This is the system share-sheet path: ACTION_SEND with text/plain
                                // carries title as the subject and only url as the text, so
                                // summary is not sent here.
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_SEND);
                                intent.setType("text/plain");

                                intent.putExtra(Intent.EXTRA_SUBJECT,
                                        title);
                                intent.putExtra(Intent.EXTRA_TEXT, url);
                                // createChooser shows the app picker every time and uses title as
                                // its heading, so no stored default app skips it.
                                Intent chooserIntent = Intent.createChooser(intent, title);
                                activity.startActivity(chooserIntent);
                                break;
                        }
                    }
                });

        // The board header is fixed text; the title argument is used only for the shared content.
        openShareBoard(shareAction, "推荐给好友下载APP");
    }

    /**
     * Uses the same board and the same routing as shareAppDownload; only the board header text
     * differs.
     */
    public static void shareInvoiceTitle(Activity activity, String url, String title, String summary) {
        ShareAction shareAction = new ShareAction(activity).addButton("微信", "微信", "ic_share_wx", "ic_share_wx")
                .addButton("朋友圈", "朋友圈", "ic_share_friend_circle", "ic_share_friend_circle")
                .addButton("QQ", "QQ", "ic_share_qq", "ic_share_qq")
                .addButton("微博", "微博", "ic_share_weibo", "ic_share_weibo")
                .addButton("更多", "更多", "ic_share_more", "ic_share_more")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        switch (snsPlatform.mShowWord) {
                            case "微信":
                                if (AppHelper.isWeChatInstalled(activity)) {
                                    shareWebPage(SHARE_MEDIA.WEIXIN, title, summary, url, activity);
                                } else {
                                    ToastUtil.getInstance().showShort("你还未安装微信");
                                }

                                break;
                            case "朋友圈":
                                if (AppHelper.isWeChatInstalled(activity)) {
                                    shareWebPage(SHARE_MEDIA.WEIXIN_CIRCLE, title, summary, url, activity);
                                } else {
                                    ToastUtil.getInstance().showShort("你还未安装微信");
                                }
                                break;

                            case "QQ":
                                if (AppHelper.isQqInstalled(activity)) {
                                    shareWebPage(SHARE_MEDIA.QQ, title, summary, url, activity);
                                } else {
                                    ToastUtil.getInstance().showShort("你还未安装QQ");
                                }
                                break;

                            case "微博":
                                if (AppHelper.isWeiboInstalled(activity)) {
                                    shareWebPage(SHARE_MEDIA.SINA, title, summary, url, activity);
                                } else {
                                    ToastUtil.getInstance().showShort("你还未安装新浪微博");
                                }
                                break;
                            case "钉钉":
                                if (AppHelper.isDingTalkInstalled(activity)) {
                                    shareWebPage(SHARE_MEDIA.DINGTALK, title, summary, url, activity);
                                } else {
                                    ToastUtil.getInstance().showShort("你还未安装钉钉");
                                }
                                break;
                            case "更多":
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_SEND);
                                intent.setType("text/plain");

                                intent.putExtra(Intent.EXTRA_SUBJECT,
                                        title);
                                intent.putExtra(Intent.EXTRA_TEXT, url);
                                Intent chooserIntent = Intent.createChooser(intent, title);
                                activity.startActivity(chooserIntent);
                                break;
                        }
                    }
                });

        // Header text shown above the share buttons.
        String subTitle = "将发票抬头分享到";
        openShareBoard(shareAction, subTitle);
    }

    /**
     * Uses the same board as shareAppDownload, but it calls cancelCallback.onCancel once a share
     * has been handed to a platform or to the chooser. The callback is not called when a toast
     * reports a missing app, and it is not called unless a button is tapped. cancelCallback must
     * be non-null.
     */
    public static void shareWithCallback(Activity activity, String url, String title, String summary, CancelCallback cancelCallback) {
        ShareAction shareAction = new ShareAction(activity).addButton("微信", "微信", "ic_share_wx", "ic_share_wx")
                .addButton("朋友圈", "朋友圈", "ic_share_friend_circle", "ic_share_friend_circle")
                .addButton("QQ", "QQ", "ic_share_qq", "ic_share_qq")
                .addButton("微博", "微博", "ic_share_weibo", "ic_share_weibo")
                .addButton("更多", "更多", "ic_share_more", "ic_share_more")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        switch (snsPlatform.mShowWord) {
                            case "微信":
                                if (AppHelper.isWeChatInstalled(activity)) {
                                    shareWebPage(SHARE_MEDIA.WEIXIN, title, summary, url, activity);
                                    // onCancel runs as soon as share() returns, not when the
                                    // platform confirms the post.
                                    cancelCallback.onCancel();
                                } else {
                                    ToastUtil.getInstance().showShort("你还未安装微信");
                                }
                                break;
                            case "朋友圈":
                                if (AppHelper.isWeChatInstalled(activity)) {
                                    shareWebPage(SHARE_MEDIA.WEIXIN_CIRCLE, title, summary, url, activity);
                                    cancelCallback.onCancel();
                                } else {
                                    ToastUtil.getInstance().showShort("你还未安装微信");
                                }
                                break;

                            case "QQ":
                                if (AppHelper.isQqInstalled(activity)) {
                                    shareWebPage(SHARE_MEDIA.QQ, title, summary, url, activity);
                                    cancelCallback.onCancel();
                                } else {
                                    ToastUtil.getInstance().showShort("你还未安装QQ");
                                }
                                break;

                            case "微博":
                                if (AppHelper.isWeiboInstalled(activity)) {
                                    shareWebPage(SHARE_MEDIA.SINA, title, summary, url, activity);
                                    cancelCallback.onCancel();
                                } else {
                                    ToastUtil.getInstance().showShort("你还未安装新浪微博");
                                }
                                break;
                            case "钉钉":
                                if (AppHelper.isDingTalkInstalled(activity)) {
                                    shareWebPage(SHARE_MEDIA.DINGTALK, title, summary, url, activity);
                                } else {
                                    ToastUtil.getInstance().showShort("你还未安装钉钉");
                                }
                                break;
                            case "更多":
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_SEND);
                                intent.setType("text/plain");

                                intent.putExtra(Intent.EXTRA_SUBJECT,
                                        title);
                                intent.putExtra(Intent.EXTRA_TEXT, url);
                                Intent chooserIntent = Intent.createChooser(intent, title);
                                // Here onCancel fires before the chooser is started, while in the
                                // platform cases it follows shareWebPage.
                                cancelCallback.onCancel();
                                activity.startActivity(chooserIntent);
                                break;
                        }
                    }
                });

        // Reuses the download prompt as the board header.
        openShareBoard(shareAction, "推荐给好友下载APP");
    }

    /**
     * dialog提示
     */
    public static void showMessageDialog(Context cx, String title, String message) {
        // Builds a one-button dialog: the left button is hidden and the right button's own handler
        // is empty. Closing the dialog on a tap therefore depends on DialogBuilder or BaseDialog.
        final BaseDialog dialog = new DialogBuilder(cx).setTitle(title)
                .setMessage(message).hideLeftButton()
                .setRightButtonText("确定", new DialogBuilder.RightButtonListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .createDialogWithStyle(R.style.Base_Dialog2);
        dialog.show();
        // The key listener is attached after show(), and a back key press dismisses the dialog
        // explicitly.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                // Returning false leaves the event unconsumed, so the dialog's default back
                // handling also runs.
                return false;
            }
        });
    }

    /**
     * Builds a web link card from url, title and summary and shares it straight to one platform
     * without showing a board.
     */
    private static void shareWebPage(SHARE_MEDIA media, String title, String summary, String url, Activity activity) {

        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setDescription(summary);//描述
        // Every share uses the app launcher icon as the card's thumbnail, whatever is being
        // shared.
        UMImage thumb = new UMImage(activity, R.mipmap.ic_launcher);

        web.setThumb(thumb);  //缩略图
        // setPlatform fixes the target, so share() sends the card to that one platform.
        new ShareAction(activity).withMedia(web).setPlatform(media).share();
    }
}
