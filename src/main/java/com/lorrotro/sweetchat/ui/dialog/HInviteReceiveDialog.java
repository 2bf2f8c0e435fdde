/*
 * A DialogFragment that builds its view from the fragment arguments each time onCreateView runs.
 * Missing arguments, or a missing key, become empty strings in the two formatted texts: the name
 * line formats name and woId into one string resource, and the diamond line formats diamond.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.interfaces.InviteCallback;

/**
 * Notice that an invited friend has joined and how many diamonds that earned. Its arguments are
 * "name", "diamond" and "woId" (the friend's id); OK closes it.
 */
public class HInviteReceiveDialog extends DialogFragment {
    private InviteCallback mCallback;

    public void setCallback(InviteCallback callback) {
        mCallback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the title bar. requestFeature has to happen before the dialog gets its content,
        // which is why it is done while the view is being created. getDialog is null when the
        // fragment is embedded instead of shown as a dialog.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.dialog_h_invite_receive, container, false);
        // Arguments are read on every view creation, so a re-created fragment shows the same
        // values again.
        Bundle args = getArguments();
        String name = args == null ? "" : args.getString("name", "");
        String diamond = args == null ? "" : args.getString("diamond", "");
        String woId = args == null ? "" : args.getString("woId", "");
        ((TextView) view.findViewById(R.id.tv_invite_name)).setText(getString(R.string.home_invite_receive_name, name, woId));
        ((TextView) view.findViewById(R.id.tv_invite_diamond)).setText(getString(R.string.home_invite_receive_diamond, diamond));
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
