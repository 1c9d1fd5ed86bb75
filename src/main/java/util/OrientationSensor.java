package util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.xz.easyscanner.app.App;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * How the device is held, from the accelerometer, in clockwise degrees (0, 90, 180 or 270) that
 * turn a photo taken in portrait upright. Listeners register themselves (see CameraActivity).
 */
public final class OrientationSensor {

    public interface OrientationListener {
        void onOrientationChanged(int degree);
    }

    public static OrientationSensor instance;

    public final List<WeakReference<OrientationListener>> listeners = new ArrayList<>();
    public final SensorManager sensorManager;
    public int degree = 0;

    public final SensorEventListener sensorListener = new SensorEventListener() {
        @Override public void onSensorChanged(SensorEvent event) {
            float x = event.values[0];
            float y = event.values[1];
            // The axis that points up reads +g: the right side up (top to the left) needs a
            // turn of 270, the left side up 90, upside down 180.
            int newDegree;
            if (Math.abs(x) > Math.abs(y)) {
                newDegree = x > 0 ? 270 : 90;
            } else {
                newDegree = y >= 0 ? 0 : 180;
            }
            if (newDegree == degree) {
                return;
            }
            degree = newDegree;
            for (WeakReference<OrientationListener> item : new ArrayList<>(listeners)) {
                OrientationListener listener = item.get();
                if (listener != null) {
                    listener.onOrientationChanged(degree);
                }
            }
        }

        @Override public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public OrientationSensor() {
        sensorManager = (SensorManager) App.instance.getSystemService(Context.SENSOR_SERVICE);
    }
}
