/*
 * Converts AvailableRequest to and from kotlinx.serialization structures with two optional
 * elements, roadId at index 0 and users at index 1. Decoding loops over element indices, stores
 * each value and records in a bit mask which ones appeared, then hands the mask to the
 * AvailableRequest constructor. Encoding delegates field writing to AvailableRequest's own write
 * method.
 */
package jalvirix.serialization

import com.solnedex.jalvirix.shared.events.AvailableRequest
import encoders.BoxButtonComposable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.internal.GeneratedSerializer
import serializers.ClassDescriptor
import serializers.OnCameraIdleWrapper

public object AvailableRequestSerializer : GeneratedSerializer<AvailableRequest> {
    override val descriptor: SerialDescriptor =
        ClassDescriptor("com.solnedex.jalvirix.shared.events.AvailableRequest", this, 2).apply {
            // The true flag marks each element optional, so input may leave it out.
            addElement("roadId", true)
            addElement("users", true)
        }

    override fun deserialize(decoder: Decoder): AvailableRequest {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        val serializers = AvailableRequest.`$childSerializers`
        var users: Map<*, *>? = null
        var reading = true
        // Bit mask of the fields that were present in the input.
        var seen = 0
        var roadId = 0
        while (reading) {
            val index = dec.decodeElementIndex(descriptor)
            // An index of -1 means the decoder has no more elements.
            if (index == -1) {
                reading = false
            } else if (index == 0) {
                roadId = dec.decodeIntElement(descriptor, 0)
                // With only roadId present, seen is 1; with both fields it becomes 1 or 2 = 3.
                seen = seen or 1
            } else if (index == 1) {
                users = dec.I(descriptor, 1, serializers[1], users) as Map<*, *>?
                seen = seen or 2
            } else {
                // Indices other than 0 and 1 fail instead of being skipped.
                throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // Absent fields arrive as roadId 0 and users null.
        return AvailableRequest(seen, roadId, users, null)
    }

    override fun serialize(encoder: BoxButtonComposable, value: AvailableRequest) {
        val enc: CompositeEncoder = encoder.beginStructure(descriptor)
        AvailableRequest.`write$Self$shared`(value, enc, descriptor)
        enc.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializer = AvailableRequest.`$childSerializers`[1]
        // Order must match the descriptor's indices.
        return arrayOf<KSerializer<*>>(
            OnCameraIdleWrapper.INSTANCE, serializer
        )
    }
}
