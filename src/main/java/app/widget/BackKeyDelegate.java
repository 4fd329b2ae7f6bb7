/*
 * Holds an owner view and an optional back listener. While a listener is set and the owner has
 * window focus, it keeps the owner focusable and focused so the owner receives key events.
 */
package app.widget;

import checks.NullChecks;

import android.view.View;

public final class BackKeyDelegate {
   public final View ownerView;
   public OnBackClickListener listener;

   public BackKeyDelegate(View view) {
      NullChecks.checkParameterNotNull(view, "mOwnerView");
      this.ownerView = view;
   }

   // Takes focus so the owner receives key events while a listener is set.
   public final void refreshFocus() {
      // Nothing happens without a listener or window focus, and the focusability set here is not
      // undone when the listener is cleared.
      if(this.listener != null) {
         View v = this.ownerView;
         if(v.hasWindowFocus()) {
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
            if(v.isShown()) {
               v.requestFocus();
            } else if(v.hasFocus()) {
               v = v.getRootView();
               if(v != null) {
                  v.requestFocus(33);
                  return;
               }
            }
         }
      }

   }

   public interface OnBackClickListener {
      boolean onBackClick();
   }
}
