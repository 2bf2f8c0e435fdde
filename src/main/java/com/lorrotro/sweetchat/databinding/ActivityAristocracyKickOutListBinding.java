/*
 * Binds the activity_aristocracy_kick_out_list layout, a RelativeLayout tree holding nine required
 * views that include a RecyclerView and a title TextView. The two inflate methods and a direct
 * call to bind all meet in bind. bind fails on the first absent view and otherwise returns a
 * binding whose public fields never change.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class ActivityAristocracyKickOutListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivSweetTitleBg;

    @NonNull
    public final RelativeLayout rlAll;

    @NonNull
    public final RelativeLayout rlClose;

    @NonNull
    public final RelativeLayout rlHelp;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vBg;

    @NonNull
    public final View vTop;

    /**
     * The constructor is reachable only from bind, which passes it views already found and checked
     * for null.
     */
    private ActivityAristocracyKickOutListBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivSweetTitleBg, @NonNull RelativeLayout rlAll,
            @NonNull RelativeLayout rlClose, @NonNull RelativeLayout rlHelp,
            @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvList,
            @NonNull TextView tvTitle, @NonNull View vBg, @NonNull View vTop) {
        this.rootView = rootView;
        this.ivSweetTitleBg = ivSweetTitleBg;
        this.rlAll = rlAll;
        this.rlClose = rlClose;
        this.rlHelp = rlHelp;
        this.rlTitle = rlTitle;
        this.rvList = rvList;
        this.tvTitle = tvTitle;
        this.vBg = vBg;
        this.vTop = vTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAristocracyKickOutListBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload delegates with a null parent and no attachment, so the caller must place
        // getRoot() in a container or window itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAristocracyKickOutListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching, then adding manually, means bind always receives the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_aristocracy_kick_out_list, parent, false);
        // parent must be non-null whenever this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException with the missing field's name instead of returning a partly
     * filled binding.
     */
    @NonNull
    public static ActivityAristocracyKickOutListBinding bind(@NonNull View rootView) {
        // Names the first required view that the layout lacks.
        String missingId;
        // missingId is overwritten just before each findViewById, so when a lookup returns null
        // and the break runs, it still holds that step's name. For example, a layout without
        // R.id.rl_help passes three checks and is reported as rlHelp.
        missingView: {
            missingId = "ivSweetTitleBg";
            ImageView ivSweetTitleBg = rootView.findViewById(R.id.iv_sweet_title_bg);
            if (ivSweetTitleBg == null) {
                break missingView;
            }

            missingId = "rlAll";
            // rl_all, rl_close and rv_list come from com.oaks.halan.R, while the other ids come
            // from this package's R.
            RelativeLayout rlAll = rootView.findViewById(com.oaks.halan.R.id.rl_all);
            if (rlAll == null) {
                break missingView;
            }

            missingId = "rlClose";
            RelativeLayout rlClose = rootView.findViewById(com.oaks.halan.R.id.rl_close);
            if (rlClose == null) {
                break missingView;
            }

            missingId = "rlHelp";
            RelativeLayout rlHelp = rootView.findViewById(R.id.rl_help);
            if (rlHelp == null) {
                break missingView;
            }

            missingId = "rlTitle";
            RelativeLayout rlTitle = rootView.findViewById(R.id.rl_title);
            if (rlTitle == null) {
                break missingView;
            }

            missingId = "rvList";
            RecyclerView rvList = rootView.findViewById(com.oaks.halan.R.id.rv_list);
            if (rvList == null) {
                break missingView;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingView;
            }

            missingId = "vBg";
            View vBg = rootView.findViewById(R.id.v_bg);
            if (vBg == null) {
                break missingView;
            }

            missingId = "vTop";
            View vTop = rootView.findViewById(R.id.v_top);
            if (vTop == null) {
                break missingView;
            }

            // The top view must be a RelativeLayout, or this cast throws ClassCastException.
            return new ActivityAristocracyKickOutListBinding((RelativeLayout) rootView,
                    ivSweetTitleBg, rlAll, rlClose, rlHelp, rlTitle, rvList, tvTitle, vBg, vTop);
        }
        // This line is reached only by a break from the block above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
