/*
 * Displays speed readings and lets the user switch panels, orientation and stats from buttons on
 * the same screen. onCreateView binds every view and registers the fragment as click listener for
 * six buttons. onStart then applies the stored colours and simple mode, and outside callers push
 * new readings through updateTexts. panelsVisible, flipped by the hide-labels button, gates those
 * updates, while the settings, lock and reset buttons call into the host MainActivity.
 */
package app.speedometer;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.za.speedo.meter.speed.detector.MainActivity;
import com.za.speedo.meter.speed.detector.R;

/**
 * Speedometer readout whose colours and panel layout come from shared preferences and are applied
 * again each time onStart runs.
 */
public class SpeedoDisplayFragment extends Fragment implements View.OnClickListener {

    /**
     * Both colours stay 0 until onStart reads preferences, and a 0 value skips tinting in onStart
     * and in onClick.
     */
    public int backgroundColor;
    public int textColor;
    public TextView primaryValueView;
    public TextView speedValueView;
    public TextView secondaryValueView;
    public TextView unitView;
    public ImageButton resetButton;
    public boolean simpleMode;
    public ConstraintLayout rootLayout;
    public ConstraintLayout leftPanel;
    public ConstraintLayout rightPanel;
    public ViewGroup bottomGroup;
    public SharedPreferences preferences;
    /**
     * Starts true. While it is false, updateTexts ignores new readings, so the labels keep their
     * last values until the flag is flipped back.
     */
    public boolean panelsVisible = true;
    public TextView altitudeView;
    public TextView accuracyView;
    public TextView timeView;
    public ImageButton toggleButton;
    public ImageView leftIcon;
    public ImageView rightIcon;
    public ImageButton settingsButton;
    public ImageButton menuButton;
    public TextView headingView;

    @Override
    public final void onStart() {
        mCalled = true;
        if (getActivity() != null) {
            // Preferences are read again on every onStart, so a colour or mode changed elsewhere
            // shows once the fragment starts again.
            preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
            // The default is opaque black, 0xFF000000, which is non-zero and so is applied; only a
            // stored int of exactly 0 leaves the background untouched.
            backgroundColor = preferences.getInt("speedo_background_color", Color.parseColor("#000000"));
            // The default comes from a string resource; Color.parseColor throws
            // IllegalArgumentException if that string is not a colour it recognises.
            textColor = preferences.getInt("speedo_text_color", Color.parseColor(this.getString(R.string.defaultTextColor)));
            simpleMode = preferences.getBoolean("speedo_simple_mode", false);
            // updates colors
            if (backgroundColor != 0) {
                // These views come from onCreateView and are used without null checks, so onStart
                // relies on the layout providing every id.
                rootLayout.setBackgroundColor(backgroundColor);
            }
            if (textColor != 0) {
                unitView.setTextColor(textColor);
                headingView.setTextColor(textColor);
                primaryValueView.setTextColor(textColor);
                speedValueView.setTextColor(textColor);
                secondaryValueView.setTextColor(textColor);
                altitudeView.setTextColor(textColor);
                accuracyView.setTextColor(textColor);
                timeView.setTextColor(textColor);
                // leftIcon is not tinted here; it gets a colour only when one of the two icon
                // buttons is clicked.
                rightIcon.setColorFilter(textColor);
                menuButton.setColorFilter(textColor);
                settingsButton.setColorFilter(textColor);
                toggleButton.setColorFilter(textColor);
                resetButton.setColorFilter(textColor);
            }
            // shows or hides the side and bottom panels
            if (simpleMode) {
                // Starting simple mode
                leftPanel.setVisibility(View.GONE);
                // GONE, unlike INVISIBLE, takes the panels out of layout entirely rather than
                // leaving empty space.
                rightPanel.setVisibility(View.GONE);
                bottomGroup.setVisibility(View.GONE);
            } else {
                leftPanel.setVisibility(View.VISIBLE);
                rightPanel.setVisibility(View.VISIBLE);
                bottomGroup.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Maps arguments to views as follows: primary and units, joined by a space, go to
     * speedValueView; unit goes to unitView; speed goes to headingView; secondary goes to
     * primaryValueView; altitude goes to secondaryValueView. accuracyView and timeView are not
     * touched. Calls made before onCreateView, or while panelsVisible is false, are dropped.
     */
    public final void updateTexts(final String primary, final String unit, String secondary, String altitude,
                            String speed, String units) {
        if (panelsVisible) {
            if (speedValueView != null && unitView != null && headingView != null && primaryValueView != null && secondaryValueView != null) {
                speedValueView.setText(primary + " " + units);
                unitView.setText(unit);
                headingView.setText(speed);
                primaryValueView.setText(secondary);
                secondaryValueView.setText(altitude);
            }
        }
    }

    @Override
    public final void onClick(View v) {
        // Clicks are told apart by view id; each case matches a view registered in onCreateView.
        switch (v.getId()) {
            case R.id.left_icon_button:
            case R.id.right_icon_button:
                // The clicked icon takes the text colour and the other turns green, so clicking
                // left tints left with textColor and right green. Until onStart has loaded a
                // non-zero textColor, nothing changes.
                if (textColor != 0) {
                    if (v.getId() == R.id.left_icon_button) {
                        leftIcon.setColorFilter(textColor);
                        rightIcon.setColorFilter(getResources().getColor(R.color.green));
                    } else {
                        rightIcon.setColorFilter(textColor);
                        leftIcon.setColorFilter(getResources().getColor(R.color.green));
                    }
                }
                break;
            case R.id.btn_settings:
                ((MainActivity) requireActivity()).requestOrientationToggle();
                break;
            case R.id.btn_lock:
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).requestLandscapeToggle();
                }
                break;
            case R.id.btn_reset:
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).resetStats();
                }
                break;
            case R.id.btn_hide_speedo_labels:
                // Only the flag and the icon change here; the effect is that updateTexts stops or
                // resumes writing readings.
                panelsVisible = !panelsVisible;
                if (panelsVisible) {
                    toggleButton.setImageResource(R.drawable.ic_unfold_less_white_24dp);
                } else {
                    toggleButton.setImageResource(R.drawable.ic_baseline_unfold_more_24);
                }
                break;
        }
    }

    @Override
    public final void onAttach() {
        mCalled = true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every lookup must succeed, since onStart and onClick use these fields without null
        // checks.
        View view = inflater.inflate(R.layout.speedofragmentlayout, container, false);
        primaryValueView = view.findViewById(R.id.primary_speed_value);
        speedValueView = view.findViewById(R.id.speed_view);
        secondaryValueView = view.findViewById(R.id.secondary_speed_value);
        unitView = view.findViewById(R.id.speedo_unit);
        resetButton = view.findViewById(R.id.btn_reset);
        rootLayout = view.findViewById(R.id.speedo_root_container);
        leftPanel = view.findViewById(R.id.left_panel);
        rightPanel = view.findViewById(R.id.right_panel);
        bottomGroup = view.findViewById(R.id.speedo_bottom_container);
        altitudeView = view.findViewById(R.id.secondary_speed_view);
        accuracyView = view.findViewById(R.id.accuracy_value);
        timeView = view.findViewById(R.id.altitude_value);
        toggleButton = view.findViewById(R.id.btn_hide_speedo_labels);
        leftIcon = view.findViewById(R.id.left_icon_button);
        rightIcon = view.findViewById(R.id.right_icon_button);
        settingsButton = view.findViewById(R.id.btn_settings);
        menuButton = view.findViewById(R.id.btn_lock);
        headingView = view.findViewById(R.id.heading_text);

        // Six views route to onClick, including the two ImageView icons, which setOnClickListener
        // makes clickable.
        menuButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        leftIcon.setOnClickListener(this);
        rightIcon.setOnClickListener(this);
        toggleButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        return view;
    }
}
