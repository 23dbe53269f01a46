/*
 * Shows path crumbs, one string per item in list order, and marks the last item as the current
 * location with a primaryColor fill and white text.
 */
package com.ralterix.android.word.ui.adapter;

import com.allen.library.shape.ShapeTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.whxm.officewords.R;

import kotlin.jvm.internal.Intrinsics;

import color.ColorUtils;

/**
 * 文件管理-面包屑
 */
public final class StorageBreadCrumbsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public StorageBreadCrumbsAdapter() {
        super(R.layout.item_bread_crumbs, null);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, String obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(str, "item");
        // left_view is GONE for every crumb after the first, so only position 0 shows it.
        baseViewHolder.setText(R.id.tv_bread_crumb, str).setGone(R.id.left_view, baseViewHolder.getLayoutPosition()>0);

        ShapeTextView textView = (ShapeTextView)baseViewHolder.getView(R.id.tv_bread_crumb);
        // Both branches set the fill and text color because holders are reused. A crumb stops
        // looking current only when it is rebound after a newer last item is added.
        if (baseViewHolder.getLayoutPosition() == getData().size()-1) {
            ColorUtils.setSolidColorRes(textView, R.color.primaryColor);
            ColorUtils.setTextColorRes(textView, R.color.white);
        } else {
            ColorUtils.setSolidColorRes(textView, R.color.col_f5f5f8);
            ColorUtils.setTextColorRes(textView, R.color.text_main_color);
        }
    }
}
