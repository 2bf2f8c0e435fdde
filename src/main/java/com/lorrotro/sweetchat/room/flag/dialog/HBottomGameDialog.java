/*
 * Shows the room's open games as a four-column grid at the bottom of the screen and passes the
 * user's pick to the room. onCreate builds a BottomGameAdapter over open_games. It wraps the
 * room's BottomGameCallBack so that a pick first dismisses this dialog and then passes game, lhjId
 * and openUrl through unchanged. onStart stretches the window to full width and moves it to the
 * bottom edge. open_games and the callback are read in onCreate, so set them before the dialog is
 * first shown.
 */
package com.lorrotro.sweetchat.room.flag.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.callback.BottomGameCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.BottomGameModel;
import com.lorrotro.sweetchat.room.flag.adapter.BottomGameAdapter;

import java.io.IOException;
import java.util.List;

/**
 * The room's game menu, shown at the bottom: one button per open game (S_GAME_LIST). Tapping a
 * game closes the menu and reports its key, its config id and its web address to the room.
 */
public class HBottomGameDialog extends BaseDialog {

    /**
     * Handed to the adapter as is in onCreate; calling setOpen_games after that does not change a
     * grid that already exists.
     */
    private List<BottomGameModel> open_games;
    private BottomGameCallBack callBack;

    public HBottomGameDialog(BaseActivity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(R.layout.dialog_game_grid);
        RecyclerView rvGame = findViewById(R.id.rv_game);
        rvGame.setLayoutManager(new GridLayoutManager(getContext(), 4));
        BottomGameAdapter adapter = new BottomGameAdapter(mContext);
        // The adapter gets its own wrapper instead of the room's callback, so the dialog is
        // dismissed before the room is told. With no room callback, a pick just closes the menu.
        adapter.setCallBack(new BottomGameCallBack() {
            @Override
            public void select(String game, String lhjId, String openUrl) {
                dismiss();
                if (callBack != null) {
                    callBack.select(game, lhjId, openUrl);
                }
            }
        });
        adapter.bindToRecyclerView(rvGame);
        adapter.setNewData(open_games);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // The size and gravity are set in onStart, after the content is in place, and are
            // applied again each time the dialog starts: full width, as tall as its content, at
            // the bottom.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    @Override
    public void initNetCallback() {
        // This dialog sends no requests.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String jsonResult) throws IOException {
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object response) {
            }

            @Override
            public void onFailureCallback(int requestCode, int status, Exception e) {
            }
        };
    }

    public void setOpen_games(List<BottomGameModel> open_games) {
        this.open_games = open_games;
    }

    public void setCallBack(BottomGameCallBack callBack) {
        this.callBack = callBack;
    }
}
