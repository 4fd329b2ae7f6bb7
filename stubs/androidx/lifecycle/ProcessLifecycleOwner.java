package androidx.lifecycle;

import android.app.ActivityThread;
import android.app.Application;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX's ProcessLifecycleOwner: activities report their start and stop; when the
 * first activity starts after none was started, observers' @OnLifecycleEvent(ON_START) methods run.
 * Its state belongs to the current Application.
 */
public final class ProcessLifecycleOwner implements LifecycleOwner {
    private static ProcessLifecycleOwner instance;
    private Application application;
    private final List<LifecycleObserver> observers = new ArrayList<>();
    private int startedCount;
    private final Lifecycle lifecycle = new Lifecycle() {
        @Override
        public void addObserver(LifecycleObserver observer) {
            // The observer is added without replaying events; AndroidX's addObserver sends it past
            // events, such as ON_START when already started.
            observers.add(observer);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return startedCount > 0 ? State.STARTED : State.CREATED;
        }
    };

    public static ProcessLifecycleOwner get() {
        Application current = ActivityThread.currentApplication();
        if (instance == null || instance.application != current) {
            instance = new ProcessLifecycleOwner();
            instance.application = current;
        }
        return instance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public void activityStarted() {
        if (startedCount++ > 0) {
            return;
        }
        for (LifecycleObserver observer : new ArrayList<>(observers)) {
            for (Method method : observer.getClass().getMethods()) {
                OnLifecycleEvent event = method.getAnnotation(OnLifecycleEvent.class);
                if (event != null && event.value() == Lifecycle.Event.ON_START) {
                    try {
                        method.invoke(observer);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    public void activityStopped() {
        // No ON_STOP is sent here; AndroidX sends it shortly after the last activity stops.
        startedCount--;
    }
}
