/*
 * Holds one post as a Moshi-serializable data class whose constructor defaults let any field be
 * omitted. It also offers display helpers: a relative Spanish label for the programmed time, a
 * truncated body and a community-type check. eval chooses between a stored post and this one by
 * id, and linkFiles sets this post on each attached file.
 */
package com.solnedex.jalvirix.core.models

import android.text.format.DateUtils
import com.squareup.moshi.JsonClass
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@JsonClass(generateAdapter = true)
data class Post(
  val id: Int = 0,
  val type: Int = 0,
  val url: String? = null,
  var likes: Int = 0,
  var liked: Boolean = false,
  val code: String = "",
  val title: String? = null,
  val body: String? = null,
  val link: String? = null,
  val user: User = User(),
  val programmed: String = "",
  val files: List<File> = listOf(),
  val point: Point? = null,
) {
  /**
   * Returns this only when old exists with the same id; a null old gives null, and a different id
   * returns old unchanged.
   */
  fun eval(old: Post?): Post? {
    return if (old == null || old.id != id) old else this
  }

  companion object {
    const val TYPE_NEWS = 100
    const val TYPE_COMMUNITY = 200
    const val TYPE_NOTICE = 300
  }

  /**
   * Recomputed on each read; if programmed does not parse as yyyy-MM-dd HH:mm, the error is
   * swallowed and past stays the current time, giving "Hace instantes.".
   */
  val programmedText: String
    get() { return try {
      val local = Locale.US
      var past = Date()
      val format1 = SimpleDateFormat("yyyy-MM-dd HH:mm", local)
      try {
        past = format1.parse(programmed)
      } catch (ex: ParseException) {
      }
      val dateFormat = SimpleDateFormat("dd/MM/yy", local)
      val dateFormat2 = SimpleDateFormat("HH:mm", local)
      val dateNew = Calendar.getInstance()
      dateNew.time = past
      val mPast = dateNew.time
      if (DateUtils.isToday(mPast.time)) {
        // Seconds since past; 150 seconds gives diffMinutes 2 and "Hace 2 minutos.", and 7300
        // seconds gives diffHours 2.
        val diff = (Calendar.getInstance()
          .time.time - mPast.time) / 1000
        if (diff < 60) return "Hace instantes."
        val diffMinutes = diff / 60
        if (diffMinutes < 60)
          return "Hace $diffMinutes ${if (diffMinutes > 1) "minutos" else "minuto"}."
        val diffHours = diffMinutes / 60
        return "Hace $diffHours ${if (diffHours > 1) "horas" else "hora"}."
      } else {
        // Moves the copy forward a day at a time until it reaches today: a post three days old
        // fails at +1 and +2 and returns "Hace 3 días." at +3.
        dateNew.add(Calendar.DATE, 1)
        if (DateUtils.isToday(dateNew.time.time)) {
          return "Ayer ${dateFormat2.format(past)}"
        } else {
          for (i in 2..7) {
            dateNew.add(Calendar.DATE, 1)
            if (DateUtils.isToday(dateNew.time.time)) {
              return "Hace $i días."
            }
          }
          return dateFormat.format(past)
        }
      }
    } catch (ex: ParseException) {
      programmed
    } }

  /**
   * Bodies of up to 128 characters come back unchanged; longer ones keep their first 128
   * characters plus "...".
   */
  fun getSummary(): String? =
    if (body != null && body.length > 128) "${body.take(128)}..." else body

  fun isCommunity(): Boolean {
    return type == TYPE_COMMUNITY
  }

  fun linkFiles() = files.forEach { it.post = this }
}
