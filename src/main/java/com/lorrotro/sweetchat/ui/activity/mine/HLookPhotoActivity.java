/*
 * Full-screen pager over photos decoded from the launching intent. initParam fills mPhotos and
 * clamps the start index. The anonymous adapter builds one ImageView per page on demand. initValue
 * jumps to the start page and writes the counter, or closes the screen at once if there is nothing
 * to show. mPhotos is filled only in initParam, and the pager's getCount relies on its size
 * staying fixed.
 */
package com.lorrotro.sweetchat.ui.activity.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.PhotoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen photo viewer: swipes through the photos of extra "img_json" (PhotoModel list as
 * JSON), starting at extra "index", with "n/total" under them; a tap closes it.
 */
public class HLookPhotoActivity extends BaseActivity {

    /**
     * Final and filled only once. The adapter reports its size as the page count, so changing the
     * list later would also need notifyDataSetChanged.
     */
    private final List<PhotoModel> mPhotos = new ArrayList<>();
    private int mIndex;
    private ViewPager viewPager;
    private TextView tvIndex;

    @Override
    public void initParam() {
        String json = getIntent().getStringExtra("img_json");
        if (json != null) {
            List<PhotoModel> list = JSON.parseArray(json, PhotoModel.class);
            if (list != null) {
                mPhotos.addAll(list);
            }
        }
        // Clamps the index into 0..size-1. With 5 photos, index 9 becomes 4 and -2 becomes 0. With
        // no photos, size-1 is -1, min gives -1 and max lifts it to 0; initValue then finishes
        // before that index is used.
        mIndex = Math.max(0, Math.min(getIntent().getIntExtra("index", 0), mPhotos.size() - 1));
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_look_photo);
        viewPager = findViewById(R.id.view_pager);
        tvIndex = findViewById(R.id.tv_index);
    }

    @Override
    public void initAdapter() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPhotos.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its ImageView, so an identity check is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A new view for each page. destroyItem removes it again, so only the pages the
                // pager keeps near the current one stay in the container.
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                loadImage(mPhotos.get(position).getImg(), imageView);
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    @Override
    public void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    @Override
    public void initNetCallback() {
    }

    @Override
    public void initValue() {
        // An empty list, from a missing or empty extra, closes the viewer instead of showing a
        // "1/0" counter.
        if (mPhotos.isEmpty()) {
            finish();
            return;
        }
        // Jumps to the start page without animation. The listener is not called when the page does
        // not change, as with index 0, so the counter is set directly.
        viewPager.setCurrentItem(mIndex, false);
        showIndex(mIndex);
    }

    private void showIndex(int position) {
        // The counter is 1-based: position 2 of 5 photos shows "3/5".
        tvIndex.setText((position + 1) + "/" + mPhotos.size());
    }
}
