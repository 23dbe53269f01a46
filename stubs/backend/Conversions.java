// Stand-in for the app's backend (not available): the file conversions of the local server; text recognition hands on to Debian's tesseract (chi_sim+eng), the .docx/.xlsx/.pptx are built with Apache POI, and the made files are served from its own folder.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import org.apache.poi.sl.usermodel.PictureData;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.util.Units;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFPictureShape;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.Document;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;

/**
 * The conversion paths (multipart uploads: every part with a file name is a page image, in order; a valid token):
 * /scan/normalText (the first image's text), /common/wordInfo (a .docx: each page's image and its text, answered with
 * the document's id), /common/excelInfo (an .xlsx: a sheet per page, its text's lines as rows, the words as cells),
 * /common/pptInfo (a .pptx, one slide per image); both answer oss_url. /common/showWordUrl (form doc_id) answers the
 * document's oss_url. GET /files/DIR/NAME serves the made files and page images from the folder of system property
 * backend.files (default target/backend-files).
 */
final class Conversions {
    /** The message the app shows when a conversion fails (PdfConvertActivity): an upload without an image. */
    static final String FAILED = "处理失败";

    private final LocalBackend.State s;
    /** document id -> its folder under the files root and its result file's name */
    private final Map<Integer, String> docs;

    @SuppressWarnings("unchecked")
    Conversions(LocalBackend.State state) {
        s = state;
        docs = (Map<Integer, String>) state.shared.computeIfAbsent("docs", k -> new ConcurrentHashMap<>());
    }

    static Path root() {
        return Path.of(System.getProperty("backend.files", "target/backend-files"));
    }

    Map<String, Object> answer(HttpExchange ex, String path, Map<String, String> p, String token, List<byte[]> images)
            throws IOException, InterruptedException {
        String base = "http://127.0.0.1:" + ex.getLocalAddress().getPort() + "/files/";
        if (path.equals("/common/showWordUrl")) {
            String doc = p.getOrDefault("doc_id", "").trim();
            String file = doc.matches("\\d{1,9}") ? docs.get(Integer.valueOf(doc)) : null;
            if (file == null) return BackendHandler.error(404, "document not found");
            return BackendHandler.ok(BackendHandler.map("info", BackendHandler.map("id", Integer.valueOf(doc),
                    "oss_url", base + file, "docmind_id", "", "is_deleted", 0)));
        }
        Map<String, Object> user = token == null ? null : s.tokens.get(token);
        if (user == null) return BackendHandler.error(401, "invalid token");
        if (images.isEmpty()) return BackendHandler.error(400, FAILED);
        List<BufferedImage> pictures = new ArrayList<>();
        for (byte[] image : images) {
            BufferedImage picture = ImageIO.read(new ByteArrayInputStream(image));
            if (picture == null) return BackendHandler.error(400, FAILED);
            pictures.add(picture);
        }
        if (path.equals("/scan/normalText")) {
            String text = recognise(images.get(0));
            return BackendHandler.ok(BackendHandler.map("original_result", BackendHandler.map("words_result_num",
                    (int) text.lines().filter(l -> !l.isBlank()).count(), "log_id", UUID.randomUUID().toString()),
                    "text", text, "pdf_file_size", images.get(0).length));
        }
        // the document's folder: its page images and its result
        String dir = UUID.randomUUID().toString().replace("-", "");
        Files.createDirectories(root().resolve(dir));
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            String name = (i + 1) + (png(images.get(i)) ? ".png" : ".jpg");
            Files.write(root().resolve(dir).resolve(name), images.get(i));
            urls.add(base + dir + "/" + name);
        }
        String result = dir + "/result." + (path.equals("/common/wordInfo") ? "docx"
                : path.equals("/common/excelInfo") ? "xlsx" : "pptx");
        try (OutputStream out = Files.newOutputStream(root().resolve(result))) {
            if (path.equals("/common/wordInfo")) word(images, pictures, out);
            else if (path.equals("/common/excelInfo")) excel(images, out);
            else ppt(images, pictures, out);
        }
        int id = s.ids.incrementAndGet();
        docs.put(id, result);
        Map<String, Object> data = BackendHandler.map("id", String.valueOf(id), "app_client", p.getOrDefault("appClient", ""),
                "customer_id", String.valueOf(user.get("id")), "img_url_array", String.join(",", urls),
                "img_count", String.valueOf(images.size()), "docmind_id", "");
        if (!path.equals("/common/wordInfo")) data.put("oss_url", base + result);
        return BackendHandler.ok(data);
    }

    /** Each page: its image fitted to the text width, then its recognised text's lines; pages after the first start on a new page. */
    private static void word(List<byte[]> images, List<BufferedImage> pictures, OutputStream out) throws IOException, InterruptedException {
        try (XWPFDocument doc = new XWPFDocument()) {
            for (int i = 0; i < images.size(); i++) {
                XWPFParagraph page = doc.createParagraph();
                page.setPageBreak(i > 0);
                double[] size = fit(pictures.get(i), 450, 620);
                try {
                    page.createRun().addPicture(new ByteArrayInputStream(images.get(i)),
                            png(images.get(i)) ? Document.PICTURE_TYPE_PNG : Document.PICTURE_TYPE_JPEG,
                            "page" + (i + 1), Units.toEMU(size[0]), Units.toEMU(size[1]));
                } catch (org.apache.poi.openxml4j.exceptions.InvalidFormatException e) {
                    throw new IOException(e);
                }
                for (String line : recognise(images.get(i)).split("\n")) {
                    if (!line.isBlank()) doc.createParagraph().createRun().setText(line);
                }
            }
            doc.write(out);
        }
    }

    /** A sheet per page: its text's lines as rows, each line's words as cells. */
    private static void excel(List<byte[]> images, OutputStream out) throws IOException, InterruptedException {
        try (XSSFWorkbook book = new XSSFWorkbook()) {
            for (int i = 0; i < images.size(); i++) {
                Sheet sheet = book.createSheet("第" + (i + 1) + "页");
                int rows = 0;
                for (String line : recognise(images.get(i)).split("\n")) {
                    if (line.isBlank()) continue;
                    Row row = sheet.createRow(rows++);
                    String[] words = line.trim().split("\\s+");
                    for (int c = 0; c < words.length; c++) row.createCell(c).setCellValue(words[c]);
                }
            }
            book.write(out);
        }
    }

    /** One slide per image, the image fitted and centred on the slide. */
    private static void ppt(List<byte[]> images, List<BufferedImage> pictures, OutputStream out) throws IOException {
        try (XMLSlideShow show = new XMLSlideShow()) {
            double width = show.getPageSize().getWidth(), height = show.getPageSize().getHeight();
            for (int i = 0; i < images.size(); i++) {
                XSLFPictureShape shape = show.createSlide().createPicture(show.addPicture(images.get(i),
                        png(images.get(i)) ? PictureData.PictureType.PNG : PictureData.PictureType.JPEG));
                double[] size = fit(pictures.get(i), width, height);
                shape.setAnchor(new Rectangle2D.Double((width - size[0]) / 2, (height - size[1]) / 2, size[0], size[1]));
            }
            show.write(out);
        }
    }

    /** The image's text by tesseract (Chinese and English), without the spaces it puts between Chinese characters. */
    static String recognise(byte[] image) throws IOException, InterruptedException {
        Path in = Files.createTempFile("ocr", png(image) ? ".png" : ".jpg");
        try {
            Files.write(in, image);
            Process process = new ProcessBuilder("tesseract", in.toString(), "stdout", "-l", "chi_sim+eng")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) throw new IOException("tesseract failed");
            return text.replace("\f", "").replaceAll("(?<=\\p{IsHan}) (?=\\p{IsHan})", "").strip();
        } finally {
            Files.deleteIfExists(in);
        }
    }

    private static boolean png(byte[] image) {
        return image.length > 4 && (image[0] & 0xff) == 0x89 && image[1] == 'P' && image[2] == 'N' && image[3] == 'G';
    }

    /** The picture's size scaled to fit inside width x height, keeping its ratio. */
    private static double[] fit(BufferedImage picture, double width, double height) {
        double scale = Math.min(width / picture.getWidth(), height / picture.getHeight());
        return new double[]{picture.getWidth() * scale, picture.getHeight() * scale};
    }

    /** GET /files/DIR/NAME: a made file or page image; 404 if there is none. */
    static void serve(HttpExchange ex, String path) throws IOException {
        String name = path.substring("/files/".length());
        Path file = root().resolve(name).normalize();
        boolean found = !name.contains("..") && file.startsWith(root().normalize()) && Files.isRegularFile(file);
        byte[] out = found ? Files.readAllBytes(file) : "not found".getBytes(StandardCharsets.UTF_8);
        Map<String, String> types = new LinkedHashMap<>(Map.of(
                ".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                ".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                ".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                ".png", "image/png", ".jpg", "image/jpeg"));
        String type = "text/plain;charset=utf-8";
        for (Map.Entry<String, String> e : types.entrySet()) if (found && name.endsWith(e.getKey())) type = e.getValue();
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(found ? 200 : 404, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }
}
