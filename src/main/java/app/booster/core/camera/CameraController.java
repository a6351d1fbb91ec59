package app.booster.core.camera;

/**
 * A flashlight: turns the camera's torch on and off.
 */
public interface CameraController {

    void turnOn() throws Exception;

    void turnOff();

    /** Gives the camera back to the system; nothing to give back by default. */
    default void release() {
    }
}
