package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX's FragmentActivity: its fragments follow its lifecycle; result launchers
 * start activities for a result and hand the result to their callback; permission results go to
 * the listener a requester sets; starts and stops are reported to ProcessLifecycleOwner.
 */
public class FragmentActivity extends Activity {
    private final FragmentManager fragmentManager = new FragmentManager(this);
    private final List<ActivityResultCallback> resultCallbacks = new ArrayList<>();
    public PermissionResultListener permissionResultListener;

    public interface PermissionResultListener {
        void onResult(String[] permissions, int[] grantResults);
    }

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    public final ActivityResultLauncher<Intent> registerForActivityResult(ActivityResultContracts.StartActivityForResult contract, ActivityResultCallback callback) {
        // Codes are 0x100 plus the registration index, so the second launcher uses 0x101. AndroidX
        // gets its codes from the activity's result registry.
        int requestCode = 0x100 + resultCallbacks.size();
        resultCallbacks.add(callback);
        return intent -> startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int index = requestCode - 0x100;
        if (index >= 0 && index < resultCallbacks.size()) {
            // Gets only the data Intent, which may be null, and never the result code. AndroidX
            // hands such callbacks an ActivityResult that holds both.
            resultCallbacks.get(index).onActivityResult(data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionResultListener != null) {
            permissionResultListener.onResult(permissions, grantResults);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragmentManager.moveTo(FragmentManager.STARTED);
        ProcessLifecycleOwner.get().activityStarted();
    }

    @Override
    protected void onStop() {
        super.onStop();
        fragmentManager.moveTo(FragmentManager.CREATED);
        ProcessLifecycleOwner.get().activityStopped();
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragmentManager.moveTo(FragmentManager.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        fragmentManager.moveTo(FragmentManager.STARTED);
    }
}
