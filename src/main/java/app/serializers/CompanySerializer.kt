/*
 * Converts Company values to and from any kotlinx.serialization format through a ten-element
 * descriptor in which every element is optional. Decoding reads elements in whatever order the
 * decoder reports their indices, records each one in a bitmask, and builds the Company from the
 * mask plus the decoded values. Encoding hands element writing to Company's own write$Self
 * routine. The element indices declared in init, the branch numbers in deserialize and the
 * positions in childSerializers must stay aligned, and slots 8 and 9 take their serializers from
 * Company's $childSerializers array.
 */
package app.serializers

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object CompanySerializer : kotlinx.serialization.internal.GeneratedSerializer<com.solnedex.jalvirix.shared.models.Company> {
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor

  init {
    // Each addElement call takes the next index, starting at 0, so reordering these lines
    // renumbers the fields for every decode branch; the true flag marks the element optional, so
    // input may leave it out.
    descriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
      "com.solnedex.jalvirix.shared.models.Company", this, 10).let {
      it.addElement("id", true)
      it.addElement("name", true)
      it.addElement("address", true)
      it.addElement("phone", true)
      it.addElement("color", true)
      it.addElement("avgScore", true)
      it.addElement("scores", true)
      it.addElement("isHidden", true)
      it.addElement("lines", true)
      it.addElement("tariffs", true)
      it
    }
  }

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): com.solnedex.jalvirix.shared.models.Company {
    val descriptor = this.descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    // Bit i of bitMask0 marks element i as read.
    var bitMask0 = 0
    // Each slot starts at its Kotlin default (0, null, 0.0 or false); a slot whose element is
    // absent keeps that value, and its bit in the mask stays clear.
    var local0: Int = 0
    var local1: String? = null
    var local2: String? = null
    var local3: String? = null
    var local4: String? = null
    var local5: Double = 0.0
    var local6: Int = 0
    var local7: Boolean = false
    var local8: List<com.solnedex.jalvirix.shared.models.Line?>? = null
    var local9: List<com.solnedex.jalvirix.shared.models.Tariff?>? = null
    var inputDone = false
    val serializers = com.solnedex.jalvirix.shared.models.Company.`$childSerializers`
    while (!inputDone) {
      // Indices may arrive in any order, and a key seen twice is decoded again, overwriting the
      // slot while its bit stays set. For input holding only id, name and lines, the mask ends as
      // 1 + 2 + 256 = 259.
      val index = compositeDecoder.decodeElementIndex(descriptor)
      when (index) {
        kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> inputDone = true
        0 -> {
          local0 = compositeDecoder.decodeIntElement(descriptor, 0)
          bitMask0 = bitMask0 or 1
        }
        1 -> {
          // Unlike address, phone and color at indices 2 to 4, which take the nullable path, name
          // is read with decodeStringElement, which returns a non-null String.
          local1 = compositeDecoder.decodeStringElement(descriptor, 1)
          bitMask0 = bitMask0 or (1 shl 1)
        }
        2 -> {
          local2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2,
              String.serializer(), local2)
          bitMask0 = bitMask0 or (1 shl 2)
        }
        3 -> {
          local3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 3,
              String.serializer(), local3)
          bitMask0 = bitMask0 or (1 shl 3)
        }
        4 -> {
          local4 = compositeDecoder.decodeNullableSerializableElement(descriptor, 4,
              String.serializer(), local4)
          bitMask0 = bitMask0 or (1 shl 4)
        }
        5 -> {
          local5 = compositeDecoder.decodeDoubleElement(descriptor, 5)
          bitMask0 = bitMask0 or (1 shl 5)
        }
        6 -> {
          local6 = compositeDecoder.decodeIntElement(descriptor, 6)
          bitMask0 = bitMask0 or (1 shl 6)
        }
        7 -> {
          local7 = compositeDecoder.decodeBooleanElement(descriptor, 7)
          bitMask0 = bitMask0 or (1 shl 7)
        }
        8 -> {
          // The list serializer comes from Company's shared array by index, and the cast gives the
          // decoded result its list type.
          local8 = compositeDecoder.decodeSerializableElement(descriptor, 8, serializers[8], local8)
              as List<com.solnedex.jalvirix.shared.models.Line?>?
          bitMask0 = bitMask0 or (1 shl 8)
        }
        9 -> {
          local9 = compositeDecoder.decodeSerializableElement(descriptor, 9, serializers[9], local9)
              as List<com.solnedex.jalvirix.shared.models.Tariff?>?
          bitMask0 = bitMask0 or (1 shl 9)
        }
        else -> throw kotlinx.serialization.UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // The mask goes first, then the ten decoded values in descriptor order, followed by a null
    // last argument.
    return com.solnedex.jalvirix.shared.models.Company(bitMask0, local0, local1, local2, local3,
        local4, local5, local6, local7, local8, local9, null)
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder,
      value: com.solnedex.jalvirix.shared.models.Company) {
    val descriptor = this.descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    // Which elements get written, and how, is left to write$Self; this method only brackets that
    // call with beginStructure and endStructure.
    com.solnedex.jalvirix.shared.models.Company.`write$Self`(value, compositeEncoder, descriptor)
    compositeEncoder.endStructure(descriptor)
  }

  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
    val serializers = com.solnedex.jalvirix.shared.models.Company.`$childSerializers`
    // Index 1 is listed as a non-null String to match its decodeStringElement branch, while
    // indices 2 to 4 are nullable; array positions must follow the descriptor indices.
    return arrayOf(Int.serializer(), String.serializer(), String.serializer().nullable,
        String.serializer().nullable, String.serializer().nullable, Double.serializer(), Int.serializer(), Boolean.serializer(), serializers[8], serializers[9])
  }
}
