package ltd.deepblue.eip.view.dialog;

import android.content.Context;

import ltd.deepblue.eip.R;

/** Full-width guide dialog; the screen that shows it sets the guide's view as its content. */
public class RobotGuideDialog extends BaseDialog {

    public RobotGuideDialog(Context context) {
        super(context, R.style.Base_Dialog);
    }
}
