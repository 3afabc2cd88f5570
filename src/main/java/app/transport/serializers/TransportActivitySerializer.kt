/*
 * Reads and writes a TransportActivity made of reports, requests and a nested RoadPassengerInfo.
 * The two lists use the serializers at positions 0 and 1 of TransportActivity.$childSerializers.
 * The nested object goes through RoadPassengerInfoSerializer, both in childSerializers and in
 * deserialize, so decoding a TransportActivity runs that serializer's element loop inside this
 * one. Elements that are seen set bits 1, 2 and 4 of a mask handed to the constructor, and
 * serialize delegates to TransportActivity's write$Self$shared.
 */
package app.transport.serializers

import com.solnedex.jalvirix.shared.actions.RoadPassengerInfo
import com.solnedex.jalvirix.shared.actions.TransportActivity
import composables.BoxButtonComposable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.internal.GeneratedSerializer
import serialcore.GeneratedDescriptor

object TransportActivitySerializer  : GeneratedSerializer<TransportActivity> {
    override val descriptor: SerialDescriptor = GeneratedDescriptor("com.solnedex.jalvirix.shared.actions.TransportActivity", 
        this, 3).apply {
        addElement("reports", true)
        addElement("requests", true)
        addElement("roadPassengerInfo", true)
    }

    /**
     * Indices 0 and 1 reuse TransportActivity's own list serializers, and index 2 is
     * RoadPassengerInfoSerializer. deserialize uses the same serializer for each index.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            TransportActivity.`$childSerializers`[0],
            TransportActivity.`$childSerializers`[1],
            RoadPassengerInfoSerializer
        )
    }

    override fun deserialize(decoder: Decoder): TransportActivity {
        return decoder.beginStructure(descriptor).run {
            var reports: List<Any?>? = null
            var requests: List<Any?>? = null
            var roadPassengerInfo: RoadPassengerInfo? = null
            // bit i is set once element i has been read
            var seenFields = 0

            var complete = false
            while (!complete) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        // Cast to List<Any?>? to fit the local; the list read so far is passed as
                        // the previous value.
                        reports = decodeSerializableElement(descriptor, index,
                            TransportActivity.`$childSerializers`[0]
                        , reports) as List<Any?>?
                        seenFields = seenFields or 1
                    }
                    1 -> {
                        requests = decodeSerializableElement(descriptor, index,
                            TransportActivity.`$childSerializers`[1]
                        , requests) as List<Any?>?
                        seenFields = seenFields or 2
                    }
                    2 -> {
                        // Runs RoadPassengerInfoSerializer.deserialize on the nested structure,
                        // with the value so far passed as the previous value.
                        roadPassengerInfo = decodeSerializableElement(descriptor, index, RoadPassengerInfoSerializer, 
                            roadPassengerInfo)
                        seenFields = seenFields or 4
                    }
                    -1 -> complete = true
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
            // Example: input with only roadPassengerInfo gives seenFields = 4, with reports and
            // requests left null.
            TransportActivity(seenFields, reports, requests, roadPassengerInfo, null)
        }
    }

    override fun serialize(encoder: BoxButtonComposable, value: TransportActivity) {
        encoder.beginStructure(descriptor).run {
            TransportActivity.`write$Self$shared`(value, this, descriptor)
            endStructure(descriptor)
        }
    }
}
