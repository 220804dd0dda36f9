// Stand-in for the app's backend: the HLS playlists, tiny segments and solid placeholder images
// that StubServer serves for the media and image URLs of catalogue.json. No real art or video.
package stubs.server

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

object Media {
    private const val SEGMENTS = 4
    private val variants = listOf(
        Triple(360, "640x360", "avc1.64001e,mp4a.40.2") to 800_000,
        Triple(720, "1280x720", "avc1.64001f,mp4a.40.2") to 2_500_000,
        Triple(1080, "1920x1080", "avc1.640028,mp4a.40.2") to 5_000_000,
    )

    /** Master playlist: three video variants, two audio renditions and one subtitle rendition. */
    fun master(): String = buildString {
        append("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-INDEPENDENT-SEGMENTS\n")
        append("#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",NAME=\"Uzbek\",LANGUAGE=\"uz\",DEFAULT=YES,AUTOSELECT=YES,URI=\"audio_uz.m3u8\"\n")
        append("#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",NAME=\"Russian\",LANGUAGE=\"ru\",DEFAULT=NO,AUTOSELECT=YES,URI=\"audio_ru.m3u8\"\n")
        append("#EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID=\"subs\",NAME=\"English\",LANGUAGE=\"en\",DEFAULT=NO,AUTOSELECT=YES,FORCED=NO,URI=\"subs_en.m3u8\"\n")
        for ((v, bandwidth) in variants) {
            append("#EXT-X-STREAM-INF:BANDWIDTH=$bandwidth,RESOLUTION=${v.second},CODECS=\"${v.third}\",AUDIO=\"aud\",SUBTITLES=\"subs\"\n")
            append("video_${v.first}.m3u8\n")
        }
    }

    /** Media playlist named e.g. video_720, audio_ru or subs_en: a few segments that add up to [seconds]. */
    fun media(name: String, seconds: Long): String? {
        val known = variants.any { name == "video_${it.first.first}" } || name in setOf("audio_uz", "audio_ru", "subs_en")
        if (!known) return null
        val ext = if (name.startsWith("subs")) "vtt" else "ts"
        val each = maxOf(1L, seconds / SEGMENTS)
        return buildString {
            append("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:$each\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n")
            repeat(SEGMENTS) { append("#EXTINF:$each.0,\n${name}_$it.$ext\n") }
            append("#EXT-X-ENDLIST\n")
        }
    }

    /** One MPEG-TS null packet: a tiny, well-formed segment body. */
    val segment: ByteArray = ByteArray(188) { 0xFF.toByte() }.also {
        it[0] = 0x47; it[1] = 0x1F; it[2] = 0xFF.toByte(); it[3] = 0x10
    }

    const val cue = "WEBVTT\n\n"

    private val palette = intArrayOf(0x2E4057, 0x4F3B78, 0x1B5E57, 0x7A3E3E, 0x35506B, 0x5B4A2E, 0x3D5A3D, 0x603B5E)

    /** A solid PNG, one muted colour picked by name (white text stays readable on each). */
    fun png(name: String): ByteArray {
        val (w, h) = if ("poster" in name) 240 to 360 else 480 to 270
        val c = palette[Math.floorMod(name.hashCode(), palette.size)]
        val row = ByteArray(1 + 3 * w)
        for (x in 0 until w) {
            row[1 + 3 * x] = (c shr 16).toByte(); row[2 + 3 * x] = (c shr 8).toByte(); row[3 + 3 * x] = c.toByte()
        }
        val pixels = ByteArrayOutputStream().also { b -> DeflaterOutputStream(b).use { z -> repeat(h) { z.write(row) } } }
        val out = ByteArrayOutputStream()
        val data = DataOutputStream(out)
        data.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun chunk(type: String, body: ByteArray) {
            data.writeInt(body.size)
            val typed = type.toByteArray() + body
            data.write(typed)
            data.writeInt(CRC32().apply { update(typed) }.value.toInt())
        }
        val header = ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(w); writeInt(h); write(byteArrayOf(8, 2, 0, 0, 0)) } }
        chunk("IHDR", header.toByteArray())
        chunk("IDAT", pixels.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }
}
