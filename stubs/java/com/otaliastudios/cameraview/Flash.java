// Stand-in for CameraView 1.x's flash modes (com.otaliastudios:cameraview 1.6): the modes that
// the app sets.
package com.otaliastudios.cameraview;

public enum Flash {
    OFF, TORCH
}
