/*
 * Wraps the category calls of the shared Retrofit API: read, create, update and delete. Each
 * suspend method builds any multipart parts through RequestBodies, awaits the API call and passes
 * the response to the caller's ResponseHandler, so results reach callers only through that
 * handler, from inside a coroutine.
 */
package com.solnedex.jalvirix.core.api.request

import com.solnedex.jalvirix.core.api.ResponseHandler
import com.solnedex.jalvirix.core.models.Category
import java.io.File
import okhttp3.ResponseBody

class CategoryRequest {

    companion object {

        suspend fun read(handler: ResponseHandler<List<Category>>) {
            val response = ApiRetrofitClient.api.categories(null)
            handler.handle(response)
        }

        suspend fun create(name: String, photo: File?, handler: ResponseHandler<Category>) {
            val nameBody = RequestBodies.createTextBody(name)
            // The icon is always sent as createTextBody(null); only the photo part carries an image.
            val iconBody = RequestBodies.createTextBody(null)
            // A null photo is still passed to createImagePart under the part name "photo".
            val photoPart = RequestBodies.createImagePart(photo, "photo")
            val response = ApiRetrofitClient.api.createCategory(nameBody, iconBody, photoPart)
            handler.handle(response)
        }

        suspend fun update(category: Category, photo: File?, handler: ResponseHandler<Category>) {
            val categoryId = category.id
            val nameBody = RequestBodies.createTextBody(category.name)
            val iconBody = RequestBodies.createTextBody(null)
            val photoPart = RequestBodies.createImagePart(photo, "photo")
            val response =
                ApiRetrofitClient.api.updateCategory(categoryId, nameBody, iconBody, photoPart)
            handler.handle(response)
        }

        suspend fun delete(categories: List<Category>, handler: ResponseHandler<ResponseBody>) {
            // Takes each Category's first destructured component as its id; for example,
            // categories with ids 3 and 7 give [3, 7].
            val ids = categories.map { (id) -> id }
            val response = ApiRetrofitClient.api.deleteCategories(ids)
            handler.handle(response)
        }
    }
}
