package ltd.deepblue.eip.ui.activity

import ltd.deepblue.eip.ui.activity.securemailbox.BindPhoneMailBoxActivity

/**
 * Passed as a no-argument click handler, and invoking it runs activateService.
 */
class OpenGuideClickAction(private val text: String, private val activity: ThirdPlatformOpenOrCrawlGuideActivity) : Function0<Unit> {

    // Texts carrying the activation hint open the mailbox binding page, others are copied
    fun activateService() {
        // This is an exact substring match, so any reworded hint text falls through to copying.
        if (text.contains("（点击立即开通）")) {
            BindPhoneMailBoxActivity.gotoOpenMailBox(activity)
        } else {
            activity.copyEmail(text)
        }
    }

    override operator fun invoke() {
        activateService()
    }
}
