/*
 * Names the four quadrilateral corners; CropOverlayView stores which one a drag moves.
 */
package ltd.deepblue.eip.view.cropper;

public enum Corner {
	TOP_LEFT,
	TOP_RIGHT,
	BOTTOM_LEFT,
	BOTTOM_RIGHT
}
