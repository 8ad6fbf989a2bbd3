/*
 * Collects title, message, custom view and two-button settings through chained setters, then
 * builds a BaseDialog from them in createDialogWithStyle. Building inflates the standard layout
 * unless the builder was made for a custom layout. It then adds the title, custom view and message
 * to the anchor wrapper in that order and wires the left and right buttons found in the bottom
 * anchor. Settings are read only at build time, so setters must be called before createDialog or
 * show. Later changes affect only the next dialog built, while the fields that hold views point at
 * the most recent build.
 */
package ltd.deepblue.eip.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import ltd.deepblue.eip.util.AppHelper;
import ltd.deepblue.eip.R;

/**
 * 构建Dialog基类
 */

public class DialogBuilder {
    public LeftButtonListener leftListener;
    /**
     * The right button takes two kinds of listener. After a RightButtonListener runs, the dialog
     * is closed for it. A DialogButtonListener is handed the dialog and closes it only if it
     * chooses to.
     */
    private RightButtonListener rightListener;
    protected String message;
    protected String title;

    protected View anchorBottom;
    protected Button leftButton;
    protected Button rightButton;
    protected TextView messageView;
    protected TextView titleView;
    protected LinearLayout anchorWrapper;
    protected Context context;
    protected LayoutInflater inflater;
    protected View customView;
    protected LinearLayout contentView;
    protected BaseDialog dialog;

    /**
     * Read only at build time; hiding a button keeps its other settings.
     */
    protected boolean leftHidden = false;
    protected boolean rightHidden = false;
    /**
     * When true, createDialogWithStyle skips inflating eip_dialog_layout and builds on whatever
     * contentView already holds.
     */
    protected boolean customLayout = false;

    protected String rightButtonText;
    protected String leftButtonText;

    /**
     * 0 means unset, and the button keeps the text color from its layout.
     */
    protected int leftButtonColor;
    protected int rightButtonColor;

    /**
     * Applied as the background of each visible button at build time.
     */
    @DrawableRes
    protected int buttonBackground = R.drawable.md_btn_selector;
    private DialogButtonListener rightDialogListener;

    public DialogBuilder(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public DialogBuilder(Context context, boolean customLayout) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.customLayout = customLayout;
    }

    /**
     * Captures the dialog being built, so a click closes that dialog even if the builder later
     * builds another. When the button is hidden, its text, color, listener and background are all
     * skipped. A click runs the listener, if any, and then always dismisses.
     */
    private void setupLeftButton() {
        final BaseDialog targetDialog = dialog;
        leftButton = (Button) anchorBottom.findViewById(R.id.btn_left);
        if (leftHidden) {
            leftButton.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(leftButtonText))
                leftButton.setText(leftButtonText);
            if (0 != leftButtonColor) {
                leftButton.setTextColor(leftButtonColor);
            }

            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (leftListener != null) {
                        leftListener.onClick(v);
                    }
                    targetDialog.dismiss();
                }
            });


            leftButton.setBackground(ResourcesCompat.getDrawable(context.getResources(), buttonBackground, null));
        }
    }

    /**
     * With the left button hidden, the right button gets centered text and new layout params with
     * full width, content height and a 10dp top margin. These params replace the ones from the
     * layout XML. Hiding the right button only sets GONE; its text, listener and background are
     * still set up.
     */
    private void setupRightButton(final BaseDialog targetDialog) {
        rightButton = (Button) anchorBottom.findViewById(R.id.btn_right);
        if (leftHidden) {
            rightButton.setGravity(Gravity.CENTER);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);

            params.topMargin = AppHelper.dpToPx(targetDialog.getContext(), 10);
            rightButton.setLayoutParams(params);
        }
        if (rightHidden) {
            rightButton.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(rightButtonText))
            rightButton.setText(rightButtonText);
        if (0 != rightButtonColor) {
            rightButton.setTextColor(rightButtonColor);
        }
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The RightButtonListener runs and then the dialog is dismissed. The
                // DialogButtonListener is given the dialog and decides itself; if both are set,
                // both run in that order, the second after the dismiss. With neither set, a click
                // simply closes the dialog.
                if (rightListener != null) {
                    rightListener.onClick(v);
                    targetDialog.dismiss();
                }
                if (rightDialogListener != null) {
                    rightDialogListener.onClick(v, targetDialog);
                }


                if (rightListener == null && rightDialogListener == null) {
                    targetDialog.dismiss();
                }

            }
        });

        rightButton.setBackground(ResourcesCompat.getDrawable(context.getResources(), buttonBackground, null));
    }

    /**
     * A custom view still attached to another parent is detached first, because addView throws for
     * a child that already has a parent. This also lets the same view be reused when the builder
     * builds again.
     */
    private void addCustomView() {
        if (customView != null) {
            if (customView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }
            anchorWrapper.addView(customView);
        }
    }

    private void addMessageView() {
        // Only a non-empty message adds a row, inflated from dialog_delete1 with no parent and
        // added after the title and custom view.
        if (!TextUtils.isEmpty(message)) {

            View content = inflater.inflate(R.layout.dialog_delete1, null);
            messageView = content.findViewById(R.id.tv_text);
            messageView.setText(message);
            anchorWrapper.addView(content);
        }
    }

    public interface LeftButtonListener {
        void onClick(View v);
    }

    public interface RightButtonListener {
        void onClick(View v);
    }

    public interface DialogButtonListener {
        void onClick(View v, BaseDialog dialog);
    }


    /**
     * getDimension returns pixels as a float and the cast truncates, so 12.75 becomes 12.
     */
    public int dimenToPixels(@DimenRes int res) {
        return (int) (context.getResources().getDimension(res));
    }

    public BaseDialog createDialog() {
        return createDialogWithStyle(R.style.Base_Dialog);
    }


    @SuppressLint("InflateParams")
    public BaseDialog createDialogWithStyle(@StyleRes int style) {
        // Each call builds a new dialog and replaces the dialog field; the button handlers
        // dismiss the dialog they were set up for.
        dialog = new BaseDialog(context, style);
        // A builder made for a custom layout must already have contentView set, since the anchor
        // lookups below read from it.
        if (!customLayout) {
            contentView = (LinearLayout) inflater.inflate(R.layout.eip_dialog_layout, null);
        }

        // Title, custom view and message go into the wrapper; the two buttons are looked up inside
        // the bottom anchor.
        anchorWrapper = contentView.findViewById(R.id.anchor_wrapper);
        anchorBottom = contentView.findViewById(R.id.anchor_bottom);

        // This order sets the order of the wrapper's children: title, then custom view, then
        // message.
        addTitleView();
        addCustomView();
        addMessageView();


        setupLeftButton();
        setupRightButton(dialog);

        // The built tree fills the dialog's width and wraps its height.
        dialog.addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        return dialog;
    }


    public DialogBuilder setCustomView(View view) {
        customView = view;
        return this;
    }

    /**
     * Inflated with no parent, so the layout_ attributes on the resource's root element are not
     * applied.
     */
    public DialogBuilder setCustomLayout(@LayoutRes int res) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(res, null);
        return this.setCustomView(view);
    }

    public View getAnchorBottom() {
        return anchorBottom;
    }

    public Context getContext() {
        return context;
    }

    public TextView getTitleView() {
        return titleView;
    }


    /**
     * A title counts only when it is non-null and non-empty; setTitle already drops the empty
     * case.
     */
    protected boolean hasTitle() {
        return title != null && title.length() != 0;
    }

    public DialogBuilder hideLeftButton() {
        leftHidden = true;
        return this;
    }

    public DialogBuilder hideRightButton() {
        rightHidden = true;
        return this;
    }

    public DialogBuilder setMessageRes(@StringRes int res) {
        this.message = context.getString(res);
        return this;
    }

    public DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public DialogBuilder setLeftListener(@Nullable LeftButtonListener listener) {
        this.leftListener = listener;

        return this;
    }

    /**
     * Text and color are resolved here, when the setter is called, not at build time; an unknown
     * resource id makes these lookups throw.
     */
    public DialogBuilder setLeftButtonStyle(@StringRes int text, @ColorRes int color) {
        this.leftButtonText = context.getString(text);
        this.leftButtonColor = ContextCompat.getColor(context, color);

        return this;
    }

    /**
     * The title is built in code rather than inflated: up to three lines ending in an ellipsis,
     * 18sp and centered. It has left, top and bottom margins from dimens and no right margin.
     */
    protected void addTitleView() {
        if (hasTitle()) {
            titleView = new TextView(context);
            titleView.setMaxLines(3);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.setText(title);
            titleView.setTextColor(context.getResources().getColor(R.color.eip_text_color_3));
            titleView.setTextSize(18);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(dimenToPixels(R.dimen.eip_dialog_title_margin_Left), dimenToPixels(R.dimen.eip_dialog_title_margin_top), 0, dimenToPixels(R.dimen.eip_dialog_title_margin_bottom));
            titleView.setGravity(Gravity.CENTER);
            titleView.setLayoutParams(params);
            anchorWrapper.addView(titleView);
        }
    }


    /**
     * Uses the DialogButtonListener path, so a non-null listener means the dialog is not closed
     * automatically. A null listener with no RightButtonListener keeps the default close-on-click.
     */
    public DialogBuilder setRightButton(@StringRes int res, @Nullable DialogButtonListener listener) {
        this.rightButtonText = context.getString(res);
        this.rightDialogListener = listener;
        return this;

    }

    public DialogBuilder setLeftButtonText(String text, @ColorRes int color) {
        this.leftButtonText = text;
        this.leftButtonColor = ContextCompat.getColor(context, color);
        return this;
    }

    public DialogBuilder setLeftButton(String text, @ColorRes int color, LeftButtonListener listener) {
        this.leftListener = listener;
        this.leftButtonText = text;
        this.leftButtonColor = ContextCompat.getColor(context, color);
        return this;
    }

    public DialogBuilder setRightButtonStyle(@StringRes int text, @ColorRes int color) {
        this.rightButtonText = context.getString(text);
        this.rightButtonColor = ContextCompat.getColor(context, color);
        return this;
    }


    public DialogBuilder setRightButtonListener(@StringRes int text, @Nullable RightButtonListener listener) {
        this.rightButtonText = context.getString(text);
        this.rightListener = listener;
        return this;
    }

    public DialogBuilder setRightButtonWithText(String text, @Nullable DialogButtonListener listener) {
        this.rightButtonText = text;
        this.rightDialogListener = listener;
        return this;
    }

    public DialogBuilder setRightButtonStyled(String text, @ColorRes int color, RightButtonListener listener) {
        this.rightButtonText = text;
        this.rightButtonColor = ContextCompat.getColor(context, color);
        this.rightListener = listener;
        return this;
    }

    public DialogBuilder setRightButtonText(String text, @Nullable RightButtonListener listener) {
        this.rightButtonText = text;
        this.rightListener = listener;
        return this;
    }

    public DialogBuilder setRightDialogListener(@Nullable DialogButtonListener listener) {
        this.rightDialogListener = listener;
        return this;
    }

    /**
     * Each call builds a new dialog with the base style from the current settings and shows it.
     */
    public BaseDialog show() {
        BaseDialog dialog = createDialog();
        dialog.show();

        return dialog;
    }

    public DialogBuilder setRightListener(@Nullable RightButtonListener listener) {
        this.rightListener = listener;
        return this;
    }


    public DialogBuilder setTitleRes(int res) {

        return this.setTitle(context.getResources().getString(res));
    }

    /**
     * Null or empty titles are ignored and leave any earlier title in place, so this setter cannot
     * clear a title.
     */
    public DialogBuilder setTitle(String title) {
        if (title != null) {
            if (title.length() > 0)
                this.title = title;
        }
        return this;
    }

}
