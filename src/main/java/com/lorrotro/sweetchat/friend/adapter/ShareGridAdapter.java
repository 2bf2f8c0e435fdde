/*
 * Binds a grid of images chosen for sharing. A model with an empty path is the add tile, and every
 * other model shows its picture with a close button. Taps go to ShareImgCallBack: the add tile
 * calls onAddShareImg, a picture calls onLookUpShareImg with its current adapter position, and the
 * close button calls onRemoveShareImg with the model itself. On Android Q and up, a file path is
 * first turned into a MediaStore content Uri for Glide; below Q, or when no Uri results, the path
 * goes to loadRoundImage instead.
 */
package com.lorrotro.sweetchat.friend.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.friend.entity.ShareImgModel;
import com.lorrotro.sweetchat.friend.inter.ShareImgCallBack;

import java.io.File;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ShareGridAdapter extends BaseMyQuickAdapter<ShareImgModel, BaseViewHolder> {

    private BaseActivity mContext;

    private ShareImgCallBack mShareImgCallBack;

    public ShareGridAdapter(BaseActivity context, List<ShareImgModel> userInfoModels, ShareImgCallBack mShareImgCallBack) {
        super(context, R.layout.dynamics_item_share_img, userInfoModels);
        this.mContext = context;
        this.mShareImgCallBack = mShareImgCallBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareImgModel ShareImgModel) {
        ImageView shareId = helper.getView(R.id.share_id);
        RelativeLayout addRel = helper.getView(R.id.add_rel);
        RelativeLayout headRelId = helper.getView(R.id.head_rel_id);

        if(TextUtils.isEmpty(ShareImgModel.getPath())){
            shareId.setBackgroundResource(R.drawable.icon_tianjia);
            addRel.setVisibility(View.VISIBLE);
            headRelId.setVisibility(View.GONE);
        }else {
            addRel.setVisibility(View.GONE);
            headRelId.setVisibility(View.VISIBLE);
            Uri uri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                uri = getImageContentUri(mContext,ShareImgModel.getPath());
            }

            if (uri != null) {
                // Center crop runs first, then rounded corners of radius 10 with no margin,
                // matching the radius passed to loadRoundImage.
                RequestOptions requestOptions = new RequestOptions()
                        .transform(new MultiTransformation<>(new CenterCrop(),
                                new RoundedCornersTransformation(10, 0)));
                Glide.with(mContext)
                        .load(uri)
                        .placeholder(0)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(requestOptions)
                        .dontAnimate()
                        .into(shareId);
            }else {
                mContext.loadRoundImage(ShareImgModel.getPath(),shareId,10);
            }

        }
        // Listeners are set on every bind, so a recycled view's handlers are replaced with this
        // item's. The add tile is only visible, and so only clickable, for an empty path.
        addRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareImgCallBack.onAddShareImg();
            }
        });
        shareId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, so it reflects the item's position after
                // any inserts or removals since binding.
                mShareImgCallBack.onLookUpShareImg(helper.getAdapterPosition());
            }
        });

        ImageView closeId = helper.getView(R.id.close_id);
        if(!TextUtils.isEmpty(ShareImgModel.getPath())){
            closeId.setVisibility(View.VISIBLE);
        }else {
            closeId.setVisibility(View.GONE);
        }
        closeId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareImgCallBack.onRemoveShareImg(ShareImgModel);
            }
        });
    }

    private Uri getImageContentUri(Context context, String imageFile) {
        String filePath = imageFile;
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media._ID }, MediaStore.Images.Media.DATA + "=? ",
                new String[] { filePath }, null);

        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            // The cursor is closed on both branches, before returning the built Uri or falling
            // through to the insert.
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (new File(filePath).exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }

    }

}
