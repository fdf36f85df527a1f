/*
 * Part of the event server replacement (see EventServer.kt): the files it serves. Images named in
 * the data file (/media/NAME.png) are generated as one solid colour per name, PDFs (/media/NAME.pdf
 * and the visitor's badge) are written by hand as minimal valid PDF 1.4 text pages.
 */
package eventserver

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

object Media {
    private val colours = intArrayOf(0x1E88E5, 0x43A047, 0xE53935, 0x8E24AA, 0xFB8C00, 0x00897B, 0x3949AB, 0x6D4C41)

    fun file(name: String): Reply? = when {
        name.endsWith(".png") -> Reply(200, "image/png", png(name, if (name.startsWith("banner")) 320 else 64, if (name.startsWith("banner")) 120 else 64))
        name.endsWith(".pdf") -> Reply(200, "application/pdf", pdf(listOf(18 to name.removeSuffix(".pdf").replace('-', ' '))))
        else -> null
    }

    /** A w x h truecolour PNG filled with the colour picked by the name. */
    fun png(name: String, w: Int, h: Int): ByteArray {
        val c = colours[Math.floorMod(name.hashCode(), colours.size)]
        val raw = ByteArrayOutputStream()
        repeat(h) {
            raw.write(0) // filter type "none" for the row
            repeat(w) { raw.write(c shr 16 and 0xFF); raw.write(c shr 8 and 0xFF); raw.write(c and 0xFF) }
        }
        val idat = ByteArrayOutputStream().also { o -> DeflaterOutputStream(o).use { it.write(raw.toByteArray()) } }.toByteArray()
        val ihdr = ByteArrayOutputStream().also { o ->
            DataOutputStream(o).apply { writeInt(w); writeInt(h); write(byteArrayOf(8, 2, 0, 0, 0)) }
        }.toByteArray()
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        chunk(out, "IHDR", ihdr); chunk(out, "IDAT", idat); chunk(out, "IEND", ByteArray(0))
        return out.toByteArray()
    }

    private fun chunk(out: ByteArrayOutputStream, type: String, data: ByteArray) {
        val d = DataOutputStream(out)
        val t = type.toByteArray(Charsets.US_ASCII)
        d.writeInt(data.size); d.write(t); d.write(data)
        d.writeInt(CRC32().apply { update(t); update(data) }.value.toInt())
    }

    /** One 300 x 420 pt page with the given (font size, text) lines from the top, Helvetica. */
    fun pdf(lines: List<Pair<Int, String>>): ByteArray {
        var y = 380
        val content = StringBuilder("0.2 0.4 0.7 RG 4 w 12 12 276 396 re S\n")
        for ((size, text) in lines) {
            val esc = text.map { if (it.code in 32..126) it else '?' }.joinToString("")
                .replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
            content.append("BT /F1 $size Tf 30 $y Td ($esc) Tj ET\n")
            y -= size + 14
        }
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 420] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length ${content.length} >>\nstream\n$content\nendstream"
        )
        val sb = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> sb.length.also { sb.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = sb.length
        sb.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { sb.append(String.format("%010d 00000 n \n", it)) }
        sb.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return sb.toString().toByteArray(Charsets.US_ASCII)
    }
}
