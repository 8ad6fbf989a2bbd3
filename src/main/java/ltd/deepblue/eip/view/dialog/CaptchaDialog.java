package ltd.deepblue.eip.view.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ltd.deepblue.eip.apiimp.SmsApi;
import ltd.deepblue.eip.http.request.SmsFm;
import ltd.deepblue.eip.util.ToastUtil;

/**
 * Shown when sending an SMS code answers ResCode 1008: the server wants the picture code it sent
 * (CaptchaImage, a Base64 PNG). The user types it and the same SMS request goes out again with it.
 */
public class CaptchaDialog {

    public static AlertDialog showCaptcha(TextView btnGetCode, SmsFm smsRequest, String captchaImage) {
        Context context = btnGetCode.getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding / 2, padding, 0);

        ImageView image = new ImageView(context);
        Bitmap bitmap = decode(captchaImage);
        if (bitmap != null) {
            image.setImageBitmap(bitmap);
        }
        content.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, padding * 4));

        EditText input = new EditText(context);
        input.setHint("请输入图形验证码");
        input.setSingleLine();
        content.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("图形验证码")
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String code = input.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.getInstance().showShort("请输入图形验证码");
                return;
            }
            smsRequest.setCaptchaCode(code);
            dialog.dismiss();
            SmsApi.INSTANCE.postSendSMSJson(smsRequest, btnGetCode);
        }));
        dialog.show();
        return dialog;
    }

    private static Bitmap decode(String image) {
        if (TextUtils.isEmpty(image)) {
            return null;
        }
        int comma = image.indexOf(',');
        byte[] bytes = Base64.decode(comma >= 0 ? image.substring(comma + 1) : image, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
