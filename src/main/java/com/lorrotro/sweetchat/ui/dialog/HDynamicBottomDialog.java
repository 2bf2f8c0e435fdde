/*
 * DialogFragment that shows Report or Delete depending on whether the viewer wrote the item, plus
 * Cancel. onCreateDialog removes the title, onCreateView picks the visible action from the
 * arguments, and onStart stretches the window across the bottom. A chosen action reaches
 * DynamicBottomCallBack after the dialog closes.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.DynamicBottomCallBack;

/**
 * Bottom menu of a dynamic or comment: "Report" for others' items, "Delete" for one's own
 * (arguments "result": the item id, "resultType": the author's wowo_id), then "Cancel".
 */
public class HDynamicBottomDialog extends DialogFragment {

    /**
     * The callback is not kept in the arguments, so a recreated fragment starts without one and
     * its buttons only dismiss.
     */
    private DynamicBottomCallBack mCallBack;

    public void setCallBack(DynamicBottomCallBack callBack) {
        mCallBack = callBack;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_dynamic_bottom, container, false);
        String authorId = getArguments() == null ? null : getArguments().getString("resultType");
        String myId = getActivity() instanceof BaseActivity ? ((BaseActivity) getActivity()).getSafeUser().getWowo_id() : null;
        // Delete shows only when resultType is present and equals the signed-in user's wowo_id.
        // Missing arguments or a host that is not a BaseActivity give Report. For example, author
        // 123 seen by user 123 gets Delete, and seen by user 456 gets Report.
        boolean mine = authorId != null && authorId.equals(myId);
        root.findViewById(R.id.tv_report).setVisibility(mine ? View.GONE : View.VISIBLE);
        root.findViewById(R.id.tv_delete).setVisibility(mine ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCallBack != null) {
                    mCallBack.report();
                }
            }
        });
        root.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCallBack != null) {
                    mCallBack.delete();
                }
            }
        });
        root.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is set up in onStart, once the dialog has created it. MATCH_PARENT width with
        // WRAP_CONTENT height makes a full-width sheet sized to its rows.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
