/*
 * Converts Tariff values to and from a four-element structure: an int id, a string description, a
 * double price and an int companyId. serialize wraps Tariff.write$Self in a begun and ended
 * structure. deserialize decodes elements in whatever order the input gives, records each one in a
 * bit mask and builds the Tariff from mask and values. childSerializers lists the per-index
 * serializers in the same order as the descriptor.
 */
@file:OptIn(InternalSerializationApi::class)
// The plugin descriptor and the primitive serializers are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.solnedex.jalvirix.shared.models.Tariff
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object TariffSerializer : GeneratedSerializer<Tariff> {
  /**
   * Four optional elements: id 0, description 1, price 2, companyId 3.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.solnedex.jalvirix.shared.models.Tariff", this, elementsCount = 4)
      .apply {
        addElement("id", isOptional = true)
        addElement("description", isOptional = true)
        addElement("price", isOptional = true)
        addElement("companyId", isOptional = true)
      }

  override fun serialize(encoder: Encoder, value: Tariff) {
    val structEncoder = encoder.beginStructure(descriptor)
    Tariff.`write$Self`(value, structEncoder, descriptor)
    structEncoder.endStructure(descriptor)
  }

  /**
   * Absent ints stay 0, price stays 0.0 and description stays null. For example, id and price
   * alone give a mask of 1 or 4 = 5.
   */
  override fun deserialize(decoder: Decoder): Tariff {
    var id = 0
    var description: String? = null
    var price = 0.0
    var companyId = 0
    // Bit mask of the elements that were present in the input
    var seen1 = 0
    val structDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
    while (true) {
      val index = structDecoder.decodeElementIndex(descriptor)
      if (index == 0) {
        id = structDecoder.decodeIntElement(descriptor, 0)
        seen1 = seen1 or 1
      } else if (index == 1) {
        // description is read as a non-null string, matching StringSerializer at index 1 in
        // childSerializers.
        description = structDecoder.decodeStringElement(descriptor, 1)
        seen1 = seen1 or 2
      } else if (index == 2) {
        price = structDecoder.decodeDoubleElement(descriptor, 2)
        seen1 = seen1 or 4
      } else if (index == 3) {
        companyId = structDecoder.decodeIntElement(descriptor, 3)
        seen1 = seen1 or 8
      } else if (index == -1) {
        break
      } else throw UnknownFieldException(index)
    }
    structDecoder.endStructure(descriptor)
    // Arguments are the mask, then the four values in index order, then null.
    return Tariff(
      seen1, id, description, price,
      companyId, null
    )
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
      IntSerializer,
      StringSerializer,
      DoubleSerializer,
      IntSerializer
    )
  }
}
