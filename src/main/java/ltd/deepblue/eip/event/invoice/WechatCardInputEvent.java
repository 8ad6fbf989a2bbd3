package ltd.deepblue.eip.event.invoice;

/** A WeChat card-package import finished; result is what the mini program handed back. */
public class WechatCardInputEvent {
    public String result;

    public WechatCardInputEvent(String result) {
        this.result = result;
    }
}
