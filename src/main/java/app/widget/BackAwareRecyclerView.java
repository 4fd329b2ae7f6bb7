/*
 * RecyclerView that gives back-key presses to an optional listener before the input method sees
 * them. A BackKeyDelegate holds the listener and the owner view. Setting a listener makes the view
 * take focus ahead of its children. The delegate requests focus again on window-focus and
 * visibility changes, so key events keep reaching the view. onKeyPreIme tracks the back-key down
 * event and calls the listener on the matching up event.
 */
package app.widget;

import checks.NullChecks;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BackAwareRecyclerView extends RecyclerView {
   /**
    * Shares its listener with onKeyPreIme and is passed to startTracking as the tracking target.
    */
   public final BackKeyDelegate backHelper = new BackKeyDelegate((View) this);

   public BackAwareRecyclerView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      NullChecks.checkParameterNotNull(context, "context");
   }

   // Consumes the back key and forwards it to the listener, if one is set.
   @Override
   public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
      NullChecks.checkParameterNotNull(event, "event");
      BackKeyDelegate helper = this.backHelper;
      BackKeyDelegate.OnBackClickListener listener = helper.listener;
      boolean handled;
      // keyCode 4 is KeyEvent.KEYCODE_BACK; action 0 is ACTION_DOWN and 1 is ACTION_UP.
      if (listener != null && keyCode == 4) {
         int action = event.getAction();
         View owner = helper.ownerView;
         // Only the first down is consumed and tracked; repeated downs fall to the default
         // handling.
         if (action == 0 && event.getRepeatCount() == 0) {
            KeyEvent.DispatcherState state = owner.getKeyDispatcherState();
            if (state != null) {
               state.startTracking(event, helper);
            }
            handled = true;
         } else if (event.getAction() == 1) {
            KeyEvent.DispatcherState state = owner.getKeyDispatcherState();
            if (state != null) {
               state.handleUpEvent(event);
            }
            // Only a tracked, uncancelled up event calls the listener, and its return value
            // decides whether the key is consumed.
            if (event.isTracking() && !event.isCanceled()) {
               BackKeyDelegate.OnBackClickListener current = helper.listener;
               NullChecks.checkNotNull(current);
               handled = current.onBackClick();
            } else {
               handled = false;
            }
         } else {
            handled = false;
         }
      } else {
         handled = false;
      }
      // Anything not consumed goes on to the default RecyclerView handling.
      return handled || super.onKeyPreIme(keyCode, event);
   }

   @Override
   public final void onVisibilityChanged(View changedView, int visibility) {
      NullChecks.checkParameterNotNull(changedView, "changedView");
      // Re-running the focus logic keeps key events arriving after the view is shown again, or
      // moves focus away when it is hidden.
      this.backHelper.refreshFocus();
   }

   @Override
   public final void onWindowFocusChanged(boolean hasWindowFocus) {
      super.onWindowFocusChanged(hasWindowFocus);
      BackKeyDelegate helper = this.backHelper;
      if(hasWindowFocus) {
         helper.refreshFocus();
      }

   }

   public void setOnBackClickListener(BackKeyDelegate.OnBackClickListener listener) {
      int flag;
      if(listener != null) {
         // 131072 is FOCUS_BEFORE_DESCENDANTS, so with a listener the view itself takes focus and
         // receives the back key; clearing it sets 262144, FOCUS_AFTER_DESCENDANTS.
         flag = 131072;
      } else {
         flag = 262144;
      }

      this.setDescendantFocusability(flag);
      this.backHelper.listener = listener;
      this.backHelper.refreshFocus();
   }
}
