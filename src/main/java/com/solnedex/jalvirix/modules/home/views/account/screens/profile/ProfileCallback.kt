/*
 * Dispatches the outcome of an API request by the integer type, casting the untyped state and
 * target to what each case needs. For type 0, a successful password change empties the three
 * password inputs of ProfileState, flips its processing flag and shows a toast. A type 0 error
 * flips the flag and swaps in a form carrying the API errors. For type 1, the post form's
 * processing status is cleared on either outcome, and a created Post goes to onPostCreated. Type 2
 * clears SentCodeState's processing text in onComplete, and any other type hands mapped errors to
 * a target function.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.profile

import android.content.Context
import android.widget.Toast
import com.solnedex.jalvirix.core.models.api.ApiCallback
import com.solnedex.jalvirix.R
import com.solnedex.jalvirix.core.models.Post
import com.solnedex.jalvirix.core.models.api.ApiError
import com.solnedex.jalvirix.modules.home.views.post.states.PostFormState
import com.solnedex.jalvirix.modules.login.states.SentCodeState
import app.form.FormState
import okhttp3.ResponseBody

// type selects the handling: 0 password update, 1 post creation, 2 sent code
class ProfileCallback(val state: Any, val target: Any, val errorMapper: FormState, val type: Int) :
    ApiCallback() {
    /**
     * A type with no branch here, such as 2, does nothing on success; each cast throws
     * ClassCastException if the state, target or response does not match the type.
     */
    override fun onSuccess(rest_quest: Any?) {
        when (type) {
            1 -> {
                val postResp = rest_quest as Post
                val pstate = state as PostFormState
                // The processing status is cleared before onPostCreated runs.
                pstate.postFormDataState.value =
                    pstate.postFormData.copy(
                        processingStatus = null
                    )

                pstate.onPostCreated(postResp)
                val mcontext = target as Context
                Toast.makeText(mcontext,mcontext.getString(R.string.post_se_creo_con_exito),
                    Toast.LENGTH_SHORT).show()
            }
            0 -> {
                val afterProcessingState = rest_quest as ResponseBody
                val pstate = state as ProfileState

                pstate.passwordForm.value = pstate.passwordForm.value
                    .withInput("old_password","")
                    .withInput("password","")
                    .withInput("password_confirmation","")

                // toggleProcessing flips rather than clears the flag, so processing ends false
                // only if it was true when the request began.
                pstate.toggleProcessing()

                val mcontext = target as Context

                Toast.makeText(mcontext, mcontext.getString(R.string.se_actualiz_contrasena), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onComplete() {
        when (type) {
            2 -> {
                val vstate = state as SentCodeState
                vstate.state.value = vstate.state.value.copy(
                    processingText = null
                )

                vstate.onSent()
            }
        }
    }

    override fun onError(apiError: ApiError) {

        when (type) {
            0 -> {
                val pstate = state as ProfileState
                pstate.toggleProcessing()
                pstate.passwordForm.value = errorMapper.withApiErrors(apiError)
            }
            1 -> {
                errorMapper.withApiErrors(apiError)
                // The processing dialog closes on a failure too, as it does before onPostCreated.
                val pstate = state as PostFormState
                pstate.postFormDataState.value = pstate.postFormData.copy(processingStatus = null)
            }
            else -> {
                // Type 2 and any other unlisted type land here, so for them target must be a
                // function taking the mapped FormState.
                val mfunctionState = target as (FormState) -> Unit
                mfunctionState(errorMapper.withApiErrors(apiError))
            }

        }


    }


}
