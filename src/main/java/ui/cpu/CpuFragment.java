/*
 * Fragment that shows a temperature as a number and as a circular progress bar, with two pulsing
 * rings and a button that opens AppActivity with the argument 4. Each resume gets its reading one
 * of two ways. When an ambient temperature sensor exists, it registers for live events, and
 * onSensorChanged keeps overwriting the shared temperature field and redrawing. Otherwise it reads
 * the first thermal zone once through a cat process. The sensor manager is fetched in
 * onViewCreated, before onResume uses it, and onPause unregisters the listener.
 */
package ui.cpu;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import app.BaseFragment;

import app.util.RingAnimator;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Scanner;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.ui.apps.AppActivity;
import tool.cleaner.phonebooster.ui.view.CircularProgressBar;

public final class CpuFragment extends BaseFragment implements SensorEventListener {
    /**
     * Maps a view id to the view found under the fragment's root; it is built on first lookup and
     * emptied when the view is destroyed.
     */
    public HashMap viewCache;
    public Listener listener;
    public SensorManager sensorManager;
    /**
     * Last reading in degrees Celsius, written by onResume or onSensorChanged and read by
     * updateTemperatureView.
     */
    public float temperature;

    @Override
    public void onAttach(Context context) {
        // The host activity must implement Listener; any other host fails fast with a
        // RuntimeException, and a null context throws NullPointerException.
        if (context != null) {
            super.onAttach(context);
            if (context instanceof Listener) {
                this.listener = (Listener) context;
                return;
            }
            throw new RuntimeException(context + "  must implement OnFragmentListener");
        }
        Intrinsics.throwJavaNpe("context");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            return layoutInflater.inflate(R.layout.fragment_cpu, viewGroup, false);
        }
        Intrinsics.throwJavaNpe("layoutInflater");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping cached views here keeps a recreated view from being served the destroyed
        // layout's widgets.
        clearViewCache();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        SensorManager manager = this.sensorManager;
        // The manager is null when onViewCreated found no context or the service was not a
        // SensorManager; then there is nothing to unregister.
        if (manager != null) {
            manager.unregisterListener(this);
        }
    }

    @Override
    public void onResume() {
        String output;
        Sensor defaultSensor;
        int value;
        super.onResume();
        SensorManager manager = this.sensorManager;
        if (manager != null) {
            defaultSensor = manager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);
        } else {
            defaultSensor = null;
        }
        // With a sensor present, the reading arrives later through onSensorChanged, so the
        // fallback below is skipped entirely.
        if (defaultSensor != null) {
            SensorManager sensorManager = this.sensorManager;
            if (sensorManager != null) {
                // SENSOR_DELAY_FASTEST delivers events as quickly as the hardware allows, and each
                // event redraws both views.
                sensorManager.registerListener(this, defaultSensor, SensorManager.SENSOR_DELAY_FASTEST);
            }
            return;
        }
        // Without a temperature sensor, read the first thermal zone (in millidegrees)
        try {
            Process process = new ProcessBuilder("/system/bin/cat", "sys/class/thermal/thermal_zone0/temp").start();
            InputStream inputStream = process.getInputStream();
            if (inputStream != null) {
                StringBuilder sb = new StringBuilder();
                Scanner scanner = new Scanner(inputStream);
                // Lines are joined with no separator, so single-line output such as "42000" passes
                // through unchanged.
                while (scanner.hasNextLine()) {
                    sb.append(scanner.nextLine());
                }
                scanner.close();
                String text = sb.toString();
                Intrinsics.checkExpressionValueIsNotNull(text, "sb.toString()");
                output = text;
            } else {
                output = "";
            }
            process.destroy();
            // Empty or non-numeric output makes parseInt throw NumberFormatException, which the
            // catch turns into 0.
            value = Integer.parseInt(output);
        } catch (Exception unused) {
            // Any failure, including being unable to start the process, ends in the same 0 as an
            // empty reading.
            value = 0;
        }
        // Converts millidegrees to degrees: 42000 becomes 42.0.
        this.temperature = ((float) value) / 1000.0f;
        float celsius = this.temperature;
        // Exactly 0 counts as no data, so a genuine reading of 0 degrees also shows the no-sensor
        // message and leaves the number and bar unchanged.
        if (celsius == 0.0f) {
            ((TextView) findCachedView(R.id.tvStatus)).setText(R.string.cpu_no_sensor);
        } else {
            updateTemperatureView();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            Context context = getContext();
            // Without a context nothing is wired: no sensor manager, no styling, no animation and
            // no button listener.
            if (context != null) {
                Intrinsics.checkExpressionValueIsNotNull(context, "context ?: return");
                Object systemService = context.getSystemService("sensor");
                // "sensor" is the value of Context.SENSOR_SERVICE; anything other than a
                // SensorManager leaves the field null, which onResume and onPause both tolerate.
                this.sensorManager = (SensorManager) (systemService instanceof SensorManager ? systemService : null);
                ((CircularProgressBar) findCachedView(R.id.cpbPercent)).setProgressColor(ContextCompat.getColor(context, R.color.buttonBlue));
                ((CircularProgressBar) findCachedView(R.id.cpbPercent)).setProgressWidth((int) getResources().getDimension(R.dimen.progress_width));
                ImageView ivRingSmall = (ImageView) findCachedView(R.id.ivRingSmall);
                Intrinsics.checkExpressionValueIsNotNull(ivRingSmall, "ivRingSmall");
                ImageView ivRingBig = (ImageView) findCachedView(R.id.ivRingBig);
                Intrinsics.checkExpressionValueIsNotNull(ivRingBig, "ivRingBig");
                RingAnimator.startPulseAnimation(ivRingSmall, ivRingBig);
                ((Button) findCachedView(R.id.btnCool)).setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View clicked) {
                        Context current = CpuFragment.this.getContext();
                        // The click is ignored once the fragment is detached and has no context.
                        if (current != null) {
                            AppActivity.start(current, 4);
                        }
                    }
                });
            }
        } else {
            Intrinsics.throwJavaNpe("view");
            throw null;
        }
    }

    @Override // android.hardware.SensorEventListener
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Accuracy changes are ignored; only a null sensor is rejected.
        if (sensor == null) {
            Intrinsics.throwJavaNpe("sensor");
            throw null;
        }
    }

    @Override // android.hardware.SensorEventListener
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent != null) {
            float[] currentValues = sensorEvent.values;
            Intrinsics.checkExpressionValueIsNotNull(currentValues, "currentValues");
            // An event with an empty values array is dropped, and the previous reading stays on
            // screen.
            if (!(currentValues.length == 0)) {
                this.temperature = sensorEvent.values[0];
                updateTemperatureView();
                return;
            }
            return;
        }
        Intrinsics.throwJavaNpe("sensorEvent");
        throw null;
    }

    public final void updateTemperatureView() {
        // The cast drops the fraction toward zero, so 36.8 shows as 36 and the bar gets the same
        // 36.
        int value = (int) this.temperature;
        TextView textView = (TextView) findCachedView(R.id.tvTemperature);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvTemperature");
        textView.setText(String.valueOf(value));
        ((CircularProgressBar) findCachedView(R.id.cpbPercent)).setAnimatedProgress(value);
    }

    /**
     * Empty marker type; onAttach only checks that the host implements it.
     */
    public interface Listener {
    }

    /**
     * Looks up a view once and serves later calls from viewCache. Returns null while the fragment
     * has no view. A null from findViewById is stored too, but a stored null reads back as a miss,
     * so the next call searches again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Only empties the map; the same map object is reused by later lookups.
     */
    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
