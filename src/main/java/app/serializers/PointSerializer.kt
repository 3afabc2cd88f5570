/*
 * Converts Point values to and from a two-element structure of doubles named lat and lng.
 * serialize delegates the field writes to Point.write$Self inside an open structure. deserialize
 * loops over decoded indices, fills the two locals and a presence mask, then builds the Point.
 * childSerializers gives DoubleSerializer for both indices, in descriptor order.
 */
@file:OptIn(InternalSerializationApi::class)
// The plugin descriptor and the primitive serializers are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.solnedex.jalvirix.shared.models.Point
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PointSerializer : GeneratedSerializer<Point> {
  /**
   * Both elements are optional. lat is index 0 and lng is index 1, matching the decode branches.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.solnedex.jalvirix.shared.models.Point", this, elementsCount = 2)
      .apply {
        addElement("lat", isOptional = true)
        addElement("lng", isOptional = true)
      }

  override fun serialize(encoder: Encoder, value: Point) {
    val structEncoder = encoder.beginStructure(descriptor)
    Point.`write$Self`(value, structEncoder, descriptor)
    structEncoder.endStructure(descriptor)
  }

  /**
   * A coordinate that is missing stays 0.0. If only lng arrives, the mask is 2 and lat is 0.0.
   */
  override fun deserialize(decoder: Decoder): Point {
    var lat = 0.0
    var lng = 0.0
    // Bit mask of the elements that were present in the input
    var seen1 = 0
    val structDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
    while (true) {
      val index = structDecoder.decodeElementIndex(descriptor)
      if (index == 0) {
        lat = structDecoder.decodeDoubleElement(descriptor, 0)
        seen1 = seen1 or 1
      } else if (index == 1) {
        lng = structDecoder.decodeDoubleElement(descriptor, 1)
        seen1 = seen1 or 2
      } else if (index == -1) {
        break
      } else throw UnknownFieldException(index)
    }
    structDecoder.endStructure(descriptor)
    // The mask comes first and null last, with the two coordinates between them.
    return Point(seen1, lat, lng, null)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(DoubleSerializer, DoubleSerializer)
  }
}
