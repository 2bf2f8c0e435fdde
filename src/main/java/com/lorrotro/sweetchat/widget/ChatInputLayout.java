/*
 * Builds a vertical input bar from layout_chat_input and turns its taps and touches into calls on
 * one OnInputLayoutListener, set through setLayoutListener. Every handler checks for a null
 * listener, so actions taken before one is set only change the bar's own views. The emoji and more
 * panels exclude each other: opening one hides the other and the keyboard, while focus on the text
 * field hides both and scrolls the bound MsgRecyclerView to its end. Voice input goes through one
 * lazily created AudioRecorder, driven by the record button's touch handler and released when the
 * view leaves its window.
 */
package com.lorrotro.sweetchat.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ezreal.emoji.StickerBean;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.msg.adapter.EmojiAdapter;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Input bar of the chat: text with a send button, a hold-to-talk voice button, an emoji and sticker
 * panel and a "more" panel (photo, camera, room, background, gift). It does not send anything
 * itself; the OnInputLayoutListener (the chat screen) does. Empty text is not passed on.
 */
public class ChatInputLayout extends LinearLayout {
    /** Longest voice clip in seconds. */
    private static final int MAX_RECORD_SECONDS = 60;
    /** Shortest voice clip that is sent, in milliseconds. */
    private static final long MIN_RECORD_MILLIS = 1000;
    /**
     * Unicode escape strings, some written as surrogate pairs, shown one per cell in the emoji
     * grid; the array length is the grid's item count, 16 here.
     */
    private static final String[] EMOJIS = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDE0E", "\uD83D\uDE2D",
            "\uD83D\uDE21", "\uD83D\uDE31", "\uD83D\uDC4D", "\uD83D\uDC4F", "\uD83D\uDE4F", "\u2764\uFE0F",
            "\uD83C\uDF39", "\uD83C\uDF89", "\uD83D\uDD25", "\uD83D\uDE34"};

    /** What the chat screen does for each input action. */
    public interface OnInputLayoutListener {
        void sendBtnClick(String msg);

        void photoBtnClick();

        void cameraBtnClick();

        void createRoomClick();

        void changeBgClick();

        void sendGift();

        void createSticker(StickerBean bean);

        void clickEmojiOrMoreBtn();

        void exLayoutShow();

        void audioRecordFinish(String filePath, long elapseTime);

        void audioRecordError(String errorMsg);

        void etClick();

        void voiceClick();

        void voiceStart();

        void emojiClick();
    }

    private OnInputLayoutListener mListener;
    /**
     * Set only by bindInputLayout and used only when the text field gains focus, to bring the
     * newest message into view.
     */
    private MsgRecyclerView mRecyclerView;
    private EditText mEtInput;
    private TextView mTvAudioRecord;
    private View mEmojiPanel;
    private View mMorePanel;
    private View mTvGift;
    /**
     * Created on the first press of the record button and reused after that; onDetachedFromWindow
     * destroys it and sets it back to null, so a later press builds a new one.
     */
    private AudioRecorder mAudioRecorder;
    /**
     * Recomputed on every move while the button is held and read on release to decide whether the
     * clip is dropped.
     */
    private boolean mCancelRecord;

    public ChatInputLayout(Context context) {
        this(context, null);
    }

    public ChatInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot is true, so the inflated views become children of this bar; initViews looks
        // them up with findViewById and must run after this line.
        LayoutInflater.from(context).inflate(R.layout.layout_chat_input, this, true);
        initViews();
    }

    private void initViews() {
        mEtInput = findViewById(R.id.et_input);
        mTvAudioRecord = findViewById(R.id.tv_audio_record);
        mEmojiPanel = findViewById(R.id.ll_emoji_panel);
        mMorePanel = findViewById(R.id.ll_more_panel);
        mTvGift = findViewById(R.id.tv_more_gift);

        // The text is trimmed for both the emptiness check and the send, so "  hi " is sent as
        // "hi". The field is cleared only after a send, so blank input stays in the field as
        // typed.
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            String text = mEtInput.getText().toString();
            if (TextUtils.isEmpty(text.trim()) || mListener == null) {
                return;
            }
            mListener.sendBtnClick(text.trim());
            mEtInput.setText("");
        });
        findViewById(R.id.iv_voice).setOnClickListener(v -> {
            // Chooses the mode from the record button's current visibility: hidden means switch to
            // voice, shown means switch back to text. Panels and keyboard close either way.
            boolean toVoice = mTvAudioRecord.getVisibility() != VISIBLE;
            mTvAudioRecord.setVisibility(toVoice ? VISIBLE : GONE);
            mEtInput.setVisibility(toVoice ? GONE : VISIBLE);
            hideOverView();
            if (mListener != null) {
                mListener.voiceClick();
            }
        });
        findViewById(R.id.iv_emoji).setOnClickListener(v -> {
            togglePanel(mEmojiPanel, mMorePanel);
            if (mListener != null) {
                mListener.emojiClick();
            }
        });
        mEtInput.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.etClick();
            }
        });
        findViewById(R.id.iv_more).setOnClickListener(v -> togglePanel(mMorePanel, mEmojiPanel));
        findViewById(R.id.tv_more_photo).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.photoBtnClick();
            }
        });
        findViewById(R.id.tv_more_camera).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.cameraBtnClick();
            }
        });
        findViewById(R.id.tv_more_room).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.createRoomClick();
            }
        });
        findViewById(R.id.tv_more_background).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.changeBgClick();
            }
        });
        mTvGift.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.sendGift();
            }
        });
        mTvAudioRecord.setOnTouchListener(this::onRecordTouch);
        // Gaining focus means the keyboard is taking over, so both panels are hidden. The list is
        // scrolled to the adapter's last position so the newest message stays in view.
        mEtInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mEmojiPanel.setVisibility(GONE);
                mMorePanel.setVisibility(GONE);
                if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
                    mRecyclerView.scrollToPosition(mRecyclerView.getAdapter().getItemCount() - 1);
                }
            }
        });

        RecyclerView rvEmoji = findViewById(R.id.rv_emoji);
        // Eight emojis per row, so the 16 entries fill two rows.
        rvEmoji.setLayoutManager(new GridLayoutManager(getContext(), 8));
        rvEmoji.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
                TextView tv = new TextView(parent.getContext());
                tv.setTextSize(24);
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
                // TextView, which is the whole cell.
                return new RecyclerView.ViewHolder(tv) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                String emoji = EMOJIS[position];
                ((TextView) holder.itemView).setText(emoji);
                // Inserts at the caret position from getSelectionStart rather than appending, so
                // an emoji can go into the middle of typed text.
                holder.itemView.setOnClickListener(v -> mEtInput.getText().insert(mEtInput.getSelectionStart(), emoji));
            }

            @Override
            public int getItemCount() {
                return EMOJIS.length;
            }
        });
        RecyclerView rvSticker = findViewById(R.id.rv_sticker);
        // Four stickers per row; a tap passes the StickerBean at that position to createSticker.
        rvSticker.setLayoutManager(new GridLayoutManager(getContext(), 4));
        EmojiAdapter stickerAdapter = new EmojiAdapter(loadStickers());
        stickerAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mListener != null) {
                mListener.createSticker(stickerAdapter.getItem(position));
            }
        });
        rvSticker.setAdapter(stickerAdapter);
    }

    /** Stickers shipped in assets/sticker/<category>/<name>; none when the app has no such folder. */
    private List<StickerBean> loadStickers() {
        List<StickerBean> list = new ArrayList<>();
        try {
            String[] categories = getContext().getAssets().list("sticker");
            if (categories != null) {
                for (String category : categories) {
                    // Some asset managers list the files below the folder as "<category>/<name>".
                    int slash = category.indexOf('/');
                    if (slash > 0) {
                        // For an entry such as "a/b.png", the part before the first slash becomes
                        // the category and the rest the name. slash > 0 leaves out an entry that
                        // begins with a slash.
                        list.add(new StickerBean(category.substring(0, slash), category.substring(slash + 1)));
                        continue;
                    }
                    // Otherwise the entry is listed as a folder; each file in it becomes one
                    // sticker, and an empty folder adds none.
                    String[] names = getContext().getAssets().list("sticker/" + category);
                    if (names != null) {
                        for (String name : names) {
                            list.add(new StickerBean(category, name));
                        }
                    }
                }
            }
        } catch (IOException ignored) {
            // no stickers
        }
        return list;
    }

    /**
     * Hides other first, then flips show between visible and gone. Only opening a panel closes the
     * keyboard and calls exLayoutShow; clickEmojiOrMoreBtn is called both on opening and on
     * closing.
     */
    private void togglePanel(View show, View other) {
        other.setVisibility(GONE);
        boolean visible = show.getVisibility() != VISIBLE;
        show.setVisibility(visible ? VISIBLE : GONE);
        if (visible) {
            exitSoftInput();
        }
        if (mListener != null) {
            mListener.clickEmojiOrMoreBtn();
            if (visible) {
                mListener.exLayoutShow();
            }
        }
    }

    private boolean onRecordTouch(View v, MotionEvent event) {
        // Returning true for ACTION_DOWN keeps the following move, up and cancel events coming to
        // this handler; any other action returns false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mCancelRecord = false;
                mTvAudioRecord.setText(R.string.msg_release_to_send);
                if (mListener != null) {
                    mListener.voiceStart();
                }
                startRecord();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Sliding above the button cancels the clip.
                mCancelRecord = event.getY() < 0;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTvAudioRecord.setText(R.string.msg_hold_to_talk);
                if (mAudioRecorder != null && mAudioRecorder.isRecording()) {
                    // The argument is true when the finger was last above the button or the system
                    // cancelled the gesture; otherwise the clip is finished and reported through
                    // onRecordSuccess. The isRecording check skips a release when no recording is
                    // running.
                    mAudioRecorder.completeRecord(mCancelRecord || event.getAction() == MotionEvent.ACTION_CANCEL);
                }
                return true;
            default:
                return false;
        }
    }

    private void startRecord() {
        if (mAudioRecorder == null) {
            // AAC with a 60-second cap. The callback reads mListener when it fires, so it reports
            // to whichever listener is set at that moment.
            mAudioRecorder = new AudioRecorder(getContext(), RecordType.AAC, MAX_RECORD_SECONDS, new IAudioRecordCallback() {
                @Override
                public void onRecordReady() {
                }

                @Override
                public void onRecordStart(File audioFile, RecordType recordType) {
                }

                @Override
                public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
                    if (mListener == null) {
                        return;
                    }
                    // A clip under 1000 ms, such as 800 ms, has its file deleted and is reported
                    // as an error with the too-short message; 1000 ms or longer is passed on with
                    // its path and length.
                    if (audioLength < MIN_RECORD_MILLIS) {
                        audioFile.delete();
                        mListener.audioRecordError(getContext().getString(R.string.msg_record_too_short));
                    } else {
                        mListener.audioRecordFinish(audioFile.getPath(), audioLength);
                    }
                }

                @Override
                public void onRecordFail() {
                    if (mListener != null) {
                        mListener.audioRecordError("");
                    }
                }

                @Override
                public void onRecordCancel() {
                }

                @Override
                public void onRecordReachedMaxTime(int maxTime) {
                }
            });
        }
        // Runs on every press, whether the recorder was just created or is being reused.
        mAudioRecorder.startRecord();
    }

    public void setLayoutListener(OnInputLayoutListener listener) {
        mListener = listener;
    }

    /** Ties the bar to its screen and message list. */
    public void bindInputLayout(Activity activity, MsgRecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    /** "1" shows the gift entry in the more panel, anything else hides it. */
    public void showGift(String show) {
        // Calling equals on the literal means a null argument hides the entry instead of throwing.
        mTvGift.setVisibility("1".equals(show) ? VISIBLE : GONE);
    }

    public boolean isShowGift() {
        return mTvGift.getVisibility() == VISIBLE;
    }

    /** Closes the panels and the keyboard. */
    public void hideOverView() {
        mEmojiPanel.setVisibility(GONE);
        mMorePanel.setVisibility(GONE);
        exitSoftInput();
    }

    public boolean isSoftInputShow() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard counts as shown only if the field has focus and the input method is active
        // for it; without an InputMethodManager the result is false.
        return mEtInput.hasFocus() && imm != null && imm.isActive(mEtInput);
    }

    public void exitSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEtInput.getWindowToken(), 0);
        }
        // Clearing focus lets a later tap give the field focus again, which fires the focus
        // listener and hides the panels.
        mEtInput.clearFocus();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAudioRecorder != null) {
            // The recorder is released together with the view. Setting the field to null makes
            // startRecord build a fresh recorder if the view is attached and used again.
            mAudioRecorder.destroyAudioRecorder();
            mAudioRecorder = null;
        }
    }
}
