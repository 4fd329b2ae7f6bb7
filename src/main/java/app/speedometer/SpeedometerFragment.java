/*
 * Fragment that shows distance, max and average text and animates a gauge toward the latest speed.
 * onCreateView binds every view and routes all clicks to onClick. onStart applies colors and
 * simple mode read from default SharedPreferences. updateSpeedDisplay is the entry point for new
 * readings: it writes the texts and starts a 500 ms countdown whose ticks move the gauge from
 * currentValue toward targetValue in equal steps. The animation fields currentValue, targetValue,
 * stepValue, valueDelta and tickCount are shared by updateSpeedDisplay, the timer and the restart
 * button.
 */
package app.speedometer;

import access.AccessState;

import screens.ScreenLauncher;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.za.speedo.meter.speed.detector.MainActivity;
import com.za.speedo.meter.speed.detector.R;
import com.za.speedo.meter.speed.detector.views.CustomGauge;
import com.za.speedo.meter.speed.detector.views.GaugeView;

public class SpeedometerFragment extends Fragment implements View.OnClickListener {
   /**
    * Signed change from currentValue to targetValue; its sign picks whether ticks count up or
    * down.
    */
   public int valueDelta;
   public int backgroundColor;
   public int textColor;
   /**
    * When true, onStart hides the info, extra and bottom panels.
    */
   public boolean simpleMode;
   public TextView titleText;
   public TextView speedText;
   public TextView unitText;
   public TextView valueText;
   public TextView averageText;
   public TextView maxText;
   public ImageButton resetButton;
   public ImageButton menuButton;
   public ImageButton soundButton;
   public ImageButton restartButton;
   public ImageView secondaryIcon;
   public ImageView primaryIcon;
   public ImageView infoIcon;
   /**
    * Speed text that onFinish shows in valueText in place of the last stepped number.
    */
   public String topLabel = "";
   /**
    * Unit text shown on the line under the number.
    */
   public String bottomLabel = "";
   /**
    * Flipped by btn_sound; while false, updateSpeedDisplay drops every update, texts included, so
    * the display freezes.
    */
   public boolean soundEnabled = true;
   public int currentValue = 0;
   public int targetValue = 0;
   /**
    * Per-tick increment, one fifth of the absolute valueDelta.
    */
   public float stepValue = 0.0f;
   /**
    * updateSpeedDisplay calls onFinish before each start, which resets this to 0, so the first
    * tick of every animation uses 1.
    */
   public int tickCount = 1;
   public SharedPreferences preferences;
   public ConstraintLayout speedPanel;
   public ConstraintLayout infoPanel;
   public ConstraintLayout extraPanel;
   public ViewGroup bottomPanel;
   public CustomGauge gauge;
   public GaugeView gaugeView;
   public TextView minText;
   public FragmentActivity hostActivity;
   // Animates the gauge from the current value to the target in five steps.
   public final CountDownTimer speedTimer = new CountDownTimer(500L, 100L) {
      @Override
      public void onTick(long remainingMs) {
         SpeedometerFragment fragment = SpeedometerFragment.this;
         fragment.tickCount = fragment.tickCount + 1;
         if (fragment.valueDelta >= 0) {
            int displayedValue = (int) (fragment.currentValue + (fragment.tickCount * fragment.stepValue));
            fragment.gauge.setValue(displayedValue);
            fragment.valueText.setText(displayedValue + "\n" + fragment.bottomLabel);
         } else {
            // For a drop, the same cast also rounds down: 60 - 2.4 = 57.6 shows 57.
            int displayedValue = (int) (fragment.currentValue - (fragment.tickCount * fragment.stepValue));
            fragment.gauge.setValue(displayedValue);
            fragment.valueText.setText(displayedValue + "\n" + fragment.bottomLabel);
         }
      }

      @Override
      public void onFinish() {
         SpeedometerFragment fragment = SpeedometerFragment.this;
         fragment.tickCount = 0;
         fragment.valueText.setText(fragment.topLabel + "\n" + fragment.bottomLabel);
         fragment.currentValue = fragment.targetValue;
         fragment.gauge.setValue(fragment.targetValue);
      }
   };

   @Override
   public final void onResume() {
      this.mCalled = true;
      // The icon is shown only while AccessState reports locked, and this is checked again on
      // every resume.
      this.infoIcon.setVisibility(AccessState.isUnlocked() ? View.GONE : View.VISIBLE);
   }

   @Override
   public final void onStart() {
      this.mCalled = true;
      // Preferences are read again on each start, so color or mode changes made elsewhere take
      // effect the next time the fragment starts.
      this.preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity());
      this.backgroundColor = this.preferences.getInt("speedo_background_color", Color.parseColor("#000000"));
      this.textColor = this.preferences.getInt("speedo_text_color", Color.parseColor(getString(R.string.gauge_text_color)));
      this.simpleMode = this.preferences.getBoolean("speedo_simple_mode", false);
      // A stored 0 leaves the layout's own background; the #000000 default parses to opaque black,
      // which is not 0.
      if (this.backgroundColor != 0) {
         this.speedPanel.setBackgroundColor(this.backgroundColor);
      }

      // One color is shared by all texts, the right icon, the gauge pointer and the four buttons;
      // a stored 0 leaves the layout colors in place.
      if (this.textColor != 0) {
         this.valueText.setTextColor(this.textColor);
         this.speedText.setTextColor(this.textColor);
         this.titleText.setTextColor(this.textColor);
         this.unitText.setTextColor(this.textColor);
         this.averageText.setTextColor(this.textColor);
         this.maxText.setTextColor(this.textColor);
         this.minText.setTextColor(this.textColor);
         this.secondaryIcon.setColorFilter(this.textColor);
         this.gauge.setPointStartColor(this.textColor);
         this.gauge.setPointEndColor(this.textColor);
         this.resetButton.setColorFilter(this.textColor);
         this.menuButton.setColorFilter(this.textColor);
         this.soundButton.setColorFilter(this.textColor);
         this.restartButton.setColorFilter(this.textColor);
      }

      if (this.simpleMode) {
         this.infoPanel.setVisibility(View.GONE);
         this.extraPanel.setVisibility(View.GONE);
         this.bottomPanel.setVisibility(View.GONE);
      } else {
         this.infoPanel.setVisibility(View.VISIBLE);
         this.extraPanel.setVisibility(View.VISIBLE);
         this.bottomPanel.setVisibility(View.VISIBLE);
      }
   }

   /**
    * distance and distanceUnit go to titleText, maxSpeed to speedText, averageSpeed to unitText,
    * and speed drives the gauge, with speedUnit shown beneath it.
    */
   public final void updateSpeedDisplay(String distance, String speed, String maxSpeed, String averageSpeed, String speedUnit, String distanceUnit) {
      if (this.soundEnabled) {
         // Without the views (not created yet) there is nothing to show, so the update is dropped.
         if (this.titleText == null || this.valueText == null || this.speedText == null || this.unitText == null || this.gauge == null || this.gaugeView == null) {
            return;
         }
         // Finishing first puts the previous animation on its target, so the new delta is measured
         // from that target rather than from a mid-animation value.
         this.speedTimer.onFinish();
         this.topLabel = speed;
         this.bottomLabel = speedUnit;

         this.titleText.setText(distance + " " + distanceUnit);
         this.speedText.setText(maxSpeed);
         this.unitText.setText(averageSpeed);

         try {
            // Example: speed "72" with currentValue 60 gives valueDelta 12 and stepValue 2.4. A
            // label parseInt rejects, null included, keeps targetValue and starts no animation.
            this.targetValue = Integer.parseInt(speed);
            this.gaugeView.setTargetValue(this.targetValue);
            this.valueDelta = this.targetValue - this.currentValue;
            this.stepValue = (float) Math.abs(this.valueDelta) / 5.0F;
            this.speedTimer.start();
         } catch (Exception ignored) {
            // Non-numeric values leave the gauge unchanged.
         }
      }
   }

   @Override
   public final void onAttach() {
      this.mCalled = true;
      this.hostActivity = requireActivity();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Field names do not follow the ids: speedText holds max_value, titleText distance_value,
      // unitText avg_value, and the label views go to averageText, maxText and minText. Keep this
      // mapping when changing updateSpeedDisplay or onStart.
      View view = inflater.inflate(R.layout.speedometerfragmentlayout, container, false);
      this.gauge = view.findViewById(R.id.custom_gauge);
      this.gaugeView = view.findViewById(R.id.gauge_view);
      this.speedText = view.findViewById(R.id.max_value);
      this.titleText = view.findViewById(R.id.distance_value);
      this.unitText = view.findViewById(R.id.avg_value);
      this.valueText = view.findViewById(R.id.speed_value);
      this.restartButton = view.findViewById(R.id.btn_restart);
      this.speedPanel = view.findViewById(R.id.speed_panel);
      this.infoPanel = view.findViewById(R.id.info_panel);
      this.extraPanel = view.findViewById(R.id.extra_panel);
      this.bottomPanel = view.findViewById(R.id.bottom_panel);
      this.averageText = view.findViewById(R.id.max_label);
      this.maxText = view.findViewById(R.id.distance_label);
      this.minText = view.findViewById(R.id.avg_label);
      this.soundButton = view.findViewById(R.id.btn_sound);
      this.primaryIcon = view.findViewById(R.id.gauge_left_icon);
      this.secondaryIcon = view.findViewById(R.id.gauge_right_icon);
      this.menuButton = view.findViewById(R.id.btn_hud);
      this.resetButton = view.findViewById(R.id.btn_landscape);
      this.infoIcon = view.findViewById(R.id.info_icon);
      // All seven clickable views share onClick, which tells them apart by id.
      this.resetButton.setOnClickListener(this);
      this.menuButton.setOnClickListener(this);
      this.primaryIcon.setOnClickListener(this);
      this.secondaryIcon.setOnClickListener(this);
      this.soundButton.setOnClickListener(this);
      this.restartButton.setOnClickListener(this);
      this.infoIcon.setOnClickListener(this);
      return view;
   }

   @Override
   public final void onClick(View view) {
      int id = view.getId();
      if(id != R.id.gauge_right_icon && id != R.id.gauge_left_icon) {
         if(id != R.id.btn_hud) {
            if(id != R.id.info_icon) {
               if(id != R.id.btn_landscape) {
                  if(id == R.id.btn_restart) {
                     MainActivity activity = (MainActivity)this.requireActivity();
                     activity.resetStats();
                     // Only the animation fields are cleared; the gauge and texts keep their
                     // values until the next updateSpeedDisplay, which then animates from 0.
                     this.tickCount = 0;
                     this.currentValue = 0;
                     this.targetValue = 0;
                     this.stepValue = 0.0F;
                     this.valueDelta = 0;
                  }
               } else {
                  MainActivity activity = (MainActivity)this.requireActivity();
                  activity.requestLandscapeToggle();
               }
            } else {
               ScreenLauncher.open(this.hostActivity, "from_main_toolbar");
            }
         } else {
            MainActivity activity = (MainActivity)this.requireActivity();
            activity.requestOrientationToggle();
         }
      } else if(this.textColor != 0) {
         // The tapped icon takes textColor and the other icon takes the icon_inactive color.
         if(view.getId() == R.id.gauge_left_icon) {
            this.primaryIcon.setColorFilter(this.textColor);
            this.secondaryIcon.setColorFilter(requireContext().getColor(R.color.icon_inactive));
         } else {
            this.secondaryIcon.setColorFilter(this.textColor);
            this.primaryIcon.setColorFilter(requireContext().getColor(R.color.icon_inactive));
         }
      }

      if(id == R.id.btn_sound) {
         this.soundEnabled = !this.soundEnabled;
         ImageButton button;
         if(this.soundEnabled) {
            button = this.soundButton;
            button.setImageResource(R.drawable.sound_on);
         } else {
            button = this.soundButton;
            button.setImageResource(R.drawable.sound_off);
         }
      }

   }
}
