/*
 * Shows up to three ranked users from the list passed in, filling three fixed slots of the bound
 * ranking layout. Parallel arrays map each rank index to its row, avatar, gap text, name and ID
 * views, so index i in every array belongs to the same slot. Everything is filled in the
 * constructor, and the dialog makes no network request.
 */
package com.lorrotro.sweetchat.ui.dialog.roomrocket;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.databinding.DialogRoomRocketRankingBinding;
import com.lorrotro.sweetchat.model.roomrocket.RoomRocketUserListModel;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.List;

public class RoomRocketRankingDialog extends BaseDialog {


    DialogRoomRocketRankingBinding mBinding;

    /**
     * These five arrays are parallel and each holds exactly three views, ordered first to third
     * place.
     */
    private LinearLayout[] mRankingLayout;
    private ImageView[] mRankingUserPhoto;
    private TextView[] mRankingLestTop;
    private TextView[] mRankingUserName;
    private TextView[] mRankingUserId;

    /**
     * Protected, so it is created from this package, as RoomRocketPrizeDialog does. Entries past
     * the third are ignored, and a missing entry hides its slot, so an empty list hides all three.
     */
    protected RoomRocketRankingDialog(BaseActivity context, List<RoomRocketUserListModel> models) {
        super(context);
        mBinding = DialogRoomRocketRankingBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());
        mBinding.ivBtnClose.setOnClickListener(v -> {
            dismiss();
        });

        mBinding.rankingLayout.tvTopHint.setVisibility(View.GONE);
        mRankingLayout = new LinearLayout[]{mBinding.rankingLayout.topLayout01, mBinding.rankingLayout.topLayout02, mBinding.rankingLayout.topLayout03};
        mRankingUserPhoto = new ImageView[]{mBinding.rankingLayout.topPhoto01, mBinding.rankingLayout.topPhoto02, mBinding.rankingLayout.topPhoto03};
        mRankingLestTop = new TextView[]{mBinding.rankingLayout.topLast01, mBinding.rankingLayout.topLast02, mBinding.rankingLayout.topLast03};
        mRankingUserName = new TextView[]{mBinding.rankingLayout.topName01, mBinding.rankingLayout.topName02, mBinding.rankingLayout.topName03};
        mRankingUserId = new TextView[]{mBinding.rankingLayout.topId01, mBinding.rankingLayout.topId02, mBinding.rankingLayout.topId03};

        for (int i = 0; i < mRankingUserPhoto.length; i++) {
            RoomRocketUserListModel model = null;
            if (i < models.size()) {
                model = models.get(i);
            }

            if (model != null) {
                GlideUtils.loadCircleImage(mContext, model.getIcon_url(), mRankingUserPhoto[i]);
                // First place has no one ahead of it, so only slots 1 and 2 show the
                // behind-contribution value formatted into text_last_xxx.
                if (i != 0) {
                    mRankingLestTop[i].setText(mContext.getString(R.string.text_last_xxx, model.getBehind_contribute()));
                }

                mRankingUserName[i].setText(model.getNickname());
                // E.g. user_id 123 shows as "ID:123".
                mRankingUserId[i].setText("ID:" + model.getUser_id());

                mRankingLayout[i].setVisibility(View.VISIBLE);
            } else {
                mRankingLayout[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the window to full width, content height and centered each time the dialog starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            Window window = getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                if (layoutParams != null) {
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.gravity = Gravity.CENTER;
                    window.setAttributes(layoutParams);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initNetCallback() {

    }
}
