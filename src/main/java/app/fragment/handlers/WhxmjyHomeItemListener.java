/*
 * One listener object serves both the whole-item click and the child click of the fragment's file
 * list. Both handlers look up the tapped FileItem in fragment.mAdapter by position. A tap on the
 * item classifies the file from its path with CommonUtils.parseFileNameInfo. It then opens
 * WordDetailActivity or PdfViewerActivity with the file's filePath as the "target_path" extra. A
 * tap on the more button opens an options dialog whose three callbacks all capture the fragment
 * and that file.
 */
package app.fragment.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralterix.android.filemanager.model.FileItem;
import com.ralterix.android.word.ui.file.PdfViewerActivity;
import com.ralterix.android.word.ui.file.WordDetailActivity;
import com.ralterix.android.word.ui.fragment.WhxmjyHomeFragment;
import com.whxm.officewords.R;

import app.dialog.DialogUtils;
import app.util2.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles item clicks and the "more" button on file items in the WhxmjyHome fragment's list.
 */
public final class WhxmjyHomeItemListener implements OnItemClickListener, OnItemChildClickListener {

    public final WhxmjyHomeFragment fragment;

    public WhxmjyHomeItemListener(WhxmjyHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        WhxmjyHomeFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "view");
        // Child clicks on any view other than iv_more are ignored.
        if (view.getId() == R.id.iv_more) {
            BaseQuickAdapter mAdapter = fragment.mAdapter;
            // If this runs before mAdapter is set, it ends in Intrinsics.throwUninitializedPropertyAccessException followed by throw null.
            if (mAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            FileItem file = (FileItem) mAdapter.getData().get(position);

            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            // The two FileItemAction instances differ only in their last argument, and the
            // SwitchDispatcher gets kind 17. Each one is bound to this file, so whichever option
            // is chosen acts on the tapped item.
            DialogUtils.showFileOptions(
                    requireContext,
                    file,
                    new FileItemAction(fragment, file, 0),
                    new FileItemAction(fragment, file, 1), new app.dispatch.SwitchDispatcher(17, fragment, file)
            );
        }
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        WhxmjyHomeFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        // As in the child click, a tap that arrives before mAdapter is set throws instead of
        // opening anything.
        BaseQuickAdapter mAdapter = fragment.mAdapter;
        if (mAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        FileItem file = (FileItem) mAdapter.getData().get(position);

        // Only path feeds the type check, while filePath is the value the opened activity
        // receives.
        app.model.FileNameInfo fileType = CommonUtils.parseFileNameInfo(
                file.path
        );

        // A typeTag that matches neither string leaves the tap with no effect.
        if (Intrinsics.areEqual(fileType.typeTag, "&WDSB&")) {
            Intent intent = new Intent(fragment.getActivity(), WordDetailActivity.class);
            intent.putExtra("target_path", file.filePath);
            fragment.startActivity(intent);
        } else if (Intrinsics.areEqual(fileType.typeTag, "&XJWD&")) {
            Intent intent = new Intent(fragment.getActivity(), PdfViewerActivity.class);
            intent.putExtra("target_path", file.filePath);
            fragment.startActivity(intent);
        }
    }
}
