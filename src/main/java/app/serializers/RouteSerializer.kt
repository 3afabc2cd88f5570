/*
 * Converts Route values to and from a structure of five int elements: roadId, start, finish, from
 * and to. serialize opens a structure, lets Route.write$Self emit the fields and closes it.
 * deserialize reads indices until the end signal, keeps each int in a local, sets the matching
 * presence bit and passes mask plus values to the Route constructor. childSerializers returns
 * IntSerializer for each index, in descriptor order.
 */
@file:OptIn(InternalSerializationApi::class)
// The plugin descriptor and the primitive serializers are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.solnedex.jalvirix.shared.models.Route
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object RouteSerializer : GeneratedSerializer<Route> {
  /**
   * Five optional elements, indexed 0 to 4 in addElement order. The decode branches and
   * childSerializers rely on these indices.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.solnedex.jalvirix.shared.models.Route", this, elementsCount = 5)
      .apply {
        addElement("roadId", isOptional = true)
        addElement("start", isOptional = true)
        addElement("finish", isOptional = true)
        addElement("from", isOptional = true)
        addElement("to", isOptional = true)
      }

  override fun serialize(encoder: Encoder, value: Route) {
    val structEncoder = encoder.beginStructure(descriptor)
    Route.`write$Self`(value, structEncoder, descriptor)
    structEncoder.endStructure(descriptor)
  }

  /**
   * Every element defaults to 0 when absent. Presence is kept as bit 1 shl index, so roadId, from
   * and to give 1 + 8 + 16 = 25.
   */
  override fun deserialize(decoder: Decoder): Route {
    var roadId = 0
    var start = 0
    var finish = 0
    var from = 0
    var to = 0
    // Bit mask of the elements that were present in the input
    var seen1 = 0
    val structDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
    while (true) {
      val index = structDecoder.decodeElementIndex(descriptor)
      if (index == 0) {
        roadId = structDecoder.decodeIntElement(descriptor, 0)
        seen1 = seen1 or 1
      } else if (index == 1) {
        start = structDecoder.decodeIntElement(descriptor, 1)
        seen1 = seen1 or 2
      } else if (index == 2) {
        finish = structDecoder.decodeIntElement(descriptor, 2)
        seen1 = seen1 or 4
      } else if (index == 3) {
        from = structDecoder.decodeIntElement(descriptor, 3)
        seen1 = seen1 or 8
      } else if (index == 4) {
        to = structDecoder.decodeIntElement(descriptor, 4)
        seen1 = seen1 or 16
      } else if (index == -1) {
        break
      } else throw UnknownFieldException(index)
    }
    structDecoder.endStructure(descriptor)
    // The mask is the first argument, followed by the five ints in index order and a trailing
    // null.
    return Route(
      seen1, roadId, start, finish, from,
      to, null
    )
  }

  /**
   * The five entries line up with indices 0 to 4 and are all IntSerializer.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
      IntSerializer,
      IntSerializer,
      IntSerializer,
      IntSerializer,
      IntSerializer
    )
  }
}
