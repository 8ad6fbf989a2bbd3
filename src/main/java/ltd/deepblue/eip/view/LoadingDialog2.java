/*
 * Shows a small loading dialog whose image spins continuously. All setup happens in onCreate: it
 * inflates the layout, starts the rotation and sizes the window to a 130dp square shifted down
 * from its gravity position.
 */
package ltd.deepblue.eip.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import ltd.deepblue.eip.util.AppHelper;
import ltd.deepblue.eip.R;

public class LoadingDialog2 extends Dialog {
    /**
     * The construction context, used in onCreate for inflation, the animation and dp conversion.
     */
    private final Context context;
    private ImageView spinnerImage;

    public LoadingDialog2(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public LoadingDialog2(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected LoadingDialog2(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root's layout params are ignored; the window attributes
        // below set the size instead.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading_second, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.img);
        imageView.startAnimation(AnimationUtils.loadAnimation(context , R.anim.dialog_rotate));
        setContentView(view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // lp.y is a raw pixel offset from the gravity position and is not converted from dp, while
        // the width and height are converted from 130dp.
        lp.y = 85;
        lp.width  = AppHelper.dpToPx(context,130.0F); // 宽度
        lp.height = AppHelper.dpToPx(context,130.0F); // 高度
        dialogWindow.setAttributes(lp);
    }
}
