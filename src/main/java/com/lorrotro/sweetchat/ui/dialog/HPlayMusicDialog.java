/*
 * Bottom-sheet dialog that controls a chat room's background music: it lists the room's songs,
 * plays, pauses, skips and removes them, and sets the mixing volume and a play-mode icon. It keeps
 * no playlist of its own. It reads and changes chatRoomDialog.mp3Models and drives
 * chatRoomDialog.mRtcEngine, so the room and this dialog share one list and one engine. A song's
 * status is 0 stopped, 1 playing or 2 paused, and each play, pause, resume or skip first resets
 * every status to 0 through cz_mp3_status, then marks one song. Volume and mode persist in shared
 * preferences under MUSIC_NUM and MUSIC_MODE. The constructor registers with the event bus and
 * dismiss unregisters; between the two, event handlers update the list and playback.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.dao.DbHelper;
import com.lorrotro.sweetchat.event.ChangeMusicClickEvent;
import com.lorrotro.sweetchat.event.OneMusicPlayOverEvent;
import com.lorrotro.sweetchat.event.PlayMusicOnclickEvent;
import com.lorrotro.sweetchat.event.RefreshMp3Event;
import com.lorrotro.sweetchat.ui.activity.chatroom.HGetMp3Activity;
import com.lorrotro.sweetchat.ui.adapter.chatroom.PlayMp3Adapter;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.BaseRoomDialog;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.lorrotro.sweetchat.widget.MyLinearLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HPlayMusicDialog extends BaseDialog {

    // Views are bound by HPlayMusicDialog$$ViewBinder
    TextView tvMp3Num;
    ImageView ivAddMp3;
    TextView tvAddMp3;
    LinearLayout llAddMp3;
    RecyclerView rvList;
    TextView tvNone;
    ImageView ivMusicUp;
    RelativeLayout rlMusicUp;
    CheckBox cbPlay;
    ImageView ivMusicNext;
    RelativeLayout rlMusicNext;
    RelativeLayout rlPlay;
    LinearLayout llDialog;
    RelativeLayout rlBg;
    ImageView ivPlayType;
    ImageView ivSound0;
    SeekBar sbSound;
    ImageView ivSound100;

    /**
     * Root view inflated in the constructor and set as content in onCreate; every bound view field
     * lives inside it.
     */
    private View mView;
    PlayMp3Adapter mAdapter;

    /**
     * Time in milliseconds of the last accepted item removal, used to drop removals within 500 ms
     * of it; 0 means there has been none yet.
     */
    long clicktime = 0;

    /**
     * Icons for the three play modes, indexed by the stored MUSIC_MODE value 0 to 2; the mode
     * button cycles through these indexes.
     */
    int[] music_mode_resid = {R.drawable.liaotianshi_yinyue_xunhuan, R.drawable.liaotianshi_yinyue_danxunhuan, R.drawable.liaotianshi_yinyue_suiji};

    /**
     * Room dialog that owns the shared playlist and the RTC engine; every playback call in this
     * class goes through it.
     */
    BaseRoomDialog chatRoomDialog;

    public HPlayMusicDialog(BaseActivity context, BaseRoomDialog chatRoomDialog) {
        super(context);
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_play_music, null);
        ButterKnife.bind(this, mView);
        // Registering here rather than in show means events are delivered as soon as the dialog
        // exists, until dismiss unregisters it.
        EventUtil.register(this);

        this.chatRoomDialog = chatRoomDialog;

        // Applies the saved volume, 50 by default, to both the engine and the slider so they start
        // in step.
        chatRoomDialog.mRtcEngine.adjustAudioMixingVolume((int) SharedPreferencesUtils.getParam(mContext, "MUSIC_NUM", 50));
        sbSound.setProgress((int) SharedPreferencesUtils.getParam(mContext, "MUSIC_NUM", 50));
        // The stored mode indexes music_mode_resid directly, so it has to stay within 0 to 2.
        ivPlayType.setImageResource(music_mode_resid[(int) SharedPreferencesUtils.getParam(mContext, "MUSIC_MODE", 0)]);

        // The box is set before initListener attaches its listener, so neither this call nor the
        // loop below starts or pauses anything. The box ends checked only if some song has status
        // 1.
        cbPlay.setChecked(false);
        cbPlay.setEnabled(true);
        for (int i = 0; i < chatRoomDialog.mp3Models.size(); i++) {
            if (chatRoomDialog.mp3Models.get(i).getPlay_status() == 1) {
                cbPlay.setChecked(true);
            }
        }

        // initAdapter has to run before initListener, which attaches the item-child listener to
        // mAdapter.
        initAdapter();
        initListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the owning activity has no window, the content view is never set.
        if (mContext.getWindow() == null) {
            return;
        }

        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(mView);
    }

    private void initAdapter() {
        mAdapter = new PlayMp3Adapter(mContext, chatRoomDialog.mp3Models);
        MyLinearLayoutManager mLayoutManager = new MyLinearLayoutManager(mContext);
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 0));
        rvList.setLayoutManager(mLayoutManager);
        rvList.setAdapter(mAdapter);
        // Sets the count title and empty text, and enables cbPlay only for a non-empty list.
        RefreshUI();
    }

    private void initListener() {
        ivPlayType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycles the mode 0, 1, 2, then back to 0, and stores it. For example, a stored 2
                // becomes 3, wraps to 0, and shows the first icon. Only the stored value and the
                // icon change here.
                int type = (int) SharedPreferencesUtils.getParam(mContext, "MUSIC_MODE", 0);
                int new_type = type + 1;
                if (new_type >= 3)
                    new_type = 0;
                SharedPreferencesUtils.setParam(mContext, "MUSIC_MODE", new_type);
                ivPlayType.setImageResource(music_mode_resid[new_type]);
            }
        });

        cbPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking pauses the first song with status 1: all statuses are reset, that
                // song becomes 2, and mixing pauses. If no song is at 1, nothing changes except
                // the list refresh.
                if (!isChecked) {
                    //如果现在是播放情况，则更改播放状态为暂停;
                    for (int i = 0; i < chatRoomDialog.mp3Models.size(); i++) {
                        if (chatRoomDialog.mp3Models.get(i).getPlay_status() == 1) {
                            cz_mp3_status();
                            chatRoomDialog.mp3Models.get(i).setPlay_status(2);
                            chatRoomDialog.mRtcEngine.pauseAudioMixing();
                            break;
                        }

                    }
                } else {
                    //如果当前是暂停，则需要分情况;
                    //1、播放列表是否有正在暂停的，如果有，则继续播放;
                    //2、如果本地正在播放的音乐全停止掉了，则开始播放第一首;
                    boolean is_all_stop = false;
                    // is_all_stop becomes true when any song has a non-zero status. In that case
                    // the first song at status 2 is resumed, and if there is none, nothing
                    // restarts. When every song is at 0, song 0 is started from its path.
                    for (int i = 0; i < chatRoomDialog.mp3Models.size(); i++) {
                        if (chatRoomDialog.mp3Models.get(i).getPlay_status() != 0) {
                            is_all_stop = true;
                        }
                    }

                    if (is_all_stop) {
                        for (int i = 0; i < chatRoomDialog.mp3Models.size(); i++) {
                            if (chatRoomDialog.mp3Models.get(i).getPlay_status() == 2) {
                                cz_mp3_status();
                                chatRoomDialog.mp3Models.get(i).setPlay_status(1);
                                chatRoomDialog.mRtcEngine.resumeAudioMixing();
                                break;
                            }

                        }
                    } else {
                        chatRoomDialog.mp3Models.get(0).setPlay_status(1);
                        chatRoomDialog.mRtcEngine.startAudioMixing(chatRoomDialog.mp3Models.get(0).getPath(), false, false, 1);
                    }
                }
                // Refreshes the list in every branch, so the adapter shows the statuses just set.
                mAdapter.setNewData(chatRoomDialog.mp3Models);
            }
        });

        //点击下一首;
        //如果是下一首，则直接播放列表中的下一首，并更改播放状态;
        rlMusicNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatRoomDialog.mp3Models == null || chatRoomDialog.mp3Models.size() <= 0)
                    return;
                // Starts the song after the first non-stopped one, wrapping at the end. With
                // nothing playing, nowplay stays -1 and becomes 0. For example, with 3 songs and
                // song 2 playing, 3 wraps to 0.
                int nowplay = -1;
                for (int i = 0; i < chatRoomDialog.mp3Models.size(); i++) {
                    if (chatRoomDialog.mp3Models.get(i).getPlay_status() != 0) {
                        nowplay = i;
                        break;
                    }
                }
                nowplay++;
                if (nowplay >= chatRoomDialog.mp3Models.size())
                    nowplay = 0;

                cz_mp3_status();
                chatRoomDialog.mp3Models.get(nowplay).setPlay_status(1);
                chatRoomDialog.mRtcEngine.startAudioMixing(chatRoomDialog.mp3Models.get(nowplay).getPath(), false, false, 1);
                mAdapter.setNewData(chatRoomDialog.mp3Models);
                // Statuses are set before the box is checked. If this check fires the listener, it
                // finds one song at 1 and none at 2, so it only refreshes the list and does not
                // restart playback.
                cbPlay.setChecked(true);
            }
        });

        rlMusicUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatRoomDialog.mp3Models == null || chatRoomDialog.mp3Models.size() <= 0)
                    return;

                // Starts from 0 rather than -1, so with nothing playing, 0 minus 1 wraps to the
                // last song. With song 0 playing it wraps the same way: for 5 songs it picks index
                // 4.
                int nowplay = 0;
                for (int i = 0; i < chatRoomDialog.mp3Models.size(); i++) {
                    if (chatRoomDialog.mp3Models.get(i).getPlay_status() != 0) {
                        nowplay = i;
                        break;
                    }
                }
                nowplay--;
                if (nowplay < 0)
                    nowplay = chatRoomDialog.mp3Models.size() - 1;

                cz_mp3_status();
                chatRoomDialog.mp3Models.get(nowplay).setPlay_status(1);
                chatRoomDialog.mRtcEngine.startAudioMixing(chatRoomDialog.mp3Models.get(nowplay).getPath(), false, false, 1);
                mAdapter.setNewData(chatRoomDialog.mp3Models);
                cbPlay.setChecked(true);
            }
        });

        ivSound0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end icons set the slider, the engine volume and the saved MUSIC_NUM
                // together, here to 0 and below to 100.
                sbSound.setProgress(0);
                chatRoomDialog.mRtcEngine.adjustAudioMixingVolume(0);
                SharedPreferencesUtils.setParam(mContext, "MUSIC_NUM", 0);
            }
        });
        ivSound100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbSound.setProgress(100);
                chatRoomDialog.mRtcEngine.adjustAudioMixingVolume(100);
                SharedPreferencesUtils.setParam(mContext, "MUSIC_NUM", 100);
            }
        });

        sbSound.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Volume is applied and saved only when the drag ends, not on each progress
                // change.
                chatRoomDialog.mRtcEngine.adjustAudioMixingVolume(seekBar.getProgress());
                sbSound.setProgress(seekBar.getProgress());
                SharedPreferencesUtils.setParam(mContext, "MUSIC_NUM", seekBar.getProgress());
            }
        });

        //点击添加伴音;
        llAddMp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The current playlist is passed as JSON under the mp3list extra. Any
                    // exception from serializing or launching is printed, and the tap then does
                    // nothing more.
                    Intent intent = new Intent(mContext, HGetMp3Activity.class);
                    intent.putExtra("mp3list", BaseJson.toJson(chatRoomDialog.mp3Models));
                    mContext.launchActivity(intent);
                    goPoint("room_jia_music_add");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //点击弹窗之外的区域，关闭弹窗;
        rlBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Removes the song from the playlist and the database, ignoring rapid repeated clicks
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks within 500 ms of the last accepted removal are dropped. If the song is
                // playing or paused, mixing stops and the box is unchecked; when the box was
                // checked, that runs the checked-change listener while the song is still in the
                // list. The row is deleted from the database before it leaves the shared list, and
                // one position serves both steps, so it must still index the same song.
                if (System.currentTimeMillis() - clicktime > 500) {
                    if (chatRoomDialog.mp3Models.get(position).getPlay_status() != 0) {
                        chatRoomDialog.mRtcEngine.stopAudioMixing();
                        cbPlay.setChecked(false);
                    }
                    DbHelper.getInstance().getmDaoSession().getMp3ModelDao().delete(chatRoomDialog.mp3Models.get(position));
                    chatRoomDialog.mp3Models.remove(position);
                    mAdapter.notifyItemRemoved(position);
                    RefreshUI();
                    clicktime = System.currentTimeMillis();
                }
            }
        });

        // A click listener makes the panel clickable, so taps on it are consumed there instead of
        // reaching the background view that dismisses the dialog.
        llDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public void initNetCallback() {

    }

    @Override
    public void show() {
        super.show();
        Window window = this.getWindow();
        // Window settings are applied after super.show(): bottom gravity, the sheet animation
        // style, and a layout filling the window in both directions.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshMp3Event(RefreshMp3Event event) {
        // Replaces chatRoomDialog.mp3Models with all rows queried from the database, so the room
        // dialog holds the new list object as well.
        chatRoomDialog.mp3Models = DbHelper.getInstance().getmDaoSession().getMp3ModelDao().queryBuilder().build().list();
        mAdapter.setNewData(chatRoomDialog.mp3Models);
        RefreshUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OneMusicPlayOverEvent(OneMusicPlayOverEvent event) {
        try {
            // Redraws the list and count, then checks the box. If the box was unchecked, the
            // listener resumes the first paused song, or starts song 0 when all songs are stopped.
            // Errors are printed and ignored.
            mAdapter.setNewData(chatRoomDialog.mp3Models);
            RefreshUI();
            cbPlay.setChecked(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PlayMusicOnclickEvent(PlayMusicOnclickEvent event) {

        // Dispatches on the tapped song's status: 0 starts it and posts ChangeMusicClickEvent, 1
        // pauses it, and 2 resumes it. Each case sets the status before changing the box, so the
        // checked-change listener, if it fires, finds nothing left to start or pause. Any other
        // status only refreshes the list.
        switch (chatRoomDialog.mp3Models.get(event.getIndex()).getPlay_status()) {
            case 0:
                //播放;
                cz_mp3_status();
                EventUtil.post(new ChangeMusicClickEvent());
                chatRoomDialog.mp3Models.get(event.getIndex()).setPlay_status(1);
                cbPlay.setEnabled(true);
                cbPlay.setChecked(true);
                chatRoomDialog.mRtcEngine.startAudioMixing(chatRoomDialog.mp3Models.get(event.getIndex()).getPath(), false, false, 1);
                break;
            case 1:
                //暂停;
                cz_mp3_status();
                chatRoomDialog.mp3Models.get(event.getIndex()).setPlay_status(2);
                cbPlay.setEnabled(true);
                cbPlay.setChecked(false);
                chatRoomDialog.mRtcEngine.pauseAudioMixing();
                break;
            case 2:
                //继续播放;
                cz_mp3_status();
                chatRoomDialog.mp3Models.get(event.getIndex()).setPlay_status(1);
                cbPlay.setEnabled(true);
                cbPlay.setChecked(true);
                chatRoomDialog.mRtcEngine.resumeAudioMixing();
                break;
        }
        mAdapter.setNewData(chatRoomDialog.mp3Models);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unregistering after dismissal stops event handlers from touching these views or the
        // shared playlist.
        EventUtil.unregister(this);
    }

    private void RefreshUI() {
        // For a null or empty list it shows the empty text and disables cbPlay. The title is the
        // playlist string plus the count; for example, 3 songs give the playlist text followed by
        // (3).
        if (chatRoomDialog.mp3Models != null && chatRoomDialog.mp3Models.size() > 0) {
            tvNone.setVisibility(View.GONE);
            tvMp3Num.setText(mContext.getStrRes(R.string.playlist) + "(" + chatRoomDialog.mp3Models.size() + ")");
            cbPlay.setEnabled(true);
        } else {
            tvNone.setVisibility(View.VISIBLE);
            tvMp3Num.setText(mContext.getStrRes(R.string.playlist) + "(0)");
            cbPlay.setEnabled(false);
        }
    }

    // Marks every song in the playlist as stopped
    private void cz_mp3_status() {
        // Each caller here sets one song's status right after this, leaving that song as the only
        // one with a non-zero status.
        for (int i = 0; i < chatRoomDialog.mp3Models.size(); i++) {
            chatRoomDialog.mp3Models.get(i).setPlay_status(0);
        }
    }
}
