/*
 * Reads and writes a LastSearch as a three-element structure: a Coord under source, an Int userId
 * and a Long timestamp. deserialize walks the element indices and delegates source to
 * CoordSerializer. It tracks the elements it has seen in a bit mask, which it passes with the
 * values to the LastSearch constructor. serialize defers field output to LastSearch's
 * write$Self$shared.
 */
package app.transport.serializers

import app.serializers.CoordSerializer
import com.solnedex.jalvirix.shared.actions.LastSearch
import com.solnedex.jalvirix.shared.models.Coord
import composables.BoxButtonComposable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.internal.GeneratedSerializer
import serialcore.GeneratedDescriptor
import serialcore.IntFieldSerializer
import serialcore.LongFieldSerializer

object LastSearchSerializer  : GeneratedSerializer<LastSearch> {
    override val descriptor: SerialDescriptor = GeneratedDescriptor("com.solnedex.jalvirix.shared.actions.LastSearch", this, 3
    ).apply {
            addElement("source", true)
            addElement("userId", true)
            addElement("timestamp", true)
        }

    /**
     * Order matches the descriptor: CoordSerializer for index 0, then the int and long field
     * serializers for userId and timestamp.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            CoordSerializer,
            IntFieldSerializer.INSTANCE,
            LongFieldSerializer.INSTANCE
        )
    }

    override fun deserialize(decoder: Decoder): LastSearch {
        return decoder.beginStructure(descriptor).run {
            var source: Coord? = null
            var userId = 0
            var timestamp = 0L
            // bit i is set once element i has been read
            var seenFields = 0

            var complete = false
            while (!complete) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        // The value read so far is passed as the previous-value argument; on the
                        // first read it is null.
                        source = decodeSerializableElement(descriptor, index, CoordSerializer, source)
                        seenFields = seenFields or 1
                    }
                    1 -> {
                        userId = decodeIntElement(descriptor, index)
                        seenFields = seenFields or 2
                    }
                    2 -> {
                        timestamp = decodeLongElement(descriptor, index)
                        seenFields = seenFields or 4
                    }
                    -1 -> complete = true
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
            // Example: input with source and timestamp but no userId gives seenFields = 1 or 4 =
            // 5, and userId stays 0.
            LastSearch(seenFields, source, userId, timestamp, null)
        }
    }

    override fun serialize(encoder: BoxButtonComposable, value: LastSearch) {
        encoder.beginStructure(descriptor).run {
            LastSearch.`write$Self$shared`(value, this, descriptor)
            endStructure(descriptor)
        }
    }
}
