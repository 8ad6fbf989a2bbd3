/*
 * An ARouter-routed screen that plays one moment's video in a SampleVideo player and shows the
 * moment's text, author, date and like state. onPreInit injects the MomentItem. initView2 then
 * picks the video URL, sets up the player and its views, wires the fullscreen, back and like
 * buttons, and starts playback. A like updates the shared item and broadcasts it on EventBus. Back
 * presses leave fullscreen first. The end of playback closes the screen, and the activity's
 * lifecycle calls are passed on to the player.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.transition.Transition;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.sackcentury.shinebuttonlib.ShineButton;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivityVideoDetailBinding;
import ltd.deepblue.eip.http.callback.LikeImp;
import ltd.deepblue.eip.http.model.config.MomentItem;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.utils.glide.ImageBindings;
import ltd.deepblue.eip.view.SampleVideo;

import org.greenrobot.eventbus.EventBus;

/**
 * description：简单播放
 */
@Route(path = "/App/Home/VideoDetail")
public class VideoDetailActivity extends DataBindingActivity<ActivityVideoDetailBinding> {


    /**
     * Shared-element name given to the player in playAndSetTransitionName.
     */
    public static final String IMG_TRANSITION_KEY = "IMG_TRANSITION";
    /**
     * Intent extra key for the video URL; when present and non-empty it takes priority over the
     * item's own video URL.
     */
    public static final String VIDEO_PATH_KEY = "VIDEO_PATH";


    /**
     * Injected by ARouter in onPreInit. initView2 dereferences it with no null check, so the route
     * must always supply it.
     */
    @Autowired
    MomentItem item;

    private SampleVideo videoPlayer;
    private String videoPath;

    /**
     * Turned off when created; used only to resolve rotation on a fullscreen click and to return
     * to portrait on back.
     */
    OrientationUtils orientationUtils;
    private Transition sharedElementTransition;
    private final boolean transitionDone = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected boolean isStatusBarTinted() {
        return false;
    }


    /**
     * Adds a listener to the window's shared-element enter transition that starts playback when
     * the transition ends, and returns whether such a transition exists.
     */
    @TargetApi(21)
    private boolean initSharedElementTransition() {
        // Here is the shared element transition
        sharedElementTransition = getWindow().getSharedElementEnterTransition();
        if (sharedElementTransition != null) {
            sharedElementTransition.addListener(new Transition.TransitionListener() {
                @Override
                public void onTransitionStart(Transition transition) {

                }

                @Override
                public void onTransitionEnd(Transition transition) {

                    videoPlayer.startPlayLogic();
                    // Removing the listener makes playback start only on the first end of the
                    // transition.
                    transition.removeListener(this);

                }

                @Override
                public void onTransitionCancel(Transition transition) {

                }

                @Override
                public void onTransitionPause(Transition transition) {

                }

                @Override
                public void onTransitionResume(Transition transition) {

                }
            });
            return true;
        }
        return false;
    }


    /**
     * Starts playback straight away and tags the player with IMG_TRANSITION_KEY as its
     * shared-element name.
     */
    private void playAndSetTransitionName() {
        videoPlayer.startPlayLogic();
            ViewCompat.setTransitionName(videoPlayer, IMG_TRANSITION_KEY);
    }

    @Override
    protected void onPreInit() {
        // Fills the @Autowired item from the route arguments; it must run before initView2 reads
        // item.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initView2() {
        videoPlayer = binding.videoPlayer;

        if (getIntent() != null) {
            videoPath = getIntent().getStringExtra(VIDEO_PATH_KEY);
            // An empty or missing extra falls back to the item, so with VIDEO_PATH set to "" the
            // item's video URL is used.
            if (TextUtils.isEmpty(videoPath)) {
                videoPath = item.getVideo().getVideoUrl();
            }
        }

        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);

        // Looping is off so that playback reaches an end and onAutoComplete can close the screen.
        videoPlayer.setLooping(false);

        videoPlayer.setIsTouchWiget(true);
        //关闭自动旋转
        videoPlayer.setRotateViewAuto(false);
        videoPlayer.setLockLand(true);
        videoPlayer.setShowFullAnimation(true);
        videoPlayer.setNeedLockFull(false);

        videoPlayer.setSeekRatio(1);

        videoPlayer.setDismissControlTime(4000);
        videoPlayer.setShrinkImageRes(R.drawable.btn_pack_up);
        videoPlayer.setEnlargeImageRes(R.drawable.btn_full_screen);

        // The second argument turns on caching while playing; the title is left empty because the
        // player's own views show the moment text.
        videoPlayer.setUp(videoPath, true, "");


        videoPlayer.getDescriptionTextView().setText(item.getDescription());
        videoPlayer.getMomentTextView().setText(item.getCreateUserName());
        videoPlayer.getDateTextView().setText(item.getFShowDate());

        videoPlayer.setBottomProgressBarDrawable(getResources().getDrawable(R.drawable.video_new_progress));
        videoPlayer.setDialogVolumeProgressBar(getResources().getDrawable(R.drawable.video_new_volume_progress_bg));
        videoPlayer.setDialogProgressBar(getResources().getDrawable(R.drawable.video_new_progress));
        videoPlayer.setBottomShowProgressBarDrawable(getResources().getDrawable(R.drawable.video_new_seekbar_progress), getResources().getDrawable(R.drawable.video_new_seekbar_thumb));

        ImageBindings.setImageUrl(videoPlayer.getUserHeaderView(),item.getIcon());

        ImageBindings.loadBlurred(videoPlayer.getGaussBgView(),item.getVideo().getThumbnail());

        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rotation is resolved before the player moves into the window-level fullscreen
                // view.
                orientationUtils.resolveByClick();
                videoPlayer.startWindowFullscreen(VideoDetailActivity.this, true, true);
            }
        });

        videoPlayer.getLocalBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Only some layouts provide this button, so a null result is skipped.
        if (videoPlayer.getBackButton() != null){
            videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

        videoPlayer.setIsTouchWiget(true);

        base.util.log.Logger.d(item.getDescription());





        // Playback starts here at once, without waiting for any shared-element transition.
        playAndSetTransitionName();

        TextView likedCountTextView = videoPlayer.getLikedCountTextView();
        likedCountTextView.setText(String.valueOf(item.getLikeCount()));
        View btnLikedExt = videoPlayer.getBtnLikedExt();
        ShineButton likedButton = videoPlayer.getLikedButton();
        // The button shows the current like state but is disabled, so likes only come in through
        // btnLikedExt.
        likedButton.setChecked(item.isLiked());
        likedButton.setEnabled(false);
        // btnLikedExt stays disabled while the shine animation runs, so taps during the animation
        // are ignored.
        likedButton.setOnAnimatorListener(new ShineButton.OnAnimatorListener() {
            @Override
            public void onAnimationStart() {
                btnLikedExt.setEnabled(false);
            }

            @Override
            public void onAnimationEnd() {
                btnLikedExt.setEnabled(true);
            }
        });

        btnLikedExt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // An item that is already liked does nothing, so one screen can add at most one
                // like.
                if (item.isLiked()) {
                    return;
                }
                likedButton.performClick();

                LikeImp.Companion.postLike(item.getId());

                // The change is applied locally: a count of 5 becomes 6 and the label shows "6".
                // The same item object is then posted on EventBus so subscribers can pick up the
                // new count and liked flag.
                long likeCount = item.getLikeCount() + 1;
                item.setLikeCount(likeCount);
                item.setLiked(true);
                likedCountTextView.setText(String.valueOf(likeCount));
                EventBus.getDefault().post(item);


            }
        });

        // When the video has played to its end, the screen closes.
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Returns to portrait before any exit, in case a fullscreen click rotated the screen.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }

        // If the player is in window fullscreen, this call leaves fullscreen and returns true, and
        // the press is consumed without closing the screen.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }

        // On Lollipop and newer the default back handling runs. Older versions wait 500 ms, then
        // finish, detach the callback, release all players and fade out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.onBackPressed();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                    videoPlayer.setVideoAllCallBack(null);
                    GSYVideoManager.releaseAllVideos();

                    overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                }
            }, 500);
        }
    }

    @TargetApi(19)
    @Override
    protected void onDestroy() {
        // The player is released before the base class is destroyed, and the orientation listener
        // is released after.
        videoPlayer.release();
        super.onDestroy();

        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback while the activity is in the background; onResume resumes it.
        videoPlayer.onVideoPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();

    }
}
