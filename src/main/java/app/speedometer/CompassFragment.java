/*
 * Shows a compass whose needle eases toward the heading from an orientation sensor, with a
 * degree-and-direction label and the host activity's last known latitude and longitude. The sensor
 * listener only stores a target angle. A handler-driven runnable moves currentDegree part of the
 * way toward that target on each tick, picks the nearest direction label and redraws the compass
 * view. onCreateView must run first to bind views, create the interpolator and look up the sensor.
 * onResume then starts the sensor and the tick loop, and onPause stops both.
 */
package app.speedometer;

import app.speedometer.util.CompassConstants;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.za.speedo.meter.speed.detector.MainActivity;
import com.za.speedo.meter.speed.detector.R;
import com.za.speedo.meter.speed.detector.views.CompassView;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class CompassFragment extends Fragment {
    public TextView degreeText;
    public CompassConstants directions;
    public CompassView compassView;
    // record the compass picture angle turned
    public float currentDegree = 0f;
    public SensorManager mSensorManager;
    public TextView longitudeText;
    public TextView latitudeText;
    public Sensor accelerometer;
    /**
     * The tick loop posts to this handler and onPause removes from it, so both must use this same
     * handler and the same mUpdater instance.
     */
    public final Handler mHandler = new Handler();
    public final CompassUpdater mUpdater = new CompassUpdater();
    public final CompassSensorListener mListener = new CompassSensorListener();
    public AccelerateInterpolator interpolator;
    /**
     * Written by onSensorChanged and read on every animation tick; onCreateView resets it to 0.
     */
    public float targetDegree;
    public Context context;

    /**
     * One animation tick. While resumed it reschedules itself every 20 ms even while the view is
     * absent or the needle already sits on target; pausing removes it.
     */
    class CompassUpdater implements Runnable {

        @Override
        public final void run() {
            if (compassView != null) {
                if (currentDegree != targetDegree) {
                    // take the shorter way round the circle
                    float target = targetDegree;
                    float diff = target - currentDegree;
                    final float threshold = 180.0f;
                    // For example, currentDegree 350 and targetDegree 10 give diff -340, so target
                    // becomes 370 and the needle moves forward through 360 rather than back
                    // through 180.
                    if (diff > threshold) {
                        target -= 360.0f;
                    } else if (diff < -threshold) {
                        target += 360.0f;
                    }
                    diff = target - currentDegree;
                    // Clamping diff to plus or minus 1 only affects the choice of modifier; the
                    // step below still uses the full remaining gap, target - currentDegree.
                    if (Math.abs(diff) > 1f) {
                        diff = diff > 0.0f ? 1.0f : -1.0f;
                    }
                    // Since diff is now at most 1 in magnitude, modifier is 0.30, and the default
                    // AccelerateInterpolator returns its square, 0.09. Each tick therefore covers
                    // 9% of the gap, so a needle 20 degrees away moves 1.8 degrees.
                    float modifier = Math.abs(diff) > 1f ? 0.40f : 0.30f;
                    currentDegree += interpolator.getInterpolation(modifier) * (target - currentDegree);
                    // Adding 720 before % keeps the result non-negative, because Java's % keeps
                    // the sign of the dividend; 351.8 stays 351.8 and 360.5 wraps to 0.5.
                    currentDegree = ((currentDegree + 720) % 360);
                    // Undoes the negation in onSensorChanged: a sensor value of 90 gives
                    // targetDegree 270, and the displayed degree is 90. Because currentDegree is
                    // in [0, 360), degree runs from 0 to 360, and a needle at exactly 0 reads 360.
                    int degree = Math.round(Math.abs(360f - currentDegree));
                    // binary search for the direction whose reference angle is nearest to the degree value
                    int[] angles = CompassConstants.compassHeadings;
                    // Relies on compassHeadings being ascending with nine entries, parallel to
                    // unitLabels. A degree exactly midway between two entries resolves to the
                    // later one in both branches.
                    int low = 0;
                    int index = 0;
                    // high is exclusive, so the search covers indices 0 to 8.
                    int high = 9;
                    while (low < high) {
                        index = (low + high) / 2;
                        int angle = angles[index];
                        // If degree is below this entry but above the previous one, it lies
                        // between them; the closer neighbour wins and the search stops.
                        if (degree < angle) {
                            if (index > 0) {
                                int previous = angles[index - 1];
                                if (degree > previous) {
                                    if (degree - previous < angle - degree) {
                                        index = index - 1;
                                    }
                                    break;
                                }
                            }
                            high = index;
                            continue;
                        }
                        // Here degree is at least angles[index]. If it is below the next entry,
                        // the closer of the two is chosen; otherwise the search moves right.
                        if (index < 8) {
                            int next = angles[index + 1];
                            if (degree < next) {
                                if (degree - angle >= next - degree) {
                                    index = index + 1;
                                }
                                break;
                            }
                        }
                        low = index + 1;
                    }
                    // When the loop ends without a break, index keeps the last probed position: 0
                    // when degree is below the first entry, 8 when it is at or past the last.
                    degreeText.setText(degree + "°" + " " + CompassConstants.unitLabels[index]);
                    // The view draws from its degree field, so that field must be set before
                    // invalidate schedules the redraw.
                    compassView.degree = currentDegree;
                    compassView.invalidate();
                }
            }
            // Reposting the same mUpdater instance lets removeCallbacks in onPause cancel the
            // pending tick.
            mHandler.postDelayed(mUpdater, 20);
        }
    }

    class CompassSensorListener implements SensorEventListener {

        @Override
        public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public final void onSensorChanged(SensorEvent event) {
            // Negating turns the heading into a needle rotation in the opposite direction:
            // values[0] of 90 becomes -90, and adding 720 before % gives 270.
            final float azimuth = event.values[0] * (-1);
            targetDegree = (azimuth + 720) % 360;
        }
    }

    @Override
    public final void onPause() {
        // Sets the flag that the Fragment base class checks to confirm the lifecycle callback ran,
        // in place of calling super.
        mCalled = true;
        if (accelerometer != null) {
            mSensorManager.unregisterListener(mListener);
        }
        mHandler.removeCallbacks(mUpdater);
    }

    @Override
    public final void onResume() {
        mCalled = true;
        if (accelerometer != null) {
            // Events arrive as fast as the device allows, but the listener only keeps the latest
            // target, and the tick samples it every 20 ms.
            mSensorManager.registerListener(mListener, accelerometer, SensorManager.SENSOR_DELAY_FASTEST);
        }
        mHandler.postDelayed(mUpdater, 10);
        // Location is read once per resume, not on each tick.
        updateLocationText();
    }

    public final void updateLocationText() {
        // Shows up to five decimal places and rounds toward positive infinity: 12.3456781 prints
        // 12.34568 and -0.1234561 prints -0.12345.
        DecimalFormat format = new DecimalFormat("##.#####");
        format.setRoundingMode(RoundingMode.CEILING);
        if (getActivity() != null){
            // The host must be MainActivity, or the cast throws ClassCastException; nothing is
            // written until lastLocation is set.
            Location loc = ((MainActivity) getActivity()).lastLocation;
            if (loc != null && latitudeText != null && longitudeText != null) {
                latitudeText.setText("" + format.format(loc.getLatitude()));
                longitudeText.setText("" + format.format(loc.getLongitude()));
            }
        }
    }

    @Override
    public final void onAttach() {
        mCalled = true;
        context = getContext();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires a non-null container, whose context is used below to look up the sensor
        // service.
        this.context = container.getContext();
        View view = inflater.inflate(R.layout.compassfragmentlayout, container, false);
        degreeText = view.findViewById(R.id.cmp_sensor_value_tv);
        longitudeText = view.findViewById(R.id.trip_longitude_tv);
        latitudeText = view.findViewById(R.id.trip_latitude_tv);
        directions = new CompassConstants();
        // The labels are a static array shared by every instance and filled only if absent. N
        // appears at both ends, so headings near 0 and near 360 both read N.
        if (CompassConstants.unitLabels == null) {
            CompassConstants.unitLabels = new String[]{"N", "NE", "E", "SE", "S", "SW", "W", "NW", "N"};
        }
        // Resetting both angles makes a recreated view start with the needle at 0 and nothing to
        // animate until a sensor event arrives.
        currentDegree = 0f;
        targetDegree = 0f;
        interpolator = new AccelerateInterpolator();
        compassView = view.findViewById(R.id.main_image_hands);
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // values[0] of this sensor type is read as azimuth in degrees. This is null on devices
        // without the sensor, which onPause and onResume check before use.
        accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);

        return view;
    }
}
