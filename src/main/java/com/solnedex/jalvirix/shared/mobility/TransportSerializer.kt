/*
 * Converts Transport to and from kotlinx.serialization formats over ten named elements. serialize
 * writes the value through Transport.write$Self inside one structure. deserialize reads elements
 * in input order into local variables, records each one in the seen bitmask, then passes the mask
 * and the values to the Transport constructor. The descriptor's element order, the index cases in
 * deserialize and the entries of childSerializers line up one to one.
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
object TransportSerializer : GeneratedSerializer<Transport> {

    override val descriptor: SerialDescriptor = e0_2(
        "com.solnedex.jalvirix.shared.mobility.Transport",
        this,
        10
    ).apply {
        // This order fixes the indices 0 to 9, from id at index 0 to coord at index 9, so
        // reordering a name here without changing deserialize and childSerializers mismatches
        // fields.
        k("id", true)
        k("userId", true)
        k("from", true)
        k("isActive", true)
        k("isVisible", true)
        k("requestRoadId", true)
        k("requestFrom", true)
        k("lastCoord", true)
        k("roadId", true)
        k("coord", true)
    }

    override fun serialize(encoder: Encoder, value: Transport) {
        val composite = encoder.beginStructure(descriptor)
        Transport.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Transport {
        val composite = decoder.beginStructure(descriptor)
        // Ten elements use bits 0x1 through 0x200, so a complete object sets seen to 0x3FF, and
        // one holding only userId and roadId gives 0x2 or 0x100, which is 0x102.
        var seen = 0
        // When their elements are absent, id and coord stay null and the other locals keep 0 or
        // false.
        var id: String? = null
        var userId = 0
        var from = 0
        var isActive = false
        var isVisible = false
        var requestRoadId = 0
        var requestFrom = 0
        var lastCoord: Long = 0
        var roadId = 0
        var coord: Coord? = null
        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> { id = composite.decodeStringElement(descriptor, 0); seen = seen or 0x1 }
                1 -> { userId = composite.decodeIntElement(descriptor, 1); seen = seen or 0x2 }
                2 -> { from = composite.decodeIntElement(descriptor, 2); seen = seen or 0x4 }
                3 -> { isActive = composite.decodeBooleanElement(descriptor, 3); seen = seen or 0x8 }
                4 -> { isVisible = composite.decodeBooleanElement(descriptor, 4); seen = seen or 0x10 }
                5 -> { requestRoadId = composite.decodeIntElement(descriptor, 5); seen = seen or 0x20 }
                6 -> { requestFrom = composite.decodeIntElement(descriptor, 6); seen = seen or 0x40 }
                // lastCoord is decoded as a Long, not with CoordSerializer.
                7 -> { lastCoord = composite.decodeLongElement(descriptor, 7); seen = seen or 0x80 }
                8 -> { roadId = composite.decodeIntElement(descriptor, 8); seen = seen or 0x100 }
                9 -> { coord = composite.decodeSerializableElement(descriptor, 9, CoordSerializer, coord); seen = seen or 0x200 }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Les champs absents (bit non levé dans seen) prennent leur valeur par défaut
        return Transport(
            seen,
            id,
            userId,
            from,
            isActive,
            isVisible,
            requestRoadId,
            requestFrom,
            lastCoord,
            roadId,
            coord,
            null
        )
    }

    /**
     * Entry i serves element i, so only the last entry, for coord, uses CoordSerializer, matching
     * deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        q0_2.a,
        K_2.a,
        K_2.a,
        g6.g.a,
        g6.g.a,
        K_2.a,
        K_2.a,
        P_2.a,
        K_2.a,
        CoordSerializer
    )
}
