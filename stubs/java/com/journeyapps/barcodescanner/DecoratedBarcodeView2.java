// Stand-in for DecoratedBarcodeView2 of the app's zxing-android-embedded fork, which no registry serves:
// the served DecoratedBarcodeView (camera preview, viewfinder, status text) plus the fork's two tip rows
// at the top of the viewfinder, which the scan screens show, hide and label. The wallet (reimbursement)
// version shows no general tip row.
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DecoratedBarcodeView2 extends DecoratedBarcodeView {

    private LinearLayout llTip1;
    private LinearLayout llTip2;
    private TextView tip2Text;
    private boolean walletVersion;

    public DecoratedBarcodeView2(Context context) {
        super(context);
        addTipRows(context);
    }

    public DecoratedBarcodeView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTipRows(context);
    }

    public DecoratedBarcodeView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTipRows(context);
    }

    private void addTipRows(Context context) {
        LinearLayout tips = new LinearLayout(context);
        tips.setOrientation(LinearLayout.VERTICAL);
        tips.setGravity(Gravity.CENTER_HORIZONTAL);
        llTip1 = tipRow(context, "支持发票、网址、发票抬头二维码");
        llTip2 = tipRow(context, "");
        tip2Text = (TextView) llTip2.getChildAt(0);
        llTip2.setVisibility(View.GONE);
        tips.addView(llTip1);
        tips.addView(llTip2);
        addView(tips, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    private static LinearLayout tipRow(Context context, String text) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        row.addView(tv);
        return row;
    }

    public void setLlTip1Visibility(boolean visible) {
        llTip1.setVisibility(visible && !walletVersion ? View.VISIBLE : View.GONE);
    }

    public void setLlTip2Visibility(boolean visible) {
        llTip2.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTip2Text(String text) {
        tip2Text.setText(text);
    }

    public void setWalletVersion(boolean walletVersion) {
        this.walletVersion = walletVersion;
        if (walletVersion) {
            llTip1.setVisibility(View.GONE);
        }
    }
}
