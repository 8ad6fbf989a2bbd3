// Stand-in for GSYVideoPlayer's GSYRenderView (com.shuyu:gsyVideoPlayer-java): the surface the
// picture is drawn on, here a TextureView.
package com.shuyu.gsyvideoplayer.render;

import android.view.TextureView;
import android.view.View;

public class GSYRenderView {

    private final TextureView view;

    public GSYRenderView(TextureView view) {
        this.view = view;
    }

    public View getShowView() {
        return view;
    }

    public void setRotation(float rotation) {
        view.setRotation(rotation);
    }

    public void requestLayout() {
        view.requestLayout();
    }
}
