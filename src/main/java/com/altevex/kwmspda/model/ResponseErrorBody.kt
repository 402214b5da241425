package com.altevex.kwmspda.model

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/**
 * The JSON body of a refused request: the message to show.
 */
class ResponseErrorBody {
    var message: String? = null

    companion object {
        /**
         * Reads a failed call's error body. When there was no answer, or the body holds no message
         * (empty, plain text, an HTML page), the message is MSG100004.
         */
        fun parse(errorBody: String?): ResponseErrorBody {
            // An empty or absent body parses to null; a body that is not JSON throws and becomes
            // null too.
            val parsed = try { Gson().fromJson(errorBody.orEmpty(), ResponseErrorBody::class.java) } catch (e: JsonSyntaxException) { null }
            // A JSON object with no message, or an empty one, also gives MSG100004.
            return parsed?.takeUnless { it.message.isNullOrEmpty() } ?: ResponseErrorBody().apply { message = "MSG100004" }
        }
    }
}
