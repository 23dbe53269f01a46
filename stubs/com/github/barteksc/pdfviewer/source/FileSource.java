// Stand-in for AndroidPdfViewer's file source (com.github.barteksc.pdfviewer, native renderer, not served): a PDF file, opened by pdfbox-android.
package com.github.barteksc.pdfviewer.source;

import android.content.Context;

import com.tom_roush.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.IOException;

public class FileSource implements DocumentSource {
    private final File file;

    public FileSource(File file) {
        this.file = file;
    }

    @Override
    public PDDocument createDocument(Context context) throws IOException {
        return PDDocument.load(file);
    }
}
