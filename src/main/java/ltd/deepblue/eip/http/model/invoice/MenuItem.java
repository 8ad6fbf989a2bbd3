/*
 * Pairs a drawable resource id with a string resource id for one menu entry, both set by the
 * constructor.
 */
package ltd.deepblue.eip.http.model.invoice;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * @name 菜单项
 */
public class MenuItem {
    @DrawableRes
    public int Icon;
    @StringRes
    public int Text;

    public MenuItem(@DrawableRes int Icon, @StringRes int Text) {
        this.Icon = Icon;
        this.Text = Text;
    }
}
