// Replacement for the app's backend server, which can't be had here: renders document PDFs (PDFBox) and QR codes (ZXing).
package stubs.server

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Locale
import javax.imageio.ImageIO

/** A PDF of [lines] in a fixed-width font (so columns line up), 60 lines a page. */
fun pdf(lines: List<String>): ByteArray = PDDocument().use { doc ->
    val font = PDType1Font(Standard14Fonts.FontName.COURIER)
    lines.chunked(60).forEach { chunk ->
        val page = PDPage(PDRectangle.A4)
        doc.addPage(page)
        PDPageContentStream(doc, page).use { text ->
            text.beginText()
            text.setFont(font, 10f)
            text.setLeading(12f)
            text.newLineAtOffset(40f, 800f)
            // the standard fonts know only Latin-1
            chunk.forEach { line -> text.showText(line.map { if (it.code in 32..126) it else '?' }.joinToString("")); text.newLine() }
            text.endText()
        }
    }
    ByteArrayOutputStream().also { doc.save(it) }.toByteArray()
}

fun qrPng(content: String): ByteArray {
    val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300)
    val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_BYTE_BINARY)
    for (x in 0 until matrix.width) for (y in 0 until matrix.height) image.setRGB(x, y, if (matrix[x, y]) 0xFF000000.toInt() else -1)
    return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}

fun money(x: Double): String = String.format(Locale.ROOT, "%.2f", x)

/** The text of a printed document: organisation, title, header lines, a table of [lines] and the [totals]. */
fun sheet(org: String, title: String, head: List<String>, lines: List<Line>, totals: List<Pair<String, Double>>): List<String> =
    listOf(org, "", title, "") + head + "" +
        (if (lines.isEmpty()) emptyList() else listOf(String.format(Locale.ROOT, "%-30s %6s %5s %10s %12s", "Item", "Qty", "Unit", "Rate", "Amount"))) +
        lines.map { String.format(Locale.ROOT, "%-30.30s %6s %5.5s %10s %12s", it.name, it.quantity.toInt(), it.uom ?: "", money(it.rate), money(it.rate * it.quantity)) } +
        "" + totals.map { (label, x) -> String.format(Locale.ROOT, "%54s %12s", label, money(x)) }
