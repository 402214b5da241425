/*
 * Stores untyped values under string keys and reads them back as typed values. The number readers
 * turn a missing or empty entry into zero, getString returns an empty string, and getBoolean and
 * getTimestamp cast the stored value directly. getMap and getMapList copy nested maps into new
 * DMap objects, so the same typed readers work one level down.
 */
package com.altevex.kwmspda.model

import java.math.BigDecimal
import java.sql.Timestamp

class DMap : HashMap<String, Any?>() {

    fun getString(key:String): String {
        // A missing key or a null value yields "", and any exception during lookup or toString is
        // swallowed with the same result.
        var retVal= ""
        try {
            val value = this[key]
            if (isNonNull(value)) {
                retVal = value.toString()
            }
        } catch (e: Exception) {

        }
        return retVal
    }

    fun getStringList(key:String):List<String>{
        val value = get(key)
        var retVal: List<String> = ArrayList<String>()
        // 벨류가 배열일때, 배열의 요소가 문자열일때만 가능하다.
        if (value is List<*>){
            retVal = value as List<String>
        }
        return retVal
    }

    fun getBoolean(key:String): Boolean {
        var retVal= false
        val value = get(key)
        if (isNonNull(value)) {
            // A non-null value that is not a Boolean, such as the text "true", throws
            // ClassCastException here.
            retVal = value as Boolean
        }
        return retVal
    }

    fun getInt(key:String): Int {
        var retVal= 0
        val value = this[key]
        val str = value.toString()
        val numNullCheck= str.toDoubleOrNull()
        if (numNullCheck!= null){
            retVal= str.toDouble().toInt()
        }
        return retVal
    }

    fun getLong(key:String): Long {
        var retVal= 0.toLong()
        val value = this[key]
        // Only null and "" fall back to 0; any other text, such as " " or "1.5", reaches toLong
        // and throws NumberFormatException if it is not a whole number.
        if (isNonEmpty(value)) {
            retVal= value.toString().toLong()
        }
        return retVal
    }

    fun getDouble(key:String): Double {
        var retVal= 0.0
        val value = this[key]
        if (isNonEmpty(value)) {
            retVal= value.toString().toDouble()
        }
        return retVal
    }

    fun getBigDecimal(key:String): BigDecimal {
        var retVal= BigDecimal(0)
        val value = this[key]
        if (isNonEmpty(value)) {
            retVal= BigDecimal(value.toString())
        }
        return retVal
    }

    fun getTimestamp(key:String): Timestamp? {
        val value = this[key]
        return if (isNonNull(value)){value as Timestamp} else {null}
    }


    /**
     *  DMap을 iterate할일이 있을 때,
     *  map의 entity가 Map타입인건 그대로 DMap타입으로,
     *  List<Map>타입인것은 그 요소도 DMap타입으로 바꿔서 결과값으로 받게됨.
     * */

    fun getMapList(key:String): List<DMap>{
        var retVal = ArrayList<DMap>()
        val value = get(key)
        if (isNonNull(value)){
            val mapList =  value  as List<MutableMap<String, Any?>>?
            if ( mapList != null ){
                for (each in mapList){
                    // Each element gets its own DMap, but the entries are copied by reference, so
                    // nested values stay shared with this map.
                    retVal.add(copyMap(each))
                }
            }
        }
        return retVal
    }

    fun getMap(key:String): DMap? {
        val value = get(key)
        return if (isNonNull(value)){ copyMap(value as Map<String, Any?>?) } else { null }
    }

    private fun copyMap(map: Map<String, Any?>?): DMap {
        val retVal = DMap()
        if (map != null) {
            retVal.putAll(map)
        }
        return retVal
    }
    companion object {
        /**
         * 유일키 설정
         */
        private const val serialVersionUID = 7923123344861631328L

        /**
         * Builds a one-entry DMap; asMap("id", 5) gives {id=5}.
         */
        fun asMap(key: String, value: Any): DMap {
            val newMap = DMap()
            newMap[key] = value // add the key-value pair
            return newMap // return the map
        }

        private fun isNonNull(value: Any?): Boolean {
            return value != null
        }

        /**
         * Only null and the empty string count as empty; " ", 0 and every other value count as
         * non-empty.
         */
        private fun isNonEmpty(value: Any?): Boolean {
            var retVal= true
            if (value== null){
                retVal= false
            }else if( value is String){
                retVal= ""!=value
            }
            return retVal
        }
    }
}
