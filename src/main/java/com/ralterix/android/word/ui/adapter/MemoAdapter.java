/*
 * Binds each MemoBean to an item_memo row by writing its getTitle() result into tv_title; the
 * constructor passes no initial data.
 */
package com.ralterix.android.word.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.word.entity.MemoBean;
import com.whxm.officewords.R;

public final class MemoAdapter extends BaseQuickAdapter<MemoBean, BaseViewHolder> {

    public MemoAdapter() {
        super(R.layout.item_memo, null);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, MemoBean obj) {
        MemoBean memoBean = (MemoBean) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(memoBean, "item");

        // The title is the row's only content; other MemoBean fields are not shown.
        baseViewHolder.setText(R.id.tv_title, memoBean.getTitle());
    }
}
