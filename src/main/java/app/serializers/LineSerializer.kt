/*
 * Converts Line values to and from any kotlinx.serialization format through a fifteen-element
 * descriptor in which each element is optional. Deserialize pulls element indices from the decoder
 * until it reports completion, decodes each element with the matching typed call, and sets bit i
 * of a mask for element i. It then passes the mask and the values to the Line constructor.
 * Serialize leaves element writing to Line's write$Self between beginStructure and endStructure.
 * Vehicle values go through VehicleSerializer and the roads list through Line's $childSerializers,
 * so the index order in init, the decode branches and childSerializers must agree.
 */
package app.serializers

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object LineSerializer : kotlinx.serialization.internal.GeneratedSerializer<com.solnedex.jalvirix.shared.models.Line> {
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor

  init {
    // The fifteen addElement calls give indices 0 through 14 in declaration order, and each true
    // marks a field optional. A full read sets bits 0 through 14, giving a mask of 32767.
    descriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
      "com.solnedex.jalvirix.shared.models.Line", this, 15).let {
      it.addElement("id", true)
      it.addElement("code", true)
      it.addElement("letter", true)
      it.addElement("companyId", true)
      it.addElement("photo", true)
      it.addElement("summary", true)
      it.addElement("frequency", true)
      it.addElement("startTime", true)
      it.addElement("endTime", true)
      it.addElement("transportNameText", true)
      it.addElement("isVerified", true)
      it.addElement("isHidden", true)
      it.addElement("vehicleId", true)
      it.addElement("vehicle", true)
      it.addElement("roads", true)
      it
    }
  }

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): com.solnedex.jalvirix.shared.models.Line {
    val descriptor = this.descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    // Bit i of bitMask0 marks element i as read.
    var bitMask0 = 0
    // Each slot starts at its Kotlin default and stays there when its element is missing from the
    // input, with its mask bit left clear.
    var local0: Int = 0
    var local1: String? = null
    var local2: String? = null
    var local3: Int = 0
    var local4: String? = null
    var local5: String? = null
    var local6: Int = 0
    var local7: String? = null
    var local8: String? = null
    var local9: String? = null
    var local10: Boolean = false
    var local11: Boolean = false
    var local12: Int = 0
    var local13: com.solnedex.jalvirix.shared.models.Vehicle? = null
    var local14: List<com.solnedex.jalvirix.shared.models.Road?>? = null
    var inputDone = false
    val serializers = com.solnedex.jalvirix.shared.models.Line.`$childSerializers`
    while (!inputDone) {
      // Indices can arrive in any order and can repeat, and a repeat overwrites the slot. Input
      // with only id, letter and vehicle gives a mask of 1 + 4 + 8192 = 8197.
      val index = compositeDecoder.decodeElementIndex(descriptor)
      when (index) {
        kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> inputDone = true
        0 -> {
          local0 = compositeDecoder.decodeIntElement(descriptor, 0)
          bitMask0 = bitMask0 or 1
        }
        1 -> {
          // code at index 1 takes the nullable path, whereas letter at index 2 and the strings at
          // indices 7 to 9 use decodeStringElement, which returns a non-null String.
          local1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1,
              String.serializer(), local1)
          bitMask0 = bitMask0 or (1 shl 1)
        }
        2 -> {
          local2 = compositeDecoder.decodeStringElement(descriptor, 2)
          bitMask0 = bitMask0 or (1 shl 2)
        }
        3 -> {
          local3 = compositeDecoder.decodeIntElement(descriptor, 3)
          bitMask0 = bitMask0 or (1 shl 3)
        }
        4 -> {
          local4 = compositeDecoder.decodeNullableSerializableElement(descriptor, 4,
              String.serializer(), local4)
          bitMask0 = bitMask0 or (1 shl 4)
        }
        5 -> {
          local5 = compositeDecoder.decodeNullableSerializableElement(descriptor, 5,
              String.serializer(), local5)
          bitMask0 = bitMask0 or (1 shl 5)
        }
        6 -> {
          local6 = compositeDecoder.decodeIntElement(descriptor, 6)
          bitMask0 = bitMask0 or (1 shl 6)
        }
        7 -> {
          local7 = compositeDecoder.decodeStringElement(descriptor, 7)
          bitMask0 = bitMask0 or (1 shl 7)
        }
        8 -> {
          local8 = compositeDecoder.decodeStringElement(descriptor, 8)
          bitMask0 = bitMask0 or (1 shl 8)
        }
        9 -> {
          local9 = compositeDecoder.decodeStringElement(descriptor, 9)
          bitMask0 = bitMask0 or (1 shl 9)
        }
        10 -> {
          local10 = compositeDecoder.decodeBooleanElement(descriptor, 10)
          bitMask0 = bitMask0 or (1 shl 10)
        }
        11 -> {
          local11 = compositeDecoder.decodeBooleanElement(descriptor, 11)
          bitMask0 = bitMask0 or (1 shl 11)
        }
        12 -> {
          local12 = compositeDecoder.decodeIntElement(descriptor, 12)
          bitMask0 = bitMask0 or (1 shl 12)
        }
        13 -> {
          // The vehicle is decoded through VehicleSerializer directly rather than a nullable
          // wrapper, even though the slot is typed nullable. The slot's current value is passed in
          // as the previous value.
          local13 = compositeDecoder.decodeSerializableElement(descriptor, 13,
              app.serializers.VehicleSerializer, local13)
          bitMask0 = bitMask0 or (1 shl 13)
        }
        14 -> {
          // The roads serializer comes from Line's shared array at index 14, and the cast gives
          // the result its list type.
          local14 = compositeDecoder.decodeSerializableElement(descriptor, 14, serializers[14], local14)
              as List<com.solnedex.jalvirix.shared.models.Road?>?
          bitMask0 = bitMask0 or (1 shl 14)
        }
        else -> throw kotlinx.serialization.UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // After the mask, the arguments follow descriptor order and end with a null last argument.
    return com.solnedex.jalvirix.shared.models.Line(bitMask0, local0, local1, local2, local3, local4,
        local5, local6, local7, local8, local9, local10, local11, local12, local13, local14, null)
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder,
      value: com.solnedex.jalvirix.shared.models.Line) {
    val descriptor = this.descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    com.solnedex.jalvirix.shared.models.Line.`write$Self`(value, compositeEncoder, descriptor)
    compositeEncoder.endStructure(descriptor)
  }

  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
    val serializers = com.solnedex.jalvirix.shared.models.Line.`$childSerializers`
    // Positions mirror the decode branches: index 1 is nullable, index 2 and indices 7 to 9 are
    // non-null strings, index 13 is VehicleSerializer without nullable, and index 14 comes from
    // the shared array.
    return arrayOf(Int.serializer(), String.serializer().nullable, String.serializer(), Int.serializer(), String.serializer().nullable,
        String.serializer().nullable, Int.serializer(), String.serializer(), String.serializer(), String.serializer(), Boolean.serializer(), Boolean.serializer(), Int.serializer(), app.serializers.VehicleSerializer, serializers[14])
  }
}
