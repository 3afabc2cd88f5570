/*
 * Hand-written kotlinx.serialization serializer for Site with six optional elements. Decoding
 * takes elements in whatever order the decoder reports and records each index it sees in a
 * bitmask. After endStructure it builds a Site, filling unseen fields from a default-constructed
 * Site. Encoding skips any element equal to its default unless the format's
 * shouldEncodeElementDefault asks for it. The lazily built descriptor is shared by both
 * directions, and its element order has to match the indices used in childSerializers, deserialize
 * and serialize.
 */
package com.solnedex.jalvirix.shared.previewer

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SiteSerializer : GeneratedSerializer<Site> {
    /**
     * The descriptor is created on first access and takes this serializer as its generator, which
     * gives element indices 0 to 5 in the order added here.
     */
    override val descriptor: SerialDescriptor by lazy {
        PluginGeneratedSerialDescriptor("com.solnedex.jalvirix.shared.previewer.Site", this, 6).also {
            it.addElement("lat", isOptional = true)
            it.addElement("lng", isOptional = true)
            it.addElement("title", isOptional = true)
            it.addElement("detail", isOptional = true)
            it.addElement("placeId", isOptional = true)
            it.addElement("isMySelf", isOptional = true)
        }
    }
    
    override fun childSerializers(): Array<KSerializer<*>> {
        // Array positions line up with element indices; only placeId at index 4 is nullable,
        // matching its nullable decode and encode calls.
        return arrayOf(Double.serializer(), Double.serializer(), String.serializer(), String.serializer(), String.serializer().nullable, Boolean.serializer())
    }
    
    override fun deserialize(decoder: Decoder): Site {
        val decoderObj = decoder.beginStructure(descriptor)
        var lat = 0.0
        var lng = 0.0
        var title: String? = null
        var detail: String? = null
        var placeId: String? = null
        var isMySelf = false
        // Bit i is set once element i has been read; for example, input carrying only lat and
        // placeId gives 0x01 or 0x10 = 0x11.
        var readCount = 0
        var done = false
        while (!done) {
            when (val index = decoderObj.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    done = true
                }
                0 -> {
                    lat = decoderObj.decodeDoubleElement(descriptor, index)
                    readCount = readCount or (1 shl index)
                }
                1 -> {
                    lng = decoderObj.decodeDoubleElement(descriptor, index)
                    readCount = readCount or (1 shl index)
                }
                2 -> {
                    title = decoderObj.decodeStringElement(descriptor, index)
                    readCount = readCount or (1 shl index)
                }
                3 -> {
                    detail = decoderObj.decodeStringElement(descriptor, index)
                    readCount = readCount or (1 shl index)
                }
                4 -> {
                    // An explicit null still sets bit 4, so the null is kept in the result instead
                    // of being replaced by the default placeId.
                    placeId = decoderObj.decodeNullableSerializableElement(descriptor, index, String.serializer(), placeId)
                    readCount = readCount or (1 shl index)
                }
                5 -> {
                    isMySelf = decoderObj.decodeBooleanElement(descriptor, index)
                    readCount = readCount or (1 shl index)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure closes the object only after DECODE_DONE, before any Site is built.
        decoderObj.endStructure(descriptor)
        
        // Every element is optional: fields missing from the input keep Site's defaults
        val defaults = Site()
        // title and detail fall back by null check because decodeStringElement returns a non-null
        // String; the other four use their bits, so readCount 0x11 keeps the decoded lat and
        // placeId and takes lng and isMySelf from the defaults.
        return Site(
            if ((readCount and 0x01) != 0) lat else defaults.lat,
            if ((readCount and 0x02) != 0) lng else defaults.lng,
            title ?: defaults.title,
            detail ?: defaults.detail,
            if ((readCount and 0x10) != 0) placeId else defaults.placeId,
            if ((readCount and 0x20) != 0) isMySelf else defaults.isMySelf
        )
    }
    
    override fun serialize(encoder: Encoder, value: Site) {
        val descriptor = descriptor
        val compositeOutput = encoder.beginStructure(descriptor)
        // Optional elements are written only when they differ from the defaults or the format asks for defaults
        val defaults = Site()
        // Double compareTo gives -0.0 and 0.0 as different and NaN as equal to NaN, unlike ==.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.lat.compareTo(defaults.lat) != 0) {
            compositeOutput.encodeDoubleElement(descriptor, 0, value.lat)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.lng.compareTo(defaults.lng) != 0) {
            compositeOutput.encodeDoubleElement(descriptor, 1, value.lng)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || value.title != defaults.title) {
            compositeOutput.encodeStringElement(descriptor, 2, value.title)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || value.detail != defaults.detail) {
            compositeOutput.encodeStringElement(descriptor, 3, value.detail)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 4) || value.placeId != defaults.placeId) {
            // Written through the nullable String serializer, so a non-default null placeId is
            // encoded as null.
            compositeOutput.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.placeId)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 5) || value.isMySelf != defaults.isMySelf) {
            compositeOutput.encodeBooleanElement(descriptor, 5, value.isMySelf)
        }
        compositeOutput.endStructure(descriptor)
    }
}
