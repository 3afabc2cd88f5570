/*
 * Converts Vehicle values to and from a two-element structure holding an int id and a string name.
 * serialize lets Vehicle.write$Self write the fields between beginStructure and endStructure.
 * deserialize reads indices until the end signal, stores each value, marks its bit in a mask and
 * passes both to the Vehicle constructor. childSerializers gives IntSerializer and
 * StringSerializer in descriptor order.
 */
@file:OptIn(InternalSerializationApi::class)
// The plugin descriptor and the primitive serializers are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.solnedex.jalvirix.shared.models.Vehicle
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
import kotlinx.serialization.internal.StringSerializer

object VehicleSerializer : GeneratedSerializer<Vehicle> {
  /**
   * Two optional elements: id at index 0 and name at index 1.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.solnedex.jalvirix.shared.models.Vehicle", this, elementsCount = 2)
      .apply {
        addElement("id", isOptional = true)
        addElement("name", isOptional = true)
      }

  override fun serialize(encoder: Encoder, value: Vehicle) {
    val structEncoder = encoder.beginStructure(descriptor)
    Vehicle.`write$Self`(value, structEncoder, descriptor)
    structEncoder.endStructure(descriptor)
  }

  /**
   * If id is absent it stays 0, and if name is absent it stays null. A name-only input gives a
   * mask of 2.
   */
  override fun deserialize(decoder: Decoder): Vehicle {
    var id = 0
    var name: String? = null
    // Bit mask of the elements that were present in the input
    var seen1 = 0
    val structDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
    while (true) {
      val index = structDecoder.decodeElementIndex(descriptor)
      if (index == 0) {
        id = structDecoder.decodeIntElement(descriptor, 0)
        seen1 = seen1 or 1
      } else if (index == 1) {
        // name is read as a non-null string, matching StringSerializer at index 1 in
        // childSerializers.
        name = structDecoder.decodeStringElement(descriptor, 1)
        seen1 = seen1 or 2
      } else if (index == -1) {
        break
      } else throw UnknownFieldException(index)
    }
    structDecoder.endStructure(descriptor)
    // The mask comes first, then id and name, then a trailing null.
    return Vehicle(
      seen1, id,
      name, null
    )
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
      IntSerializer,
      StringSerializer
    )
  }
}
