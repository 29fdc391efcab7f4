// Stand-in for the Gprinter label SDK's TSC/TSPL label command builder (vd.c_2 in the app's
// imports); the SDK is a vendor jar that no registry serves. It writes the TSPL text commands the
// app asks for and hands them out as bytes for the printer connection.
package vd

import android.graphics.Bitmap
import android.graphics.Color
import java.util.Vector

class c_2 {
    private val command = Vector<Byte>()

    /** Bitmap drawing mode. */
    enum class a_2(val value: Int) { OVERWRITE(0), OR(1), XOR(2) }

    /** Print darkness 0..15 (DNESITY15 is the SDK's own spelling of 15). */
    enum class b_2(val value: Int) {
        DENSITY0(0), DENSITY1(1), DENSITY2(2), DENSITY3(3), DENSITY4(4), DENSITY5(5), DENSITY6(6),
        DENSITY7(7), DENSITY8(8), DENSITY9(9), DENSITY10(10), DENSITY11(11), DENSITY12(12),
        DENSITY13(13), DENSITY14(14), DENSITY15(15), DNESITY15(15)
    }

    /** Print direction. */
    enum class c_3(val value: Int) { FORWARD(0), BACKWARD(1) }

    /** Font magnification. */
    enum class d_2(val value: Int) {
        MUL_1(1), MUL_2(2), MUL_3(3), MUL_4(4), MUL_5(5), MUL_6(6), MUL_7(7), MUL_8(8), MUL_9(9), MUL_10(10)
    }

    /** Printer font. */
    enum class e_2(val value: String) {
        FONT_1("1"), FONT_2("2"), FONT_3("3"), FONT_4("4"), FONT_5("5"), SIMPLIFIED_CHINESE("TSS24.BF2")
    }

    /** Mirror setting. */
    enum class f_2(val value: Int) { NORMAL(0), MIRROR(1) }

    /** Text rotation. */
    enum class g_2(val value: Int) { ROTATION_0(0), ROTATION_90(90), ROTATION_180(180), ROTATION_270(270) }

    /** Print speed in inches per second. */
    enum class h_2(val value: String) { SPEED1DIV5("1.5"), SPEED2("2"), SPEED3("3"), SPEED4("4") }

    private fun add(text: String) {
        text.toByteArray(Charsets.ISO_8859_1).forEach { command.add(it) }
    }

    private fun add(bytes: ByteArray) {
        bytes.forEach { command.add(it) }
    }

    /** SIZE: label width and height in mm. */
    fun h(width: Int, height: Int) = add("SIZE $width mm,$height mm\r\n")

    /** GAP: gap between labels in mm. */
    fun e(gap: Int) = add("GAP $gap mm,0 mm\r\n")

    /** DENSITY. */
    fun c(density: b_2) = add("DENSITY ${density.value}\r\n")

    /** REFERENCE: origin of the label in dots. */
    fun g(x: Int, y: Int) = add("REFERENCE $x,$y\r\n")

    /** SPEED. */
    fun i(speed: h_2) = add("SPEED ${speed.value}\r\n")

    /** DIRECTION. */
    fun d(direction: c_3, mirror: f_2) = add("DIRECTION ${direction.value},${mirror.value}\r\n")

    /** CLS: clears the image buffer. */
    fun b() = add("CLS\r\n")

    /** SET TEAR. */
    fun k(enable: vd.a_2) = add("SET TEAR ${enable.value}\r\n")

    /** TEXT. */
    fun l(x: Int, y: Int, font: e_2, rotation: g_2, xMul: d_2, yMul: d_2, text: String?) =
        add("TEXT $x,$y,\"${font.value}\",${rotation.value},${xMul.value},${yMul.value},\"${text ?: ""}\"\r\n")

    /**
     * BITMAP: the bitmap scaled to width dots, one bit a dot (0 = black), rows padded to whole
     * bytes.
     */
    fun a(x: Int, y: Int, mode: a_2, width: Int, bmp: Bitmap) {
        val height = Math.max(1, bmp.height * width / Math.max(1, bmp.width))
        val scaled = Bitmap.createScaledBitmap(bmp, width, height, false)
        val widthBytes = (width + 7) / 8
        val data = ByteArray(widthBytes * height) { 0xFF.toByte() }
        for (row in 0 until height) {
            for (col in 0 until width) {
                val pixel = scaled.getPixel(col, row)
                val luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000
                if (Color.alpha(pixel) > 127 && luminance < 128) {
                    val index = row * widthBytes + col / 8
                    data[index] = (data[index].toInt() and (0x80 shr (col % 8)).inv()).toByte()
                }
            }
        }
        add("BITMAP $x,$y,$widthBytes,$height,${mode.value},")
        add(data)
        add("\r\n")
    }

    /** PRINT: m sets, n copies each. */
    fun f(sets: Int, copies: Int) = add("PRINT $sets,$copies\r\n")

    /** The commands so far, as bytes for the printer. */
    fun m(): Vector<Byte> = command
}
