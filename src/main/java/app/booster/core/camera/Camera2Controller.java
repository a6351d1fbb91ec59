/*
 * Switches the torch of the first camera whose characteristics report a flash, through
 * CameraManager's torch mode. turnOn passes CameraAccessException to its caller, while turnOff
 * only logs it. If no camera has a flash, both calls do nothing.
 */
package app.booster.core.camera;

import android.annotation.TargetApi;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import timber.log.Timber;

/**
 * Flashlight through the camera2 torch mode of the first camera that has a flash (API 23+).
 */
@TargetApi(23)
public final class Camera2Controller implements CameraController {

    private final CameraManager manager;

    public Camera2Controller(CameraManager manager) {
        this.manager = manager;
    }

    @Override
    public void turnOn() throws CameraAccessException {
        setTorch(true);
    }

    @Override
    public void turnOff() {
        try {
            setTorch(false);
        } catch (CameraAccessException e) {
            Timber.e(e.getLocalizedMessage());
        }
    }

    private void setTorch(boolean on) throws CameraAccessException {
        // Stops at the first id with a flash; a null FLASH_INFO_AVAILABLE counts as no flash
        // through Boolean.TRUE.equals.
        for (String id : manager.getCameraIdList()) {
            Boolean flash = manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            if (Boolean.TRUE.equals(flash)) {
                manager.setTorchMode(id, on);
                return;
            }
        }
    }
}
