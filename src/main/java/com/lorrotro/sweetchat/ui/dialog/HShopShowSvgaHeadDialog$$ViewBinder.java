/*
 * ButterKnife view binder for HShopShowSvgaHeadDialog. bind assigns the SVGA player view, the
 * close image, the animation container and an icon image from the dialog's view, and unbind clears
 * all four fields.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.opensource.svgaplayer.SVGAImageView;

public class HShopShowSvgaHeadDialog$$ViewBinder<T extends HShopShowSvgaHeadDialog>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.svg_show, "field 'svgShow'");
        target.svgShow = (SVGAImageView) finder.castView(view, R.id.svg_show, "field 'svgShow'");
        view = finder.findRequiredView(source, R.id.iv_close_zj, "field 'ivCloseZj'");
        target.ivCloseZj = (ImageView) finder.castView(view, R.id.iv_close_zj, "field 'ivCloseZj'");
        view = finder.findRequiredView(source, R.id.rl_zj_animate, "field 'rlZjAnimate'");
        target.rlZjAnimate = (RelativeLayout) finder.castView(view, R.id.rl_zj_animate, "field 'rlZjAnimate'");
        // This id comes from com.oaks.halan.R rather than the app's own R class. findRequiredView
        // still requires the bound layout to contain it.
        view = finder.findRequiredView(source, com.oaks.halan.R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = (ImageView) finder.castView(view, com.oaks.halan.R.id.iv_icon, "field 'ivIcon'");
    }

    @Override
    public void unbind(T target) {
        target.svgShow = null;
        target.ivCloseZj = null;
        target.rlZjAnimate = null;
        target.ivIcon = null;
    }
}
