/*
 * 图片详情页 shows one MomentItem, received with a position through router extras, as a vertical list
 * of four rows built in a fixed order. initData injects the extras and initView reads them, so
 * injection must come first. The list reuses a shared-element transition name so it can animate to
 * and from a matching view on another screen. Back closes the page with that reverse transition
 * where the platform supports it.
 */
package ltd.deepblue.eip.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import android.os.Build
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import ltd.deepblue.eip.R
import ltd.deepblue.eip.databinding.ActivityPictureDetailBinding
import ltd.deepblue.eip.http.callback.LikeImp
import ltd.deepblue.eip.http.model.config.MomentItem
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.ui.adapter.entity.picture.PictureEntityBase
import ltd.deepblue.eip.ui.adapter.entity.picture.MomentItemEntity
import ltd.deepblue.eip.ui.adapter.entity.picture.PictureContentTextEntity
import ltd.deepblue.eip.ui.adapter.entity.picture.PictureImageEntity
import ltd.deepblue.eip.ui.adapter.entity.picture.PictureUserInfoEntity
import ltd.deepblue.eip.ui.adapter.recyclerview.PictureDetailAdapter
import ltd.deepblue.eip.util.ResourceUtils

/**
 * 图片详情页
 */
@Route(path = "/App/Home/PictureDetailActivity")
class PictureDetailActivity : DataBindingActivity<ActivityPictureDetailBinding>() {
    
    @Autowired(name = DATA_KEY)
    @JvmField
    var item: MomentItem? = null
    
    /**
     * Stays 0 when the caller passes no position extra.
     */
    @Autowired(name = POSITION_KEY)
    @JvmField
    var position: Int = 0
    
    /**
     * The rows appear in the order they are added here, so this order is the page layout.
     */
    var mList: MutableList<PictureEntityBase> = ArrayList()
    
    private fun initWindow() {
        // Fullscreen hides the system status bar for the image view.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }
    
    override fun initData() {
        ARouter.getInstance().inject(this)
    }
    
    override fun initView() {
        initWindow()
        binding.ivBack.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Plays the shared-element exit transition in reverse before closing, which only
                // exists on API 21 and above.
                finishAfterTransition()
            } else {
                finish()
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Each !! throws a NullPointerException if the item extra or its images are missing, so
        // the page cannot open without them.
        mList.add(PictureImageEntity(item?.images!!))
        mList.add(PictureUserInfoEntity(item!!))
        // This row receives the nullable item as it is, unlike the rows around it.
        mList.add(MomentItemEntity(item))
        mList.add(PictureContentTextEntity(item!!))
        binding.recyclerView.setAdapter(
            PictureDetailAdapter(
                mList,
                LikeImp(),
                position
            )
        )
        // Shared-element transitions pair views by this name, so the view animated from another
        // screen must carry the same string.
        ViewCompat.setTransitionName(
            binding.recyclerView,
            ResourceUtils.getString(R.string.eip_transitionNamePictureImageView)
        )
    }
    
    override fun getLayoutId(): Int = R.layout.activity_picture_detail
    
    override fun isStatusBar(): Boolean {
        return false
    }
    
    companion object {
        /**
         * Both keys equal their field names, which lets injection match the extras to the fields.
         */
        const val DATA_KEY = "item"
        
        const val POSITION_KEY = "position"
    }
}
