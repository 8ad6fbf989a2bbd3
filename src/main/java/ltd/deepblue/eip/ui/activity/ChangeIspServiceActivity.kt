/*
 * Shows a screen saying the app is switching servers, picks the tip text from a serialized event
 * in the launching intent, then closes itself two seconds later.
 */
package ltd.deepblue.eip.ui.activity

import ltd.deepblue.eip.R
import ltd.deepblue.eip.databinding.ActivityChangeIspServiceBinding
import ltd.deepblue.eip.event.main.ChangeIspServiceEvent
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity

/**
 * 切换isp服务器
 */
class ChangeIspServiceActivity : DataBindingActivity<ActivityChangeIspServiceBinding>() {

    companion object{
        const val CHANGE_ISPSERVICE_EVENT = "ChangeIspServiceEvent"
    }

    var changeIspServiceEvent : ChangeIspServiceEvent?= null


    override fun getLayoutId(): Int {
        return R.layout.activity_change_isp_service
    }


    override fun initView() {
        // A missing extra leaves the event null, so the tips text keeps its layout value and no
        // automatic finish is scheduled.
        changeIspServiceEvent = intent.getSerializableExtra(CHANGE_ISPSERVICE_EVENT) as ChangeIspServiceEvent?
        binding.topBar.setTitle("切换服务器中")
        changeIspServiceEvent?.apply {
            if(isJoinCompany()){
                binding.tvChangeIspServiceTips.setText("ps：因您加入的企业属于${changeIspServiceEvent?.getIspServiceName()}，正在切换到${changeIspServiceEvent?.getIspServiceName()}服务器。不同服务器之间的发票不互通，因此切换成功后，需要重新上传发票")
            }else{
                binding.tvChangeIspServiceTips.setText("ps：因您已退出企业，正在切换到普通服务器。不同服务器之间的发票不互通，因此切换成功后，需要重新上传发票")
            }


            // The delayed finish is posted on the top bar view, so it runs on the main thread
            // after 2000 ms.
            binding.topBar.postDelayed({finish()},2000)
        }


    }

}
