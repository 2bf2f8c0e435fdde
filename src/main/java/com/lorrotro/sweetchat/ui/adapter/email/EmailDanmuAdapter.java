/*
 * Supplies views for the XDanmuku scrolling-comment stream. Each EmailDanmuModel becomes a text
 * bubble whose background is picked at random from three drawables on every bind. Views are reused
 * through a holder kept in the view's tag. The single line height the library asks for comes from
 * inflating and measuring a fresh item layout.
 */
package com.lorrotro.sweetchat.ui.adapter.email;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.model.email.EmailDanmuModel;
import com.orzangleli.xdanmuku.XAdapter;

import java.util.Random;

public class EmailDanmuAdapter extends XAdapter<EmailDanmuModel> {

    Random random;

    public EmailDanmuAdapter(BaseActivity context) {
        this.context = context;
        random = new Random();
    }

    private BaseActivity context;
    /**
     * Indexed with random.nextInt(length), which yields 0, 1 or 2 here, so adding a drawable
     * widens the choice with no other change.
     */
    final int[] ICON_RESOURCES = {R.drawable.icon_email_danmu_text_bg_1, R.drawable.icon_email_danmu_text_bg_2
            , R.drawable.icon_email_danmu_text_bg_3};



    @Override
    public View getView(EmailDanmuModel emailDanmuModel, View view) {
        ViewHolder holder;
        if (view == null) {
            // Inflated with a null parent, so layout params declared on the item's root are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_email_danmu_layout, null);

            holder = new ViewHolder();
            holder.content = (TextView) view.findViewById(R.id.content);
            view.setTag(holder);
        } else {
            // A reused view already carries its holder, so findViewById runs only once per
            // inflated view.
            holder = (ViewHolder) view.getTag();
        }
        holder.content.setText( emailDanmuModel.getContent());
        holder.content.setBackgroundResource(ICON_RESOURCES[random.nextInt(ICON_RESOURCES.length)]);
        return view;
    }

    @Override
    public int[] getViewTypeArray() {
        return new int[]{0, 1};
    }

    @Override
    public int getSingleLineHeight() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_email_danmu_layout, null);
        // measure(0, 0) passes UNSPECIFIED specs (value 0), so the result is the layout's natural
        // height with no width limit.
        view.measure(0, 0);
        return view.getMeasuredHeight();
    }

    class ViewHolder {
        public TextView content;
    }
}
