// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer, native renderer, not served): shows the file's pages one under another, drawn by pdfbox-android.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.source.DocumentSource;
import com.github.barteksc.pdfviewer.source.FileSource;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.IOException;

public class PDFView extends ScrollView {
    private static final int PAGE_GAP = 8;
    private final LinearLayout pages;
    private boolean swipeEnabled = true;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Starts a load of the given PDF file; {@link Configurator#load()} shows it. */
    public Configurator fromFile(File file) {
        return fromSource(new FileSource(file));
    }

    /** Starts a load of the source's document; {@link Configurator#load()} shows it. */
    public Configurator fromSource(DocumentSource source) {
        return new Configurator(source);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipeEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return swipeEnabled && super.onTouchEvent(ev);
    }

    public final class Configurator {
        private final DocumentSource source;
        private int defaultPage;
        private boolean enableSwipe = true;
        private OnErrorListener onErrorListener;

        private Configurator(DocumentSource source) {
            this.source = source;
        }

        /** The 0-based page scrolled to once the pages are shown. */
        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        /** Whether the pages can be scrolled by touch. */
        public Configurator enableSwipe(boolean enable) {
            enableSwipe = enable;
            return this;
        }

        /**
         * Whether the pages lie side by side. This stand-in lays them out one under another
         * only, so true is refused.
         */
        public Configurator swipeHorizontal(boolean horizontal) {
            if (horizontal) {
                throw new UnsupportedOperationException("this PDFView stand-in shows pages vertically only");
            }
            return this;
        }

        /** Told when the document can't be opened or drawn (else that is only logged). */
        public Configurator onError(OnErrorListener listener) {
            onErrorListener = listener;
            return this;
        }

        /**
         * Replaces the shown pages with the file's pages, each as wide as the screen. The pages
         * are drawn here, on the calling thread. A document that can't be read shows no pages.
         * pdfbox-android reads its font files as class-path resources (PDFBoxResourceLoader is
         * not initialised), so the AAR's assets must be on the class path.
         */
        public void load() {
            swipeEnabled = enableSwipe;
            pages.removeAllViews();
            Context context = getContext();
            int width = context.getResources().getDisplayMetrics().widthPixels;
            try (PDDocument document = source.createDocument(context)) {
                PDFRenderer renderer = new PDFRenderer(document);
                for (int i = 0; i < document.getNumberOfPages(); i++) {
                    PDPage pdPage = document.getPage(i);
                    boolean turned = pdPage.getRotation() % 180 != 0;
                    float scale = width / (turned ? pdPage.getCropBox().getHeight() : pdPage.getCropBox().getWidth());
                    Bitmap bitmap = renderer.renderImage(i, scale);
                    ImageView page = new ImageView(context);
                    page.setAdjustViewBounds(true);
                    page.setImageBitmap(bitmap);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    params.topMargin = i == 0 ? 0 : PAGE_GAP;
                    pages.addView(page, params);
                }
            } catch (IOException e) {
                if (onErrorListener != null) {
                    onErrorListener.onError(e);
                } else {
                    Log.e("PDFView", "can't show the document", e);
                }
                return;
            }
            final int page = defaultPage;
            post(() -> {
                if (page > 0 && page < pages.getChildCount()) {
                    scrollTo(0, pages.getChildAt(page).getTop());
                }
            });
        }
    }
}
