/*
 * Runs the gallery picker. initParam reads the shared option and the GIF flag. initView and
 * initAdapter build the three-column grid, and initValue fills mImages from MediaStore and redraws
 * it. These must run in that order, since each step uses what the one before it set. Taps go
 * through onImageClick, which either changes mSelected or ends the pick. The camera and crop
 * screens report back through onActivityResult, and every exit with images goes through
 * finishWith.
 */
package com.lorrotro.sweetchat.msg.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.msg.option.ImagePickerOption;
import com.lorrotro.sweetchat.msg.share.ImagePicker;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks images from the phone's gallery as ImagePicker's option says: one or several (up to
 * selectMax), a camera tile first when showCamera is set, GIFs only with the "show_gif" extra,
 * and a crop step for a single image when crop is set. Returns the images as an ArrayList of
 * GLImage under "extra_result_items", with RESULT_OK, or with 888 for a chat-background pick.
 */
public class HImageGridActivity extends BaseActivity {
    /** Result code of a pick whose option title marks a chat-background change. */
    public static final int RESULT_CHAT_BG = 888;
    /**
     * Option title that marks a chat-background pick. It is kept out of the title bar, and
     * finishWith answers with RESULT_CHAT_BG when it is set.
     */
    private static final String CHAT_BG_TITLE = "换背景";
    /**
     * Request codes for the camera and crop screens. onActivityResult only handles results that
     * carry one of these two codes.
     */
    private static final int REQUEST_CAMERA = 1001;
    private static final int REQUEST_CROP = 1002;

    /**
     * Read from the ImagePicker singleton in initParam. initView dereferences it, so it must be
     * set first.
     */
    private ImagePickerOption mOption;
    private boolean mShowGif;
    /**
     * Gallery images in query order, newest first. Adapter position p shows mImages[p - offset()].
     */
    private final List<GLImage> mImages = new ArrayList<>();
    /**
     * Multi-mode picks in tap order, capped at selectMax. contains and remove use GLImage's
     * equals.
     */
    private final ArrayList<GLImage> mSelected = new ArrayList<>();
    private RecyclerView mRvImages;
    private TextView mTvDone;

    @Override
    public void initParam() {
        mOption = ImagePicker.getInstance().getOption();
        mShowGif = getIntent().getBooleanExtra("show_gif", false);
    }

    @Override
    public void initView() {
        setContentView(R.layout.msg_activity_image_grid);
        mRvImages = findViewById(R.id.rv_images);
        mTvDone = findViewById(R.id.tv_done);
        TextView title = findViewById(R.id.tv_title);
        // A null title, or the chat-background marker, leaves the layout's own title text in
        // place.
        if (mOption.getTitle() != null && !CHAT_BG_TITLE.equals(mOption.getTitle())) {
            title.setText(mOption.getTitle());
        }
        // Only multi mode needs a Done button, because single mode ends on the first tap.
        mTvDone.setVisibility(mOption.isMultiMode() ? View.VISIBLE : View.GONE);
        mRvImages.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    public void initAdapter() {
        mRvImages.setAdapter(new GridAdapter());
    }

    @Override
    public void initListener() {
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        mTvDone.setOnClickListener(v -> {
            // Done does nothing while nothing is picked, so this path never returns an empty list.
            if (!mSelected.isEmpty()) {
                finishWith(mSelected);
            }
        });
    }

    @Override
    public void initValue() {
        loadImages();
        // getAdapter() is only non-null here if initAdapter ran before initValue.
        mRvImages.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void initNetCallback() {
    }

    /** The gallery's images, newest first. */
    private void loadImages() {
        // Clearing first keeps a repeated load from adding the same images twice.
        mImages.clear();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.MIME_TYPE};
        // try-with-resources closes the cursor. The query may return null, which the loop
        // condition checks.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Column indexes follow the projection order: 0 is DATA, 1 is DISPLAY_NAME and 2
                // is MIME_TYPE.
                String mime = cursor.getString(2);
                if (!mShowGif && "image/gif".equals(mime)) {
                    continue;
                }
                GLImage image = new GLImage();
                image.setPath(cursor.getString(0));
                image.setName(cursor.getString(1));
                mImages.add(image);
            }
        } catch (Exception e) {
            // Any exception stops the scan, and the images read so far stay in the grid.
            e.printStackTrace();
        }
    }

    private void onImageClick(GLImage image) {
        // Multi mode toggles the tapped image. With selectMax 3 and three picked, tapping a fourth
        // does nothing until a picked one is tapped again to free a slot.
        if (mOption.isMultiMode()) {
            if (mSelected.contains(image)) {
                mSelected.remove(image);
            } else if (mSelected.size() < mOption.getSelectMax()) {
                mSelected.add(image);
            }
            // A full refresh redraws every check mark, including the one just changed.
            mRvImages.getAdapter().notifyDataSetChanged();
            return;
        }
        ArrayList<GLImage> one = new ArrayList<>();
        one.add(image);
        // Crop sends the single image to HImageCropActivity. Its answer comes back in
        // onActivityResult under REQUEST_CROP.
        if (mOption.isCrop()) {
            Intent intent = new Intent(this, HImageCropActivity.class);
            intent.putExtra("image", image);
            startActivityForResult(intent, REQUEST_CROP);
        } else {
            finishWith(one);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a child screen is cancelled or returns no data, the grid stays open for another
        // try.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // The camera and crop screens both return the list under EXTRA_RESULT_ITEMS. A missing or
        // empty list is ignored.
        if (requestCode == REQUEST_CAMERA || requestCode == REQUEST_CROP) {
            @SuppressWarnings("unchecked")
            ArrayList<GLImage> images = (ArrayList<GLImage>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null && !images.isEmpty()) {
                finishWith(images);
            }
        }
    }

    private void finishWith(ArrayList<GLImage> images) {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, images);
        // The result code follows the option title. A title equal to CHAT_BG_TITLE gives 888, and
        // any other title gives RESULT_OK.
        setResult(CHAT_BG_TITLE.equals(mOption.getTitle()) ? RESULT_CHAT_BG : Activity.RESULT_OK, data);
        finish();
    }

    /** Camera tile (when shown) followed by the gallery images. */
    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * With the camera tile shown, every image moves down one position.
         */
        private int offset() {
            return mOption.isShowCamera() ? 1 : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.msg_item_image_grid, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough here.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView iv = holder.itemView.findViewById(R.id.iv_image);
            View check = holder.itemView.findViewById(R.id.iv_check);
            // Only position 0 can be below the offset, and only when the camera tile is shown.
            if (position < offset()) {
                iv.setImageResource(R.drawable.touming);
                check.setVisibility(View.GONE);
                // The tile opens HImageTakeActivity, whose result comes back here as
                // REQUEST_CAMERA.
                holder.itemView.setOnClickListener(v ->
                        startActivityForResult(new Intent(HImageGridActivity.this, HImageTakeActivity.class), REQUEST_CAMERA));
                return;
            }
            // With the camera tile, position 1 shows mImages[0]. Without it, position 1 shows
            // mImages[1].
            GLImage image = mImages.get(position - offset());
            GlideUtils.loadImage(HImageGridActivity.this, image.getPath(), iv);
            check.setVisibility(mOption.isMultiMode() ? View.VISIBLE : View.GONE);
            // Visibility and check state are set on every bind, because holders are reused for
            // other images.
            check.setSelected(mSelected.contains(image));
            holder.itemView.setOnClickListener(v -> onImageClick(image));
        }

        @Override
        public int getItemCount() {
            // For example, 10 images plus the camera tile give 11 cells.
            return mImages.size() + offset();
        }
    }
}
