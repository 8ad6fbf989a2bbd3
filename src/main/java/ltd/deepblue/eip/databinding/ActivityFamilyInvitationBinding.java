/*
 * Declares typed view fields for the family-invitation layout and the static ways to obtain a
 * binding for it. Callers either inflate activity_family_invitation through an inflate overload,
 * or wrap a view already inflated from it with bind. Each path ends in the base class's
 * inflateInternal or bind with that layout id and casts the result to this type. The overloads
 * without a component forward to the deprecated ones, supplying DataBindingUtil's default
 * component. The fields are final and set once by the protected constructor, which
 * ActivityFamilyInvitationBindingImpl calls with views it finds in the inflated tree.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFamilyInvitationBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnBack;
    @NonNull
    public final android.widget.Button btnCreateFamily;
    @NonNull
    public final android.widget.Button btnJoinFamily;
    @NonNull
    public final android.widget.Button btnRefuseJoinFamily;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clInvitationList;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSingleInvitation;
    @NonNull
    public final android.widget.ImageView ivInviterIcon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvAddFamilyTips;
    @NonNull
    public final android.widget.TextView tvInviterInfo;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBar topBar;
    @NonNull
    public final View vCenterBg;

    /**
     * The views arrive in this parameter order and are stored unchanged. _localFieldCount goes to
     * ViewDataBinding as the number of observed fields, which the subclass passes as 0.
     */
    protected ActivityFamilyInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnBack, android.widget.Button btnCreateFamily, android.widget.Button btnJoinFamily, android.widget.Button btnRefuseJoinFamily, androidx.constraintlayout.widget.ConstraintLayout clInvitationList, androidx.constraintlayout.widget.ConstraintLayout clSingleInvitation, android.widget.ImageView ivInviterIcon, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvAddFamilyTips, android.widget.TextView tvInviterInfo, com.qmuiteam.qmui.widget.QMUITopBar topBar, View vCenterBg
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnCreateFamily = btnCreateFamily;
        this.btnJoinFamily = btnJoinFamily;
        this.btnRefuseJoinFamily = btnRefuseJoinFamily;
        this.clInvitationList = clInvitationList;
        this.clSingleInvitation = clSingleInvitation;
        this.ivInviterIcon = ivInviterIcon;
        this.recyclerView = recyclerView;
        this.tvAddFamilyTips = tvAddFamilyTips;
        this.tvInviterInfo = tvInviterInfo;
        this.topBar = topBar;
        this.vCenterBg = vCenterBg;
    }
    // Inflate

    @NonNull
    public static ActivityFamilyInvitationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFamilyInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is null and attachToRoot is false, so the view is inflated stand-alone and the
        // caller adds getRoot() wherever it needs it.
        return (ActivityFamilyInvitationBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_family_invitation, null, false, component);
    }

    @NonNull
    public static ActivityFamilyInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFamilyInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is given and attachToRoot is true, the inflated view is also added to root.
        return (ActivityFamilyInvitationBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_family_invitation, root, attachToRoot, component);
    }

    public static ActivityFamilyInvitationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFamilyInvitationBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind takes the component first, then the view and the layout id this class
        // belongs to.
        return (ActivityFamilyInvitationBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_family_invitation);
    }
}
