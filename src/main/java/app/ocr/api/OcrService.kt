package app.ocr.api

/**
 * The OCR service as the Koin modules register it (single<OcrService>, built as app.ocr.OcrClient).
 * Nothing calls a member of it: text recognition goes through FileService's /scan/normalText
 * (app.file.UploadTextRecognition).
 */
interface OcrService
