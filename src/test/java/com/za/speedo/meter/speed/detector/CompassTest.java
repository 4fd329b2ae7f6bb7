/*
 * Robolectric tests of CompassFragment inside MainActivity. An orientation sensor event sets a
 * target heading, and the needle approaches it in small timed steps along the shorter way round.
 * The readout shows azimuth and cardinal letter, and the sensor listener is held only while
 * resumed. The last location fix is printed as coordinates.
 */
package com.za.speedo.meter.speed.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.widget.TextView;

import app.speedometer.CompassFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class CompassTest {
    private static String text(CompassFragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void needleEasesToTheSensorHeadingWhileResumed() {
        // The orientation sensor is added before the activity is built, so the fragment finds it
        // when it registers.
        ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE));
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        sensors.addSensor(sensor);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        CompassFragment compass = controller.get().compassFragment;
        // Index 2 is the compass page; selecting it makes the fragment's view shown.
        controller.get().viewPager.setCurrentItem(2);
        assertTrue(compass.getView().isShown());
        assertTrue(sensors.hasListener(compass.mListener, sensor));

        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[]{200, 0, 0}).build());
        // Only 10 ms of looper time passes, so the needle has taken a first step but is still
        // short of its target.
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        float first = compass.compassView.degree;
        assertTrue(first > 0 && first < 159);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Azimuth 200 becomes a view degree of 360 − 200 = 160.
        assertEquals(160, compass.compassView.degree, 0.5);
        assertEquals("200° S", text(compass, R.id.cmp_sensor_value_tv));

        // from 160 the shorter way to 350 (azimuth 10) runs down through north
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[]{10, 0, 0}).build());
        // 20 ms is enough for one downward step; a rise here would mean the long way round was
        // taken.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        assertTrue(compass.compassView.degree < 160);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("10° N", text(compass, R.id.cmp_sensor_value_tv));

        // Pausing must remove the listener from every sensor, since hasListener is asked without
        // naming one.
        controller.pause();
        assertFalse(sensors.hasListener(compass.mListener));
    }

    @Test
    public void needleStandsStillWhilePausedAndTicksOnceEach20msAfterResume() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        CompassFragment compass = controller.get().compassFragment;
        controller.pause();
        compass.targetDegree = 20;
        // A full second of looper time while paused must leave currentDegree at 0.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, compass.currentDegree, 0);
        controller.resume();
        // ticks at 10, 30, 50, 70 and 90 ms, each closing 9% of the gap
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Five ticks each keep 91% of the gap, leaving 20 × 0.91⁵ ≈ 12.48 to go, so currentDegree
        // ≈ 7.52.
        assertEquals(20 * (1 - Math.pow(0.91, 5)), compass.currentDegree, 0.01);
    }

    @Test
    public void coordinatesOfTheLastFixShowOnResumeWithoutSensor() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.viewPager.setCurrentItem(2);
        Location loc = new Location("gps");
        loc.setLatitude(1.234561);
        loc.setLongitude(-1.234561);
        // The fix is put on the activity directly; the pause and resume are what make the fragment
        // read and show it.
        activity.lastLocation = loc;
        controller.pause().resume();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(activity.compassFragment.getView().isShown());
        // The expected strings agree with rounding toward positive infinity at five decimals:
        // 1.234561 shows as 1.23457 and −1.234561 as −1.23456.
        assertEquals("1.23457", text(activity.compassFragment, R.id.trip_latitude_tv));
        assertEquals("-1.23456", text(activity.compassFragment, R.id.trip_longitude_tv));
    }
}
