package com.altevex.kwmspda.model

/**
 * The JSON body of a refused request: the message to show.
 */
class ResponseErrorBody {
    var message: String? = null
}
