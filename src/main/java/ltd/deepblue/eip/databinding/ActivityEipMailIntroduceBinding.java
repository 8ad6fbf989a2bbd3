/*
 * Exposes the two views of the mail introduction layout, an image and a top bar, and creates or
 * attaches the binding. The inflate and bind overloads add the default component or a null parent.
 * They then pass the layout resource id to the library, which returns the concrete subclass.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public abstract class ActivityEipMailIntroduceBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * The image comes before the top bar because the subclass supplies them in this order, so both
   * lists must change together.
   */
  protected ActivityEipMailIntroduceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView16, QMUITopBar topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView16 = imageView16;
    this.topbar = topbar;
  }

  @NonNull
  public static ActivityEipMailIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the default-component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEipMailIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEipMailIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEipMailIntroduceBinding>inflateInternal(inflater, R.layout.activity_eip__mail_introduce, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEipMailIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller attaches the returned root.
    return ViewDataBinding.<ActivityEipMailIntroduceBinding>inflateInternal(inflater, R.layout.activity_eip__mail_introduce, null, false, component);
  }

  public static ActivityEipMailIntroduceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEipMailIntroduceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_eip__mail_introduce for the cast to hold.
    return (ActivityEipMailIntroduceBinding)bind(component, view, R.layout.activity_eip__mail_introduce);
  }
}
