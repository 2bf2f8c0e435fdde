/*
 * Holds typed references to the twenty children of the dialog_pk_start layout, whose root is a
 * LinearLayout; they include an EditText, a RecyclerView and four plain Views. The inflate
 * overloads produce the root and pass it to bind. bind resolves the children in a fixed order and
 * either returns a fully populated instance or throws on the first one it cannot find.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;

public final class DialogPkStartBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only editable field. bind casts the view at R.id.et_info to EditText, so a plain
     * TextView under that ID throws ClassCastException.
     */
    @NonNull
    public final EditText etInfo;

    @NonNull
    public final FrameLayout flOnlineRandom;

    @NonNull
    public final ImageView ivBgPhotoRandom;

    @NonNull
    public final LinearLayout llSwitch;

    /**
     * Exposed unconfigured: nothing in this class sets an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvOnline;

    @NonNull
    public final TextView tvGo;

    @NonNull
    public final TextView tvHistory;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvInfoLeft;

    @NonNull
    public final TextView tvInfoPrice;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvNumLeft;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeLeft;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvTypeLeft;

    /**
     * Typed as plain View, so bind needs no cast and accepts any widget under R.id.v_info. The
     * same holds for vNum, vTime and vType.
     */
    @NonNull
    public final View vInfo;

    @NonNull
    public final View vNum;

    @NonNull
    public final View vTime;

    @NonNull
    public final View vType;

    /**
     * Argument order must match the order of the new call at the end of bind. Many arguments share
     * the TextView type, so a swapped pair would still compile but bind the wrong views to fields.
     */
    private DialogPkStartBinding(@NonNull LinearLayout rootView, @NonNull EditText etInfo,
            @NonNull FrameLayout flOnlineRandom, @NonNull ImageView ivBgPhotoRandom,
            @NonNull LinearLayout llSwitch, @NonNull RecyclerView rvOnline, @NonNull TextView tvGo,
            @NonNull TextView tvHistory, @NonNull TextView tvInfo, @NonNull TextView tvInfoLeft,
            @NonNull TextView tvInfoPrice, @NonNull TextView tvNum, @NonNull TextView tvNumLeft,
            @NonNull TextView tvTime, @NonNull TextView tvTimeLeft, @NonNull TextView tvType,
            @NonNull TextView tvTypeLeft, @NonNull View vInfo, @NonNull View vNum,
            @NonNull View vTime, @NonNull View vType) {
        this.rootView = rootView;
        this.etInfo = etInfo;
        this.flOnlineRandom = flOnlineRandom;
        this.ivBgPhotoRandom = ivBgPhotoRandom;
        this.llSwitch = llSwitch;
        this.rvOnline = rvOnline;
        this.tvGo = tvGo;
        this.tvHistory = tvHistory;
        this.tvInfo = tvInfo;
        this.tvInfoLeft = tvInfoLeft;
        this.tvInfoPrice = tvInfoPrice;
        this.tvNum = tvNum;
        this.tvNumLeft = tvNumLeft;
        this.tvTime = tvTime;
        this.tvTimeLeft = tvTimeLeft;
        this.tvType = tvType;
        this.tvTypeLeft = tvTypeLeft;
        this.vInfo = vInfo;
        this.vNum = vNum;
        this.vTime = vTime;
        this.vType = vType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPkStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPkStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the result is the LinearLayout root, then attaches it by
        // hand. Passing a null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.dialog_pk_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every lookup runs before the constructor is called, so a layout holding nineteen of the
     * twenty views still yields no instance. The root must also be a LinearLayout for the final
     * cast to succeed.
     */
    @NonNull
    public static DialogPkStartBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its field name.
        String missingId;
        missingId: {
            missingId = "etInfo";
            EditText etInfo = (EditText) rootView.findViewById(R.id.et_info);
            if (etInfo == null) {
                break missingId;
            }

            missingId = "flOnlineRandom";
            FrameLayout flOnlineRandom = (FrameLayout) rootView.findViewById(R.id.fl_online_random);
            if (flOnlineRandom == null) {
                break missingId;
            }

            missingId = "ivBgPhotoRandom";
            ImageView ivBgPhotoRandom = (ImageView) rootView.findViewById(R.id.iv_bg_photo_random);
            if (ivBgPhotoRandom == null) {
                break missingId;
            }

            missingId = "llSwitch";
            LinearLayout llSwitch = (LinearLayout) rootView.findViewById(R.id.ll_switch);
            if (llSwitch == null) {
                break missingId;
            }

            missingId = "rvOnline";
            RecyclerView rvOnline = (RecyclerView) rootView.findViewById(R.id.rv_online);
            if (rvOnline == null) {
                break missingId;
            }

            missingId = "tvGo";
            TextView tvGo = (TextView) rootView.findViewById(R.id.tv_go);
            if (tvGo == null) {
                break missingId;
            }

            missingId = "tvHistory";
            TextView tvHistory = (TextView) rootView.findViewById(R.id.tv_history);
            if (tvHistory == null) {
                break missingId;
            }

            // R.id.tv_info is also looked up by DialogPkResultBinding. findViewById searches only
            // the tree under rootView, so here the shared ID finds this layout's own view.
            missingId = "tvInfo";
            TextView tvInfo = (TextView) rootView.findViewById(R.id.tv_info);
            if (tvInfo == null) {
                break missingId;
            }

            missingId = "tvInfoLeft";
            TextView tvInfoLeft = (TextView) rootView.findViewById(R.id.tv_info_left);
            if (tvInfoLeft == null) {
                break missingId;
            }

            missingId = "tvInfoPrice";
            TextView tvInfoPrice = (TextView) rootView.findViewById(R.id.tv_info_price);
            if (tvInfoPrice == null) {
                break missingId;
            }

            missingId = "tvNum";
            TextView tvNum = (TextView) rootView.findViewById(R.id.tv_num);
            if (tvNum == null) {
                break missingId;
            }

            missingId = "tvNumLeft";
            TextView tvNumLeft = (TextView) rootView.findViewById(R.id.tv_num_left);
            if (tvNumLeft == null) {
                break missingId;
            }

            missingId = "tvTime";
            TextView tvTime = (TextView) rootView.findViewById(R.id.tv_time);
            if (tvTime == null) {
                break missingId;
            }

            missingId = "tvTimeLeft";
            TextView tvTimeLeft = (TextView) rootView.findViewById(R.id.tv_time_left);
            if (tvTimeLeft == null) {
                break missingId;
            }

            missingId = "tvType";
            TextView tvType = (TextView) rootView.findViewById(R.id.tv_type);
            if (tvType == null) {
                break missingId;
            }

            missingId = "tvTypeLeft";
            TextView tvTypeLeft = (TextView) rootView.findViewById(R.id.tv_type_left);
            if (tvTypeLeft == null) {
                break missingId;
            }

            missingId = "vInfo";
            View vInfo = rootView.findViewById(R.id.v_info);
            if (vInfo == null) {
                break missingId;
            }

            missingId = "vNum";
            View vNum = rootView.findViewById(R.id.v_num);
            if (vNum == null) {
                break missingId;
            }

            missingId = "vTime";
            View vTime = rootView.findViewById(R.id.v_time);
            if (vTime == null) {
                break missingId;
            }

            missingId = "vType";
            View vType = rootView.findViewById(R.id.v_type);
            if (vType == null) {
                break missingId;
            }

            return new DialogPkStartBinding((LinearLayout) rootView, etInfo, flOnlineRandom,
                    ivBgPhotoRandom, llSwitch, rvOnline, tvGo, tvHistory, tvInfo, tvInfoLeft,
                    tvInfoPrice, tvNum, tvNumLeft, tvTime, tvTimeLeft, tvType, tvTypeLeft, vInfo,
                    vNum, vTime, vType);
        }
        // Example: if v_time is absent but every view checked before it is present, the message is
        // "Missing required view with ID: vTime", and vType is never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
