/*
 * Converts Notification values to and from a ten-element structure through kotlinx.serialization.
 * The descriptor fixes each element's name and index. serialize hands the value to
 * Notification.write$Self between beginStructure and endStructure. deserialize reads element
 * indices until the decoder reports the end, keeps the values in locals and records which indices
 * arrived in a bit mask. childSerializers returns one serializer per index and must keep the same
 * order as the descriptor and the decode branches.
 */
@file:OptIn(InternalSerializationApi::class)
// The plugin descriptor and the primitive serializers are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.solnedex.jalvirix.shared.models.Notification
import h6.j_2
import h6.l_2
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object NotificationSerializer : GeneratedSerializer<Notification> {
  /**
   * Passing this lets the descriptor take its element descriptors from childSerializers. Every
   * element is optional, so input may leave any of them out. An element's index is its addElement
   * position: id is 0 and response is 9.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.solnedex.jalvirix.shared.models.Notification", this, elementsCount = 10)
  .apply {
    addElement("id", isOptional = true)
    addElement("path", isOptional = true)
    addElement("title", isOptional = true)
    addElement("body", isOptional = true)
    addElement("created", isOptional = true)
    addElement("read", isOptional = true)
    addElement("type", isOptional = true)
    addElement("event", isOptional = true)
    addElement("action", isOptional = true)
    addElement("response", isOptional = true)
  }

  /**
   * The structure has to be ended after write$Self returns, or formats such as JSON leave the
   * object unclosed.
   */
  override fun serialize(encoder: Encoder, value: Notification) {
    val structEncoder = encoder.beginStructure(descriptor)
    Notification.`write$Self`(value, structEncoder, descriptor)
    structEncoder.endStructure(descriptor)
  }

  /**
   * Elements may arrive in any order, and each branch sets bit 1 shl index in seen1. For example,
   * id, title and response give 1 or 4 or 512 = 517. Elements that are absent stay null.
   */
  override fun deserialize(decoder: Decoder): Notification {
    var response: j_2? = null
    var id: String? = null
    var path: String? = null
    var title: String? = null
    var body: String? = null
    var created: String? = null
    var read: String? = null
    var type: String? = null
    var event: String? = null
    var action: String? = null
    // Bit mask of the elements that were present in the input
    var seen1 = 0
    val structDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
    while (true) {
      val index = structDecoder.decodeElementIndex(descriptor)
      if (index == 9) {
        // The current response is passed in as the previous value, which the decoder may merge or
        // replace. l_2.a is the strategy used to read index 9.
        response = structDecoder.decodeNullableSerializableElement(
          descriptor, 9,
          l_2.a, response
        )
        seen1 = seen1 or 512
      } else if (index == 0) {
        id = structDecoder.decodeStringElement(descriptor, 0)
        seen1 = seen1 or 1
      } else if (index == 1) {
        path = structDecoder.decodeStringElement(descriptor, 1)
        seen1 = seen1 or 2
      } else if (index == 2) {
        title = structDecoder.decodeStringElement(descriptor, 2)
        seen1 = seen1 or 4
      } else if (index == 3) {
        body = structDecoder.decodeNullableSerializableElement(
          descriptor, 3,
          StringSerializer, body
        )
        seen1 = seen1 or 8
      } else if (index == 4) {
        created = structDecoder.decodeStringElement(descriptor, 4)
        seen1 = seen1 or 16
      } else if (index == 5) {
        read = structDecoder.decodeNullableSerializableElement(
          descriptor, 5,
          StringSerializer, read
        )
        seen1 = seen1 or 32
      } else if (index == 6) {
        type = structDecoder.decodeStringElement(descriptor, 6)
        seen1 = seen1 or 64
      } else if (index == 7) {
        event = structDecoder.decodeNullableSerializableElement(
          descriptor, 7,
          StringSerializer, event
        )
        seen1 = seen1 or 128
      } else if (index == 8) {
        action = structDecoder.decodeNullableSerializableElement(
          descriptor, 8,
          StringSerializer, action
        )
        seen1 = seen1 or 256
      } else if (index == -1) {
        break
      } else throw UnknownFieldException(index)
    }
    structDecoder.endStructure(descriptor)
    // The mask goes first, then the ten values in descriptor order, then a trailing null.
    return Notification(
      seen1, id, path, title, body,
      created, read, type, event, action, response, null
    )
  }

  /**
   * Nullable wrappers mark body, read, event, action and response, matching the branches that call
   * decodeNullableSerializableElement. The other five are plain strings read with
   * decodeStringElement.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
      StringSerializer,
      StringSerializer,
      StringSerializer,
      StringSerializer.nullable,
      StringSerializer,
      StringSerializer.nullable,
      StringSerializer,
      StringSerializer.nullable,
      StringSerializer.nullable,
      l_2.a.nullable
    )
  }
}
