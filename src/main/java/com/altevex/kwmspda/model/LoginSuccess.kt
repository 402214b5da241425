/*
 * Holds a login result, with user fields carried in details.
 */
package com.altevex.kwmspda.model

class LoginSuccess() {
    var authenticated: Boolean?= null
    var name: String?= null
    var principal: String?= null
    var credentials: String? = null
    var details: LoginSuccessDetail?= null
}
