/*
 * Binds each SingBottomModel to item_sing_up as a tappable round avatar with an optional animated
 * SVGA overlay. The overlay's URL is taken from mic_head_id and decoded asynchronously by one
 * shared SVGAParser. Because the decode finishes later, the overlay view is tagged with its item,
 * and each callback checks that tag before touching the view. Avatar taps post a SingUserShowEvent
 * with the fixed mic number -999.
 */
package com.lorrotro.sweetchat.room.sing.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.event.SingUserShowEvent;
import com.lorrotro.sweetchat.model.SingBottomModel;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;

public class SingUpAdapter extends BaseQuickAdapter<SingBottomModel, BaseViewHolder> {

    private BaseActivity mActivity;

    /**
     * One parser is built in the constructor and shared by the decodes of every row.
     */
    private SVGAParser upParser;

    public SingUpAdapter(BaseActivity mActivity) {
        super(R.layout.item_sing_up);

        this.mActivity = mActivity;

        upParser = new SVGAParser(mActivity);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SingBottomModel item) {

        ImageView iv_sing_up = helper.getView(R.id.iv_sing_up);
        SVGAImageView sv_sing_up = helper.getView(R.id.sv_sing_up);
        // The tag records which item this view currently shows; the callbacks compare it by
        // identity, so a decode that finishes after the holder was rebound to another item is
        // ignored.
        sv_sing_up.setTag(item);

        iv_sing_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingUserShowEvent singUserShowEvent = new SingUserShowEvent();
                singUserShowEvent.setWowo_id(item.getWowo_id());
                singUserShowEvent.setMic_num(-999);
                EventUtil.post(singUserShowEvent);
            }
        });

        // An empty or null icon URL shows the default head directly, and the same drawable is
        // passed to Glide for the URL case.
        if (!StringUtils.isEmpty(item.getIcon_url())) {
            GlideUtils.loadCircleImage(mActivity, item.getIcon_url(), iv_sing_up, R.drawable.ic_defalt_head);
        } else {
            iv_sing_up.setImageResource(R.drawable.ic_defalt_head);
        }

        if (!StringUtils.isEmpty(item.getMic_head_id())){
            try {
                sv_sing_up.setVisibility(View.VISIBLE);
                String mic_head_id = item.getMic_head_id();
                // The value is split on "###" and the second part is used as the URL. With no
                // separator, split[1] throws; that error, like a malformed URL, is caught below
                // and hides the overlay.
                String[] split = mic_head_id.split("###");
                String svgaUrl = split[1];
                upParser.decodeFromURL(new URL(svgaUrl), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        // The view now belongs to another item, so the stale animation is dropped.
                        if (sv_sing_up.getTag() != item) {
                            return;
                        }
                        try {
                            SVGADrawable drawable = new SVGADrawable(videoItem);

                            sv_sing_up.setImageDrawable(drawable);
                            sv_sing_up.startAnimation();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError() {
                        // The view is hidden only if it still shows this item, so a late failure
                        // cannot hide another row's overlay.
                        if (sv_sing_up.getTag() == item) {
                            sv_sing_up.setVisibility(View.GONE);
                        }
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
                sv_sing_up.setVisibility(View.GONE);
            }
        } else {
            sv_sing_up.setVisibility(View.GONE);
        }

    }

}
