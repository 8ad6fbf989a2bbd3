package ltd.deepblue.eip.ui.activity;

/**
 * The outside web page opened from the tax robot and validation help entries; it shows the page like
 * ExternalWebViewActivity.
 */
public class ExternalWebViewActivity1 extends ExternalWebViewActivity {
}
