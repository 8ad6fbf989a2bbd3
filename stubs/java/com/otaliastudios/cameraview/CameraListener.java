// Stand-in for CameraView 1.x's CameraListener (com.otaliastudios:cameraview 1.6).
package com.otaliastudios.cameraview;

public abstract class CameraListener {

    public void onCameraOpened(Object options) {
    }

    public void onCameraClosed() {
    }

    public void onPictureTaken(byte[] jpeg) {
    }
}
