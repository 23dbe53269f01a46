package com.ralterix.android.word.ui.adapter;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.word.entity.BaseQuickEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A BRVAH list adapter of one item layout that can also hold ads: its rows are BaseQuickEntity, the
 * content rows wrapping a T that the subclass binds in convertItem; it loads or releases its ads in
 * loadAd / releaseAd when the visible range is applied.
 */
public abstract class BaseQuickAdAdapter<T> extends BaseQuickAdapter<BaseQuickEntity, BaseViewHolder> {
    public final FragmentActivity activity;

    /** Run by the list's item action (DispatchLambda kind 12). */
    public Function0<Unit> clickAction;

    /** The visible range waiting to be applied, -1 when none. */
    public int pendingStart = -1;
    public int pendingEnd = -1;

    public BaseQuickAdAdapter(FragmentActivity activity, int layoutResId) {
        super(layoutResId);
        this.activity = activity;
    }

    public abstract void convertItem(BaseViewHolder holder, T item);

    public abstract void loadAd();

    public abstract void releaseAd();

    @SuppressWarnings("unchecked")
    @Override
    protected final void convert(BaseViewHolder holder, BaseQuickEntity item) {
        if (item.type == BaseQuickEntity.Type.CONTENT) {
            convertItem(holder, (T) item.content);
        }
    }

    /** Rows start..end are on screen: load the ads when visible is true, else release them. */
    public void applyRange(int start, int end, boolean visible) {
        if (visible) {
            loadAd();
        } else {
            releaseAd();
        }
    }

    /** Shows these items as content rows; a state that is not a collection (an empty state) empties the list. */
    @SuppressWarnings("unchecked")
    public static void submitItems(BaseQuickAdAdapter adapter, Object items) {
        List<BaseQuickEntity> rows = null;
        if (items instanceof Collection) {
            rows = new ArrayList<>();
            for (Object item : (Collection<?>) items) {
                rows.add(new BaseQuickEntity(BaseQuickEntity.Type.CONTENT, item));
            }
        }
        adapter.setList(rows);
    }
}
