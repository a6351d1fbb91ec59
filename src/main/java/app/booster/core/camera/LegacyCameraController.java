/*
 * Drives the torch with the deprecated android.hardware.Camera, rewriting the whole parameters
 * object to change only the flash mode, and starts or stops the preview along with it; release
 * hands the camera back to the system.
 */
package app.booster.core.camera;

import android.hardware.Camera;

/**
 * Flashlight through the old camera API: torch flash mode while the preview runs.
 */
@SuppressWarnings("deprecation")
public final class LegacyCameraController implements CameraController {

    private final Camera camera;

    public LegacyCameraController(Camera camera) {
        this.camera = camera;
    }

    @Override
    public void turnOn() {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(parameters);
        // The torch mode is set before the preview starts, so the light comes on with it.
        camera.startPreview();
    }

    @Override
    public void turnOff() {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        camera.stopPreview();
    }

    @Override
    public void release() {
        camera.release();
    }
}
