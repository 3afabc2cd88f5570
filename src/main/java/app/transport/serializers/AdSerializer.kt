/*
 * Turns an eight-element structured input into an Ad and writes an Ad back out, in the
 * kotlinx.serialization manner. The descriptor fixes each element's name and index.
 * childSerializers gives one serializer per index in that same order. deserialize reads elements
 * by index and builds a bit mask of the ones it saw, then passes the mask and the values to the Ad
 * constructor. Writing is handed to Ad's write$Self$shared, between beginStructure and
 * endStructure.
 */
package app.transport.serializers

import com.solnedex.jalvirix.shared.actions.Ad
import composables.BoxButtonComposable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.internal.GeneratedSerializer
import serialcore.GeneratedDescriptor
import serialcore.IntFieldSerializer
import serialcore.StringFieldSerializer

object AdSerializer: GeneratedSerializer<Ad> {
    /**
     * The element order sets both the index that decodeElementIndex returns and the bit that
     * deserialize records. For example, id is index 0 and bit 1, and minViewTime is index 7 and
     * bit 0x80. All eight elements are added with the same true flag.
     */
    override val descriptor: SerialDescriptor = GeneratedDescriptor("com.solnedex.jalvirix.shared.actions.Ad", this, 8).apply {
        addElement("id", true)
        addElement("title", true)
        addElement("description", true)
        addElement("format", true)
        addElement("image", true)
        addElement("actionLink", true)
        addElement("actionText", true)
        addElement("minViewTime", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val intSerializer = IntFieldSerializer.INSTANCE
        val stringSerializer = StringFieldSerializer.INSTANCE
        // Must line up with the descriptor's indices: int for 0 (id) and 7 (minViewTime), string
        // for 1 through 6.
        return arrayOf(intSerializer, stringSerializer,stringSerializer,stringSerializer,stringSerializer,stringSerializer,stringSerializer, intSerializer
        )
    }

    override fun deserialize(decoder: Decoder): Ad {
        return decoder.beginStructure(descriptor).run {
            var id = 0
            var minViewTime = 0
            var title: String? = null
            var description: String? = null
            var format: String? = null
            var image: String? = null
            var actionLink: String? = null
            var actionText: String? = null
            // bit i is set once element i has been read
            var seenFields = 0

            // Reads elements in whatever order the input gives until decodeElementIndex returns
            // -1. A repeated element overwrites the earlier value and its bit stays set. An index
            // above 7 throws UnknownFieldException.
            var complete = false
            while (!complete) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        id = decodeIntElement(descriptor, index)
                        seenFields = seenFields or 1
                    }
                    1 -> {
                        title = decodeStringElement(descriptor, index)
                        seenFields = seenFields or 2
                    }
                    2 -> {
                        description = decodeStringElement(descriptor, index)
                        seenFields = seenFields or 4
                    }
                    3 -> {
                        format = decodeStringElement(descriptor, index)
                        seenFields = seenFields or 8
                    }
                    4 -> {
                        image = decodeStringElement(descriptor, index)
                        seenFields = seenFields or 0x10
                    }
                    5 -> {
                        actionLink = decodeStringElement(descriptor, index)
                        seenFields = seenFields or 0x20
                    }
                    6 -> {
                        actionText = decodeStringElement(descriptor, index)
                        seenFields = seenFields or 0x40
                    }
                    7 -> {
                        minViewTime = decodeIntElement(descriptor, index)
                        seenFields = seenFields or 0x80
                    }
                    -1 -> complete = true
                    else -> throw UnknownFieldException(index)
                }
            }
            // Closes the structure opened by beginStructure; it is reached only after the loop has
            // seen -1.
            endStructure(descriptor)
            // Elements never read keep 0 or null. Example: input holding only id and minViewTime
            // yields seenFields = 1 or 0x80 = 0x81, with all six strings null.
            Ad(seenFields, id, title, description, format, image, actionLink, actionText, minViewTime, null)
        }
    }

    override fun serialize(encoder: BoxButtonComposable, value: Ad) {
        encoder.beginStructure(descriptor).run {
            Ad.`write$Self$shared`(value, this, descriptor)
            endStructure(descriptor)
        }
    }
}
