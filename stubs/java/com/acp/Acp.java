// Stand-in for Acp (com.acp, mylhyl), not served by any registry: only the members this app calls.
package com.acp;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests. Permissions already granted are reported at once through
 * onGranted. Missing ones are asked for through the hosting FragmentActivity when there is one,
 * and the answer is reported as onGranted or onDenied(missing); without such an activity they are
 * reported as denied.
 */
public class Acp {

    private static final String FRAGMENT_TAG = "com.acp.request";
    private static final int REQUEST_CODE = 0x0AC9;

    private final Context context;

    private Acp(Context context) {
        this.context = context;
    }

    /** An Acp bound to this context (the activity the permission prompt is shown over). */
    public static Acp getInstance(Context context) {
        return new Acp(context);
    }

    public void request(AcpOptions options, AcpListener listener) {
        if (listener == null) {
            return;
        }
        List<String> missing = missingPermissions(context, options.permissions);
        if (missing.isEmpty()) {
            listener.onGranted();
            return;
        }
        FragmentActivity activity = findActivity(context);
        if (activity == null || activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) {
            listener.onDenied(missing);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.listener = listener;
        FragmentManager manager = activity.getSupportFragmentManager();
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
    }

    private static List<String> missingPermissions(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Headless fragment that asks for the permissions, reports the answer and removes itself.
     */
    public static class RequestFragment extends Fragment {

        String[] permissions;
        AcpListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null || listener == null) {
                // Re-created after a process restart: the caller is gone.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] requested, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, requested, grantResults);
            if (requestCode != REQUEST_CODE || listener == null) {
                return;
            }
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < requested.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(requested[i]);
                }
            }
            AcpListener result = listener;
            listener = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (denied.isEmpty()) {
                result.onGranted();
            } else {
                result.onDenied(denied);
            }
        }
    }
}
