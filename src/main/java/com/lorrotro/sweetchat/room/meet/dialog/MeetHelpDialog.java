package com.lorrotro.sweetchat.room.meet.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.databinding.DialogMeetHelpBinding;

/**
 * Explains the blind-date room's MVP seat; opened from the help icon on the MVP seat. A tap
 * outside or back closes it.
 */
public class MeetHelpDialog extends BaseDialog {

    public MeetHelpDialog(BaseActivity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogMeetHelpBinding binding = DialogMeetHelpBinding.inflate(LayoutInflater.from(mContext));
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        binding.tvTitle.setText(R.string.meet_help_mvp);
    }

    @Override
    public void initNetCallback() {
    }
}
