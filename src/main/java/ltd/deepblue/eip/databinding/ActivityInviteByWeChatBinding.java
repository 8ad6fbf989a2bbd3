package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_invite_by_we_chat; each is non-null once constructed.
 */
public abstract class ActivityInviteByWeChatBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imgQrCode;
    @NonNull
    public final android.widget.LinearLayout layoutInviteLink;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBar topBar;
    @NonNull
    public final android.widget.TextView txtDescription;

    protected ActivityInviteByWeChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgQrCode, android.widget.LinearLayout layoutInviteLink, com.qmuiteam.qmui.widget.QMUITopBar topBar, android.widget.TextView txtDescription
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgQrCode = imgQrCode;
        this.layoutInviteLink = layoutInviteLink;
        this.topBar = topBar;
        this.txtDescription = txtDescription;
    }

    @NonNull
    public static ActivityInviteByWeChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityInviteByWeChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityInviteByWeChatBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_invite_by_we_chat, null, false, component);
    }

    @NonNull
    public static ActivityInviteByWeChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityInviteByWeChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityInviteByWeChatBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_invite_by_we_chat, root, attachToRoot, component);
    }

    public static ActivityInviteByWeChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInviteByWeChatBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityInviteByWeChatBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_invite_by_we_chat);
    }
}
