/*
 * Extends StandardGSYVideoPlayer with a back button, a background image and, in the inline layout
 * only, extra text, image and like-button views that callers fill through the getters. The
 * fullscreen flag chooses the layout, and views missing from the landscape layout stay null, so
 * each use of them is null-checked. Fullscreen runs in a separate player object, so
 * startWindowFullscreen copies the display settings across and resolveNormalVideoShow copies them
 * back. Both then reapply them through applyShowType.
 */
package ltd.deepblue.eip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sackcentury.shinebuttonlib.ShineButton;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import ltd.deepblue.eip.R;

public class SampleVideo extends StandardGSYVideoPlayer {
    /**
     * Display-ratio choice that applyShowType turns into a library show type; it is copied between
     * the inline and fullscreen instances.
     */
    private int mShowType = 0;
    private int mAspectType = 0;
    private int mRotationMode = 0;
    private String mQualityLabel = "标准";

    private TextView mDescriptionTextView;
    private ImageView mUserHeaderView;
    private TextView mMomentTextView;
    private TextView mDateTextView;
    private ShineButton mLikedButton;
    private View mBtnLikedExt;
    private TextView mLikedCountTextView;
    private ImageView mGaussBgView;
    private ImageView mLocalBackButton;
    private View mMomentBottomView;

    public SampleVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleVideo(Context context) {
        super(context);
    }

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Runs after super.init so that the layout from getLayoutId is already in place for
        // findViewById.
        bindViews();
    }

    private void bindViews() {
        mLocalBackButton = (ImageView) findViewById(R.id.btn_back);
        mGaussBgView = (ImageView) findViewById(R.id.iv_gauss_bg);
        // The inline-only views are looked up only outside fullscreen; in fullscreen they stay
        // null and their getters return null.
        if (!mIfCurrentIsFullscreen) {
            mDescriptionTextView = (TextView) findViewById(R.id.tv_moment_description);
            mUserHeaderView = (ImageView) findViewById(R.id.iv_user_header);
            mMomentTextView = (TextView) findViewById(R.id.tv_moment_title);
            mDateTextView = (TextView) findViewById(R.id.tv_moment_date);
            mLikedButton = (ShineButton) findViewById(R.id.btn_liked);
            mBtnLikedExt = findViewById(R.id.btnLikeExt);
            mLikedCountTextView = (TextView)findViewById(R.id.tv_liked_count);
            mMomentBottomView = findViewById(R.id.cl_channel_bottom);
        }
    }

    @Override
    public int getLayoutId() {
        return mIfCurrentIsFullscreen ? R.layout.sample_video_land : R.layout.sample_video;
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // Reapplies the stored rotation each time a surface becomes available.
        applyRotation();
    }

    @Override
    public void onSurfaceSizeChanged(Surface surface, int width, int height) {
        super.onSurfaceSizeChanged(surface, width, height);
    }

    @Override
    protected void onClickUiToggle() {
        super.onClickUiToggle();
        // After the base class toggles its controls, states 1 and 3 force the bottom panel and
        // back button visible. In every other state they follow the bottom control bar, so they
        // hide and show with the controls.
        if (mCurrentState == 1 || mCurrentState == 3) {
            if (mMomentBottomView != null) {
                setViewShowState(mMomentBottomView, VISIBLE);
            }
            if (mLocalBackButton != null) {
                setViewShowState(mLocalBackButton, VISIBLE);
            }
        } else {
            if (mMomentBottomView != null) {
                setViewShowState(mMomentBottomView, mBottomContainer.getVisibility());
            }
            if (mLocalBackButton != null) {
                setViewShowState(mLocalBackButton, mBottomContainer.getVisibility());
            }
        }
    }

    @Override
    protected void touchDoubleUp() {
        super.touchDoubleUp();
        // A double tap can also change the controls, so the panel and back button are synced to
        // the bottom bar again.
        if (mMomentBottomView != null) {
            setViewShowState(mMomentBottomView, mBottomContainer.getVisibility());
        }
        if (mLocalBackButton != null) {
            setViewShowState(mLocalBackButton, mBottomContainer.getVisibility());
        }
    }

    public TextView getMomentTextView() {
        return mMomentTextView;
    }

    public TextView getDescriptionTextView() {
        return mDescriptionTextView;
    }

    public ImageView getUserHeaderView() {
        return mUserHeaderView;
    }

    public TextView getDateTextView() {
        return mDateTextView;
    }

    public ShineButton getLikedButton() {
        return mLikedButton;
    }

    public View getBtnLikedExt() {
        return mBtnLikedExt;
    }

    public TextView getLikedCountTextView() {
        return mLikedCountTextView;
    }

    public ImageView getGaussBgView() {
        return mGaussBgView;
    }

    public ImageView getLocalBackButton() {
        return mLocalBackButton;
    }

    public View getMomentBottomView() {
        return mMomentBottomView;
    }

    /**
     * 旋转逻辑
     */
    private void applyRotation() {
        // Does nothing until playback has started at least once; after that it applies the base
        // class's mRotate angle to the texture view.
        if (!mHadPlay) {
            return;
        }

        mTextureView.setRotation(mRotate);
        mTextureView.requestLayout();
    }

    /**
     * 全屏转换
     */
    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // Runs when leaving fullscreen. The fullscreen instance passed in holds any settings
        // changed there, so they are copied back, the source is set up again with the current URL,
        // cache and title, and the show type is reapplied.
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);

        if (gsyVideoPlayer != null) {
            SampleVideo sampleVideo = (SampleVideo) gsyVideoPlayer;
            mRotationMode = sampleVideo.mRotationMode;
            mShowType = sampleVideo.mShowType;
            mAspectType = sampleVideo.mAspectType;
            mQualityLabel = sampleVideo.mQualityLabel;
            setUp(mUrl, mCache, mCachePath, mTitle);
            applyShowType();
        }
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The cast relies on the superclass creating the fullscreen player as this same class.
        SampleVideo videoPlayer = (SampleVideo) super.startWindowFullscreen(context, actionBar, statusBar);
        //因为重新生成的对象，所以需要将参数重新传进去
        videoPlayer.mIfCurrentIsFullscreen = true;
        videoPlayer.mRotationMode = mRotationMode;
        videoPlayer.mShowType = mShowType;
        videoPlayer.mAspectType = mAspectType;
        videoPlayer.mQualityLabel = mQualityLabel;
        videoPlayer.applyShowType();
        return videoPlayer;
    }

    /**
     * 调整渲染比例
     */
    private void applyShowType() {
        // Skipped before first playback. Otherwise 0, 1 and 2 pass through, 3 becomes 4 and 4
        // becomes -4, and any other value keeps the previous setting. setShowType is static, and
        // the texture view is then re-laid out to pick it up.
        if (!mHadPlay) {
            return;
        }
        if (mShowType == 1) {
            GSYVideoType.setShowType(1);
        } else if (mShowType == 2) {
            GSYVideoType.setShowType(2);
        } else if (mShowType == 3) {
            GSYVideoType.setShowType(4);
        } else if (mShowType == 4) {
            GSYVideoType.setShowType(-4);
        } else if (mShowType == 0) {
            GSYVideoType.setShowType(0);
        }
        changeTextureViewShowType();
        if (mTextureView != null)
            mTextureView.requestLayout();
    }
}
