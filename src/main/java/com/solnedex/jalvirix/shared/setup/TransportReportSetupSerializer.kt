/*
 * Reads and writes TransportReportSetup through kotlinx.serialization, using a descriptor of eight
 * optional string elements. Decoding pulls elements one by one into locals and records which
 * appeared as bits of a mask. It then passes the mask together with every value to the class's
 * constructor. Encoding delegates field writing to the class's own write$Self, and
 * childSerializers supplies one String serializer per element in descriptor order.
 */
package com.solnedex.jalvirix.shared.setup

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TransportReportSetupSerializer : GeneratedSerializer<TransportReportSetup> {
    /**
     * Element order fixes the index each field is read and written at; the true argument marks
     * every element optional, so input may omit any of them.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.solnedex.jalvirix.shared.setup.TransportReportSetup", this, 8).apply {
            addElement("title", true)
            addElement("information", true)
            addElement("searchPlaceholder", true)
            addElement("unitCodeLabel", true)
            addElement("noteLabel", true)
            addElement("capacityRoadQuestion", true)
            addElement("capacityRoadRequestLabel", true)
            addElement("roadAcknowledgementLabel", true)
        }

    override fun deserialize(decoder: Decoder): TransportReportSetup {
        val decoder2 = decoder.beginStructure(descriptor)
        var title: String? = null
        var information: String? = null
        var searchPlaceholder: String? = null
        var unitCodeLabel: String? = null
        var noteLabel: String? = null
        var capacityRoadQuestion: String? = null
        var capacityRoadRequestLabel: String? = null
        var roadAcknowledgementLabel: String? = null
        // Loop flag, cleared only when the decoder reports DECODE_DONE.
        var decodeElementIndex = true
        // Bit mask of elements seen: element n sets bit 1 shl n, so input holding only title and
        // noteLabel leaves 1 or 16 = 17.
        var index = 0
        while (decodeElementIndex) {
            // Elements may arrive in any order; an index outside 0..7 throws
            // UnknownFieldException, and a repeated index overwrites the local while leaving its
            // mask bit unchanged.
            when (val decodeElementIndex2 = decoder2.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decodeElementIndex = false
                0 -> {
                    title = decoder2.decodeStringElement(descriptor, 0)
                    index = index or 1
                }
                1 -> {
                    information = decoder2.decodeStringElement(descriptor, 1)
                    index = index or 2
                }
                2 -> {
                    searchPlaceholder = decoder2.decodeStringElement(descriptor, 2)
                    index = index or 4
                }
                3 -> {
                    unitCodeLabel = decoder2.decodeStringElement(descriptor, 3)
                    index = index or 8
                }
                4 -> {
                    noteLabel = decoder2.decodeStringElement(descriptor, 4)
                    index = index or 16
                }
                5 -> {
                    capacityRoadQuestion = decoder2.decodeStringElement(descriptor, 5)
                    index = index or 32
                }
                6 -> {
                    capacityRoadRequestLabel = decoder2.decodeStringElement(descriptor, 6)
                    index = index or 64
                }
                7 -> {
                    roadAcknowledgementLabel = decoder2.decodeStringElement(descriptor, 7)
                    index = index or 128
                }
                else -> throw UnknownFieldException(decodeElementIndex2)
            }
        }
        // endStructure must run after the loop so the decoder finishes the structure before the
        // object is built.
        decoder2.endStructure(descriptor)
        // Locals never read stay null, and the mask tells the constructor which values were
        // actually present.
        return TransportReportSetup(
            seen1 = index,
            title = title,
            information = information,
            searchPlaceholder = searchPlaceholder,
            unitCodeLabel = unitCodeLabel,
            noteLabel = noteLabel,
            capacityRoadQuestion = capacityRoadQuestion,
            capacityRoadRequestLabel = capacityRoadRequestLabel,
            roadAcknowledgementLabel = roadAcknowledgementLabel,
            serializationConstructorMarker = null
        )
    }

    override fun serialize(encoder: Encoder, value: TransportReportSetup) {
        val output = encoder.beginStructure(descriptor)
        // write$Self writes the fields between beginStructure and endStructure on the same
        // descriptor.
        TransportReportSetup.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    /**
     * The order must match the descriptor's element indices, with one entry for each of the eight
     * elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
        )
    }
}
