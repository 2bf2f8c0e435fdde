/*
 * Lets the user pick device audio files to add to an already chosen list. That list arrives as
 * JSON in the "mp3list" intent extra; the device is then scanned, and only songs whose path is not
 * already chosen are shown. Scanning starts only after storage and record-audio permissions are
 * granted. A worker thread runs the MediaStore query into mp3List, and a step posted to the UI
 * thread filters that into overMp3List, which backs the adapter. Tapping a row or the add-all
 * button appends new songs to localMp3List, inserts them into the database and posts a
 * RefreshMp3Event carrying the whole chosen list as JSON.
 */
package com.lorrotro.sweetchat.ui.activity.chatroom;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.acp.Acp;
import com.acp.AcpListener;
import com.acp.AcpOptions;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.dao.DbHelper;
import com.lorrotro.sweetchat.event.RefreshMp3Event;
import com.lorrotro.sweetchat.model.Mp3Model;
import com.lorrotro.sweetchat.ui.adapter.chatroom.GetMp3Adapter;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.MyCommonUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.lorrotro.sweetchat.widget.MyLinearLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HGetMp3Activity extends BaseActivity {

    // 视图由 HGetMp3Activity$$ViewBinder 绑定
    View vTop;
    View vBg;
    RelativeLayout rlBack;
    TextView tvTitle;
    TextView tvAllAdd;
    RelativeLayout rlTitle;
    RecyclerView rvList;
    TextView tvNone;

    /**
     * Created in initAdapter over overMp3List, so any removal from that list must be followed by a
     * notify call to keep the rows in step.
     */
    GetMp3Adapter mAdapter;
    File file;
    /**
     * Holds every scanned song. It is appended to on the worker thread and read only by the
     * UI-thread step posted after the query finishes.
     */
    List<Mp3Model> mp3List = new ArrayList<>();
    /**
     * Holds the songs already chosen, parsed from the intent. Path equality against this list
     * decides whether a song is new.
     */
    List<Mp3Model> localMp3List = new ArrayList<>();
    /**
     * Holds the scanned songs whose path is not in localMp3List. These are the rows shown, indexed
     * by adapter position.
     */
    List<Mp3Model> overMp3List = new ArrayList<>();

    @Override
    public void initNetCallback() {

    }

    @Override
    public void initParam() {
        try {
            // If parsing throws, the assignment never happens, so the field keeps its empty
            // initial list and every scanned song counts as new.
            localMp3List= (List) BaseJson.parserArray(Mp3Model.class,getIntent().getStringExtra("mp3list"));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_get_music);
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);
        // The dialog stays up until ScanMp3 or the permission denial handler closes it.
        showLoadingDialog(false);
    }

    @Override
    public void initListener() {
        tvAllAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Compares each shown song with the chosen list by path. A song added here joins
                // localMp3List at once, so a later duplicate path in the same pass is skipped.
                // Example: shown paths a, b, a with chosen b adds a once and nothing else.
                for (int i=0; i<overMp3List.size(); i++){
                    boolean flag=false;
                    for (int j=0; j<localMp3List.size(); j++){
                        if (overMp3List.get(i).getPath().equals(localMp3List.get(j).getPath())){
                            flag=true;
                        }
                    }

                    if (!flag){
                        localMp3List.add(overMp3List.get(i));
                        DbHelper.getInstance().getmDaoSession().getMp3ModelDao().insert(overMp3List.get(i));
                    }
                }

                // The event is posted even when nothing was added, and it always carries the full
                // chosen list.
                EventUtil.post(new RefreshMp3Event(BaseJson.toJson(localMp3List)));
                HGetMp3Activity.this.finish();

            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HGetMp3Activity.this.finish();
            }
        });
        // Needs mAdapter from initAdapter; if this runs first, the call hits a null adapter.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Only a song with a new path is added, stored and announced. The row is
                    // removed either way, so tapping an already chosen song just hides it.
                    boolean flag = false;
                    for (int i=0; i<localMp3List.size(); i++){
                        if (overMp3List.get(position).getPath().equals(localMp3List.get(i).getPath())){
                            flag=true;
                        }
                    }
                    if (!flag){
                        localMp3List.add(overMp3List.get(position));
                        DbHelper.getInstance().getmDaoSession().getMp3ModelDao().insert(overMp3List.get(position));
                        EventUtil.post(new RefreshMp3Event(BaseJson.toJson(localMp3List)));
                    }

                   // Removing from overMp3List and then calling notifyItemRemoved at the same
                   // position keeps the rows aligned with the list. If the tapped song has a null
                   // path and localMp3List is non-empty, the comparison throws and the catch
                   // leaves the row in place.
                   overMp3List.remove(position);
                    if (overMp3List!=null&&overMp3List.size()>0){
                        tvNone.setVisibility(View.GONE);
                    }else{
                        tvNone.setVisibility(View.VISIBLE);
                    }
                    mAdapter.notifyItemRemoved(position);

                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void initAdapter() {
        // The adapter is built over the overMp3List object itself, so later changes to that list
        // appear after a notify call.
        mAdapter = new GetMp3Adapter(mContext, overMp3List);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(mContext);
        rvList.addItemDecoration(new SpaceItemDecoration(0,0,0,0));
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(mAdapter);

    }

    @Override
    public void initValue() {
        // The scan is reached only through the permission request.
        ToPermission();
    }



    /**
     * 申请存储和录音权限，允许后扫描本地mp3
     */
    public void ToPermission(){
        Acp.getInstance(mContext).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO)
                        .setRationalMessage(mContext.getString(R.string.cigongnengxuyaoninsh_1c576b4b6f7a6381fc27fa7a523d9048))
                        .setDeniedMessage(mContext.getString(R.string.text_quanxianshenqing))
                        .setDeniedCloseBtn(mContext.getString(R.string.guanbi))
                        .setDeniedSettingBtn(mContext.getString(R.string.text_shezhiquanxian))
                        .setRationalBtn(mContext.getString(R.string.wozhidaole_fe033787b172f8fd2a3c5ce4e1d02a6c)).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() { // 所有权限已允许

                        ScanMp3();
                    }

                    @Override
                    public void onDenied(List<String> permissions) { // 权限拒绝

                        // Without the permissions no scan runs, so the dialog opened in initView
                        // is closed here.
                        closeLoadingDialog();
                        showToast(mContext.getString(R.string.cigongnengxuyaoninsh_1c576b4b6f7a6381fc27fa7a523d9048));
                    }
                });

    }

    /**
     * 扫描本地mp3
     */
    private void ScanMp3() {
        // Unless external storage is mounted, the scan is skipped and the user gets the failure
        // toast.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String rootPath = MyCommonUtil.rootPath(HGetMp3Activity.this);
                        if (rootPath != null) {
                            file = new File(rootPath);
                            String[] extensions = new String[]{".mp3"};
                            // Fills mp3List on this worker thread. Any throw from the query, such
                            // as a null cursor, lands in the catch below.
                            getMp3Infos(mContext);
                            // Filtering and adapter updates are posted to the UI thread, which
                            // runs them after mp3List is complete.
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // With no chosen songs, every scanned song is shown. Otherwise
                                    // each scanned song is kept only when no chosen path matches
                                    // it. Example: scanned a, b, c with chosen b gives a, c.
                                    if (localMp3List!=null&&localMp3List.size()>0){
                                        for (int i=0; i<mp3List.size(); i++){
                                            boolean flag=false;
                                            for (int j=0; j<localMp3List.size(); j++){
                                                try {
                                                    // Here a scanned song is hidden when its path
                                                    // equals any chosen song's path, as the add
                                                    // handlers compare paths. A null
                                                    // path throws, is caught, and counts as no match.
                                                    if (localMp3List.get(j).getPath().equals(mp3List.get(i).getPath())){
                                                        flag=true;
                                                    }
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }
                                            }
                                            if (!flag){
                                                overMp3List.add(mp3List.get(i));
                                            }
                                        }
                                    }else{
                                        overMp3List.addAll(mp3List);
                                    }

                                    if (overMp3List!=null&&overMp3List.size()>0){
                                        tvNone.setVisibility(View.GONE);
                                    }else{
                                        tvNone.setVisibility(View.VISIBLE);
                                    }

                                    // Passes the same list the adapter was built over, and
                                    // refreshes all rows from it.
                                    mAdapter.setNewData(overMp3List);
                                    closeLoadingDialog();
                                }
                            });
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        closeLoadingDialog();
                        showToast(mContext.getStrRes(R.string.saomiaoyinlewenjians_56e10dc30563f041c99b101513a6f6c0));
                    }

                }
            }).start();

        }
        else {
            closeLoadingDialog();
            showToast(mContext.getStrRes(R.string.saomiaoyinlewenjians_56e10dc30563f041c99b101513a6f6c0));
        }
    }


    /**
     * 通过目录查找mp3文件
     */
    private void searchMp3Infos(File file, String[] extensions) {
        // Walks the tree depth first, recursing into every directory entry. A file is read only
        // when its absolute path ends with one of the extensions, matched case-sensitively, so
        // ".MP3" is skipped.
        if (file != null) {
            // 判定是否是一个目录，不是目录就判断是否是一个mp3文件
            if (file != null && file.isDirectory()) {
                File[] files = file.listFiles();
                // listFiles returns null for a directory it cannot read, and that directory is
                // skipped.
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        // 递归遍历mp3文件的方法
                        searchMp3Infos(files[i], extensions);
                    }
                }
            } else {
                if (file != null) {
                    String filePath = file.getAbsolutePath();
                    // The break after the first matching extension keeps a file from being added
                    // once per match.
                    for (int i = 0; i < extensions.length; i++) {
                        if (filePath.endsWith(extensions[i])) {
                            try {
                                // 在这里实例化一个自定义的歌曲信息的实体类
                                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                                // extractMetadata yields null for a missing tag, so the model
                                // fields may be null. A file that cannot be read is logged and
                                // left out.
                                mmr.setDataSource(filePath);
                                String songname = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
                                String album = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM);
                                String artist = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
                                String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                Mp3Model mp3 = new Mp3Model(songname, album, artist, duration, filePath);
                                mp3List.add(mp3);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            //通过filePath能过拿到歌曲的专辑、歌手等信息
                            break;
                        }
                    }
                }

            }
        }

    }

    /**
     * 通过系统多媒体库查询mp3文件
     */
    public List<Mp3Model> getMp3Infos(Context context) {
        // A null projection returns all columns. The loop makes one moveToNext per counted row,
        // starting from before the first row.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null, null, null, null);
        List<Map<String, Object>> retList = new ArrayList<>();
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToNext();
            Map<String, Object> map = new HashMap<String, Object>();
            long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID)); // 音乐id
            String title = cursor.getString((cursor.getColumnIndex(MediaStore.Audio.Media.TITLE))); // 音乐标题
            String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST)); // 艺术家
            // The literal "<unknown>" from the media store is replaced by a localized placeholder,
            // the same as a null artist.
            if (artist == null||artist.equals("<unknown>")) {
                artist = mContext.getStrRes(R.string.weizhigeshou_59a88f62250df6b3442c5c52828bedd3);
            }

            String album = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM)); // 专辑
            long albumId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID)); // 专辑id
            long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)); // 时长
            long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE)); // 文件大小
            String url = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA)); // 文件路径
            int isMusic = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.IS_MUSIC));// 是否为音乐
            String mType=cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.MIME_TYPE));
            // 没有类型信息时也当作mp3
            boolean isMp3 = true;
            // A type such as "audio/mpeg" passes, while "audio/x-wav" fails.
            if (!StringUtils.isSpace(mType)){
                if (!mType.contains("mpeg")){
                    isMp3 = false;
                }
            }

            // Only rows flagged as music with an accepted type reach mp3List. Duration is kept in
            // milliseconds as text, so 215000 becomes "215000".
            if (isMusic != 0&&isMp3) { // 只把音乐添加到集合当中
                Mp3Model mp3 = new Mp3Model(title, album, artist, ""+duration, url);
                mp3List.add(mp3);
                // The map copy goes to the returned list, while the scan depends on the mp3List
                // side effect.
                map.put("id", id);
                map.put("title", title);
                map.put("artist", artist);
                map.put("album", album);
                map.put("albumid", albumId);
                map.put("duration", duration);
                map.put("size", size);
                map.put("url", url);
                map.put("isMusic", isMusic);
                retList.add(map);
            }
        }
        cursor.close();
        return (List) retList;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds again once super.onCreate returns. The lookups require the layout set in initView,
        // so this relies on that layout already being in place.
        ButterKnife.bind(this);
    }
}
