/*
 * FrameLayout that inflates the crop_image_view layout into itself and keeps references to its
 * ImageView and CropOverlayView. setImageBitmap passes one bitmap to both views.
 * setOverlayListener forwards a non-null listener and the reset flag to the overlay's crop method.
 */
package ltd.deepblue.eip.view.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ltd.deepblue.eip.R;

/**
 * Stacks an ImageView under a CropOverlayView. Both constructors inflate them.
 */
public class CropLayout extends FrameLayout {

    private ImageView imageView;
    private CropOverlayView overlayView;

    public CropLayout(@NonNull Context context) {
        // Delegates with null attributes, so both constructors inflate the same children.
        this(context, null);
    }

    public CropLayout(@NonNull Context context,@Nullable AttributeSet attrs){
        super(context, attrs);
        // attachToRoot is true, so the returned view is this layout and the lookups search its new
        // children.
        View view = LayoutInflater.from(context).inflate(R.layout.crop_image_view,this,true);
        imageView = (ImageView)view.findViewById(R.id.img_crop);
        overlayView = (CropOverlayView)view.findViewById(R.id.overlay_crop);
    }

    /**
     * 将监听交给裁剪覆盖层处理，监听为空时不做任何事
     */
    public void setOverlayListener(OnCropListener listener,boolean isReset){
        if(listener == null){
            return;
        }
        overlayView.crop(listener,isReset);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
    }

    /**
     * 显示图片，同时将bitmap同步到截图界面中
     */
    public void setImageBitmap(Bitmap bitmap){
        imageView.setImageBitmap(bitmap);
        overlayView.setBitmap(bitmap);
    }


}
