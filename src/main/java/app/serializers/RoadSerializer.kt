/*
 * Converts Road values to and from a six-element structure of ints and strings. The descriptor's
 * element order drives all parts of the code. serialize wraps Road.write$Self in
 * beginStructure/endStructure, and deserialize matches each decoded index to a typed read. Each
 * read element sets one bit in a mask that is passed to the Road constructor. childSerializers
 * mirrors the same order, marking which strings are nullable.
 */
@file:OptIn(InternalSerializationApi::class)
// The plugin descriptor and the primitive serializers are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.solnedex.jalvirix.shared.models.Road
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object RoadSerializer : GeneratedSerializer<Road> {
  /**
   * Six optional elements run from id at index 0 to lineId at index 5. This order must match the
   * decode branches, write$Self and childSerializers.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.solnedex.jalvirix.shared.models.Road", this, elementsCount = 6)
      .apply {
        addElement("id", isOptional = true)
        addElement("name", isOptional = true)
        addElement("type", isOptional = true)
        addElement("typeText", isOptional = true)
        addElement("link", isOptional = true)
        addElement("lineId", isOptional = true)
      }

  override fun serialize(encoder: Encoder, value: Road) {
    val structEncoder = encoder.beginStructure(descriptor)
    Road.`write$Self`(value, structEncoder, descriptor)
    structEncoder.endStructure(descriptor)
  }

  /**
   * Int elements default to 0 and strings to null when absent. Each decoded element sets bit 1 shl
   * index, so id, typeText and lineId give 1 + 8 + 32 = 41.
   */
  override fun deserialize(decoder: Decoder): Road {
    var id = 0
    var name: String? = null
    var type = 0
    var typeText: String? = null
    var link: String? = null
    var lineId = 0
    // Bit mask of the elements that were present in the input
    var seen1 = 0
    val structDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
    while (true) {
      val index = structDecoder.decodeElementIndex(descriptor)
      if (index == 0) {
        id = structDecoder.decodeIntElement(descriptor, 0)
        seen1 = seen1 or 1
      } else if (index == 1) {
        // name passes its current value as the previous value, which the decoder may use or
        // ignore.
        name = structDecoder.decodeNullableSerializableElement(
          descriptor, 1,
          StringSerializer, name
        )
        seen1 = seen1 or 2
      } else if (index == 2) {
        type = structDecoder.decodeIntElement(descriptor, 2)
        seen1 = seen1 or 4
      } else if (index == 3) {
        // typeText is read as a non-null string, matching StringSerializer at index 3 in
        // childSerializers, while name and link go through the nullable path.
        typeText = structDecoder.decodeStringElement(descriptor, 3)
        seen1 = seen1 or 8
      } else if (index == 4) {
        link = structDecoder.decodeNullableSerializableElement(
          descriptor, 4,
          StringSerializer, link
        )
        seen1 = seen1 or 16
      } else if (index == 5) {
        lineId = structDecoder.decodeIntElement(descriptor, 5)
        seen1 = seen1 or 32
      } else if (index == -1) {
        break
      } else throw UnknownFieldException(index)
    }
    structDecoder.endStructure(descriptor)
    // The mask comes first, then the six values in index order, then a trailing null.
    return Road(
      seen1, id, name, type,
      typeText, link, lineId, null
    )
  }

  /**
   * name and link are nullable, typeText is a plain string, and id, type and lineId use
   * IntSerializer.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
      IntSerializer,
      StringSerializer.nullable,
      IntSerializer,
      StringSerializer,
      StringSerializer.nullable,
      IntSerializer
    )
  }
}
