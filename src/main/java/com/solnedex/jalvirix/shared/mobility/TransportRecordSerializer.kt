/*
 * Converts TransportRecord to and from kotlinx.serialization formats using seven named elements.
 * serialize wraps TransportRecord.write$Self in one structure. deserialize reads elements in
 * whatever order the input gives, keeps each one in a local variable and sets a bit in a presence
 * mask, then hands the mask and the values to the TransportRecord constructor.
 */
package com.solnedex.jalvirix.shared.mobility

import com.solnedex.jalvirix.shared.models.Coord
import g6.K_2
import g6.P_2
import g6.e0_2
import g6.q0_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import app.serializers.CoordSerializer

@Suppress("DEPRECATION")
object TransportRecordSerializer : GeneratedSerializer<TransportRecord> {

    override val descriptor: SerialDescriptor = e0_2(
        "com.solnedex.jalvirix.shared.mobility.TransportRecord",
        this,
        7
    ).apply {
        // The names listed here, in this order, correspond to indices 0 to 6 in deserialize and to
        // the entries of childSerializers, so all three must change together.
        k("roadId", true)
        k("userId", true)
        k("coord", true)
        k("capacity", true)
        k("unitCode", true)
        k("note", true)
        k("timestamp", true)
    }

    override fun serialize(encoder: Encoder, value: TransportRecord) {
        val composite = encoder.beginStructure(descriptor)
        TransportRecord.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TransportRecord {
        val composite = decoder.beginStructure(descriptor)
        // Bit i is set when element i is read: an input with only roadId and timestamp gives 0x1
        // or 0x40, which is 0x41.
        var seen = 0
        var roadId = 0
        var userId = 0
        var coord: Coord? = null
        var capacity = 0
        var unitCode: String? = null
        var note: String? = null
        var timestamp: Long = 0
        while (true) {
            // An index outside 0 to 6 throws UnknownFieldException instead of being skipped.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> { roadId = composite.decodeIntElement(descriptor, 0); seen = seen or 0x1 }
                1 -> { userId = composite.decodeIntElement(descriptor, 1); seen = seen or 0x2 }
                // Any coord already decoded is passed as the previous value when the key appears
                // again.
                2 -> { coord = composite.decodeSerializableElement(descriptor, 2, CoordSerializer, coord); seen = seen or 0x4 }
                3 -> { capacity = composite.decodeIntElement(descriptor, 3); seen = seen or 0x8 }
                4 -> { unitCode = composite.decodeStringElement(descriptor, 4); seen = seen or 0x10 }
                5 -> { note = composite.decodeStringElement(descriptor, 5); seen = seen or 0x20 }
                6 -> { timestamp = composite.decodeLongElement(descriptor, 6); seen = seen or 0x40 }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Les champs absents (bit non levé dans seen) prennent leur valeur par défaut
        return TransportRecord(
            seen,
            roadId,
            userId,
            coord,
            capacity,
            unitCode,
            note,
            timestamp,
            null
        )
    }

    /**
     * Entry i serves element i, so the third entry is the same CoordSerializer that deserialize
     * uses for coord.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        K_2.a,
        K_2.a,
        CoordSerializer,
        K_2.a,
        q0_2.a,
        q0_2.a,
        P_2.a
    )
}
