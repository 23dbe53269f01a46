/*
 * Shows one PDF in a PdfView. onCreate opens the document either from the intent's data URI
 * through the content resolver or from a file path in the "PDF_URL_KEY" extra, then sets the
 * page-turn labels. onDestroy closes the document and the file descriptor the view holds.
 * IOException from either method is rethrown unchecked.
 */
package com.ralterix.android.kit.pdf.view;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.callback.ViewClickAdapter;

import com.whxm.officewords.R;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;

import pdfrenderer.PdfDocument;

public final class PdfRendererActivity extends FragmentActivity {

    /**
     * Set in onCreate; every later read checks it for null and throws an uninitialized-property
     * exception when it is missing.
     */
    public PdfView pdfView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_pdfrenderer);

            View findViewById = findViewById(R.id.back_iv);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            ((ImageView) findViewById).setOnClickListener(new ViewClickAdapter(4, view -> { finish(); return null; })::invoke);

            View findViewById2 = findViewById(R.id.pdf_view);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            PdfView pdfView = (PdfView) findViewById2;
            this.pdfView = pdfView;
            // A data URI takes precedence; the path extra is read only when the intent carries no
            // data.
            if (getIntent().getData() != null) {
                Uri data = getIntent().getData();
                if (data != null) {
                    PdfView pdfView2 = this.pdfView;
                    if (pdfView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pdfView");
                        throw null;
                    }
                    Context context = pdfView2.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    // Opened read-only through the content resolver; a null descriptor leaves the
                    // view without a document.
                    ParcelFileDescriptor openFileDescriptor = context.getContentResolver().openFileDescriptor(data, "r");
                    if (openFileDescriptor != null) {
                        pdfView2.openDocument(this, openFileDescriptor);
                    }
                }
            } else {
                String stringExtra = getIntent().getStringExtra("PDF_URL_KEY");
                if (stringExtra == null) {
                    // A missing extra becomes an empty string, which skips opening entirely.
                    stringExtra = "";
                }
                PdfView pdfView3 = this.pdfView;
                if (pdfView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pdfView");
                    throw null;
                }
                if (stringExtra.length() != 0) {
                    // The path is opened directly as a File, without the content resolver.
                    ParcelFileDescriptor openFileDescriptor2 = ParcelFileDescriptor.open(new File(stringExtra), 268435456);
                    if (openFileDescriptor2 != null) {
                        pdfView3.openDocument(this, openFileDescriptor2);
                    }
                }
            }
            PdfView pdfView4 = this.pdfView;
            if (pdfView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pdfView");
                throw null;
            }
            // The labels are set whether or not a document was opened.
            pdfView4.setPreviousText(getResources().getString(R.string.previous));
            PdfView pdfView5 = this.pdfView;
            if (pdfView5 != null) {
                pdfView5.setNextText(getResources().getString(R.string.next));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("pdfView");
                throw null;
            }
        } catch (IOException e) {
            throw rethrowUnchecked(e);
        }
    }

    @Override
    public final void onDestroy() {
        try {
            // The renderer is dropped and the page count zeroed after close, so the view holds no
            // closed document. The field is then cleared so the closed descriptor is not reused.
            super.onDestroy();
            PdfView pdfView = this.pdfView;
            if (pdfView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pdfView");
                throw null;
            }
            PdfDocument document = pdfView.document;
            if (document != null) {
                document.close();
                document.renderer = null;
                document.pageCount = 0;
            }
            ParcelFileDescriptor parcelFileDescriptor = pdfView.fileDescriptor;
            if (parcelFileDescriptor != null) {
                parcelFileDescriptor.close();
            }
            pdfView.fileDescriptor = null;
        } catch (IOException e) {
            throw rethrowUnchecked(e);
        }
    }

    // Lets checked exceptions propagate unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // Generic casts are erased, so the original exception is thrown unchanged. The declared
        // return type lets callers write throw, which ends the branch for the compiler.
        throw (T) throwable;
    }
}
