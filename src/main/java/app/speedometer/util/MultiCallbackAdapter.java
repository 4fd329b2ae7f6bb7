/*
 * Adapts one wrapped object to several callback interfaces; each method casts the wrapped object
 * to its own type, so an instance works only through the interface matching what it wraps. The
 * methods cover bottom navigation, counting, cache creation, variable lookup and task completion
 * hooks.
 */
package app.speedometer.util;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationBarView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

import android.view.Menu;
import android.view.MenuItem;

import cache.Cache;
import caching.CacheBuilder;
import com.za.speedo.meter.speed.detector.MainActivity;

import controllers.VariableController;
import expressions.VariableProvider;
import kotlin.jvm.internal.Intrinsics;
import variables.Variable;
import views.CountSource;
import views.Counter;

/**
 * Callback shared by several interfaces; the type of the wrapped object depends on the interface being invoked.
 */
public final class MultiCallbackAdapter implements NavigationBarView.OnItemSelectedListener, OnCompleteListener, Cache.Factory,
        CountSource.Provider, VariableProvider, Continuation {

    public final Object wrapped;

    public MultiCallbackAdapter(Object wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * Shows the page of the selected bottom navigation item; the wrapped object is a MainActivity.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        MainActivity activity = (MainActivity) wrapped;
        Menu menu = activity.bottomNavigation.getMenu();
        // Items are matched by identity, and the page index equals the item's position in the
        // menu, so menu order and pager order must agree.
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i) == item) {
                activity.viewPager.setCurrentItem(i);
            }
        }
        // Returning true lets the navigation bar show the item as selected.
        return true;
    }

    @Override
    public int getCount() {
        return Counter.countOf((Counter) wrapped);
    }

    @Override
    public Object create() {
        return ((CacheBuilder) wrapped).build();
    }

    @Override
    public Object get(String id) {
        VariableController controller = (VariableController) wrapped;
        Intrinsics.checkNotNullParameter(controller, "$variableController");
        Intrinsics.checkNotNullParameter(id, "variableName");
        Variable variable = controller.getVariable(id);
        // An unknown variable name yields null rather than an exception.
        return variable != null ? variable.getValue() : null;
    }

    @Override
    public void onComplete(Task task) {
        ScheduledFuture future = (ScheduledFuture) wrapped;
        // Passing false lets a task that is already running finish; only a task not yet started is
        // stopped.
        future.cancel(false);
    }

    @Override
    public Object then(Task task) {
        CountDownLatch latch = (CountDownLatch) wrapped;
        // Counting down releases threads waiting on the latch once the count reaches zero; the
        // continuation's result is null.
        latch.countDown();
        return null;
    }
}
