/*
 * Collects dialog content and button settings through chainable setters, then builds a fresh
 * BaseDialog from them in create. create inflates one root layout and appends the icon, title,
 * custom view and message block into its wrapper in call order. It then wires the two buttons
 * under the bottom anchor and adds the root as the dialog's content. Settings are read only during
 * create, so a setter called afterwards does not change a dialog already built. show is simply
 * create followed by showing the result.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import ltd.deepblue.eip.R;

/**
 * Builds a BaseDialog whose body is icon, title, custom view, then message, in that order.
 */
public class DialogBuilder2 {

	protected Context context;
	protected String title;
    protected String message;
    /**
     * 0 means no icon, and addIcon then adds nothing.
     */
    protected int iconRes = 0;
    protected String subMessage;
	protected String leftText;
	protected String rightText;
	/**
	 * These hold resolved color values, not resource ids; 0 counts as unset and leaves the
	 * layout's own text color.
	 */
	protected int leftTextColor;
	protected int rightTextColor;
	protected View customView;
    /**
     * Public, so it can be assigned directly as well as through the setters.
     */
    public LeftClickListener leftListener;
	private RightClickListener rightListener;
	/**
	 * Unlike rightListener, this listener also receives the dialog; the right button's click
	 * handler decides between the two.
	 */
	private RightDialogClickListener rightDialogListener;

    protected LinearLayout rootLayout;
    protected LinearLayout container;
    protected LayoutInflater inflater;
    protected BaseDialog dialog;
    protected TextView titleView;
    protected TextView messageView;
    protected Button leftButton;
    protected Button rightButton;
    protected View bottomAnchor;

    /**
     * Read only in create; a hidden left button also gets no text, color or click handler.
     */
    protected boolean  leftHidden = false;
    protected boolean rightHidden = false;

    /**
     * Set in the constructor and applied only to the right button.
     */
    @DrawableRes
    protected int buttonBackground;


	public DialogBuilder2(Context context) {
		this.context = context;
		this.buttonBackground = R.drawable.btn_blue_corner_shape_bg;
        inflater = LayoutInflater.from(context);
	}

    /**
     * getDimension returns density-scaled pixels as a float, and the cast truncates, so 12.75
     * becomes 12.
     */
    public int dimenToPx(@DimenRes int dimen) {
        return (int) context.getResources().getDimension(dimen);
    }

    public BaseDialog create() {
        return create(R.style.Base_Dialog);
    }

    /**
     * Each call makes a new dialog and new views, and fields such as dialog, rootLayout, titleView
     * and leftButton are left pointing at the latest ones.
     */
    @SuppressLint("InflateParams")
    public BaseDialog create(@StyleRes int style) {
	    dialog = new BaseDialog(context, style);

        // Inflated without a parent; its size comes from the params given to addContentView below.
        rootLayout = (LinearLayout) inflater.inflate(R.layout.dialog_invoice_scan_qr_code_layout, null);
        container = rootLayout.findViewById(R.id.anchor_wrapper);
        bottomAnchor = rootLayout.findViewById(R.id.anchor_bottom);
        // These calls fill the container in this order. Both button setups need bottomAnchor,
        // which is looked up just before.
        addIcon();
        addTitle();
        attachCustomView();
        addQrCodeContent();
        initLeftButton();
        initRightButton(dialog);
        dialog.addContentView(rootLayout, new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
	    return dialog;
    }

    private void initLeftButton() {
        // Captured in a final local so the click closes the dialog from this create call, even if
        // a later create reassigns the field.
        final BaseDialog targetDialog = dialog;
	    leftButton = (Button) bottomAnchor.findViewById(R.id.btn_left);
        if (leftHidden) {
            leftButton.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(leftText))
                leftButton.setText(leftText);
            if (leftTextColor != 0)
                leftButton.setTextColor(leftTextColor);
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs first, then the dialog is dismissed whether or not a
                    // listener was set.
                    if (leftListener != null) leftListener.onClick(v);
                    targetDialog.dismiss();
                }
            });
        }
    }

    /**
     * The parameter shadows the dialog field, so the click handler closes the dialog passed in
     * from create.
     */
    private void initRightButton(BaseDialog dialog) {
	    rightButton = (Button) bottomAnchor.findViewById(R.id.btn_right);
        // Unlike the left button, a hidden right button still gets its text, color, click handler
        // and background.
        if (rightHidden) {
            rightButton.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(rightText))
            rightButton.setText(rightText);
        if (rightTextColor != 0)
            rightButton.setTextColor(rightTextColor);
	    rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != rightListener) {
                    DialogBuilder2.this.rightListener.onClick(v);
                    dialog.dismiss();
                }
                if (rightDialogListener != null) rightDialogListener.onDialogClick(v, dialog);
                if (null == rightListener && null == rightDialogListener) {
                    dialog.dismiss();
                }
            }
        });
        rightButton.setBackground(ResourcesCompat.getDrawable(context.getResources(), buttonBackground, null));
    }

    /**
     * A view still held by an earlier dialog is moved into this one.
     */
    private void attachCustomView() {
	    if (customView != null) {
	        if (customView.getParent() instanceof ViewGroup) {
	            ((ViewGroup) customView.getParent()).removeView(customView);
	        }
	        // Added after the icon and title, before the message block, because of the call order
	        // in create.
	        container.addView(customView);
	    }
    }

    protected void addIcon() {
	    if (iconRes != 0) {
            ImageView iconView = new ImageView(context);
            iconView.setImageResource(iconRes);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Uses the same top and bottom margins as the title dimens, and is centered
            // horizontally.
            params.setMargins(0, dimenToPx(R.dimen.eip_invoice_qr_code_dialog_title_margin_top), 0,
                    dimenToPx(R.dimen.eip_invoice_qr_cod_dialog_title_margin_bottom));
            params.gravity = Gravity.CENTER_HORIZONTAL;
            iconView.setLayoutParams(params);
            container.addView(iconView);
        }
    }

    protected void addTitle() {
        // hasTitle is true only for a non-null, non-empty title.
        if (hasTitle()) {
            titleView = new TextView(context);
            // Long titles are cut to two lines with a trailing ellipsis; setTextSize without a
            // unit uses sp.
            titleView.setMaxLines(2);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.setText(title);
            titleView.setTextColor(context.getResources().getColor(R.color.eip_text_color_3));
            titleView.setTextSize(18.0F);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(dimenToPx(R.dimen.eip_dialog_title_margin_Left), dimenToPx(R.dimen.eip_dialog_title_margin_top), 0,
                    dimenToPx(R.dimen.eip_dialog_title_margin_bottom));
            titleView.setLayoutParams(params);
            container.addView(titleView);
        }
    }

    private void addQrCodeContent() {
        // The whole block is skipped when message is null or empty, so a sub-message set on its
        // own is never shown.
        if (!TextUtils.isEmpty(message)) {
            View qrLayout = inflater.inflate(R.layout.invoice_qr_code_dialog_content, null);
            messageView = qrLayout.findViewById(R.id.tv_text);
            // Otherwise the sub-content view keeps the visibility the layout gives it.
            if (!TextUtils.isEmpty(subMessage)) {
                TextView subMessageView = qrLayout.findViewById(R.id.tv_sub_content);
                subMessageView.setText(subMessage);
                subMessageView.setVisibility(View.VISIBLE);
            }
            messageView.setText(message);
            container.addView(qrLayout);
        }
    }

	public DialogBuilder2 setTitle(int titleId) {
		return setTitle(context.getResources().getString(titleId));

	}

	public DialogBuilder2 setTitle(String title) {
		// A null or empty title is ignored and any earlier title is kept; setTitle(int) goes
		// through this same check.
		if (null != title && title.length() > 0) {
		    this.title = title;
		}
		return this;
	}

	public DialogBuilder2 setIcon(int iconRes) {
       this.iconRes = iconRes;
		return this;
	}

	public DialogBuilder2 setMessage(@StringRes int messageId) {
		message = context.getString(messageId);
		return this;
	}

    public DialogBuilder2 setMessage(String message) {
        this.message = message;
        return this;
    }

    public DialogBuilder2 setSubMessage(@StringRes int messageId) {
		subMessage = context.getString(messageId);
		return this;
	}

    public DialogBuilder2 setSubMessage(String subMessage) {
        this.subMessage = subMessage;
        return this;
    }

	public DialogBuilder2 setLeftButton(String text, int color) {
		this.leftText = text;
		// color is a color resource id, resolved here through ContextCompat into the stored value.
		this.leftTextColor = ContextCompat.getColor(context, color);
		return this;
	}

    public DialogBuilder2 setLeftButton(int text, int color) {
        this.leftText = context.getString(text);
        this.leftTextColor = ContextCompat.getColor(context, color);
        return this;
    }



    /**
     * Leaves any earlier text color unchanged.
     */
    public DialogBuilder2 setLeftButton(int text, LeftClickListener listener) {
        this.leftText = context.getString(text);
        this.leftListener = listener;
        return this;
    }

    public DialogBuilder2 setLeftButton(String text, LeftClickListener leftListener) {
        this.leftText = text;
        this.leftListener = leftListener;
        return this;
    }

    public DialogBuilder2 setLeftButton(String text, int color, LeftClickListener leftListener) {
        this.leftText = text;
        this.leftTextColor = ContextCompat.getColor(context, color);
        this.leftListener = leftListener;
        return this;
    }

    public DialogBuilder2 setLeftListener(@Nullable LeftClickListener listener) {
        this.leftListener = listener;
        return this;
    }

    public DialogBuilder2 hideLeftButton() {
        this.leftHidden = true;
        return this;
    }

    public DialogBuilder2 hideRightButton() {
        this.rightHidden = true;
        return this;
    }

    /**
     * Sets only rightDialogListener; an earlier rightListener stays, so both can end up set.
     */
    public DialogBuilder2 setRightButton(int text, RightDialogClickListener listener) {
        this.rightText = context.getString(text);
        this.rightDialogListener = listener;
        return this;
    }

    public DialogBuilder2 setRightButton(int text, int color) {
        this.rightText = context.getString(text);
        this.rightTextColor = ContextCompat.getColor(context, color);
        return this;
    }

    public DialogBuilder2 setRightButton(int text, RightClickListener listener) {
        this.rightText = context.getString(text);
        this.rightListener = listener;
        return this;
    }

    public DialogBuilder2 setRightButton(String text, int color, RightClickListener listener) {
        this.rightText = text;
        this.rightTextColor = ContextCompat.getColor(context, color);
        this.rightListener = listener;
        return this;
    }

    public DialogBuilder2 setRightListener(@Nullable RightClickListener listener) {
        this.rightListener = listener;
        return this;
    }

    public DialogBuilder2 setRightButton(String text, RightDialogClickListener listener) {
        this.rightText = text;
        this.rightDialogListener = listener;
        return this;
    }

    public DialogBuilder2 setRightButton(String text, RightClickListener listener) {
        this.rightText = text;
        this.rightListener = listener;
        return this;
    }


    public DialogBuilder2 setRightDialogListener(@Nullable RightDialogClickListener listener) {
        this.rightDialogListener = listener;
        return this;
    }




	public DialogBuilder2 setCustomView(View view) {
		this.customView = view;
		return this;
	}

    public DialogBuilder2 setCustomLayout(@LayoutRes int layout) {
	    // Inflated without a parent, so the layout root's layout_ attributes are not turned into
	    // layout params.
	    return  this.setCustomView(LayoutInflater.from(context).inflate(layout, null));
    }

    /**
     * Null until create has run.
     */
    public View getBottomAnchor() {
	    return bottomAnchor;
    }

    public Context getContext() {
	    return context;
    }


	/**
	 * Builds with the default Base_Dialog style; view getters then refer to this dialog.
	 */
	public BaseDialog show() {
		BaseDialog dialog = create();
		dialog.show();
		return dialog;
	}

    /**
     * Null before create, or when no title was set.
     */
    public TextView getTitleView() {
	    return titleView;
    }

    protected boolean hasTitle() {
	    return  title != null && title.length() != 0;
    }

    public interface LeftClickListener {
		void onClick(View v);
	}

	public interface RightClickListener {
		void onClick(View v);
	}

    public interface RightDialogClickListener {
        void onDialogClick(View v, BaseDialog dialog);
    }


}
