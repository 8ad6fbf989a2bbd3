package ltd.deepblue.eip.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The image previews' name for {@link PinchImageView}.
 */
public class EipPinchImageView extends PinchImageView {

    public EipPinchImageView(Context context) {
        super(context);
    }

    public EipPinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
