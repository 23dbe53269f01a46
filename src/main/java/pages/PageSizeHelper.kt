package pages

/** The number of rows a page of a paged list holds (PdfConvertActivity keeps one). */
class PageSizeHelper(@JvmField val pageSize: Int)
