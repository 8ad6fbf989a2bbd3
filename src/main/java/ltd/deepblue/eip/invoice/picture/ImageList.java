/*
 * Holds an ArrayList of image items behind a getter and setter. The setter stores a reference to
 * the given list rather than a copy.
 */
package ltd.deepblue.eip.invoice.picture;

import java.util.ArrayList;

import ltd.deepblue.eip.ui.adapter.entity.picture.ImageItem;

/**
 * Image列表
 */
public class ImageList {
    private ArrayList<ImageItem> images;

    public ArrayList<ImageItem> getImages() {
        return images;
    }

    public void setImages(ArrayList<ImageItem> images) {
        this.images = images;
    }

}
