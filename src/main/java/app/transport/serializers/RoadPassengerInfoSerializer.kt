/*
 * Decodes and encodes RoadPassengerInfo, a thirteen-element structure of ints, floats, strings and
 * two lists. The descriptor's element order is the shared key. childSerializers lists one
 * serializer per index. deserialize maps each index from decodeElementIndex to a local variable
 * and to a bit in seenFields, from 1 for index 0 up to 0x1000 for index 12. The two lists,
 * searching and requesting, are decoded with the RoadPassengerInfo.$childSerializers entries at
 * positions 9 and 11, the same ones childSerializers reports. The constructor receives the mask
 * and all the values, and serialize hands field output to RoadPassengerInfo's write$Self$shared.
 */
package app.transport.serializers

import com.solnedex.jalvirix.shared.actions.RoadPassengerInfo
import composables.BoxButtonComposable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.internal.GeneratedSerializer
import serialcore.FloatFieldSerializer
import serialcore.GeneratedDescriptor
import serialcore.IntFieldSerializer
import serialcore.StringFieldSerializer

object RoadPassengerInfoSerializer : GeneratedSerializer<RoadPassengerInfo> {
    /**
     * Index layout: ints at 0 and 4, floats at 2 and 6, lists at 9 and 11, and strings everywhere
     * else. Inserting or moving an element shifts every later index and bit, so deserialize and
     * childSerializers must change with it.
     */
    override val descriptor: SerialDescriptor = GeneratedDescriptor("com.solnedex.jalvirix.shared.actions.RoadPassengerInfo", this, 13).apply {
        addElement("interestedToday", true)
        addElement("interestedTodayText", true)
        addElement("gainToday", true)
        addElement("gainTodayText", true)
        addElement("demandStatus", true)
        addElement("demandText", true)
        addElement("potentialGain", true)
        addElement("potentialGainText", true)
        addElement("searchText", true)
        addElement("searching", true)
        addElement("requestText", true)
        addElement("requesting", true)
        addElement("readableText", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val intSerializer = IntFieldSerializer.INSTANCE
        val stringSerializer = StringFieldSerializer.INSTANCE
        val floatSerializer = FloatFieldSerializer.INSTANCE
        // Each position must match the decode call that deserialize uses for that index. For 9 and
        // 11 the same $childSerializers entries are used here and in deserialize, so the two stay
        // consistent.
        return arrayOf(intSerializer, stringSerializer, floatSerializer, stringSerializer,
            intSerializer, stringSerializer, floatSerializer, stringSerializer, stringSerializer,
            RoadPassengerInfo.`$childSerializers`[9], stringSerializer,
            RoadPassengerInfo.`$childSerializers`[11], stringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): RoadPassengerInfo {
        return decoder.beginStructure(descriptor).run {
            // Defaults for elements that never arrive: 0 for ints, 0.0f for floats, and null for
            // strings and lists.
            var interestedToday = 0
            var interestedTodayText: String? = null
            var gainToday = 0.0f
            var gainTodayText: String? = null
            var demandStatus = 0
            var demandText: String? = null
            var potentialGain = 0.0f
            var potentialGainText: String? = null
            var searchText: String? = null
            var searching: List<Any?>? = null
            var requestText: String? = null
            var requesting: List<Any?>? = null
            var readableText: String? = null
            // bit i is set once element i has been read
            var seenFields = 0

            var complete = false
            // Loops until decodeElementIndex returns -1; any index outside 0 to 12 throws
            // UnknownFieldException.
            while (!complete) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        interestedToday = decodeIntElement(descriptor, index)
                        seenFields = seenFields or 1
                    }
                    1 -> {
                        interestedTodayText = decodeStringElement(descriptor, index)
                        seenFields = seenFields or 2
                    }
                    2 -> {
                        gainToday = decodeFloatElement(descriptor, index)
                        seenFields = seenFields or 4
                    }
                    3 -> {
                        gainTodayText = decodeStringElement(descriptor, index)
                        seenFields = seenFields or 8
                    }
                    4 -> {
                        demandStatus = decodeIntElement(descriptor, index)
                        seenFields = seenFields or 0x10
                    }
                    5 -> {
                        demandText = decodeStringElement(descriptor, index)
                        seenFields = seenFields or 0x20
                    }
                    6 -> {
                        potentialGain = decodeFloatElement(descriptor, index)
                        seenFields = seenFields or 0x40
                    }
                    7 -> {
                        potentialGainText = decodeStringElement(descriptor, index)
                        seenFields = seenFields or 0x80
                    }
                    8 -> {
                        searchText = decodeStringElement(descriptor, index)
                        seenFields = seenFields or 0x100
                    }
                    9 -> {
                        // The decoded value is cast to List<Any?>? to fit the local, so a non-list
                        // result would throw ClassCastException. The list read so far is passed as
                        // the previous value.
                        searching = decodeSerializableElement(descriptor, index,
                            RoadPassengerInfo.`$childSerializers`[9]
                        , searching) as List<Any?>?
                        seenFields = seenFields or 0x200
                    }
                    10 -> {
                        requestText = decodeStringElement(descriptor, index)
                        seenFields = seenFields or 0x400
                    }
                    11 -> {
                        requesting = decodeSerializableElement(descriptor, index,
                            RoadPassengerInfo.`$childSerializers`[11]
                        , requesting) as List<Any?>?
                        seenFields = seenFields or 0x800
                    }
                    12 -> {
                        readableText = decodeStringElement(descriptor, index)
                        seenFields = seenFields or 0x1000
                    }
                    -1 -> complete = true
                    else -> throw UnknownFieldException(index)
                }
            }
            // Closes the structure after -1 is seen; the object is built only after this returns.
            endStructure(descriptor)
            // With all thirteen elements present, seenFields is 0x1FFF (8191). With only
            // searchText and readableText present, it is 0x100 or 0x1000 = 0x1100.
            RoadPassengerInfo(seenFields, interestedToday, interestedTodayText, gainToday, gainTodayText,
                demandStatus, demandText, potentialGain, potentialGainText, searchText, searching,
                requestText, requesting, readableText, null
            )
        }
    }

    override fun serialize(encoder: BoxButtonComposable, value: RoadPassengerInfo) {
        encoder.beginStructure(descriptor).run {
            RoadPassengerInfo.`write$Self$shared`(value, this, descriptor)
            endStructure(descriptor)
        }
    }
}
