/*
 * Reads and writes a TransportRequest as a structure of four optional elements: coord, roadId,
 * userId and timestamp. Encoding defers to the model's write$Self. Decoding fills locals and a
 * seen-bits mask in whatever order the input lists the elements, then hands both to the model
 * constructor.
 */
package app.transport.serializers

import app.serializers.CoordSerializer
import com.solnedex.jalvirix.shared.actions.TransportRequest
import com.solnedex.jalvirix.shared.models.Coord
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object TransportRequestSerializer : GeneratedSerializer<TransportRequest> {

    override val descriptor: SerialDescriptor
        = PluginGeneratedSerialDescriptor(
            "com.solnedex.jalvirix.shared.actions.TransportRequest",
            this, 4
        ).apply {
            // Positions 0 to 3 here are both the decode indices and the mask bits, and each
            // element is optional.
            addElement("coord", true)
            addElement("roadId", true)
            addElement("userId", true)
            addElement("timestamp", true)
        }

    override fun serialize(encoder: Encoder, value: TransportRequest) {
        val obj = value
        val desc = descriptor
        encoder.beginStructure(desc).apply {
            TransportRequest.`write$Self`(obj, this, desc)
            endStructure(desc)
        }
    }

    override fun deserialize(decoder: Decoder): TransportRequest {
        val desc = descriptor
        // For an input with only coord and timestamp, the mask ends as 0x1 or (1 shl 3) = 0x9, and
        // roadId and userId reach the constructor as 0.
        var _flags = 0
        var coord: Coord? = null
        var roadId: Int = 0
        var userId: Int = 0
        var timestamp: Long = 0L
        decoder.beginStructure(desc).apply {
            var readIndex = true
            while (readIndex) {
                val index = decodeElementIndex(desc)
                when (index) {
                    DECODE_DONE -> {
                        readIndex = false
                    }
                    0 -> {
                        // The coordinate is read through CoordSerializer with the current value as
                        // the previous one, and the same serializer is listed first in
                        // childSerializers.
                        coord = decodeSerializableElement(desc, 0, CoordSerializer, coord)
                        _flags = _flags or 0x1
                    }
                    1 -> {
                        roadId = decodeIntElement(desc, 1)
                        _flags = _flags or 0x2
                    }
                    2 -> {
                        userId = decodeIntElement(desc, 2)
                        _flags = _flags or (1 shl 2)
                    }
                    3 -> {
                        // timestamp is the only 64-bit element, so it is read with
                        // decodeLongElement.
                        timestamp = decodeLongElement(desc, 3)
                        _flags = _flags or (1 shl 3)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(desc)
        }
        // The seen-fields mask lets absent fields keep their declared defaults.
        return TransportRequest(_flags, coord, roadId, userId, timestamp, null)
    }

    /**
     * The order must match the descriptor: coord, then two Int elements, then the Long.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            CoordSerializer, Int.serializer(),
            Int.serializer(), Long.serializer()
        )
}
