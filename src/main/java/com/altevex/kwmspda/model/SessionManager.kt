/*
 * Keeps the logged-in user's session as process-wide state in a companion object, so every caller
 * reads the same values without holding an instance. After login, startSession fills four fields
 * from a LoginSuccessDetail, the individual setters fill the rest, and endSession clears them all.
 * A session counts as active exactly while sessionId is non-null. Every text getter passes its
 * field through toString, so an unset value reads as the string "null" rather than null. An
 * expired flag and the current activity are stored alongside for other code to query.
 */
package com.altevex.kwmspda.model

import androidx.appcompat.app.AppCompatActivity

class SessionManager private constructor() {
    companion object {
        private var sessionId: String? = null
        // userId, wcode, owner and ownerDescr are read as properties, in the same text form as their getters.
        var userId: String? = null
            get() = field.toString()
            private set
        private var locName: String? = null
        var wcode : String? = null
            get() = field.toString()
            private set
        private var roleDescr : String? = null
        private var role: String? = null
        var owner: String? = null
            get() = field.toString()
            private set
        var ownerDescr: String? = null
            get() = field.toString()
            private set
        private var corpLocNm: String? = null
        private var langCd: String? = null
        private var sessionExpired = false

        // 호출된 Activity 추적
        private var currentActivity: AppCompatActivity? = null

        // Method to start a new session
        fun startSession(details: LoginSuccessDetail) {
            // Only sessionId, userId, locName and langCd come from the details; wcode, role, owner
            // and the rest keep their earlier values until their setters are called.
            sessionId = details.sessionId
            userId = details.userId
            locName = details.locName
            langCd = details.langCd
            // A new login clears any expired flag left over from the previous session.
            sessionExpired = false
        }

        // Method to end the current session
        fun endSession() {
            sessionId = null
            userId = null
            locName = null
            wcode = null
            role = null
            roleDescr = null
            owner = null
            ownerDescr = null
            corpLocNm = null
            langCd = null
            // currentActivity is not cleared here, so it outlives the session until
            // setCurrentActivity is called again.
            sessionExpired = false
        }

        // Method to check if a session is active
        fun isSessionActive(): Boolean {
            // Depends on sessionId alone; setting the expired flag does not make this return
            // false.
            return sessionId != null
        }

        // 세션 에러 발생 여부 관리
        fun isSessionExpired(): Boolean {
            return sessionExpired
        }

        fun setSessionExpired(expired: Boolean) {
            sessionExpired = expired
        }

        // 현재 activity를 SessionManager에 연결
        fun getCurrentActivity(): AppCompatActivity? {
            return currentActivity
        }

        fun setCurrentActivity(activity: AppCompatActivity?) {
            currentActivity = activity
        }

        // 각각 toString으로 변환하여 반환하는 getter.
        fun getSessionId(): String {
            // Before startSession or after endSession this returns the text "null", not an empty
            // string.
            return sessionId.toString()
        }

        /**
         * The JvmName keeps this function apart from the userId property's getter, which would
         * otherwise also compile to getUserId and clash.
         */
        @JvmName("getUserIdText")
        fun getUserId(): String {
            return userId.toString()
        }

        fun getLocName(): String {
            return locName.toString()
        }

        /**
         * Same renaming as for getUserId, here against the wcode property's getter.
         */
        @JvmName("getWcodeText")
        fun getWcode(): String {
            return wcode.toString()
        }

        fun getRole(): String {
            return role.toString()
        }

        fun getRoleDescr(): String {
            return roleDescr.toString()
        }

        /**
         * Same renaming, here against the owner property's getter.
         */
        @JvmName("getOwnerText")
        fun getOwner(): String {
            return owner.toString()
        }

        @JvmName("getOwnerDescrText")
        fun getOwnerDescr(): String {
            return ownerDescr.toString()
        }

        fun getCorpLocName(): String {
            return corpLocNm.toString()
        }

        fun getLangCd(): String {
            return langCd.toString()
        }

        // Setter methods
        fun setSessionId(sessionId: String) {
            // Companion qualifies the field, because the parameter of the same name shadows it.
            Companion.sessionId = sessionId
        }

        fun setUserId(userId: String) {
            Companion.userId = userId
        }

        fun setLocName(locName: String) {
            Companion.locName = locName
        }

        fun setWcode(wcode: String) {
            Companion.wcode = wcode
        }

        fun setRole(role: String) {
            Companion.role = role
        }

        fun setRoleDescr(roleDescr: String) {
            Companion.roleDescr = roleDescr
        }

        fun setOwner(owner: String) {
            Companion.owner = owner
        }

        fun setOwnerDescr(ownerDescr: String) {
            Companion.ownerDescr = ownerDescr
        }

        fun setCorpLocName(corpLocNm: String) {
            Companion.corpLocNm = corpLocNm
        }

        fun setLangCd(langCd: String) {
            Companion.langCd = langCd
        }
    }
}
