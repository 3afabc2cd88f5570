/*
 * Converts User objects to and from JSON objects with Moshi. The constructor gets one delegate
 * adapter per value type from the given Moshi instance. fromJson streams the object's members
 * through these delegates and records in a bit mask which of the sixteen known keys arrived. It
 * then builds the User either directly or through Kotlin's synthetic defaults constructor, which
 * is found by reflection once and then cached. toJson writes all sixteen keys in a fixed order
 * through the same delegates, while fromJson accepts them in any order and skips keys it does not
 * know.
 */
package com.solnedex.jalvirix.core.models

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtils

@StabilityInferred(parameters = 0)
class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {

    /**
     * Positions in this list are the indexes that selectName returns and that the when branches in
     * fromJson match on, so inserting or reordering a name shifts every field. A field's index is
     * also the bit it clears in mask0.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "guest",
            "admin",
            "email",
            "provider",
            "unreadPosts",
            "roles",
            "gender",
            "photo",
            "setting",
            "createdAt",
            "lastActivityAt",
            "birthday",
            "pages",
            "alarms"
    )

    /**
     * Shared by id and unreadPosts.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "id"
    )

    /**
     * Shared by name, provider, gender, createdAt, lastActivityAt and birthday. It is looked up
     * for the same String class as nullableStringAdapter, and only the callers' ?: throw makes
     * these six fields reject null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name"
    )

    /**
     * Shared by guest and admin.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "guest"
    )

    /**
     * Used for email and photo, whose results are stored as read, null included.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "email"
    )

    /**
     * The element type comes from the parameterized List type, so each array entry is decoded by
     * the adapter Moshi has for Role; pagesAdapter and alarmsAdapter below do the same for Page
     * and Alarm.
     */
    private val rolesAdapter: JsonAdapter<List<Role>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Role::class.java),
            emptySet(),
            "roles"
    )

    private val settingAdapter: JsonAdapter<Setting> =
        moshi.adapter(
            Setting::class.java,
            emptySet(),
            "setting"
    )

    private val pagesAdapter: JsonAdapter<List<Page>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Page::class.java),
            emptySet(),
            "pages"
    )

    private val alarmsAdapter: JsonAdapter<List<Alarm>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Alarm::class.java),
            emptySet(),
            "alarms"
    )

    /**
     * Filled on the first read that misses a key and reused afterwards. Concurrent first calls may
     * each perform the lookup before one result is kept.
     */
    @Volatile
    private var constructorCache: Constructor<User>? = null

    override fun fromJson(reader: JsonReader): User {
        // These starting values are placeholders. When a key is missing, its bit stays set in
        // mask0 and the reflective path swaps the placeholder for the constructor's own default.
        var id: Int? = 0
        var name: String? = null
        var guest: Boolean? = false
        var admin: Boolean? = false
        var email: String? = null
        var provider: String? = null
        var unreadPosts: Int? = 0
        var roles: List<Role>? = null
        var gender: String? = null
        var photo: String? = null
        var setting: Setting? = null
        var createdAt: String? = null
        var lastActivityAt: String? = null
        var birthday: String? = null
        var pages: List<Page>? = null
        var alarms: List<Alarm>? = null
        // -1 has all 32 bits set, and each field read clears bit i, where i is the field's index
        // in options. A bit still set afterwards means the key never appeared. A repeated key
        // overwrites the earlier value and clears an already clear bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means a name outside options. Skipping both the name and its value
            // leaves the reader at the next member.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The ?: throw turns a missing result into an exception naming the property
                    // and the reader's path, instead of letting the placeholder stand.
                    id = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "id", "id", reader
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "name", "name", reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    guest = booleanAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "guest", "guest", reader
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    admin = booleanAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "admin", "admin", reader
                    )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // There is no null check here. An explicit JSON null is stored and the bit is
                    // still cleared, so null, not the default, reaches User.
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    provider = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "provider", "provider", reader
                    )
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    unreadPosts = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "unreadPosts",
                        "unreadPosts",
                        reader
                    )
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    roles = rolesAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "roles", "roles", reader
                    )
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    gender = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "gender", "gender", reader
                    )
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    photo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    setting = settingAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "setting", "setting", reader
                    )
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    createdAt = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "createdAt", "createdAt", reader
                    )
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    lastActivityAt = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "lastActivityAt",
                        "lastActivityAt",
                        reader
                    )
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    birthday = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "birthday", "birthday", reader
                    )
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    pages = pagesAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "pages", "pages", reader
                    )
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    alarms = alarmsAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "alarms", "alarms", reader
                    )
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffff0000 is the mask with exactly bits 0 to 15 cleared, meaning all sixteen keys were
        // read. For example, input holding only id and name leaves mask0 at 0xfffffffc, so the
        // else branch runs with bits 2 through 15 set.
        if (mask0 == 0xffff0000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return User(
                id as Int, name as String, guest as Boolean, admin as Boolean, email, provider as String,
                unreadPosts as Int, roles as List<Role>, gender as String, photo,
                setting as Setting, createdAt as String, lastActivityAt as String, birthday as String,
                pages as List<Page>, alarms as List<Alarm>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val constructor = this.constructorCache ?: User::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, String::class.java,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                List::class.java, String::class.java, String::class.java, Setting::class.java,
                String::class.java, String::class.java, String::class.java, List::class.java,
                List::class.java, Int::class.javaPrimitiveType,
                JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorCache = it }
            // Arguments follow User's parameter order, then the mask, then null for the
            // DefaultConstructorMarker slot. For each set bit, the synthetic constructor ignores
            // the passed placeholder and evaluates that parameter's default.
            return constructor.newInstance(id, name, guest, admin, email,
                provider, unreadPosts, roles,
                gender, photo, setting,
                createdAt, lastActivityAt, birthday,
                pages, alarms, mask0,
                null)
        }
    }

    /**
     * Passes every property to its delegate, including email and photo when null. The order of
     * names here shapes only the output text, since fromJson accepts any order.
     */
    override fun toJson(writer: JsonWriter, value_: User?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("guest")
        booleanAdapter.toJson(writer, value_.guest)
        writer.name("admin")
        booleanAdapter.toJson(writer, value_.admin)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("provider")
        stringAdapter.toJson(writer, value_.provider)
        writer.name("unreadPosts")
        intAdapter.toJson(writer, value_.unreadPosts)
        writer.name("roles")
        rolesAdapter.toJson(writer, value_.roles)
        writer.name("gender")
        stringAdapter.toJson(writer, value_.gender)
        writer.name("photo")
        nullableStringAdapter.toJson(writer, value_.photo)
        writer.name("setting")
        settingAdapter.toJson(writer, value_.setting)
        writer.name("createdAt")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("lastActivityAt")
        stringAdapter.toJson(writer, value_.lastActivityAt)
        writer.name("birthday")
        stringAdapter.toJson(writer, value_.birthday)
        writer.name("pages")
        pagesAdapter.toJson(writer, value_.pages)
        writer.name("alarms")
        alarmsAdapter.toJson(writer, value_.alarms)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(User)"
}
