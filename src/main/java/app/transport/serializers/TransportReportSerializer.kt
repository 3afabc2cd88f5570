/*
 * Reads and writes a TransportReport as a structure of seven optional elements whose positions the
 * descriptor fixes. Encoding hands the whole body to the model's own write$Self. Decoding loops
 * over whatever element indices the format reports, stores each value in a local and sets that
 * index's bit in a mask. It then passes the mask and all the locals to the model constructor. The
 * descriptor, the decode branches and childSerializers must list the elements in the same order.
 */
package app.transport.serializers

import com.solnedex.jalvirix.shared.actions.TransportReport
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
internal object TransportReportSerializer : GeneratedSerializer<TransportReport> {

    /**
     * Each element is added with the optional flag set, so an input may omit any of them, and its
     * position here is both its decode index and its bit in the mask.
     */
    override val descriptor: SerialDescriptor
        = PluginGeneratedSerialDescriptor(
            "com.solnedex.jalvirix.shared.actions.TransportReport",
            this, 7
        ).apply {
            addElement("arrivalText", true)
            addElement("roadId", true)
            addElement("reportText", true)
            addElement("userIds", true)
            addElement("capacity", true)
            addElement("capacityText", true)
            addElement("time", true)
        }

    override fun serialize(encoder: Encoder, value: TransportReport) {
        val obj = value
        val desc = descriptor
        encoder.beginStructure(desc).apply {
            TransportReport.`write$Self`(obj, this, desc)
            endStructure(desc)
        }
    }

    override fun deserialize(decoder: Decoder): TransportReport {
        val desc = descriptor
        // Bit n is set once element n is read. For example, an input holding only roadId and time
        // ends with 0x2 or (1 shl 6) = 0x42, and the other five locals reach the constructor at
        // their initial values.
        var _flags = 0
        var roadId: Int = 0
        var userIds: List<String>? = null
        var capacity: Int = 0
        var capacityText: String? = null
        var time: Int = 0
        var arrivalText: String? = null
        var reportText: String? = null
        decoder.beginStructure(desc).apply {
            // The list serializer for userIds comes from the model's own table, and
            // childSerializers reuses the same entry at position 3.
            val childSerializers = TransportReport.`$childSerializers`
            var readIndex = true
            while (readIndex) {
                // Indices arrive in input order, not necessarily 0 to 6, and an index outside the
                // descriptor raises UnknownFieldException.
                val index = decodeElementIndex(desc)
                when (index) {
                    DECODE_DONE -> {
                        readIndex = false
                    }
                    0 -> {
                        arrivalText = decodeStringElement(desc, 0)
                        _flags = _flags or 0x1
                    }
                    1 -> {
                        roadId = decodeIntElement(desc, 1)
                        _flags = _flags or 0x2
                    }
                    2 -> {
                        reportText = decodeStringElement(desc, 2)
                        _flags = _flags or (1 shl 2)
                    }
                    3 -> {
                        // The userIds read so far is passed as the previous value, for the list
                        // serializer to use if the key repeats.
                        userIds = decodeSerializableElement(desc, 3, childSerializers[3] as KSerializer<List<String>?>, userIds)
                        _flags = _flags or (1 shl 3)
                    }
                    4 -> {
                        capacity = decodeIntElement(desc, 4)
                        _flags = _flags or (1 shl 4)
                    }
                    5 -> {
                        capacityText = decodeStringElement(desc, 5)
                        _flags = _flags or (1 shl 5)
                    }
                    6 -> {
                        time = decodeIntElement(desc, 6)
                        _flags = _flags or (1 shl 6)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(desc)
        }
        // The seen-fields mask lets absent fields keep their declared defaults.
        return TransportReport(_flags, arrivalText, roadId, reportText, userIds, capacity, capacityText, time, null)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(), Int.serializer(),
            String.serializer(), TransportReport.`$childSerializers`[3], Int.serializer(), String.serializer(),
            Int.serializer()
        )
}
