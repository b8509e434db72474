// Stand-in for the XXPermissions library (not served by the registry): a view-less fragment that asks
// the platform for permissions and reports the answer to the callback, then removes itself.
package com.hjq.permissions;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 0x3F1;
    private List<String> granted;
    private List<String> toAsk;
    private OnPermissionCallback callback;

    static void request(FragmentActivity activity, List<String> granted, List<String> toAsk, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.granted = granted;
        fragment.toAsk = toAsk;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNowAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) { // recreated by the system: nobody waits for an answer any more
            finish();
            return;
        }
        // This stub asks only through the platform's runtime dialog, while the library also sends
        // special permissions, such as overlay or all-files access, to their settings screens.
        requestPermissions(toAsk.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE || callback == null) return;
        List<String> nowGranted = new ArrayList<>(granted);
        List<String> denied = new ArrayList<>();
        for (String name : toAsk) {
            boolean ok = false;
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                if (name.equals(permissions[i])) ok = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
            (ok ? nowGranted : denied).add(name);
        }
        OnPermissionCallback answer = callback;
        callback = null;
        FragmentActivity activity = getActivity();
        finish();
        XXPermissions.report(activity, nowGranted, denied, answer);
    }

    private void finish() {
        if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
