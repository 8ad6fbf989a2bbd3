/*
 * Holds one picture's path and a selection flag, and implements Parcelable so the item can be
 * passed between components. The parcel writer and the Parcel constructor must handle the fields
 * in the same order: path first, then the flag.
 */
package ltd.deepblue.eip.ui.adapter.entity.picture;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageItem implements Parcelable {
    private String path;
    private boolean selected;

    public ImageItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        // The boolean is stored as one byte, 1 or 0. The reading constructor treats any nonzero
        // byte as true.
        dest.writeByte((byte) (this.selected ? 1 : 0));
    }

    public static final Parcelable.Creator<ImageItem> CREATOR = new Parcelable.Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel source) {
            return new ImageItem(source);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    protected ImageItem(Parcel in) {
        this.path = in.readString();
        this.selected = in.readByte() != 0;
    }
}
