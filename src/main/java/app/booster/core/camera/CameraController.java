package app.booster.core.camera;

/**
 * A flashlight: turns the camera's torch on and off.
 */
public interface CameraController {

    void turnOn() throws Exception;

    void turnOff();
}
