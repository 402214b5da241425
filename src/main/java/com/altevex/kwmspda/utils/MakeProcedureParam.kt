/*
 * Wraps rows into a request map shaped as DATASET, a one-entry list whose map holds the PROCEDURE
 * name and a PARAM map carrying the rows under GRID.
 */
package com.altevex.kwmspda.utils

import com.altevex.kwmspda.model.DMap

fun makeProcedureParam(procedureName: String, itemList: List<DMap>): DMap {
    val itemListMap = DMap()
    itemListMap["GRID"] = itemList
    val dataSet = DMap()
    val dataSetList = mutableListOf<DMap>()
    val param = DMap()
    dataSet["PROCEDURE"] = procedureName
    dataSet["PARAM"] = itemListMap
    dataSetList.add(dataSet)
    param["DATASET"] = dataSetList

    return param
}
