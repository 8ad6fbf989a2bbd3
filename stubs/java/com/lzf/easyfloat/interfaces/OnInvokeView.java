// Stand-in for EasyFloat 1.x (com.github.princekin-f:EasyFloat), which no registry serves.
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
