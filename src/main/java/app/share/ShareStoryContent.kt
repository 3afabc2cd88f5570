/*
 * Story share content that restores quote, title, a photo attachment and a video from a Parcel, in
 * the order writeToParcel writes them after the base fields. The attachment and the video are
 * rebuilt through fresh builders rather than kept as they were read.
 */
package app.share

import auth.keyhandle.KeyHandleCreator

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class ShareStoryContent : ShareContent {
    val quote: String?
    val title: String?
    val attachment: SharePhoto?
    val video: SharePhotoUri?

    constructor(parcel: Parcel) : super(parcel) {
        quote = parcel.readString()
        title = parcel.readString()

        val initialSharePhotoBuilder = PhotoBuilder(0)
        val initialAttachment = parcel.readParcelable<SharePhoto>(SharePhoto::class.java.classLoader)
        if (initialAttachment != null) {
            // Copies the attachment's bundle into a new Bundle before merging it into the
            // builder's data, which the cast assumes is a Bundle.
            val bundle = Bundle(initialAttachment.bundle)
            (initialSharePhotoBuilder.data as Bundle).putAll(bundle)
            initialSharePhotoBuilder.bitmap = initialAttachment.bitmap
            initialSharePhotoBuilder.imageUri = initialAttachment.imageUri
            initialSharePhotoBuilder.caption = initialAttachment.caption
            initialSharePhotoBuilder.userGenerated = initialAttachment.userGenerated
        }
        // An attachment with neither an image Uri nor a bitmap becomes null.
        if (initialSharePhotoBuilder.imageUri != null || initialSharePhotoBuilder.bitmap != null) {
            attachment = SharePhoto(initialSharePhotoBuilder)
        } else {
            attachment = null
        }


        val initialVideoBuilder = UriMediaBuilder(0)
        val initialVideo = parcel.readParcelable<SharePhotoUri>(SharePhotoUri::class.java.classLoader)
        if (initialVideo != null) {
            initialVideoBuilder.imageUri = initialVideo.imageUri
        }
        // Only imageUri is carried over, and video is never null: a null video reads back as a
        // SharePhotoUri with a null imageUri.
        video = SharePhotoUri(initialVideoBuilder)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(quote)
        out.writeString(title)
        out.writeParcelable(attachment, 0)
        out.writeParcelable(video, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareStoryContent> = KeyHandleCreator(29)
    }
}
