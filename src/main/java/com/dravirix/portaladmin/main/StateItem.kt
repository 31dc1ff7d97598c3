/*
 * State with id and its branches; toString gives only the name.
 */
package com.dravirix.portaladmin.main

data class StateItem(
    val id: Int,
    val name: String,
    val branch: List<BranchItem>
){
    override fun toString(): String{
        return name
    }
}
