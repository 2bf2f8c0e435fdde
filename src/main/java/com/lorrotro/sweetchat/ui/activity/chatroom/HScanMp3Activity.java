/*
 * Reads the device's music entries from the media store, lists them, and lets the user add single
 * tracks to the local playlist table. initValue fills mp3List by scanning. mp3List is the same
 * list object the adapter was created with and is given again in setNewData, so removing a row
 * from it and calling notifyItemRemoved keeps the list and the adapter in step. Each add inserts
 * the track, reads the whole playlist back, posts it as JSON in an event, and then drops the row
 * from this screen.
 */
package com.lorrotro.sweetchat.ui.activity.chatroom;

import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.dao.DbHelper;
import com.lorrotro.sweetchat.event.RefreshMp3Event;
import com.lorrotro.sweetchat.model.Mp3Model;
import com.lorrotro.sweetchat.ui.adapter.chatroom.GetMp3Adapter;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the music files the phone's media store knows (title, artist, path). Adding one stores it
 * in the room playlist and tells the room (RefreshMp3Event).
 */
public class HScanMp3Activity extends BaseActivity {
    View vTop;
    View vBg;
    View rlBack;
    TextView tvTitle;
    TextView tvNone;
    RecyclerView rvList;

    /**
     * Shared with mAdapter. Change its contents rather than assigning a new list, or the adapter
     * and the click handler would see different data.
     */
    List<Mp3Model> mp3List = new ArrayList<>();
    GetMp3Adapter mAdapter;

    @Override
    public void initParam() {
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_get_music);
        vTop = findViewById(R.id.v_top);
        vBg = findViewById(R.id.v_bg);
        rlBack = findViewById(R.id.rl_back);
        tvTitle = findViewById(R.id.tv_title);
        tvNone = findViewById(R.id.tv_none);
        rvList = findViewById(R.id.rv_list);
        setStatusBarColor(vBg, vTop);
        tvTitle.setText(R.string.room_scan_mp3_title);
        // This screen hides the add-all button of the shared layout.
        findViewById(R.id.tv_all_add).setVisibility(View.GONE);
    }

    @Override
    public void initAdapter() {
        mAdapter = new GetMp3Adapter(mContext, mp3List);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a stale or out-of-range position, such as a click that arrives
                // after its row was removed.
                if (position < 0 || position >= mp3List.size()) {
                    return;
                }
                DbHelper.getInstance().getmDaoSession().getMp3ModelDao().insert(mp3List.get(position));
                // Queried after the insert, so the posted playlist already contains the new track.
                List<Mp3Model> playlist = DbHelper.getInstance().getmDaoSession().getMp3ModelDao().queryBuilder().build().list();
                EventUtil.post(new RefreshMp3Event(BaseJson.toJson(playlist)));
                // Removed after posting, because position indexes mp3List and the indexes shift
                // once the row is gone.
                mp3List.remove(position);
                mAdapter.notifyItemRemoved(position);
                tvNone.setVisibility(mp3List.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void initNetCallback() {
    }

    @Override
    public void initValue() {
        // Cleared first so that calling initValue again does not duplicate entries.
        mp3List.clear();
        mp3List.addAll(scan());
        mAdapter.setNewData(mp3List);
        tvNone.setVisibility(mp3List.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The media store's music entries; none when it cannot be read.
     */
    private List<Mp3Model> scan() {
        List<Mp3Model> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // The IS_MUSIC != 0 selection keeps only entries flagged as music, and the null
            // projection returns all columns.
            cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    null, MediaStore.Audio.Media.IS_MUSIC + " != 0", null, null);
            // A null cursor skips the loop and returns an empty list.
            while (cursor != null && cursor.moveToNext()) {
                String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
                String album = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
                String artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                // The duration column is in milliseconds and is kept as a decimal string, so a 3
                // min 35 s track gives "215000".
                String duration = String.valueOf(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)));
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                // The media store reports a missing artist as "<unknown>"; both that value and
                // null are replaced with the app's own string resource.
                if (artist == null || artist.equals("<unknown>")) {
                    artist = getStrRes(R.string.weizhigeshou_59a88f62250df6b3442c5c52828bedd3);
                }
                list.add(new Mp3Model(title, album, artist, duration, path));
            }
        } catch (Exception e) {
            // Any exception, such as a missing column or no read permission, is printed, and the
            // rows read before it are still returned.
            e.printStackTrace();
        } finally {
            // Closed in finally so the cursor is also released when an exception is thrown.
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
}
