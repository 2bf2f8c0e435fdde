/*
 * Shows a row of user cards as a paged banner: one centred page with scaled neighbours peeking in
 * on both sides. The view holds a single NoViewPager child, which setImagesToBanner builds and
 * which every other data and touch method then dereferences, so that call must come first.
 * BannerPagerAdapter inflates one card per UserItemModel and shows one of three frames: a locked
 * slot, an empty "add" slot, or a filled user card whose clicks go to BannerSelectCallBack.
 * selectIndex is shared by the setters, the page-change listener, the adapter and the touch
 * handler, and it decides which card's v_bg background is highlighted.
 */
package com.lorrotro.sweetchat.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.callback.BannerSelectCallBack;
import com.lorrotro.sweetchat.interfaces.UserelatonChangeCallback;
import com.lorrotro.sweetchat.model.user.UserItemModel;
import com.lorrotro.sweetchat.ui.activity.aristocracy.OpenAristocracyActivity;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.helper.StringUtil;

public class AnimatBanner extends ViewGroup {

    /**
     * 每页显示宽度
     */
    private int imgWidth;
    /**
     * 每页显示高度
     */
    private int imgHeight;
    /**
     * 两侧图片显示的间距
     */
    private int pageMargin;
    /**
     * Created only in setImagesToBanner and null before that; it is always the child at index 0,
     * which onLayout relies on.
     */
    private NoViewPager bannerPager;
    /**
     * Only the reference is stored, so the adapter reads whichever list was passed most recently.
     */
    private List<UserItemModel> mlist = new ArrayList<>();
    /**
     * One adapter instance is reused each time setImagesToBanner rebuilds the pager.
     */
    BannerPagerAdapter mAdapter;
    /**
     * Scale applied to side pages by ScaleInTransformer; onMeasure and onLayout also use it to
     * reserve room for one scaled page on each side.
     */
    private float scalingRatio;

    Context mContext;

    private int deplayedTime = 3000;

    public AnimatBanner(Context context) {
        this(context, null);
        mContext = context;
    }

    public AnimatBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    /**
     * Defaults are 160x210 dp pages, a 30 dp margin and 0.75 scaling. Disabling child clipping
     * lets the scaled neighbour pages draw outside the pager's own bounds.
     */
    public AnimatBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        setClipChildren(false);

        imgWidth = dip2px(160);
        imgHeight = dip2px(210);
        pageMargin = dip2px(30);
        scalingRatio = 0.75f;
        mAdapter = new BannerPagerAdapter();

    }

    /**
     * Values are in dp. They take effect at the next measure and at the next page instantiation.
     */
    public void setImgSize(int width, int height) {
        imgWidth = dip2px(width);
        imgHeight = dip2px(height);

    }

    /**
     * Setting the adapter again makes the pager rebuild its pages from the new list. selectIndex
     * is then clamped to the last index, e.g. 4 with a 3-item list becomes 2. An empty list leaves
     * the pager and selectIndex unchanged.
     */
    public void setNewData(List<UserItemModel> list) {
        this.mlist = list;

        bannerPager.setAdapter(mAdapter);

        if (bannerPager != null && mlist.size() > 0) {
            LogUtil.e("eee", "selectIndex===" + selectIndex);
            if (selectIndex < mlist.size()){
                bannerPager.setCurrentItem(selectIndex);
            }else {
                selectIndex = mlist.size() - 1;
                bannerPager.setCurrentItem(selectIndex);
            }
        }

    }

    public void testChange(List<UserItemModel> list,int index){
    }

    /**
     * Same flow as the one-argument version. The callback then receives the clamped index, but
     * only when the list is non-empty.
     */
    public void setNewData(List<UserItemModel> list, UserelatonChangeCallback changeCallback) {
        this.mlist = list;

        bannerPager.setAdapter(mAdapter);

        if (bannerPager != null && mlist.size() > 0) {
            LogUtil.e("eee", "selectIndex===" + selectIndex);

            if (selectIndex < mlist.size()){
                bannerPager.setCurrentItem(selectIndex);
            }else {
                selectIndex = mlist.size() - 1;
                bannerPager.setCurrentItem(selectIndex);
            }
            changeCallback.changeIndex(selectIndex);
        }

    }

    /**
     * index is taken only when the adapter has items and is then clamped, e.g. index 5 with 3
     * items moves to 5 and then to 2. With an empty list the clamp branch runs anyway and sets
     * selectIndex to -1.
     */
    public void setNewData(List<UserItemModel> list, int index) {
        this.mlist = list;
        bannerPager.setAdapter(mAdapter);
        if (bannerPager != null && mAdapter.getCount() > 0) {
            selectIndex = index;
            bannerPager.setCurrentItem(index);
        }
        if (selectIndex < mlist.size()) {
            bannerPager.setCurrentItem(selectIndex);
        } else {
            selectIndex = mlist.size() - 1;
            bannerPager.setCurrentItem(selectIndex);
        }

    }

    private BannerSelectCallBack callBack;

    /**
     * Converted from dp. onMeasure and onLayout read it directly, but the pager's own margin is
     * only applied in setImagesToBanner.
     */
    public void setPageMargin(int page) {
        pageMargin = dip2px(page);
    }

    public void setScrollSelectListener(BannerSelectCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The transformer receives the ratio only when setImagesToBanner builds it. Measurement reads
     * the current value.
     */
    public void setScalingRatio(float ratio) {
        this.scalingRatio = ratio;
    }

    /**
     * An index at or beyond the list size is ignored and leaves selectIndex unchanged.
     */
    public void setPagerItem(int index) {
        if (bannerPager != null && mlist.size() > index) {
            bannerPager.setCurrentItem(index);
            selectIndex = index;
        }
    }

    /**
     * Read at page instantiation. It decides whether the speed button and the VIP button can
     * appear.
     */
    private boolean isMe;

    public void setMe(boolean me) {
        isMe = me;
    }

    private int vip_level;

    /**
     * Because getItemPosition returns POSITION_NONE, notifying the adapter recreates every page,
     * so the new level reaches the locked cards.
     */
    public void setVip_level(int vip_level){
        this.vip_level = vip_level;

        if (mAdapter!=null){
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with this view's specs. The width becomes the pager width plus one
        // scaled page and one margin per side. The height is always imgHeight, whatever the spec
        // says. With the defaults at density 2 (320 px page, 60 px margin), each side adds 240 +
        // 60 = 300 px.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension((int) (bannerPager.getMeasuredWidth() + imgWidth * scalingRatio * 2 + pageMargin * 2), imgHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Offsets the pager by one scaled page plus one margin (300 px in the example above). This
        // centres it and leaves the same room on the right for the other neighbour.
        View childAt = getChildAt(0);
        childAt.layout((int) (imgWidth * scalingRatio + pageMargin), 0, (int) (imgWidth * scalingRatio + pageMargin + childAt.getMeasuredWidth()), imgHeight);
    }

    /**
     * Builds one card per list entry and registers each view with the pager, so that
     * onPageSelected can look cards up by index.
     */
    class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The count equals the list size, so the modulo below never wraps and the banner does
            // not loop.
            return mlist.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // This overwrites the pager's own layout params with the page size. measureChildren
            // then sizes the pager to imgWidth x imgHeight, which sets the centre width used in
            // onMeasure.
            android.widget.RelativeLayout.LayoutParams param = new android.widget.RelativeLayout.LayoutParams(imgWidth, imgHeight);
            param.addRule(RelativeLayout.CENTER_IN_PARENT);
            container.setLayoutParams(param);
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View view = inflater.inflate(R.layout.item_gx_banner, null);

            try {
                final FrameLayout flOne = (FrameLayout) view.findViewById(R.id.fl_one);
                final FrameLayout flTwo = (FrameLayout) view.findViewById(R.id.fl_two);
                final FrameLayout flThree = (FrameLayout) view.findViewById(R.id.fl_three);

                // Lock state wins first, then a missing id or icon selects the add frame, and
                // otherwise the full user card is shown. Exactly one of the three frames is left
                // visible.
                final UserItemModel userItemModel = mlist.get(position % mlist.size());

                if ("1".equals(userItemModel.getIsLock())) {//被锁住了
                    String price = userItemModel.getUnlock_price();
                    ImageView ivNum = (ImageView) view.findViewById(R.id.iv_num);
                    TextView tvNum = (TextView) view.findViewById(R.id.tv_num);
                    // A blank price or "-1" shows the unavailable text and attaches no unlock
                    // click. Any other price is shown, and tapping the frame calls
                    // onLockClickListener.
                    if (StringUtil.isBlank(price) || "-1".equals(price)) {
                        tvNum.setText(R.string.cp_relation_open_no);
                        ivNum.setVisibility(View.GONE);
                    } else {
                        tvNum.setText("" + price);
                        ivNum.setVisibility(View.VISIBLE);
                        flTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                callBack.onLockClickListener(userItemModel, position);
                            }
                        });
                    }

                    flOne.setVisibility(View.GONE);
                    flThree.setVisibility(View.GONE);
                    flTwo.setVisibility(View.VISIBLE);

                    TextView tvOpenVip = view.findViewById(R.id.tv_btn_open_vip);
                    // The VIP button appears only for the user's own banner with a positive level.
                    // The extra passed is level minus one, e.g. level 3 opens index 2.
                    if (isMe && vip_level > 0){
                        tvOpenVip.setVisibility(View.VISIBLE);
                        tvOpenVip.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                            @Override
                            public void onDebouncingClick(View v) {
                                Intent intent = new Intent(mContext, OpenAristocracyActivity.class);
                                intent.putExtra(OpenAristocracyActivity.sIndex, vip_level - 1);
                                mContext.startActivity(intent);
                            }
                        });
                    }else {
                        tvOpenVip.setVisibility(View.GONE);
                    }

                } else {
                    // Either a blank id or a blank icon URL turns the slot into an add
                    // placeholder, whose tap calls onAddClickListener.
                    if (StringUtil.isBlank(userItemModel.getWowo_id()) || StringUtil.isBlank(userItemModel.getIcon_url())) {
                        flOne.setVisibility(View.GONE);
                        flTwo.setVisibility(View.GONE);
                        flThree.setVisibility(View.VISIBLE);
                        flThree.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                callBack.onAddClickListener(userItemModel, position);
                            }
                        });
                    } else {
                        TextView tab = (TextView) view.findViewById(R.id.tv_tab);
                        String tag_right = userItemModel.getTag_right();
                        tab.setText("" + tag_right);
                        // Only the exact strings "cp" and "CP" select the tab; any other casing
                        // leaves it unselected.
                        if ("cp".equals(tag_right) || "CP".equals(tag_right)) {
                            tab.setSelected(true);
                        } else {
                            tab.setSelected(false);
                        }

                        TextView name = (TextView) view.findViewById(R.id.tv_name);
                        name.setText("" + userItemModel.getNickname());

                        ImageView sex = (ImageView) view.findViewById(R.id.iv_photo_sex);
                        // The selected state is set only when sex equals 1.
                        sex.setSelected(1 == userItemModel.getSex());

                        TextView go = (TextView) view.findViewById(R.id.tv_go);
                        View v_bg = view.findViewById(R.id.v_bg);
                        // Only the selected page starts highlighted. onPageSelected moves the
                        // highlight afterwards.
                        if (position == selectIndex){
                            v_bg.setSelected(true);
                        }

                        if (isMe) {//按钮显示。
                            //判断是否在速约中
                            if (!StringUtil.isBlank(userItemModel.getRemain_time())) {//速约中
                                go.setText(R.string.banner_go_one);
                                go.setSelected(true);
                            } else {
                                go.setText(R.string.banner_go_two);
                                go.setSelected(false);
                            }

                            go.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    callBack.onSpeedcClickListener(userItemModel, position);
                                }
                            });
                            go.setVisibility(View.VISIBLE);
                        } else {
                            go.setVisibility(View.GONE);
                        }


                        ImageView imageView = (ImageView) view.findViewById(com.oaks.halan.R.id.iv_icon);
                        // If loading throws, the default head drawable is loaded instead.
                        try {
                            GlideUtils.loadCircleImage(getContext(), userItemModel.getIcon_url(), imageView);
                        } catch (Exception e) {
                            GlideUtils.loadCircleImage(getContext(), R.drawable.ic_defalt_head, imageView);
                            e.printStackTrace();
                        }

                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                callBack.OnImageClickListener(userItemModel, position);
                            }
                        });

                        // The tab reuses the avatar's callback, so both taps report the same model
                        // and position.
                        tab.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                callBack.OnImageClickListener(userItemModel, position);
                            }
                        });

                        flTwo.setVisibility(View.GONE);
                        flThree.setVisibility(View.GONE);
                        flOne.setVisibility(View.VISIBLE);

                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            container.addView(view);
            // Without this registration, findViewFromObject in onPageSelected could not reach this
            // card to move the highlight.
            bannerPager.setObjectForPosition(view, position);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }


        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes every notifyDataSetChanged destroy and recreate all
            // pages instead of keeping the existing views.
            return POSITION_NONE;
        }
    }

    /**
     * Discards any earlier pager and builds a new one. The very large offscreen limit keeps every
     * page instantiated, so index lookups in onPageSelected find any card. The transformer is
     * given the current scalingRatio.
     */
    public void setImagesToBanner(List<UserItemModel> list) {
        bannerPager = null;
        this.removeAllViews();

        this.mlist = list;
        bannerPager = new NoViewPager(getContext());
        bannerPager.setOverScrollMode(OVER_SCROLL_NEVER);
        bannerPager.setPageMargin(pageMargin);
        bannerPager.setOffscreenPageLimit(9999);
        bannerPager.setPageTransformer(true, new ScaleInTransformer(scalingRatio));

        bannerPager.setAdapter(mAdapter);
        bannerPager.setClipChildren(false);
        addView(bannerPager);
        bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {


                LogUtil.e("test_gx", "list长度====" + mlist.size());
                // When no callback is set, the whole block is skipped: selectIndex is not updated
                // and the highlight does not move.
                if (callBack != null && mlist.size() > 0) {

                    // The index is clamped in case the list shrank below the pager's position, and
                    // the clamped value is what the callback receives.
                    if (i < mlist.size()) {
                        selectIndex = i;
                    } else {
                        selectIndex = mlist.size() - 1;
                    }
                    callBack.OnSelectListener(mlist.get(selectIndex), selectIndex);

                    try {
                        // Highlights the new page first, then the loop clears every other
                        // registered card.
                        View view = bannerPager.findViewFromObject(selectIndex);
                        if (view!=null){
                            view.findViewById(R.id.v_bg).setSelected(true);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    for (int k = 0; k < mlist.size(); k++) {
                        if (k == selectIndex) {
                            continue;
                        }
                        try {
                            View other = bannerPager.findViewFromObject(k);
                            if (other != null) {
                                other.findViewById(R.id.v_bg).setSelected(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Each neighbour lookup is guarded so it stays inside 0 to size - 1.
                    try {
                        if (selectIndex - 1 > -1) {
                            View viewLeft = bannerPager.findViewFromObject(selectIndex - 1);
                            if (viewLeft!=null){
                                viewLeft.findViewById(R.id.v_bg).setSelected(false);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (selectIndex + 1 < mlist.size()) {
                            View viewLeft = bannerPager.findViewFromObject(selectIndex + 1);
                            if(viewLeft!=null){
                                viewLeft.findViewById(R.id.v_bg).setSelected(false);
                            }


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * Shared by the setters, the adapter (initial highlight), the page listener and the touch
     * handler.
     */
    int selectIndex = 0;

    /**
     * Rounds to the nearest pixel, e.g. 30 dp at density 2.75 gives 82.5 + 0.5, which truncates to
     * 83.
     */
    public int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Tap detection state for touches outside the pager: down_x is where the touch started,
     * clickable stays true until the finger moves more than 5 dp, and clickPosition records which
     * side was pressed (-1 means none yet).
     */
    float down_x ;
    private boolean clickable = false;
    private int clickPosition = -1;
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Reached for touches the pager does not take, such as taps on the peeking side pages. A
        // touch right of the pager's left edge counts as the right side, otherwise the left.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //重置点击，
                clickable = true;
                //点击的是右边，还是左边
                if (event.getX() > bannerPager.getX()){
                    clickPosition = 1;//点击右边
                }else {
                    clickPosition = 0;//点击左边
                }
                down_x = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:

                float offset = Math.abs(event.getX() - down_x);
                if (offset > SizeUtils.dp2px(5f)) {
                    clickable = false;
                }
                break;
            // A tap that did not move steps one page left or right. selectIndex is updated here at
            // once, in addition to what onPageSelected sets.
            case MotionEvent.ACTION_UP:
                if (clickable && clickPosition != -1) {
                    if (clickPosition == 0) {
                        bannerPager.setCurrentItem(bannerPager.getCurrentItem() -1);

                    } else {
                        bannerPager.setCurrentItem(bannerPager.getCurrentItem()+1);
                    }

                    selectIndex = bannerPager.getCurrentItem();
                    LogUtil.e("test_gx","点击事件触发：clickPosition=="+clickPosition);

                }
                clickable = false;
                break;
        }
        // Each event, including a tap, is also forwarded to the pager, so a swipe that starts on a
        // side area still drags the pager.
        return bannerPager.onTouchEvent(event);
    }

}
