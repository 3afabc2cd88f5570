/*
 * Converts Coord values to and from any kotlinx.serialization format as a structure of two
 * optional doubles, with lat at index 0 and lng at index 1. Decoding loops over the indices the
 * decoder reports and fills whichever slot each one names. Encoding always writes both values in
 * index order.
 */
package app.serializers

import kotlinx.serialization.builtins.serializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object CoordSerializer : kotlinx.serialization.internal.GeneratedSerializer<com.solnedex.jalvirix.shared.models.Coord> {
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor

  init {
    // buildClassSerialDescriptor assigns indices in the order the elements are declared, and both
    // the decode branches and the serialize calls rely on that order.
    descriptor = kotlinx.serialization.descriptors.buildClassSerialDescriptor(
      "com.solnedex.jalvirix.shared.models.Coord") {
      element("lat", Double.serializer().descriptor, isOptional = true)
      element("lng", Double.serializer().descriptor, isOptional = true)
    }
  }

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): com.solnedex.jalvirix.shared.models.Coord {
    val descriptor = this.descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    // Bit i of bitMask0 marks element i as read.
    var bitMask0 = 0
    var local0: Double = 0.0
    var local1: Double = 0.0
    var inputDone = false
    // Each double is read directly, so a repeated lat or lng overwrites the earlier value. Any
    // index other than 0 or 1 raises a SerializationException naming that index.
    while (!inputDone) {
      val index = compositeDecoder.decodeElementIndex(descriptor)
      when (index) {
        kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> inputDone = true
        0 -> {
          local0 = compositeDecoder.decodeDoubleElement(descriptor, 0)
          bitMask0 = bitMask0 or 1
        }
        1 -> {
          local1 = compositeDecoder.decodeDoubleElement(descriptor, 1)
          bitMask0 = bitMask0 or (1 shl 1)
        }
        else -> throw kotlinx.serialization.SerializationException("An unknown field for index $index")
      }
    }
    compositeDecoder.endStructure(descriptor)
    // If only lng was read, lat keeps its 0.0 default.
    return com.solnedex.jalvirix.shared.models.Coord(local0, local1)
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder,
      value: com.solnedex.jalvirix.shared.models.Coord) {
    val descriptor = this.descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    // Both fields are written every time, even when a value equals the 0.0 default.
    compositeEncoder.encodeDoubleElement(descriptor, 0, value.lat)
    compositeEncoder.encodeDoubleElement(descriptor, 1, value.lng)
    compositeEncoder.endStructure(descriptor)
  }

  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
    return arrayOf(Double.serializer(), Double.serializer())
  }
}
