package androidx.compose.foundation.lazy.grid

import androidx.compose.runtime.MutableState
import app.form.FormState
import com.solnedex.jalvirix.modules.home.views.post.states.PostFormState
import com.solnedex.jalvirix.shared.previewer.MetaData

/**
 * The app's own callback (the shrinker put it in this package). Kind 6: the link preview of the
 * post form's url arrived; its title and description fill the title and body still empty, the
 * processing dialog closes and onLoaded attaches the preview's image.
 */
class x_2(
    private val formState: MutableState<FormState>,
    private val url: String,
    private val postFormState: PostFormState,
    private val onLoaded: (Any) -> Any?,
    private val kind: Int,
) : (MetaData) -> Unit {

    override fun invoke(data: MetaData) {
        when (kind) {
            6 -> {
                var form = formState.value.withInput("url", data.url ?: url)
                if (form.getInputValue("title").isEmpty()) form = form.withInput("title", data.title)
                if (form.getInputValue("body").isEmpty()) form = form.withInput("body", data.description)
                formState.value = form
                postFormState.postFormDataState.value = postFormState.postFormData.copy(processingStatus = null)
                onLoaded(data)
            }
        }
    }
}
