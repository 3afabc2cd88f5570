/*
 * Converts Post objects to and from JSON with Moshi, using one key per constructor parameter.
 * fromJson reads keys in any order, skips unknown ones and clears one mask bit for each parameter
 * it sees. When all thirteen parameters arrived, it calls the Post constructor directly. Otherwise
 * it calls a cached reflective constructor that takes the mask and fills the absent parameters
 * with their Kotlin defaults. toJson writes all thirteen keys in declaration order through
 * delegate adapters created once and shared by both directions.
 */
package com.solnedex.jalvirix.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class PostJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Post>() {
  /**
   * The index of each name is both its case number in fromJson and its bit position in the mask.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "url", "likes",
      "liked", "code", "title", "body", "link", "user", "programmed", "files", "point")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Used for url, title, body and link, which accept JSON null; stringAdapter, used for code and
   * programmed, goes with a throw on null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "url")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "liked")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(), "user")

  private val listOfFileAdapter: JsonAdapter<List<File>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, File::class.java), emptySet(),
          "files")

  private val nullablePointAdapter: JsonAdapter<Point?> = moshi.adapter(Point::class.java,
      emptySet(), "point")

  /**
   * Resolved on the first incomplete object and reused afterward; concurrent first calls may each
   * look it up, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<Post>? = null

  override fun toString(): String = buildString(26) {
    append("GeneratedJsonAdapter(").append("Post").append(')')
  }

  override fun fromJson(reader: JsonReader): Post {
    // The primitive locals start with placeholder values so that the casts below succeed when a
    // key is absent; on the reflective path, a set bit makes the constructor use its default
    // instead.
    var id: Int? = 0
    var type: Int? = 0
    var url: String? = null
    var likes: Int? = 0
    var liked: Boolean? = false
    var code: String? = null
    var title: String? = null
    var body: String? = null
    var link: String? = null
    var user: User? = null
    var programmed: String? = null
    var files: List<File>? = null
    var point: Point? = null
    // Bit n stands for parameter n in options order, and a read clears it, so 0xffffe000, with the
    // low 13 bits clear, means every parameter arrived.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        } 
        0 -> {
          // A JSON null for a non-null parameter throws here rather than falling back to the
          // default.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // An explicit null still clears the bit, so null is passed on instead of the default,
          // which for these fields is also null.
          url = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          likes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likes", "likes", reader)
          _mask0 = _mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          liked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liked", "liked", reader)
          _mask0 = _mask0 and 0xffffffef.toInt()
        }
        5 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          _mask0 = _mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          title = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          body = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          link = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
          _mask0 = _mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          programmed = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("programmed",
              "programmed", reader)
          _mask0 = _mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          files = listOfFileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("files", "files",
              reader)
          _mask0 = _mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          point = nullablePointAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffefff.toInt()
        }
      }
    }
    reader.endObject()
    val result: Post
    // For example {"id":5,"title":"x"} clears bits 0 and 6, giving 0xffffffbe, so the reflective
    // path runs and the other eleven parameters come from defaults.
    if (_mask0 == 0xffffe000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      val localId = id as Int
      @Suppress("UNCHECKED_CAST")
      val localType = type as Int
      val localLikes = likes as Int
      val localLiked = liked as Boolean
      val localCode = code as String
      val localUser = user as User
      val localProgrammed = programmed as String
      @Suppress("UNCHECKED_CAST")
      val localFiles = files as List<File>
      result = Post(
          id = localId,
          type = localType,
          url = url,
          likes = localLikes,
          liked = localLiked,
          code = localCode,
          title = title,
          body = body,
          link = link,
          user = localUser,
          programmed = localProgrammed,
          files = localFiles,
          point = point
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes default-constructor marker)
      var localConstructor: Constructor<Post>? = constructorRef
      if (localConstructor == null) {
        @Suppress("UNCHECKED_CAST")
        localConstructor = Post::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
            String::class.java, String::class.java, User::class.java, String::class.java,
            List::class.java, Point::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      @Suppress("UNCHECKED_CAST")
      val localId = id as Int
      @Suppress("UNCHECKED_CAST")
      val localType = type as Int
      val localLikes = likes as Int
      val localLiked = liked as Boolean
      // code, user, programmed and files may still be null here; the constructor replaces them
      // with their defaults because their bits remain set.
      result = localConstructor.newInstance(
          localId,
          localType,
          url,
          localLikes,
          localLiked,
          code,
          title,
          body,
          link,
          user,
          programmed,
          files,
          point,
          _mask0,
          null
      )
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: Post?) {
    if (value_ == null) {
      // Passing a null Post throws here; a nullable value has to go through Moshi's nullSafe()
      // wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in the same order as the options table, each through the adapter that
    // fromJson uses for it.
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("likes")
    intAdapter.toJson(writer, value_.likes)
    writer.name("liked")
    booleanAdapter.toJson(writer, value_.liked)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("body")
    nullableStringAdapter.toJson(writer, value_.body)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("user")
    userAdapter.toJson(writer, value_.user)
    writer.name("programmed")
    stringAdapter.toJson(writer, value_.programmed)
    writer.name("files")
    listOfFileAdapter.toJson(writer, value_.files)
    writer.name("point")
    nullablePointAdapter.toJson(writer, value_.point)
    writer.endObject()
  }
}
