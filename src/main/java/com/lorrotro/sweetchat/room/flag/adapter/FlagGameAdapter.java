/*
 * Draws each FlagGameModel as a grid cell in one of three states: a won cell showing a flag image,
 * a checked cell showing only the selected box, or an open cell showing the box plus one label
 * group sized to its number of choices. Choice keys become label text through the mics map, which
 * the host supplies with setMics. Only open cells get a click listener, and a click hands the
 * model to the FlagGameCallBack stored by setCallBack. Every branch sets the visibility of each
 * group it can show, so a recycled holder does not keep another cell's layout.
 */
package com.lorrotro.sweetchat.room.flag.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.FlagGameCallBack;
import com.lorrotro.sweetchat.model.FlagGameModel;
import com.lorrotro.sweetchat.model.FlagUserModel;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.helper.StringUtil;

public class FlagGameAdapter extends BaseQuickAdapter<FlagGameModel, BaseViewHolder> {
    /**
     * Host activity; supplies the current user for matching winners and the context for loading
     * the flag image.
     */
    private BaseActivity mActivity;
    private List<String> agreeList;
    private FlagGameCallBack callBack;
    /**
     * Maps a choice key to the label text shown in the cell. It starts empty, so until setMics is
     * called every lookup returns null and no label text is written.
     */
    private Map<String,String> mics;
    public FlagGameAdapter(BaseActivity activity) {
        super(R.layout.item_flag_game);
        this.mActivity = activity;
        mics = new HashMap<>();
        agreeList = new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, FlagGameModel item) {
        try {
            // tv_one and fl_two to fl_ten are the label groups chosen by choice count in the open
            // branch below; each bind leaves at most one of them visible.
            FrameLayout rl_all = (FrameLayout) helper.getView(com.oaks.halan.R.id.rl_all);
            ImageView iv_box = (ImageView) helper.getView(R.id.iv_box);
            ImageView iv_flag = (ImageView) helper.getView(R.id.iv_flag);
            TextView tv_one = (TextView) helper.getView(R.id.tv_one);
            FrameLayout fl_two = (FrameLayout) helper.getView(R.id.fl_two);
            FrameLayout fl_three = (FrameLayout) helper.getView(R.id.fl_three);
            FrameLayout fl_four = (FrameLayout) helper.getView(R.id.fl_four);
            FrameLayout fl_five = (FrameLayout) helper.getView(R.id.fl_five);
            FrameLayout fl_six = (FrameLayout) helper.getView(R.id.fl_six);
            FrameLayout fl_seven = (FrameLayout) helper.getView(R.id.fl_seven);
            FrameLayout fl_eight = (FrameLayout) helper.getView(R.id.fl_eight);
            FrameLayout fl_nine = (FrameLayout) helper.getView(R.id.fl_nine);
            FrameLayout fl_ten = (FrameLayout) helper.getView(R.id.fl_ten);
            // fl_flag is made visible only in the winner branch; the checked and open branches
            // both hide it.
            FrameLayout fl_flag = (FrameLayout) helper.getView(R.id.fl_flag);
            // A reused holder may still carry the listener from an unselected item, so clear it.
            rl_all.setOnClickListener(null);
            // A non-empty winner list takes priority over both the checked flag and the choices,
            // so a won cell ignores them.
            List<FlagUserModel> win_userinfo = item.getWin_userinfo();
            if (win_userinfo != null && win_userinfo.size() > 0) {
                // wowo_id is the receiver of equals below, so a null id throws, and the catch at
                // the end stops the bind at that point.
                String wowo_id = mActivity.getSafeUser().getWowo_id();
                String img = "";
                // Prefers the current user's own entry: the first winner whose send_wowoid equals
                // the current user's id supplies the image.
                for (FlagUserModel userModel : win_userinfo) {
                    if (wowo_id.equals(userModel.getSend_wowoid())) {
                        img = userModel.getCountry_image();
                        break;
                    }
                }
                // Falls back to the first winner when no entry matches or the matching entry's
                // image is blank. Example: winners A (another user) and B (current user, blank
                // image) give A's image.
                if (StringUtil.isBlank(img)) {
                    img = win_userinfo.get(0).getCountry_image();
                }
                GlideUtils.loadImage(mActivity, img, iv_flag);
                // The box and every label group are hidden so the flag group is the only content
                // left in the cell.
                iv_box.setVisibility(View.GONE);
                tv_one.setVisibility(View.GONE);
                fl_two.setVisibility(View.GONE);
                fl_three.setVisibility(View.GONE);
                fl_four.setVisibility(View.GONE);
                fl_five.setVisibility(View.GONE);
                fl_six.setVisibility(View.GONE);
                fl_seven.setVisibility(View.GONE);
                fl_eight.setVisibility(View.GONE);
                fl_nine.setVisibility(View.GONE);
                fl_ten.setVisibility(View.GONE);
                fl_flag.setVisibility(View.VISIBLE);
            } else {
                // With no winners, the checked state decides between a bare selected box and an
                // open, clickable cell.
                boolean checked = item.isChecked();
                if (checked) {
                    // A checked cell shows only the selected box and stays unclickable, because
                    // the listener cleared at the top is not set again in this branch.
                    iv_box.setSelected(true);
                    fl_flag.setVisibility(View.GONE);
                    tv_one.setVisibility(View.GONE);
                    fl_two.setVisibility(View.GONE);
                    fl_three.setVisibility(View.GONE);
                    fl_four.setVisibility(View.GONE);
                    fl_five.setVisibility(View.GONE);
                    fl_six.setVisibility(View.GONE);
                    fl_seven.setVisibility(View.GONE);
                    fl_eight.setVisibility(View.GONE);
                    fl_nine.setVisibility(View.GONE);
                    fl_ten.setVisibility(View.GONE);
                    iv_box.setVisibility(View.VISIBLE);
                } else {
                    // The selected state is reset here because a recycled holder may come from a
                    // checked cell.
                    iv_box.setSelected(false);
                    fl_flag.setVisibility(View.GONE);
                    iv_box.setVisibility(View.VISIBLE);
                    // The listener captures this row's item, so a click reports the model last
                    // bound to this view, with an empty string as the second argument.
                    rl_all.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // callBack is read at click time, so a callback set after binding
                                // still receives clicks. Exceptions thrown by the callback are
                                // caught and printed inside the listener.
                                if (callBack != null) {
                                    callBack.flagGameSelect(item, "");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // The number of choices picks the label group. Sizes 1 to 10 each have a case,
                    // while 0, more than 10 or a null list hide every group and leave just the
                    // open box.
                    List<String> choices = item.getChoice();
                    if (choices != null) {
                        switch (choices.size()) {
                            case 1:
                                // Each choice is a key into mics. A blank key, or a missing or
                                // blank label, leaves the TextView with the text it already had,
                                // which on a recycled holder comes from the previous cell.
                                String s1 = choices.get(0);
                                if (!StringUtil.isBlank(s1)) {
                                    String labelText1 = this.mics.get(s1);
                                    if (!StringUtil.isBlank(labelText1)) {
                                        tv_one.setText(labelText1);
                                    }
                                }
                                fl_two.setVisibility(View.GONE);
                                fl_three.setVisibility(View.GONE);
                                fl_four.setVisibility(View.GONE);
                                fl_five.setVisibility(View.GONE);
                                fl_six.setVisibility(View.GONE);
                                fl_seven.setVisibility(View.GONE);
                                fl_eight.setVisibility(View.GONE);
                                fl_nine.setVisibility(View.GONE);
                                fl_ten.setVisibility(View.GONE);
                                tv_one.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                // The array holds exactly as many views as this case's count, so
                                // index i stays in range for every i below choices.size(). Each
                                // following case keeps the same rule.
                                TextView[] twoLabels = {(TextView) helper.getView(R.id.tv_two_one),(TextView)helper.getView(R.id.tv_two_two)};
                                // Example: choices [k1, k2] with mics {k1: A, k2: B} put A in
                                // tv_two_one and B in tv_two_two, then fl_two is the only group
                                // made visible.
                                for (int i = 0; i < choices.size(); i++) {
                                    String s = choices.get(i);
                                    if (!StringUtil.isBlank(s)) {
                                        String labelText = this.mics.get(s);
                                        if(!StringUtil.isBlank(labelText)){
                                            twoLabels[i].setText(labelText);
                                        }
                                    }
                                }
                                // Every other group is hidden before fl_two is shown, so the
                                // visible group matches the current count even on a reused holder.
                                tv_one.setVisibility(View.GONE);
                                fl_three.setVisibility(View.GONE);
                                fl_four.setVisibility(View.GONE);
                                fl_five.setVisibility(View.GONE);
                                fl_six.setVisibility(View.GONE);
                                fl_seven.setVisibility(View.GONE);
                                fl_eight.setVisibility(View.GONE);
                                fl_nine.setVisibility(View.GONE);
                                fl_ten.setVisibility(View.GONE);
                                fl_two.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                // Array order fixes the slot for each choice index: choice 0 goes
                                // to tv_three_one and choice 2 to tv_three_three.
                                TextView[] threeLabels = {(TextView) helper.getView(R.id.tv_three_one),(TextView)helper.getView(R.id.tv_three_two),(TextView)helper.getView(R.id.tv_three_three)};
                                for (int i = 0; i < choices.size(); i++) {
                                    String s = choices.get(i);
                                    if (!StringUtil.isBlank(s)) {
                                        String labelText = this.mics.get(s);
                                        if(!StringUtil.isBlank(labelText)){
                                            threeLabels[i].setText(labelText);
                                        }
                                    }
                                }
                                tv_one.setVisibility(View.GONE);
                                fl_two.setVisibility(View.GONE);
                                fl_four.setVisibility(View.GONE);
                                fl_five.setVisibility(View.GONE);
                                fl_six.setVisibility(View.GONE);
                                fl_seven.setVisibility(View.GONE);
                                fl_eight.setVisibility(View.GONE);
                                fl_nine.setVisibility(View.GONE);
                                fl_ten.setVisibility(View.GONE);
                                fl_three.setVisibility(View.VISIBLE);
                                break;
                            case 4:
                                // Four choices fill tv_four_one to tv_four_four in list order. A
                                // blank key at index 1 leaves tv_four_two unchanged while the
                                // other three still update.
                                TextView[] fourLabels = {(TextView) helper.getView(R.id.tv_four_one),(TextView)helper.getView(R.id.tv_four_two),(TextView)helper.getView(R.id.tv_four_three),(TextView)helper.getView(R.id.tv_four_four)};
                                for (int i = 0; i < choices.size(); i++) {
                                    String s = choices.get(i);
                                    if (!StringUtil.isBlank(s)) {
                                        String labelText = this.mics.get(s);
                                        if(!StringUtil.isBlank(labelText)){
                                            fourLabels[i].setText(labelText);
                                        }
                                    }
                                }
                                tv_one.setVisibility(View.GONE);
                                fl_two.setVisibility(View.GONE);
                                fl_three.setVisibility(View.GONE);
                                fl_five.setVisibility(View.GONE);
                                fl_six.setVisibility(View.GONE);
                                fl_seven.setVisibility(View.GONE);
                                fl_eight.setVisibility(View.GONE);
                                fl_nine.setVisibility(View.GONE);
                                fl_ten.setVisibility(View.GONE);
                                fl_four.setVisibility(View.VISIBLE);
                                break;
                            case 5:
                                // For five choices the loop bound and the array length are both 5,
                                // so the index stops at fiveLabels[4].
                                TextView[] fiveLabels = {(TextView) helper.getView(R.id.tv_five_one),(TextView)helper.getView(R.id.tv_five_two),(TextView)helper.getView(R.id.tv_five_three),(TextView)helper.getView(R.id.tv_five_four),(TextView)helper.getView(R.id.tv_five_five)};
                                for (int i = 0; i < choices.size(); i++) {
                                    String s = choices.get(i);
                                    if (!StringUtil.isBlank(s)) {
                                        String labelText = this.mics.get(s);
                                        if(!StringUtil.isBlank(labelText)){
                                            fiveLabels[i].setText(labelText);
                                        }
                                    }
                                }
                                tv_one.setVisibility(View.GONE);
                                fl_two.setVisibility(View.GONE);
                                fl_three.setVisibility(View.GONE);
                                fl_four.setVisibility(View.GONE);
                                fl_six.setVisibility(View.GONE);
                                fl_seven.setVisibility(View.GONE);
                                fl_eight.setVisibility(View.GONE);
                                fl_nine.setVisibility(View.GONE);
                                fl_ten.setVisibility(View.GONE);
                                fl_five.setVisibility(View.VISIBLE);
                                break;
                            case 6:
                                // Each key is looked up on its own, so two equal keys among the
                                // six choices show the same label in two slots.
                                TextView[] sixLabels = {(TextView) helper.getView(R.id.tv_six_one),(TextView)helper.getView(R.id.tv_six_two),(TextView)helper.getView(R.id.tv_six_three),(TextView)helper.getView(R.id.tv_six_four),(TextView)helper.getView(R.id.tv_six_five),(TextView)helper.getView(R.id.tv_six_six)};
                                for (int i = 0; i < choices.size(); i++) {
                                    String s = choices.get(i);
                                    if (!StringUtil.isBlank(s)) {
                                        String labelText = this.mics.get(s);
                                        if(!StringUtil.isBlank(labelText)){
                                            sixLabels[i].setText(labelText);
                                        }
                                    }
                                }
                                tv_one.setVisibility(View.GONE);
                                fl_two.setVisibility(View.GONE);
                                fl_three.setVisibility(View.GONE);
                                fl_four.setVisibility(View.GONE);
                                fl_five.setVisibility(View.GONE);
                                fl_seven.setVisibility(View.GONE);
                                fl_eight.setVisibility(View.GONE);
                                fl_nine.setVisibility(View.GONE);
                                fl_ten.setVisibility(View.GONE);
                                fl_six.setVisibility(View.VISIBLE);
                                break;
                            case 7:
                                // The labels are written before the visibility changes, so the
                                // text is already in place when fl_seven appears.
                                TextView[] sevenLabels = {(TextView) helper.getView(R.id.tv_seven_one),(TextView)helper.getView(R.id.tv_seven_two),(TextView)helper.getView(R.id.tv_seven_three),(TextView)helper.getView(R.id.tv_seven_four),(TextView)helper.getView(R.id.tv_seven_five),(TextView)helper.getView(R.id.tv_seven_six),(TextView)helper.getView(R.id.tv_seven_seven)};
                                for (int i = 0; i < choices.size(); i++) {
                                    String s = choices.get(i);
                                    if (!StringUtil.isBlank(s)) {
                                        String labelText = this.mics.get(s);
                                        if(!StringUtil.isBlank(labelText)){
                                            sevenLabels[i].setText(labelText);
                                        }
                                    }
                                }
                                tv_one.setVisibility(View.GONE);
                                fl_two.setVisibility(View.GONE);
                                fl_three.setVisibility(View.GONE);
                                fl_four.setVisibility(View.GONE);
                                fl_five.setVisibility(View.GONE);
                                fl_six.setVisibility(View.GONE);
                                fl_eight.setVisibility(View.GONE);
                                fl_nine.setVisibility(View.GONE);
                                fl_ten.setVisibility(View.GONE);
                                fl_seven.setVisibility(View.VISIBLE);
                                break;
                            case 8:
                                // Text set in tv_eight_one to tv_eight_eight stays in those views
                                // until a later eight-choice bind overwrites it.
                                TextView[] eightLabels = {(TextView) helper.getView(R.id.tv_eight_one),(TextView)helper.getView(R.id.tv_eight_two),(TextView)helper.getView(R.id.tv_eight_three),(TextView)helper.getView(R.id.tv_eight_four),(TextView)helper.getView(R.id.tv_eight_five),(TextView)helper.getView(R.id.tv_eight_six),(TextView)helper.getView(R.id.tv_eight_seven),(TextView)helper.getView(R.id.tv_eight_eight)};
                                for (int i = 0; i < choices.size(); i++) {
                                    String s = choices.get(i);
                                    if (!StringUtil.isBlank(s)) {
                                        String labelText = this.mics.get(s);
                                        if(!StringUtil.isBlank(labelText)){
                                            eightLabels[i].setText(labelText);
                                        }
                                    }
                                }
                                tv_one.setVisibility(View.GONE);
                                fl_two.setVisibility(View.GONE);
                                fl_three.setVisibility(View.GONE);
                                fl_four.setVisibility(View.GONE);
                                fl_five.setVisibility(View.GONE);
                                fl_six.setVisibility(View.GONE);
                                fl_seven.setVisibility(View.GONE);
                                fl_nine.setVisibility(View.GONE);
                                fl_ten.setVisibility(View.GONE);
                                fl_eight.setVisibility(View.VISIBLE);
                                break;
                            case 9:
                                // Only this case's nine views are fetched and written; the other
                                // groups are touched only through their visibility.
                                TextView[] nineLabels = {(TextView) helper.getView(R.id.tv_nine_one),(TextView)helper.getView(R.id.tv_nine_two),(TextView)helper.getView(R.id.tv_nine_three),(TextView)helper.getView(R.id.tv_nine_four),(TextView)helper.getView(R.id.tv_nine_five),(TextView)helper.getView(R.id.tv_nine_six),(TextView)helper.getView(R.id.tv_nine_seven),(TextView)helper.getView(R.id.tv_nine_eight),(TextView)helper.getView(R.id.tv_nine_nine)};
                                for (int i = 0; i < choices.size(); i++) {
                                    String s = choices.get(i);
                                    if (!StringUtil.isBlank(s)) {
                                        String labelText = this.mics.get(s);
                                        if(!StringUtil.isBlank(labelText)){
                                            nineLabels[i].setText(labelText);
                                        }
                                    }
                                }
                                tv_one.setVisibility(View.GONE);
                                fl_two.setVisibility(View.GONE);
                                fl_three.setVisibility(View.GONE);
                                fl_four.setVisibility(View.GONE);
                                fl_five.setVisibility(View.GONE);
                                fl_six.setVisibility(View.GONE);
                                fl_seven.setVisibility(View.GONE);
                                fl_eight.setVisibility(View.GONE);
                                fl_ten.setVisibility(View.GONE);
                                fl_nine.setVisibility(View.VISIBLE);
                                break;
                            case 10:
                                // Ten is the largest count handled; tenLabels covers indices 0 to
                                // 9.
                                TextView[] tenLabels = {(TextView) helper.getView(R.id.tv_ten_one),(TextView)helper.getView(R.id.tv_ten_two),(TextView)helper.getView(R.id.tv_ten_three),(TextView)helper.getView(R.id.tv_ten_four),(TextView)helper.getView(R.id.tv_ten_five),(TextView)helper.getView(R.id.tv_ten_six),(TextView)helper.getView(R.id.tv_ten_seven),(TextView)helper.getView(R.id.tv_ten_eight),(TextView)helper.getView(R.id.tv_ten_nine),(TextView)helper.getView(R.id.tv_ten_ten)};
                                for (int i = 0; i < choices.size(); i++) {
                                    String s = choices.get(i);
                                    if (!StringUtil.isBlank(s)) {
                                        String labelText = this.mics.get(s);
                                        if(!StringUtil.isBlank(labelText)){
                                            tenLabels[i].setText(labelText);
                                        }
                                    }
                                }
                                tv_one.setVisibility(View.GONE);
                                fl_two.setVisibility(View.GONE);
                                fl_three.setVisibility(View.GONE);
                                fl_four.setVisibility(View.GONE);
                                fl_five.setVisibility(View.GONE);
                                fl_six.setVisibility(View.GONE);
                                fl_seven.setVisibility(View.GONE);
                                fl_eight.setVisibility(View.GONE);
                                fl_nine.setVisibility(View.GONE);
                                fl_ten.setVisibility(View.VISIBLE);
                                break;
                            // Reached for an empty list or for more than ten choices, for example
                            // 11 keys: all groups are hidden and no label is written, leaving the
                            // open box with its click listener.
                            default:
                                tv_one.setVisibility(View.GONE);
                                fl_two.setVisibility(View.GONE);
                                fl_three.setVisibility(View.GONE);
                                fl_four.setVisibility(View.GONE);
                                fl_five.setVisibility(View.GONE);
                                fl_six.setVisibility(View.GONE);
                                fl_seven.setVisibility(View.GONE);
                                fl_eight.setVisibility(View.GONE);
                                fl_nine.setVisibility(View.GONE);
                                fl_ten.setVisibility(View.GONE);
                                break;
                        }
                    } else {
                        // A null choice list gives the same result as an empty one: the open box
                        // with no labels.
                        tv_one.setVisibility(View.GONE);
                        fl_two.setVisibility(View.GONE);
                        fl_three.setVisibility(View.GONE);
                        fl_four.setVisibility(View.GONE);
                        fl_five.setVisibility(View.GONE);
                        fl_six.setVisibility(View.GONE);
                        fl_seven.setVisibility(View.GONE);
                        fl_eight.setVisibility(View.GONE);
                        fl_nine.setVisibility(View.GONE);
                        fl_ten.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while binding is printed and the bind ends there, so the views keep
            // whatever state was set before the failure.
            e.printStackTrace();
        }
    }

    /**
     * Replaces the lookup map by reference without refreshing the list, so cells already bound
     * keep their old labels until they are bound again. A null map makes the next lookup of a
     * non-blank key throw, which the catch in convert handles for that cell.
     */
    public void setMics(Map<String, String> mics) {
        this.mics = mics;
    }

    /**
     * Stores the callback only. The click listeners read this field when clicked, so calling it
     * after binding needs no rebind.
     */
    public void setCallBack(FlagGameCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Replaces the stored list reference; convert does not read it.
     */
    public void setAgreeList(List<String> agreeList) {
        this.agreeList = agreeList;
    }
}
