/*
 * Shows a three-slide intro pager with a row of indicator dots and a button that appears only on
 * the last slide. initView builds the slide list before anything else, because the adapter, the
 * dot row and the page listener all read mViewList and assert it is non-null. On every page scroll
 * or selection, the listener toggles the button, and selection also redraws the dots. Back press
 * calls stopTracking on the application object after the default handling.
 */
package ltd.deepblue.eip.ui.activity

import base.util.log.Logger
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.jaeger.library.StatusBarUtil
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import ltd.deepblue.eip.App
import ltd.deepblue.eip.R
import ltd.deepblue.eip.arouter.ARouterUtils
import ltd.deepblue.eip.databinding.ActivityGuideBinding
import ltd.deepblue.eip.session.SessionCache
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.ui.adapter.viewpager.GuideViewPagerAdapter
import ltd.deepblue.eip.view.DepthPageTransformer

@Route(path = "/App/Gudie")
class GuideActivity : DataBindingActivity<ActivityGuideBinding>() {

    override fun getLayoutId() = R.layout.activity_guide

    override fun initData() {
        super.initData()
        ARouter.getInstance().inject(this)
    }

    override fun isStatusBar(): Boolean {
        return false
    }

    /**
     * Stays null until initPageViewData runs, and every reader unwraps it with !!, so it must be
     * filled before the adapter or listener is attached.
     */
    private var mViewList: List<View>? = null
    /**
     * Replaced with a fresh array on each addBottomDots call rather than updated in place.
     */
    private lateinit var dots: Array<ImageView?>

    override fun initView() {
        Logger.log("GuideActivity", "initView()")
        // Must come first: the adapter created below receives mViewList, and addBottomDots sizes
        // its dots from it.
        initPageViewData()

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.eipWhite), 0)
        QMUIStatusBarHelper.setStatusBarLightMode(this)

        binding!!.viewPager.adapter = GuideViewPagerAdapter(mViewList)
        // Draws the dot row once with slide 0 highlighted, because onPageSelected only fires on a
        // later page change.
        addBottomDots(0)

        binding!!.viewPager.addOnPageChangeListener(mViewPagerPageChangeListener)
        binding!!.viewPager.setPageTransformer(true, DepthPageTransformer())

        // Without a stored token the app handles the first start itself, otherwise it opens the main screen
        binding!!.btnJumpMain.setOnClickListener {
            if (TextUtils.isEmpty(SessionCache.getInstance().getToken())) {
                App.getInstance().startTracking()
            } else {
                ARouterUtils.goToOtherByFinishCurrent("/App/Main", this)
            }
            overridePendingTransition(R.anim.zoomin, R.anim.zoomout)
        }
    }

    var mViewPagerPageChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            // The index i is the leftmost visible page, so with three slides the button shows once
            // i reaches 2 and hides as soon as a drag back makes i equal 1, before the new page is
            // settled.
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {
                if (i == mViewList!!.size - 1) {
                    binding?.btnJumpMain?.visibility = View.VISIBLE
                }

                if (i != mViewList!!.size - 1 && binding?.btnJumpMain?.visibility == View.VISIBLE) {
                    binding?.btnJumpMain?.visibility = View.GONE
                }
            }

            override fun onPageSelected(position: Int) {
                // Rebuilds the whole dot row rather than swapping the two affected backgrounds.
                addBottomDots(position)

                if (position == mViewList!!.size - 1) {
                    binding?.btnJumpMain?.visibility = View.VISIBLE
                }

                if (position != mViewList!!.size - 1 && binding?.btnJumpMain?.visibility == View.VISIBLE) {
                    binding?.btnJumpMain?.visibility = View.GONE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }

    private fun initPageViewData() {
        mViewList = ArrayList()
        val inflater = LayoutInflater.from(this)
        val view1 = inflater.inflate(R.layout.welcome_slide1, null)
        val view2 = inflater.inflate(R.layout.welcome_slide2, null)
        val view3 = inflater.inflate(R.layout.welcome_slide3, null)

        (mViewList as ArrayList<View>).add(view1)
        (mViewList as ArrayList<View>).add(view2)
        (mViewList as ArrayList<View>).add(view3)

        // Hides the indicator when there are too few slides for paging to mean anything.
        if ((mViewList as ArrayList<View>).size < 2) {
            binding!!.llDots.visibility = View.INVISIBLE
        }
    }

    private fun addBottomDots(currentPage: Int) {
        dots = arrayOfNulls(mViewList!!.size)
        // Clearing first keeps repeated calls from stacking extra dots into the row.
        binding!!.llDots.removeAllViews()
        for (i in dots.indices) {
            dots[i] = ImageView(this)
            dots[i]!!.setBackgroundResource(R.drawable.gray_dot)
            val layoutParams = LinearLayout
                .LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            // Only dots before the last get a 22dp right margin, so the row has no trailing gap.
            if (i != dots.size - 1) {
                layoutParams.rightMargin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 22f,
                    resources.displayMetrics
                ).toInt()
            }
            // Converts 8dp to pixels for a square dot; at a density of 2.0 this gives 16 px.
            val widthAndHeight =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics)
                    .toInt()
            layoutParams.height = widthAndHeight
            layoutParams.width = widthAndHeight
            dots[i]!!.layoutParams = layoutParams
            // Captures this loop's i, so tapping the third dot selects slide 2, which fires
            // onPageSelected and redraws the row.
            dots[i]!!.setOnClickListener { binding!!.viewPager.currentItem = i }

            binding!!.llDots.addView(dots[i])
        }

        // currentPage must lie within 0 until dots.size, or the index access throws.
        if (dots.isNotEmpty()) {
            dots[currentPage]!!.setBackgroundResource(R.drawable.light_dot)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        App.getInstance().stopTracking()
    }
}
