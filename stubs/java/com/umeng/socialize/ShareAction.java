/*
 * Stand-in for Umeng Share's ShareAction (the Umeng share SDK is not served by any registry, and the WeChat,
 * QQ and DingTalk apps are not on this host). open() shows the share board as a list dialog of the added
 * buttons and hands the tapped one to the board callback; share() answers as the platform does when the user
 * completes the share: onStart, then onResult.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    private final Activity activity;
    private final List<SnsPlatform> buttons = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private UMShareListener listener;
    private SHARE_MEDIA platform;
    private Object media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        buttons.add(new SnsPlatform(showWord, keyword, icon, grayIcon));
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(Object media) {
        this.media = media;
        return this;
    }

    public Object getMedia() {
        return media;
    }

    public void open() {
        open(new ShareBoardConfig());
    }

    public void open(ShareBoardConfig config) {
        String[] words = new String[buttons.size()];
        for (int i = 0; i < words.length; i++) words[i] = buttons.get(i).mShowWord;
        new AlertDialog.Builder(activity)
                .setTitle(config.getTitleText())
                .setItems(words, (d, which) -> {
                    if (boardListener != null) {
                        SnsPlatform p = buttons.get(which);
                        boardListener.onclick(p, p.mPlatform);
                    }
                })
                .setNegativeButton(config.getCancelButtonText(), null)
                .show();
    }

    public void share() {
        if (listener != null) {
            listener.onStart(platform);
            listener.onResult(platform);
        }
    }
}
