/*
 * Holds the fields describing a logged-in user, all nullable strings defaulting to null except the
 * two integer fields. SessionManager.startSession reads sessionId, userId, locName and langCd from
 * it.
 */
package com.altevex.kwmspda.model

class LoginSuccessDetail() {
    var bizRegNo: String?= null
    var corp4Prefix: String?= null
    var corpEngNm: String?= null
    var userPwd: String?= null
    var corpLocNm: String? = null
    var mbilNo: String?= null
    var custCd: String?= null
    var locName: String?= null
    var userId: String?= null
    var lastLoginTm: String?= null
    var owner: String?= null
    var imageServerLocation: String?= null
    var empNo: String?= null
    var custEngNm: String?= null
    var engName: String?= null
    var aprvDt: String?= null
    var faxNo: String?= null
    var email: String?= null
    var sessionId: String?= null
    var teamCd: String?= null
    var role: String?= null
    var wcode: String?= null
    var corpPrefix: String?= null
    /**
     * The two Int fields default to 0 rather than null, so a value that was never set reads as
     * zero.
     */
    var loginFailCnt: Int= 0
    var custLocNm: String?= null
    var bizDeptNm: String?= null
    var ctryCd: String?= null
    var bizDept: String?= null
    var langCd: String?= null
    var currCd: String?= null
    var blSyncYn: String?= null
    var currDcpt: Int= 0
    var roleDescr: String?= null
    var corpEngAddr: String?= null
    var teamNm: String?= null
    var corpNm: String?= null
    var telNo: String?= null

}
