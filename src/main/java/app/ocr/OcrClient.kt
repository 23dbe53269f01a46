package app.ocr

import android.content.Context
import app.ocr.api.OcrService

/** The OcrService that Koin builds from the application context (DefinitionFactory.ocrClientDef). */
class OcrClient(@Suppress("UNUSED_PARAMETER") context: Context) : OcrService
